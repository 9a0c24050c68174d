// Stand-in for the ad mediation SDK's ad request (the SDK is not served by any registry).
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    int adStyleType, width, height, rewardAmount, orientation;
    TTVideoOption videoOption;
    String rewardName, userId;
    Map<String, String> customData;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) { slot.adStyleType = adStyleType; return this; }
        public Builder setTTVideoOption(TTVideoOption option) { slot.videoOption = option; return this; }
        public Builder setImageAdSize(int width, int height) { slot.width = width; slot.height = height; return this; }
        public Builder setRewardName(String rewardName) { slot.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { slot.rewardAmount = rewardAmount; return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public Builder setCustomData(Map<String, String> customData) { slot.customData = customData; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }

        public AdSlot build() {
            return slot;
        }
    }
}
