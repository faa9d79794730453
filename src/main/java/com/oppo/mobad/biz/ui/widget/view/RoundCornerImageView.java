package com.oppo.mobad.biz.ui.widget.view;

import android.content.Context;

/**
 * 圆角图片，即widget.corner.RoundCornerImageView
 */
public final class RoundCornerImageView extends com.oppo.mobad.biz.ui.widget.corner.RoundCornerImageView {
    public RoundCornerImageView(Context context, float radius) {
        super(context, radius);
    }
}
