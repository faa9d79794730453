package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oppo.mobad.biz.ui.creative.rewardvideo.anim.BaseAnimator;
import com.oppo.mobad.biz.ui.creative.rewardvideo.anim.RotatingAnimator;

/**
 * 对话框内容：全屏布局，显示时转动图标
 */
public abstract class ContentDialog {
    protected Context context;
    protected RelativeLayout rootLayout;
    protected ImageView closeIcon;
    private BaseAnimator animator;

    public ContentDialog(Context context) {
        this.context = context;
        this.rootLayout = new RelativeLayout(this.context);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Runs from the constructor, before subclass field initializers. closeIcon must be set
        // inside initContent for onShow to animate.
        initContent();
    }

    protected abstract void initContent();

    public final void onShow() {
        // The animator is created on the first show. If closeIcon is null, nothing animates.
        if (animator == null && closeIcon != null) {
            animator = new RotatingAnimator(closeIcon);
        }
        if (animator != null) {
            animator.startAnimation();
        }
    }

    /**
     * Does nothing if onShow never created an animator.
     */
    public final void onDismiss() {
        if (animator != null) {
            animator.stopAnimation();
        }
    }

    public final View getView() {
        return this.rootLayout;
    }
}
