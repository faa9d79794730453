package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 功能描述:  以onDraw(Canvas, int, int)画出形状的ShapeImageView
 */
public abstract class ShapeView extends ShapeImageView {

    public ShapeView(Context context) {
        super(context);
    }

    /**
     * final so subclasses implement the three-argument onDraw instead.
     */
    @Override
    public final void drawShape(Canvas canvas, int width, int height) {
        onDraw(canvas, width, height);
    }

    public abstract void onDraw(Canvas canvas, int width, int height);
}
