package com.oppo.mobad.biz.ui.creative.rewardvideo.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;

public final class RotatingAnimator extends BaseAnimator {
    private ObjectAnimator animator;

    public RotatingAnimator(View view) {
        super(view);
        try {
            this.animator = ObjectAnimator.ofFloat(this.targetView, XorCodec.decode("", ""), new float[]{0.0f, 360.0f});
            this.animator.setDuration(1000);
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void startAnimation() {
        try {
            this.animator.start();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void stopAnimation() {
        try {
            this.animator.cancel();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
}
