package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
    /**
     * No-op listener for callers that need a non-null listener but ignore its events.
     */
    INativeAdListener NONE = new INativeAdListener() {
        public void onAdSuccess(List<INativeAdData> data) {
        }

        public void onAdFailed(NativeAdError error) {
        }

        public void onAdError(NativeAdError error, INativeAdData data) {
        }
    };

    void onAdSuccess(List<INativeAdData> data);

    void onAdFailed(NativeAdError error);

    /**
     * Unlike onAdFailed, this also names the ad data the error belongs to.
     */
    void onAdError(NativeAdError error, INativeAdData data);
}
