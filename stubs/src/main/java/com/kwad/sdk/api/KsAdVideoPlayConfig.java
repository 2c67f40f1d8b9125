/*
 * Stand-in for the Kuaishou ad SDK feed video options (host SDK, not available here).
 */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private final boolean soundEnable;
    private final int autoPlayType;
    private final boolean dataFlowAutoStart;

    private KsAdVideoPlayConfig(Builder builder) {
        soundEnable = builder.soundEnable;
        autoPlayType = builder.autoPlayType;
        dataFlowAutoStart = builder.dataFlowAutoStart;
    }

    public boolean isVideoSoundEnable() {
        return soundEnable;
    }

    public int getVideoAutoPlayType() {
        return autoPlayType;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStart;
    }

    public static class Builder {
        private boolean soundEnable;
        private int autoPlayType;
        private boolean dataFlowAutoStart;

        public Builder videoSoundEnable(boolean enable) {
            soundEnable = enable;
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            autoPlayType = type;
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            dataFlowAutoStart = autoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(this);
        }
    }
}
