package com.oppo.cmn.an.graphics.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

/**
 * Decoding first reads only the file's bounds, then picks a power-of-two inSampleSize from them
 * before loading pixels.
 */
public final class BitmapDecoder {

    /**
     * 计算图片的缩放值
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 1 means no subsampling. It is returned when the image is no larger than the request, and
        // also when the first decode failed and left outWidth and outHeight at -1.
        int inSimpleSize = 1;
        try {
            // 源图片的高度和宽度
            final int height = options.outHeight;
            final int width = options.outWidth;
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "") + height
                            + XorCodec.decode("", "") + width);
            if (height > reqHeight || width > reqWidth) {
                // 取实际宽高的一半
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // 在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的inSimpleSize的最大值
                while ((halfHeight / inSimpleSize) > reqHeight && (halfWidth / inSimpleSize) > reqWidth) {
                    inSimpleSize *= 2;
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + reqWidth
                        + XorCodec.decode("", "") + reqHeight
                        + XorCodec.decode("", "") + inSimpleSize);
        return inSimpleSize;
    }

    /**
     * 从图片文件中获取图片，并根据参数中给定的长宽进行缩放
     *
     * @param filePath  图片文件路径。
     * @param reqWidth  要求的图片宽度。单位为像素。
     * @param reqHeight 要求的图片高度。单位为像素。
     * @return 压缩后的图片。
     */
    public static Bitmap loadScaledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap scaledBitmap = null;

        do {
            // An empty path skips decoding and returns null. The do/while(false) lets break jump
            // to the log line below.
            if (StringUtils.isEmpty(filePath)) {
                break;
            }

            try {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置该变量为true将不读取图片，但是返回图片的宽和高
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this pass returns no bitmap and only fills outWidth
                // and outHeight.
                BitmapFactory.decodeFile(filePath, options);
                // 根据长宽信息计算开启压缩
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                // 读取图片
                options.inJustDecodeBounds = false;
                scaledBitmap = BitmapFactory.decodeFile(filePath, options);

                // 对bitmap做缩放处理，以得到符合指定宽高的bitmap
                scaledBitmap = scaleBitmap(scaledBitmap, reqWidth, reqHeight);

            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        } while (false);

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == filePath ? XorCodec.decode("", "") : filePath)
                        + XorCodec.decode("", "") + reqWidth
                        + XorCodec.decode("", "") + reqHeight
                        + XorCodec.decode("", "")
                        + (null != scaledBitmap ? scaledBitmap : XorCodec.decode("", "")));
        return scaledBitmap;
    }

    /**
     * 根据给定大小来缩放bitmap
     *
     * @param bitmap
     * @param reqWidth
     * @param reqHeight
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        Bitmap newBitmap = null;
        // A null input, or a failure while scaling such as a non-positive size, gives null. On
        // failure the input is left unrecycled.
        if (null != bitmap) {
            try {
                // 按参数中给定的宽高缩放bitmap
                newBitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
                // 如果createScaledBitmap的bitmap参数和返回值的bitmap是不同的，那么这里强制回收，如果相同则不回收
                if (bitmap != newBitmap) {
                    LogTool.debug(XorCodec.decode("", ""),
                            XorCodec.decode("", ""));
                    bitmap.recycle();
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }

        return newBitmap;
    }

    /**
     * 从图片文件中获取图片，并根据参数中给定的长宽进行长宽最接近原图的缩放
     *
     * @param filePath  图片文件路径。
     * @param reqWidth  要求的图片宽度。单位为像素。
     * @param reqHeight 要求的图片高度。单位为像素。
     * @return 压缩后的图片。
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        // Unlike loadScaledBitmap, there is no final resize: the result keeps the file's aspect
        // ratio. When the file is larger than the request on both sides, sampling keeps each side
        // above it.
        Bitmap bitmap = null;

        do {
            if (StringUtils.isEmpty(filePath)) {
                break;
            }

            try {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置该变量为true将不读取图片，但是返回图片的宽和高
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                // 根据长宽信息计算开启压缩
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                // 读取图片
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(filePath, options);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        } while (false);

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == filePath ? XorCodec.decode("", "") : filePath)
                        + XorCodec.decode("", "") + reqWidth
                        + XorCodec.decode("", "") + reqHeight
                        + XorCodec.decode("", "")
                        + (null != bitmap ? bitmap : XorCodec.decode("", "")));

        return bitmap;
    }
}
