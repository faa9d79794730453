package com.oppo.mobad.api.listener;

public interface ISplashAdListener {
    /**
     * No-op listener for callers that need a non-null listener but ignore its events.
     */
    ISplashAdListener NONE = new ISplashAdListener() {
        public void onAdShow() {
        }

        public void onAdClick() {
        }

        public void onAdDismissed() {
        }

        public void onAdFailed(String msg) {
        }
    };

    void onAdShow();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String msg);
}
