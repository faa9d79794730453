package com.oppo.mobad.biz.ui.creative.splash;

import android.view.View;

/**
 * 开屏底部区域
 */
public interface BottomBarProvider {
    /**
     * Returns the view placed in the bottom area of the splash screen.
     */
    View getView();
}
