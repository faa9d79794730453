package com.oppo.mobad.biz.ui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 即BitmapLoader
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static Drawable loadDrawable(String path) {
        return BitmapLoader.loadDrawable(path);
    }

    public static Bitmap loadBitmapSampled(String path, int width, int height) {
        return BitmapLoader.loadBitmapSampled(path, width, height);
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        BitmapLoader.setBackgroundCompat(view, drawable);
    }
}
