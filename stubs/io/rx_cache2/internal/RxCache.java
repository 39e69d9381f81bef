// Replaces RxCache (io.rx_cache2, not served): only the builder option the app sets; the app uses no cache provider.
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    public static final class Builder {
        private boolean mUseExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            this.mUseExpiredDataIfLoaderNotAvailable = use;
            return this;
        }

        public RxCache build() {
            return new RxCache();
        }
    }
}
