package com.oppo.mobad.api.listener;

public interface IBannerAdListener {
    /**
     * No-op listener for callers that need a non-null listener but ignore its events.
     */
    IBannerAdListener NONE = new IBannerAdListener() {
        public void onAdReady() {
        }

        public void onAdShow() {
        }

        public void onAdClick() {
        }

        public void onAdClose() {
        }

        public void onAdFailed(String msg) {
        }
    };

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);
}
