package com.oppo.mobad.biz.ui.creative.rewardvideo.anim;

import android.view.View;

/**
 * 视图动画基类
 */
public abstract class BaseAnimator {
    protected View targetView;

    public BaseAnimator(View targetView) {
        this.targetView = targetView;
    }

    /**
     * ContentDialog calls this on every onShow and calls stopAnimation on onDismiss.
     */
    public abstract void startAnimation();

    public abstract void stopAnimation();
}
