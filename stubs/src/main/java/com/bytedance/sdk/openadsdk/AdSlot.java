/*
 * Stand-in for the Pangle ad SDK request description (host SDK, not available here). The stand-in
 * loader answers every request with "no ad", so the options are not kept.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private AdSlot() {
    }

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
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
            return new AdSlot();
        }
    }
}
