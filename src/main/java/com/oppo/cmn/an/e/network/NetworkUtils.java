package com.oppo.cmn.an.e.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;

/**
 * 网络所需工具
 * 
 */
public final class NetworkUtils {

    /**
     * ConnectivityManager
     */
    private static ConnectivityManager connectivityManager = null;

    /**
     * 是否存在网络连接<br>
     * 
     * @param context
     *            上下文
     * @return boolean 当前设备网络是否在连接
     */
    public static boolean isNetworkConnected(Context context) {
        boolean rs = false;
        try {
            ConnectivityManager m = getConnectivityManager(context);
            if (null != m) {
                NetworkInfo activeNetworkInfo = m.getActiveNetworkInfo();
                rs = (null != activeNetworkInfo && NetworkInfo.State.CONNECTED == activeNetworkInfo.getState());
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + rs);
        return rs;
    }

    /**
     * 是否存在wifi连接<br>
     * 
     * @param context
     *            上下文
     * @return boolean 当前设备网络是否为Wifi在连接
     */
    public static boolean isWifiConnected(Context context) {
        boolean rs = false;
        try {
            if (null != context) {
                ConnectivityManager m = getConnectivityManager(context);
                if (null != m) {
                    NetworkInfo allNetworkInfo = m.getActiveNetworkInfo();
                    rs = (null != allNetworkInfo && allNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + rs);
        return rs;
    }

    /**
     * 是否存在移动网络连接<br>
     * 
     * @param context
     *            上下文
     * @return boolean 当前设备网络是否为移动网络在连接
     */
    public static boolean isMobileConnected(Context context) {
        boolean rs = false;
        try {
            ConnectivityManager m = getConnectivityManager(context);
            if (null != m) {
                NetworkInfo activeNetInfo = m.getActiveNetworkInfo();
                rs = (null != activeNetInfo && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + rs);
        return rs;
    }

    /**
     * 网络类型
     * 
     * @param context
     *            上下文
     * @return String 网络类型
     */
    public static String getNetworkType(Context context) {
        String networkType = XorCodec.decode("", "");
        try {
            if (null != context) {
                int netType = getNetworkSubtype(context);
                // -1 表示当前为wifi
                if (netType != -1) {
                    switch (netType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = XorCodec.decode("", "");
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        networkType = XorCodec.decode("", "");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = XorCodec.decode("", "");
                        break;
                    default:
                        break;
                    }
                } else {
                    networkType = XorCodec.decode("", "");
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + networkType);
        return networkType;
    }

    /**
     * 获取ConnectivityManager
     * 
     * @param context
     *            上下文
     * @return ConnectivityManager
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        if (null == connectivityManager && null != context) {
            connectivityManager = (ConnectivityManager) context.getSystemService(XorCodec.decode("", ""));
        }
        return connectivityManager;
    }

    /**
     * 若为wifi则返回-1，若为移动网络则返回网络子类型，否则返回0
     * 
     * @param context
     *            上下文
     * @return int 网络子类型(默认0)
     */
    private static int getNetworkSubtype(Context context) {
        try {
            if (null != context) {
                ConnectivityManager m = getConnectivityManager(context);
                if (null != m) {
                    NetworkInfo activeNetInfo = m.getActiveNetworkInfo();
                    if (null != activeNetInfo) {
                        if (ConnectivityManager.TYPE_WIFI == activeNetInfo.getType()) {
                            return -1;
                        } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            return activeNetInfo.getSubtype();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        return 0;
    }

}
