/*
 * Stand-in for the Kuaishou ad SDK full-screen/reward video options (host SDK, not available here).
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean landscape;

    private KsVideoPlayConfig(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isShowLandscape() {
        return landscape;
    }

    public static class Builder {
        private boolean landscape;

        public Builder showLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(landscape);
        }
    }
}
