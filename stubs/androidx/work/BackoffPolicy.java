/*
 * Stand-in for androidx.work.BackoffPolicy (AndroidX WorkManager): EXPONENTIAL doubles the back-off
 * delay after each retry (delay, 2 x delay, 4 x delay, ...).
 */
package androidx.work;

public enum BackoffPolicy {
    EXPONENTIAL
}
