package com.oppo.mobad.utils;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.webview.callback.WebViewCallback;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告交互监听器缓存
 * 缓存广告交互监听器对象和广告样式web加载对象
 */
public final class ListenerCache {
    /**
     * 广告交互监听器缓存
     */
    private static Map<String, AdInteractionListener> listenerMap = new ConcurrentHashMap<String, AdInteractionListener>();
    /**
     * 广告样式web加载缓存
     */
    private static Map<String, WebViewCallback> webViewCacheMap = new ConcurrentHashMap<String, WebViewCallback>();

    /**
     * 设置广告样式web交互监听对象
     *
     * @param key 缓存键
     * @param webViewConfig 要缓存的对象
     */
    public static void setWebViewCache(String key, WebViewCallback webViewConfig){
        try{
            if(StringUtils.isEmpty(key) || null == webViewConfig) {
                return;
            }

            webViewCacheMap.put(key,webViewConfig);
            LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", "")).append(webViewCacheMap.size()).toString());
        }catch (Exception e){
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * 获取广告样式web加载对象
     *
     * @param key 缓存键
     * @return 缓存的对象，没有则为null
     */
    public static WebViewCallback getWebViewCache(String key){
        WebViewCallback webViewConfig = null;
        try{
            if(StringUtils.isEmpty(key)){
                return webViewConfig;
            }

            if (webViewCacheMap.containsKey(key)) {
                webViewConfig = webViewCacheMap.get(key);
            }

        }catch (Exception e){
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return webViewConfig;
    }

    /**
     * 销毁广告样式web加载对象
     *
     * @param key 缓存键
     */
    public static void removeWebViewCache(String key){

        try{
            if(StringUtils.isEmpty(key)){
                return;
            }

            if (webViewCacheMap.containsKey(key)) {
                webViewCacheMap.remove(key);
                LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(webViewCacheMap.size()).toString());
            }
        }catch (Exception e){
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * 获取广告交互监听对象
     *
     * @param key 缓存键
     * @return 缓存的监听对象，没有则为null
     */
    public static AdInteractionListener getListener(String key){
        AdInteractionListener adInteractionListener = null;
        try{
            if(StringUtils.isEmpty(key)){
                return adInteractionListener;
            }

            if (listenerMap.containsKey(key)) {
                adInteractionListener = listenerMap.get(key);
            }
        }catch (Exception e){
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return adInteractionListener;
    }

    /**
     * 销毁广告交互监听对象
     *
     * @param key 缓存键
     */
    public static void removeListener(String key){

        try{
            if(StringUtils.isEmpty(key)){
                return;
            }

            if (listenerMap.containsKey(key)) {
                listenerMap.remove(key);
                LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(listenerMap.size()).toString());
            }
        }catch (Exception e){
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * 设置广告交互监听对象
     *
     * @param key 缓存键
     * @param adInteractionListener 要缓存的监听对象
     */
    public static void setListener(String key, AdInteractionListener adInteractionListener){
        try{
            if(StringUtils.isEmpty(key) || null == adInteractionListener){
                return;
            }

            listenerMap.put(key,adInteractionListener);
            LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", "")).append(listenerMap.size()).toString());
        }catch (Exception e){
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
}
