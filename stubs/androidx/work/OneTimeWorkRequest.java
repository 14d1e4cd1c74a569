/*
 * Stand-in for androidx.work.OneTimeWorkRequest (AndroidX WorkManager): which worker class to run
 * once, the constraints it waits for and its back-off policy and delay (by default exponential
 * from 30 seconds, as the library has it).
 */
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    public final Class<? extends ListenableWorker> workerClass;
    public final Constraints constraints;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayMillis;

    private OneTimeWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        constraints = builder.constraints;
        backoffPolicy = builder.backoffPolicy;
        backoffDelayMillis = builder.backoffDelayMillis;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private Constraints constraints = Constraints.none();
        private BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        private long backoffDelayMillis = TimeUnit.SECONDS.toMillis(30);

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setBackoffCriteria(BackoffPolicy backoffPolicy, long backoffDelay, TimeUnit timeUnit) {
            this.backoffPolicy = backoffPolicy;
            this.backoffDelayMillis = timeUnit.toMillis(backoffDelay);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
