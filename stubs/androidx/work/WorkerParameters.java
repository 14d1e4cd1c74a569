/*
 * Stand-in for androidx.work.WorkerParameters (AndroidX WorkManager): what WorkManager hands a
 * worker it builds. The workers here read nothing from it, so it carries no fields; the public
 * constructor lets WorkManager (and a test) build a worker.
 */
package androidx.work;

public final class WorkerParameters {
    public WorkerParameters() {
    }
}
