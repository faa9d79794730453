package com.oppo.mobad.biz.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.graphics.bitmap.BitmapDecoder;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

public final class BitmapLoader {
    public static Bitmap loadBitmap(String path, int width, int height) {
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(path)) {
            try {
                bitmap = BitmapDecoder.decodeSampledBitmap(path, width, height);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return bitmap;
    }

    public static Bitmap loadBitmapExact(String path, int width, int height) {
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(path)) {
            try {
                bitmap = BitmapDecoder.loadScaledBitmap(path, width, height);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return bitmap;
    }

    private static Bitmap decodeLocalBitmap(String path) {
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(path)) {
            try {
                bitmap = BitmapFactory.decodeFile(path);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return bitmap;
    }

    public static Drawable loadDrawable(String path) {
        Bitmap bitmap = decodeLocalBitmap(path);
        return bitmap != null ? new BitmapDrawable(bitmap) : null;
    }

    public static Bitmap loadBitmapScaledToWidth(String path, int width, int height) {
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(path)) {
            try {
                Bitmap source = loadBitmapExact(path, width, height);
                bitmap = BitmapDecoder.scaleBitmap(source, width, (width * source.getHeight()) / source.getWidth());
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return bitmap;
    }

    // Compares width / height with otherWidth / otherHeight by cross-multiplication.
    public static boolean isRatioLessThan(int width, int height, int otherWidth, int otherHeight) {
        return width * otherHeight < height * otherWidth;
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null && drawable != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    public static boolean isActionEnabled(Context context, AdItemData adItemData, ClickArea clickArea) {
        if (context == null || adItemData == null) {
            return false;
        }
        MaterialData materialData = adItemData.getMaterials().get(0);
        if (materialData == null) {
            return false;
        }
        // An installed app disables the action unless the material allows it.
        if (PackageUtils.isPackageInstalled(context, materialData.getAppPackage()) && materialData.getInstalledAction() == 0) {
            return false;
        }
        switch (clickArea) {
            case CONTENT:
                if (materialData.getImageClickFlag() != 0) {
                    return true;
                }
                break;
            case TEXT:
                if (materialData.getTextClickFlag() != 0) {
                    return true;
                }
                break;
            case BUTTON:
                if (materialData.getButtonClickFlag() != 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    public static void setBackground(View view, Bitmap bitmap) {
        if (view != null && bitmap != null) {
            setBackground(view, new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
