package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
    /**
     * No-op listener for callers that need a non-null listener but ignore its events.
     */
    IRewardVideoAdListener NONE = new IRewardVideoAdListener() {
        public void onAdSuccess() {
        }

        public void onAdFailed(String msg) {
        }

        public void onAdClick(long position) {
        }

        public void onVideoPlayStart() {
        }

        public void onVideoPlayComplete() {
        }

        public void onVideoPlayError(String msg) {
        }

        public void onVideoPlayClose(long position) {
        }

        public void onLandingPageOpen() {
        }

        public void onLandingPageClose() {
        }

        public void onReward(Object... data) {
        }
    };

    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdClick(long position);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long position);

    void onLandingPageOpen();

    void onLandingPageClose();

    /**
     * data is variadic, so callers may pass any number of values, including none.
     */
    void onReward(Object... data);
}
