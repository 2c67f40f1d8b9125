/*
 * Stand-in for the Pangle ad SDK request description (host SDK, not available here): holds the
 * values the app sets.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int adCount;
    private final TTAdLoadType loadType;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        loadType = builder.loadType;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public TTAdLoadType getAdLoadType() {
        return loadType;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private TTAdLoadType loadType = TTAdLoadType.LOAD;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            loadType = type;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setIsAutoPlay(boolean autoPlay) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
