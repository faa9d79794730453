package com.oppo.mobad.api.ad;

public interface SplashAd {
    void destroyAd();
}
