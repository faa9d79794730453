package com.oppo.mobad.api.ad;

import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

public interface BannerAd {
    void destroy();

    View getAdView();

    void load();

    void setAdListener(IBannerAdListener iBannerAdListener);
}
