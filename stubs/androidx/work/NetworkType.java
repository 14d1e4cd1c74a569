/*
 * Stand-in for androidx.work.NetworkType (AndroidX WorkManager): CONNECTED asks for a connected
 * network before the work runs.
 */
package androidx.work;

public enum NetworkType {
    CONNECTED
}
