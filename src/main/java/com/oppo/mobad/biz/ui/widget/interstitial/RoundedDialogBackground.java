package com.oppo.mobad.biz.ui.widget.interstitial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.oppo.cmn.module.ui.cmn.ShapeView;

public final class RoundedDialogBackground extends ShapeView
{
    private float cornerRadius = 14.0F;

    public RoundedDialogBackground(Context paramContext)
    {
        super(paramContext);
    }

    @Override
    public final void onDraw(Canvas canvas, int width, int height)
    {
        RectF rect1 = new RectF(0.0F, 0.0F, width, height - this.cornerRadius);
        canvas.drawRoundRect(rect1, this.cornerRadius, this.cornerRadius, paint);

        RectF rect2 = new RectF(0.0F, height - this.cornerRadius * 2.0F, width, height);
        canvas.drawRect(rect2, paint);
    }
}
