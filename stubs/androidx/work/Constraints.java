/*
 * Stand-in for androidx.work.Constraints (AndroidX WorkManager): the conditions a work request
 * waits for before it runs. Only the required network type is offered; null means no network is
 * needed.
 */
package androidx.work;

public final class Constraints {
    public final NetworkType requiredNetworkType;

    private Constraints(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public static final class Builder {
        private NetworkType requiredNetworkType;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(requiredNetworkType);
        }
    }

    static Constraints none() {
        return new Constraints(null);
    }
}
