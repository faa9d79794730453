package com.oppo.cmn.an.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.packages.PackageUtils;

public final class SimInfo {
    private static TelephonyManager telephonyManager;

    /**
     * 获取运营商
     */
    public static String getCarrierName(Context aContext) {
        String strRet = XorCodec.decode("", "");

        try {
            if (null != aContext) {
                if (PackageUtils.hasPermission(aContext, XorCodec.decode("", ""))) {

                    TelephonyManager teleManager = getTelephonyManager(aContext);
                    // 根据SIM卡IMSI的前缀判断运营商
                    if (teleManager != null) {
                        String sSubscriberId = teleManager.getSubscriberId();
                        if (null != sSubscriberId) {
                            if ((sSubscriberId.startsWith(XorCodec.decode("", "")))
                                    || (sSubscriberId.startsWith(XorCodec.decode("", "")))) {
                                strRet = XorCodec.decode("", "");
                            } else if (sSubscriberId.startsWith(XorCodec.decode("", ""))) {
                                strRet = XorCodec.decode("", "");
                            } else if (sSubscriberId.startsWith(XorCodec.decode("", ""))) {
                                strRet = XorCodec.decode("", "");
                            }
                        }
                    }
                }
            }

        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(strRet).toString());

        return strRet;
    }

    /**
     * 获取运营商名字
     */
    public static String getSimOperatorName(Context aContext) {
        String strRet = XorCodec.decode("", "");

        try {
            if (null != aContext) {
                TelephonyManager teleManager = getTelephonyManager(aContext);
                if (teleManager != null) {
                    strRet = teleManager.getSimOperatorName();
                }
            }

        } catch (Exception aE) {
            LogTool.debug(XorCodec.decode("", ""), "", aE);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(strRet).toString());

        return strRet;
    }

    /**
     * 获取TelephonyManager引用
     */
    private static TelephonyManager getTelephonyManager(Context aContext) {
        if ((null == telephonyManager) && (null != aContext)) {
            telephonyManager = (TelephonyManager) aContext.getApplicationContext().getSystemService(XorCodec.decode("", ""));
        }
        return telephonyManager;
    }
}
