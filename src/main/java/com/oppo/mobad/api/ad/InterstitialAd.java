package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public interface InterstitialAd {
    void destroy();

    void loadAd();

    void pause();

    void resume();

    void setAdListener(IInterstitialAdListener iInterstitialAdListener);

    void show();
}
