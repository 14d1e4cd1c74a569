/*
 * Stand-in for androidx.work.ListenableWorker (AndroidX WorkManager, not served by a registry the
 * build uses): the base of a worker, built by WorkManager with the application context, and its
 * Result (success, retry or failure) that tells WorkManager whether the work is done, is to run
 * again after its back-off delay, or has failed.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    /** Runs the work once on the calling (background) thread and gives its outcome. */
    abstract Result startWork() throws Exception;

    /** Ends the running attempt early, as WorkManager does when the work is cancelled. */
    abstract void stop();

    public static final class Result {
        private static final int SUCCESS = 0;
        private static final int RETRY = 1;
        private static final int FAILURE = 2;

        private final int outcome;

        private Result(int outcome) {
            this.outcome = outcome;
        }

        public static Result success() {
            return new Result(SUCCESS);
        }

        public static Result retry() {
            return new Result(RETRY);
        }

        public static Result failure() {
            return new Result(FAILURE);
        }

        boolean isRetry() {
            return outcome == RETRY;
        }

        @Override
        public String toString() {
            return outcome == SUCCESS ? "Success" : outcome == RETRY ? "Retry" : "Failure";
        }
    }
}
