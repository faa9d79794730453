package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.params.NativeAdParams;

public interface NativeAd {
    void destroyAd();

    void loadAd(NativeAdParams nativeAdParams);
}
