package com.oppo.mobad.biz.ui.view.banner;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdData;

/**
 * Banner广告的宿主视图，即BannerContainer
 */
public interface BannerView {

    void showAd(AdData adData, boolean atBottom);

    View getContainer();

    void reset();

    default void render(AdData adData, boolean atBottom) {
        showAd(adData, atBottom);
    }

    default View getView() {
        return getContainer();
    }

    default void close() {
        reset();
    }
}
