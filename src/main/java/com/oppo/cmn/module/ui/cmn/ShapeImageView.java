package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

/**
 * 功能描述:  按子类画出的形状裁剪图片的ImageView
 */
public abstract class ShapeImageView extends ImageView {
    /** 画形状用的画笔 */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer lets DST_IN keep the image only where drawShape paints, without
        // cutting into what is already on the canvas.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        drawShape(canvas, getWidth(), getHeight());
        // Reset so that other drawing with paint is not masked.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
    }

    /**
     * 功能简述: 用paint画出保留图片的区域
     */
    public abstract void drawShape(Canvas canvas, int width, int height);
}
