package com.oppo.cmn.an.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DisplayInfo {
    private static int[] screenSizes;
    private static float displayDensity = 0;
    private static float displayScaledDensity = 0;
    private static float resourceDensity = 0;
    private static float resourceScaledDensity = 0;
    private static float layoutDensity = 0;
    private static float textScale = 0;
    private static int reflectedDimensionPx = 0;
    private static WindowManager windowManager;

    /**
     * 获取当前显示屏的短边
     */
    public static int getShortSide(Context context) {
        int ret = getScreenSizes(context)[0];
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(ret).toString());
        return ret;
    }

    /**
     * 获取当前显示屏的长边
     */
    public static int getLongSide(Context context) {
        int ret = getScreenSizes(context)[1];
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(ret).toString());
        return ret;
    }

    /**
     * 获取当前显示屏的长宽比
     */
    public static float getAspectRatio(Context context) {
        float ret = 0.f;
        try {
            ret = (float) getLongSide(context) / (float) getShortSide(context);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(ret).toString());
        return ret;
    }

    /**
     * 判断手机是否为竖直方向
     */
    public static boolean isPortrait(Context aCtx) {
        boolean bRet = false;
        try {
            Configuration config = aCtx.getResources().getConfiguration();
            bRet = (null == config || config.orientation == Configuration.ORIENTATION_PORTRAIT);
            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(bRet).toString());
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        return bRet;
    }

    /**
     * 获取当前显示屏的密度
     */
    public static float getDensity(Context context) {
        if (0 != displayDensity) {
            return displayDensity;
        }

        if (null != context) {
            DisplayMetrics metrics = getDisplayMetrics2(context);
            displayDensity = metrics.density;
        }

        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(displayDensity).toString());

        return displayDensity;
    }

    /**
     * 获取转屏的角度（back）
     */
    public static int getRotationAngle(Context aCtx) {
        int iRetVal = 0;
        try {
            if (null != aCtx) {
                switch (getRotation2(aCtx)) {
                    case 0:
                        iRetVal = 0;
                        break;

                    case 90:
                        iRetVal = 270;
                        break;

                    case 180:
                        iRetVal = 180;
                        break;

                    case 270:
                        iRetVal = 90;
                        break;

                    default:
                        iRetVal = 0;
                }
            }
        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }

        return iRetVal;
    }

    /**
     * 获取屏幕的旋转角度（度数）
     */
    private static int getRotation2(Context aCtx) {
        int iRetVal = 0;
        try {
            if (null != aCtx) {
                WindowManager windowMgr = getWindowManager(aCtx);
                if (null != windowMgr) {
                    try {
                        switch (windowMgr.getDefaultDisplay().getRotation()) {
                            case Surface.ROTATION_90:
                                iRetVal = 90;
                                break;

                            case Surface.ROTATION_180:
                                iRetVal = 180;
                                break;

                            case Surface.ROTATION_270:
                                iRetVal = 270;
                                break;

                            default:
                                break;
                        }
                    } catch (Exception aE) {
                        LogTool.debug(XorCodec.decode("", ""), "", aE);
                    }
                }
            }
        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }

        return iRetVal;
    }

    /**
     * 通过反射读取资源id，获取对应尺寸的像素值
     */
    public static int getReflectedDimensionPx(Context context) {
        if (reflectedDimensionPx == 0) {
            try {
                Class<?> c = Class.forName(XorCodec.decode("", ""));
                Object obj = c.newInstance();
                Field field = c.getField(XorCodec.decode("", ""));
                int x = Integer.parseInt(field.get(obj).toString());
                reflectedDimensionPx = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }

        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(reflectedDimensionPx).toString());
        return reflectedDimensionPx;
    }

    /*************************
     * 获取设备宽度、高度
     *************************/
    private static int[] getScreenSizes(Context context) {
        try {
            if ((null == screenSizes) && (null != context)) {
                DisplayMetrics metrics = getDisplayMetrics2(context);
                screenSizes = new int[]{metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels
                        : metrics.widthPixels,
                        metrics.widthPixels > metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels};

            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        return new int[]{screenSizes[0], screenSizes[1]};
    }

    /*************************
     * 获取Resources中的屏幕密度
     *************************/
    private static float getResourceDensity(Context aCtx) {
        if (0 != resourceDensity) {
            return resourceDensity;
        }

        if (null != aCtx) {
            DisplayMetrics metrics = getResourceMetrics(aCtx);
            resourceDensity = metrics.density;
        }

        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(resourceDensity).toString());

        return resourceDensity;
    }

    /*************************
     * 获取Resources中的字体缩放密度
     *************************/
    private static float getResourceScaledDensity(Context aCtx) {
        if (0 != resourceScaledDensity) {
            return resourceScaledDensity;
        }

        if (null != aCtx) {
            DisplayMetrics metrics = getResourceMetrics(aCtx);
            resourceScaledDensity = metrics.scaledDensity;
        }

        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(resourceScaledDensity).toString());

        return resourceScaledDensity;
    }

    /***************************************
     * 将dip转换成像素单位
     ***************************************/
    public static int dipToPx(Context context, float dipValue) {
        int ret = (int) dipValue;
        if (context != null) {
            float scale = layoutDensity;
            if (0 == scale) {
                if (null != context) {
                    if (isSpecialDevice() && getResourceDensity(context) == getDensity(context) && getShortSide(context) == 1080) {
                        layoutDensity = getResourceDensity(context) == 3.0F ? getResourceDensity(context) : 3.0F;
                    } else {
                        layoutDensity = getResourceDensity(context);
                    }
                }
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(layoutDensity).toString());
                scale = layoutDensity;
            }
            ret = (int) (scale * dipValue + 0.5f);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(dipValue).append(XorCodec.decode("", "")).append(ret).toString());
        return ret;
    }

    /***************************************
     * 将sp转换成像素单位
     ***************************************/
    public static int spToPx(Context context, float dipValue) {
        int ret = (int) dipValue;
        if (context != null) {
            float scale = textScale;
            if (0 == scale) {
                if (null != context) {
                    if (isSpecialDevice()) {
                        float density = getResourceScaledDensity(context);
                        if (0 == displayScaledDensity && null != context) {
                            DisplayMetrics metrics = getDisplayMetrics2(context);
                            displayScaledDensity = metrics.scaledDensity;
                            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(displayScaledDensity).toString());
                        }

                        if (density == displayScaledDensity && getShortSide(context) == 1080) {
                            textScale = getResourceScaledDensity(context) == 3.0F ? getResourceScaledDensity(context) : 3.0F;
                        } else {
                            textScale = getResourceScaledDensity(context);
                        }

                    } else {
                        textScale = getResourceScaledDensity(context);
                    }

                }
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(textScale).toString());
                scale = textScale;
            }
            ret = (int) (scale * dipValue + 0.5f);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(dipValue).append(XorCodec.decode("", "")).append(ret).toString());
        return ret;
    }

    /**
     * 判断当前设备的品牌是否匹配
     */
    private static boolean isSpecialDevice() {
        boolean bRet = isBrandMatch(XorCodec.decode("", ""));
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(bRet).toString());
        return bRet;
    }

    /**
     * @return 当前页面是否是全屏
     */
    public static boolean isFullScreen(Activity activity) {
        boolean b = false;
        try {
            if (null != activity) {
                final int flag1 = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
                int flag = windowParams.flags;
                if ((flag & flag1) == flag1) {
                    b = true;
                }
            }
        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }

        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(b).toString());
        return b;
    }

    /*************************
     * 从手机品牌、厂商、型号中匹配
     *************************/
    private static boolean isBrandMatch(String aMatchStr) {
        boolean bRet = false;
        try {
            if (!StringUtils.isEmpty(aMatchStr)) {
                String strBrand = android.os.Build.BRAND != null ? android.os.Build.BRAND : "";
                String strManufacturer = android.os.Build.MANUFACTURER != null ? android.os.Build.MANUFACTURER
                        : "";
                String strModel = android.os.Build.MODEL != null ? android.os.Build.MODEL : "";
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(strBrand).append(XorCodec.decode("", "")).append(strManufacturer).append(XorCodec.decode("", "")).append(strModel).toString());
                if (aMatchStr.equalsIgnoreCase(strBrand) || aMatchStr.equalsIgnoreCase(strManufacturer)) {
                    bRet = true;
                } else if (!StringUtils.isEmpty(strModel) && strModel.toLowerCase().contains(aMatchStr)) {
                    bRet = true;
                }
            }

        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(bRet).toString());
        return bRet;
    }

    /**
     * 获取WindowManager引用
     */
    private static WindowManager getWindowManager(Context aCtx) {
        if ((null == windowManager) && (null != aCtx)) {
            windowManager = (WindowManager) aCtx.getApplicationContext().getSystemService(XorCodec.decode("", ""));
        }
        return windowManager;
    }

    private static DisplayMetrics getResourceMetrics(Context aCtx) {
        if (null != aCtx) {
            try {
                return aCtx.getResources().getDisplayMetrics();
            } catch (Exception aE) {
                LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""), aE);
            }
        }
        return null;
    }

    /**
     * 通过反射从默认Display读取DisplayMetrics，失败时改用Resources中的DisplayMetrics
     */
    private static DisplayMetrics getDisplayMetrics2(Context aCtx) {
        if (null != aCtx) {
            try {
                Display display = getWindowManager(aCtx).getDefaultDisplay();
                DisplayMetrics metricsRet = new DisplayMetrics();

                try {
                    Class c = Class.forName(XorCodec.decode("", ""));
                    Method method;

                    method = c.getMethod(XorCodec.decode("", ""), new Class[]{DisplayMetrics.class});
                    method.invoke(display, new Object[]{metricsRet});

                } catch (Exception ex) {
                    LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""), ex);
                    metricsRet = aCtx.getResources().getDisplayMetrics();
                }
                return metricsRet;

            } catch (Exception aE) {
                LogTool.debug(XorCodec.decode("", ""), "", aE);
            }
        }

        return null;
    }

    /**
     * 把view从窗口上移除
     */
    public static void removeView(Context aCtx, final View aView) {
        try {
            if ((null != aCtx) && (null != aView)) {
                WindowManager windowMgr = getWindowManager(aCtx);
                if (null != windowMgr) {
                    windowMgr.removeView(aView);
                }
            }
        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }
    }

    /**
     * 将view追加到当前srceen的窗口上
     */
    public static void addView(Context aCtx, final View aView, final WindowManager.LayoutParams aParams) {
        try {
            if ((null != aCtx) && (null != aView)) {
                WindowManager windowMgr = getWindowManager(aCtx);
                if (null != windowMgr) {
                    windowMgr.addView(aView, aParams);
                }
            }
        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }
    }

}
