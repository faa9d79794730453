package com.oppo.cmn.an.e.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;

/**
* WIFI相关工具类
* 
*/
public final class WifiUtils {
   
   /**
    * WifiManager
    */
   private static WifiManager wifiManager = null;
   
   /**
    * 获取mac地址
    * 
    * @param pContext
    * @return String
    */
   public static String getMacAddress(Context pContext) {
       String macAddress = "";
       try {
           WifiManager w = getWifiManager(pContext);
           if (null != w) {
               try {
                   WifiInfo info = w.getConnectionInfo();
                   if (null != info) {
                       macAddress = info.getMacAddress();
                   }
               } catch (Exception e) {
                   LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
               }
           }
       } catch (Exception e) {
           LogTool.debug(XorCodec.decode("", ""), "", e);
       }
       LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (macAddress != null ? macAddress : ""));
       return macAddress != null ? macAddress : "";
   }

   /**
    * 获取wifi连接速度
    * 
    * @param pContext
    * @return int
    */
   public static int getLinkSpeed(Context pContext) {
       int linkSpeed = 0;
       try {
           WifiManager w = getWifiManager(pContext);
           if (null != w) {
               try {
                   WifiInfo info = w.getConnectionInfo();
                   if (null != info) {
                       linkSpeed = info.getLinkSpeed();
                   }
               } catch (Exception e) {
                   LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
               }
           }
       } catch (Exception e) {
           LogTool.debug(XorCodec.decode("", ""), "", e);
       }
       LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + linkSpeed);
       return linkSpeed;
   }

   /**
    * 获取WifiManager
    * 
    * @param pContext
    * @return WifiManager
    */
   private static WifiManager getWifiManager(Context pContext) {
       if (null == wifiManager && null != pContext) {
           wifiManager = (WifiManager) pContext.getApplicationContext().getSystemService(XorCodec.decode("", ""));
       }
       return wifiManager;
   }

}
