package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 功能描述:  图片模糊: 缩小后做两遍盒式模糊, 不修改也不回收传入的图片
 */
public final class BlurUtils {
    /** 缩小倍数 */
    private static final int SCALE = 8;
    /** 模糊半径(缩小后的像素) */
    private static final int RADIUS = 4;

    /**
     * 功能简述: 返回source模糊后的新图片, source为空或已回收时返回null
     */
    public static Bitmap blur(Context context, Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        // For example, 1080x1920 becomes 135x240. Math.max keeps sides shorter than 8 pixels at 1.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // createScaledBitmap returns source itself when no scaling is needed, such as for a 1x1
        // source. That bitmap must not be recycled.
        if (small != source) {
            small.recycle();
        }
        int[] tmp = new int[w * h];
        // The first pass runs along rows (step 1, rows w apart). The second runs along columns
        // (step w, columns 1 apart) and writes back into pixels.
        boxBlur(pixels, tmp, w, h, 1, w);
        boxBlur(tmp, pixels, h, w, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * 沿一个方向做盒式模糊: lines条线, 每条len个像素, 线内步长step, 线间步长lineStep
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts the pixels actually summed.
                // With radius 4, an end pixel averages 5 values and an inner pixel averages 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int p = in[base + k * step];
                    // >>> gives alpha as 0..255, where >> would sign-extend. Sums stay small: at
                    // most 9 times 255.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
