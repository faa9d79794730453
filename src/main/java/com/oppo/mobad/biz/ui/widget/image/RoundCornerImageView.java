/*
 * Draws a rounded-rectangle shape for an image view, with a corner radius set at construction.
 */
package com.oppo.mobad.biz.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.oppo.cmn.module.ui.cmn.ShapeImageView;

public final class RoundCornerImageView extends ShapeImageView {
    private float radius = 0.0f;

    public RoundCornerImageView(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    public final void drawShape(Canvas canvas, int width, int height) {
        // Spans the view's current bounds via getWidth and getHeight; both corner radii equal
        // radius.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), this.radius, this.radius, this.paint);
    }
}
