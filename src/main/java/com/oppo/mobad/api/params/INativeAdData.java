package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    int getCreativeType();

    int getInteractionType();

    List<INativeAdFile> getIconFiles();

    List<INativeAdFile> getImgFiles();

    INativeAdFile getLogoFile();

    String getTitle();

    String getDesc();

    String getExtra();

    String getClickBnText();

    boolean isAdValid();

    boolean isCurrentApp(String packageName);

    boolean launchApp();

    /**
     * The host reports a click or a show with the view that displays this ad.
     */
    void onAdClick(View view);

    void onAdShow(View view);
}
