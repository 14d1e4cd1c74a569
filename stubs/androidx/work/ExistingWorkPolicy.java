/*
 * Stand-in for androidx.work.ExistingWorkPolicy (AndroidX WorkManager): KEEP leaves unique work
 * that is still pending (running or waiting for a retry) alone and drops the new request.
 */
package androidx.work;

public enum ExistingWorkPolicy {
    KEEP
}
