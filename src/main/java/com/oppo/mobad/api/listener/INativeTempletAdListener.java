package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeTempletAdListener {
    /**
     * No-op listener for callers that need a non-null listener but ignore its events.
     */
    INativeTempletAdListener NONE = new INativeTempletAdListener() {
        public void onAdSuccess(List<INativeTempletAdView> views) {
        }

        public void onAdFailed(NativeAdError error) {
        }

        public void onRenderSuccess(INativeTempletAdView view) {
        }

        public void onRenderFailed(NativeAdError error, INativeTempletAdView view) {
        }

        public void onAdShow(INativeTempletAdView view) {
        }

        public void onAdClick(INativeTempletAdView view) {
        }

        public void onAdClose(INativeTempletAdView view) {
        }
    };

    void onAdSuccess(List<INativeTempletAdView> views);

    void onAdFailed(NativeAdError error);

    void onRenderSuccess(INativeTempletAdView view);

    /**
     * Reports the render outcome for a single view, separate from the request-level onAdFailed.
     */
    void onRenderFailed(NativeAdError error, INativeTempletAdView view);

    void onAdShow(INativeTempletAdView view);

    void onAdClick(INativeTempletAdView view);

    void onAdClose(INativeTempletAdView view);
}
