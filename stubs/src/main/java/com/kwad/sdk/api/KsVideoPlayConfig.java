/*
 * Stand-in for the Kuaishou ad SDK full-screen/reward video options (host SDK, not available here).
 * No ad is ever played, so the options are not kept.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
