package com.oppo.mobad.biz.ui.creative.splash;

import android.widget.RelativeLayout;

/**
 * 开屏预加载页面
 */
public interface SplashContainerBase {
    /**
     * Returns the layout that holds the preloaded splash page.
     */
    RelativeLayout getContainer();
}
