package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeRewardAdListener extends INativeAdListener {
    /**
     * No-op listener. It must also implement the inherited native ad callbacks.
     */
    INativeRewardAdListener NONE = new INativeRewardAdListener() {
        public void onAdSuccess(List<INativeAdData> data) {
        }

        public void onAdFailed(NativeAdError error) {
        }

        public void onAdError(NativeAdError error, INativeAdData data) {
        }

        public void onInstallCompleted(String pkgName) {
        }

        public void onReward(String pkgName) {
        }

        public void onRewardFail(String pkgName, int code) {
        }
    };

    void onInstallCompleted(String pkgName);

    void onReward(String pkgName);

    /**
     * code carries the reason the reward for pkgName was not granted.
     */
    void onRewardFail(String pkgName, int code);
}
