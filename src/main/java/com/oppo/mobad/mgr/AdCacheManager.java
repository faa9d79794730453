package com.oppo.mobad.mgr;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.e.activity.ForegroundUtils;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.core.loader.AdLoaderBase;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.listener.AdListener;
import com.oppo.mobad.listener.AdEventListener;
import com.oppo.mobad.interapi.ad.AbstractAdController;
import com.oppo.mobad.utils.AdReporter;
import com.oppo.mobad.utils.AdUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告缓存管理器
 */
public final class AdCacheManager implements AdListener {
    
    Context mAppContext;
    /**
     * Map<packageName,List<AdItemData>>
     */
    private Map<String, List<AdItemData>> adItemMap;
    
    /**
     * Map<pkgName, Map<slotId+pkgName, WeakReference<AbstractAdController>>>
     */
    private Map<String, Map<String, WeakReference<AbstractAdController>>> listenerMap;

    /** 请求id */
    private int mRequestId = -1;
    
    /**
     * 广告加载器
     */
    private AdLoaderBase mLoader;
    
    private static final byte[] sLock = new byte[0];
    
    private static AdCacheManager sInstance = null;
    
    public static AdCacheManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AdCacheManager(context);
                }
            }
        }
        return sInstance;
    }

    private AdCacheManager(Context context) {
        mAppContext = context.getApplicationContext();
    }
    
    /** 异步处理消息 */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            try {
                String pkgName = (String) msg.obj;
                switch (msg.what) {
                case 1:
                    if (isSdkSupported()) {
                        Bundle data = msg.getData();
                        if (null != data) {
                            boolean isDown = data
                                    .getBoolean(XorCodec.decode("", ""));
                            if (null == mLoader) {
                                mLoader = new AdLoaderBase(mAppContext.getApplicationContext(), AdCacheManager.this);
                            }
                            mLoader.load(pkgName, isDown);
                        }
                    }
                    break;
                case 2:
                    dispatchAd(pkgName, null);
                    break;
                case 0:
                    removeByPkg(pkgName);
                    break;
                default:
                    break;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    };
    
    private final AdEventListener mReceiver = new AdEventListener() {
        @Override
        public void onReceive(Object... obj) {
            try {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + (obj != null ? obj : XorCodec.decode("", "")));
                // 校验参数
                if (obj == null || obj.length <= 0 || obj[0] == null) {
                    return;
                }
                // 解析参数
                String pkgName = (String) obj[0];
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + pkgName);
                // 匹配缓存中的广告
                Set<String> pkgNames = getCachedPkgNames();
                if (pkgNames == null || pkgNames.size() <= 0) {
                    return;
                }
                Iterator<String> it = pkgNames.iterator();
                while (it.hasNext()) {
                    String keyName = it.next();
                    if (pkgName.equals(keyName)) {
                        if (!StringUtils.isEmpty(keyName)) {
                            try {
                                // 上报点击事件
                                if (!StringUtils.isEmpty(keyName)) {
                                    List<AdItemData> items = getAdItems(keyName);
                                    if (items != null && items.size() > 0) {
                                    	for (int i = 0; i < items.size(); i++) {
                                    		AdItemData item = items.get(i);
                                    		AdReporter.reportAdClick(mAppContext, item, item.getMaterials().get(0));
										}
                                    }
                                }
                            } catch (Exception e) {
                                LogTool.debug(XorCodec.decode("", ""), "", e);
                            }
                            
                            try {
                                LogTool.debug(XorCodec.decode("", ""),
                                        XorCodec.decode("", "")
                                        + (keyName == null ? XorCodec.decode("", "") : keyName));
                                // 回调给调用方
                                mHandler.post(new ExposeNotifyRunnable(AdCacheManager.this, keyName));
                            } catch (Exception e) {
                                LogTool.debug(XorCodec.decode("", ""), "", e);
                            }

                            // 不在前台，直接移除
                            if (!ForegroundUtils.isAppInForeground(mAppContext)) {
                                mHandler.obtainMessage(0, keyName).sendToTarget();
                                return;
                            }
                            try {
                                if (!StringUtils.isEmpty(keyName)) {
                                    int action = getAdType(keyName);
                                    Message msg = mHandler.obtainMessage(action);
                                    msg.obj = keyName;
                                    Bundle data = new Bundle();
                                    data.putBoolean(XorCodec.decode("", ""), isDownloadAd(keyName));
                                    msg.setData(data);
                                    if (2 == action) {
                                        mHandler.post(new ToastRunnable(AdCacheManager.this, keyName));
                                        // 延迟2秒
                                        mHandler.sendMessageDelayed(msg, 2 * 1000);
                                    } else {
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            } catch (Exception e) {
                                LogTool.debug(XorCodec.decode("", ""), "", e);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    };
    
    /**
     * 初始化
     */
    public final void init() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        try {
            if (adItemMap == null) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                adItemMap = new ConcurrentHashMap<String, List<AdItemData>>();
            }
            if (listenerMap == null) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                listenerMap = new ConcurrentHashMap<String, Map<String, WeakReference<AbstractAdController>>>();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
    
    /**
     * 注册广告数据
     * 
     * @param slotId
     *            广告位id
     * @param pkgName
     *            包名
     * @param listener
     *            监听者
     * @param adItem
     *            广告数据
     */
    public final void registerAd(String slotId, String pkgName, AbstractAdController listener, AdItemData adItem) {
        try {
            // 校验参数：防止空指针
            if (listener != null && adItem != null && !StringUtils.isEmpty(slotId) && !StringUtils.isEmpty(pkgName)) {
            
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + mRequestId);
                // 避免重复监听系统事件
                if (-1 == mRequestId) {
                    LogTool.debug(XorCodec.decode("", ""),
                            XorCodec.decode("", ""));
                    mRequestId = SystemEventDispatcher.getInstance().addCallback(mReceiver);
                }
                // 存入监听者
                try {
                    if (!StringUtils.isEmpty(pkgName) && !StringUtils.isEmpty(slotId) && listener != null) {
                        Map<String, WeakReference<AbstractAdController>> slotListener = getListeners(pkgName);
                        if (slotListener != null) {
                            WeakReference<AbstractAdController> weak = new WeakReference<AbstractAdController>(listener);
                            StringBuilder buildName = new StringBuilder();
                            if (!StringUtils.isEmpty(slotId) && !StringUtils.isEmpty(pkgName)) {
                                buildName.append(slotId);
                                buildName.append(XorCodec.decode("", ""));
                                buildName.append(pkgName);
                            }
                            slotListener.put(buildName.toString(), weak);
                            LogTool.debug(XorCodec.decode("", ""),
                                    XorCodec.decode("", "") + pkgName
                                    + XorCodec.decode("", "") + slotListener.size());
                            listenerMap.put(pkgName, slotListener);
                        }
                    }
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                }
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + (null == pkgName ? XorCodec.decode("", "") : pkgName)
                        + XorCodec.decode("", "")
                        + (null == listener ? XorCodec.decode("", "") : listener)
                        + XorCodec.decode("", "") + listenerMap.size());
                // 存入广告数据
                try {
                    if (!StringUtils.isEmpty(pkgName) && adItem != null) {
                        List<AdItemData> items = getAdItems(pkgName);
                        if (null != items) {
                            items.add(adItem);
                            LogTool.debug(XorCodec.decode("", ""),
                                    XorCodec.decode("", "") + pkgName
                                    + XorCodec.decode("", "") + items.size());
                            adItemMap.put(pkgName, items);
                        }
                    }
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                }
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + (pkgName != null ? pkgName : XorCodec.decode("", ""))
                        + XorCodec.decode("", "")
                        + (adItem != null ? adItem : XorCodec.decode("", ""))
                        + XorCodec.decode("", "") + adItemMap.size());
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (null == pkgName
                        ? XorCodec.decode("", "") + listener
                                + XorCodec.decode("", "")
                                + (adItem != null ? adItem.toString() : XorCodec.decode("", ""))
                        : pkgName));

    }
    
    /**
     * 展现触发的动作
     * 
     * @param code
     *            回调自定义参数
     * @param pkgName
     *            包名
     * @param obj
     *            附加对象
     */
    @Override
    public final void onShow(int[] code, String pkgName, Object...obj) {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (pkgName != null ? pkgName : XorCodec.decode("", ""))
                + XorCodec.decode("", "")
                + (obj == null ? XorCodec.decode("", "") : obj));
        try {
            // 分发广告
            dispatchAd(pkgName, code);
            if (mLoader != null) {
                mLoader.cancel();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
    
    /**
     * 关闭触发的动作
     * 
     * @param pkgName
     *            包名
     * @param obj
     *            附加对象
     */
    @Override
    public final void onDismiss(String pkgName, Object...obj) {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (pkgName != null ? pkgName : XorCodec.decode("", ""))
                + XorCodec.decode("", "")
                + (obj == null ? XorCodec.decode("", "") : obj));
        try {
            if (mLoader != null) {
                mLoader.cancel();
            }
            removeByPkg(pkgName);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
    
    /**
     * 其他类型触发的动作
     * 
     * @param action
     *            动作
     * @param obj
     *            附加对象
     */
    @Override
    public final void onEvent(String action, Object...obj) {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (action == null ? XorCodec.decode("", "") : action)
                + XorCodec.decode("", "")
                + (obj == null ? XorCodec.decode("", "") : obj));
    }
    
    /**
     * 根据包名来移除缓存中的数据
     * 
     * @param pkgName
     *            包名
     */
    private void removeByPkg(String pkgName) {
        // 清楚广告集合数据
        try {
            if (!StringUtils.isEmpty(pkgName) && adItemMap.containsKey(pkgName)) {
                adItemMap.remove(pkgName);
            }
        } catch (Exception e) {
            LogTool.warn(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (pkgName == null ? XorCodec.decode("", "") : pkgName)
                + XorCodec.decode("", "") + adItemMap.size());

        // 清楚监听者数据
        try {
            if (!StringUtils.isEmpty(pkgName) && listenerMap.containsKey(pkgName)) {
                listenerMap.remove(pkgName);
            }
        } catch (Exception e) {
            LogTool.warn(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (pkgName == null ? XorCodec.decode("", "") : pkgName)
                + XorCodec.decode("", "") + listenerMap.size());
    }
    
    /**
     * 根据包名查找广告数据
     * 
     * @param pkgName
     *            包名
     */
    private List<AdItemData> getAdItems(String pkgName) {
        List<AdItemData> items = null;
        try {
            items = adItemMap.containsKey(pkgName) ? adItemMap.get(pkgName) : new CopyOnWriteArrayList<AdItemData>();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + pkgName
                + XorCodec.decode("", "")
                + (items == null ? XorCodec.decode("", "") : items.size()));
        return items;
    }
    
    private void dispatchAd(String pkgName, int[] params) {
        try {
            if (!StringUtils.isEmpty(pkgName)) {
                boolean open = AdUtils.canOpenTarget(mAppContext, getPackageName(pkgName), pkgName);
                // 上报事件
                List<AdItemData> items = getAdItems(pkgName);
                if (items != null && items.size() > 0) {
                	for (int i = 0; i < items.size(); i++) {
                		AdItemData item = items.get(i);
                		AdReporter.reportAdClickWithCoordinates(mAppContext, item,
                		        item.getMaterials().get(0), open, params);
					}
                }

                if (open) {
                    try {
                        LogTool.debug(XorCodec.decode("", ""),
                                XorCodec.decode("", "")
                                + (pkgName != null ? pkgName : XorCodec.decode("", "")));
                        mHandler.post(new ClickNotifyRunnable(this, pkgName));
                    } catch (Exception e) {
                        LogTool.debug(XorCodec.decode("", ""), "", e);
                    }
                }
                // 根据包名清除广告数据
                mHandler.obtainMessage(0, pkgName).sendToTarget();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
    
    /**
     * 根据包名查找监听者数据
     * 
     * @param pkgName
     *            包名
     */
    final Map<String, WeakReference<AbstractAdController>> getListeners(String pkgName) {
        Map<String, WeakReference<AbstractAdController>> slotListener = null;
        try {
            slotListener = listenerMap.containsKey(pkgName) ? listenerMap.get(pkgName) : new ConcurrentHashMap<String, WeakReference<AbstractAdController>>();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + pkgName
                + XorCodec.decode("", "")
                + (slotListener == null ? XorCodec.decode("", "") : slotListener.size()));
        return slotListener;
    }
    
    /**
     * 查找缓存中所有存在的包名
     */
    private Set<String> getCachedPkgNames() {
        Set<String> names = null;
        try {
            if (adItemMap.size() > 0) {
                names = adItemMap.keySet();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (names == null ? XorCodec.decode("", "") : names.toString())
                + XorCodec.decode("", "")
                + (names == null ? XorCodec.decode("", "") : names.size()));
        return names;
    }
    
    private boolean isSdkSupported() {
        boolean isSupported = false;
        try {
            isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || PackageUtils.hasPermission(mAppContext,
                            XorCodec.decode("", ""));
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + isSupported);
        return isSupported;
    }

    private boolean isDownloadAd(String pkgName) {
        boolean isDownload = false;
        try {
            List<AdItemData> adItems = getAdItems(pkgName);
            if (null != adItems && adItems.size() > 0 && adItems.get(0) != null) {
                AdItemData data = adItems.get(0);
                MaterialData md = data.getMaterials().get(0);
                isDownload = md.isDownload();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + pkgName
                + XorCodec.decode("", "") + isDownload);
        return isDownload;
    }
    
    private int getAdType(String pkgName) {
        int action = 0;
        try {
            if (!StringUtils.isEmpty(pkgName)) {
                List<AdItemData> adItems = getAdItems(pkgName);
                if (null != adItems && adItems.size() > 0 && adItems.get(0) != null) {
                    AdItemData data = adItems.get(0);
                    MaterialData md = data.getMaterials().get(0);
                    action = md.getInstallCompleteAction();
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return action;
    }
    
    public final void release() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        try {
            // 释放系统监听者
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "")
                    + mRequestId);
            if (-1 != mRequestId) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                SystemEventDispatcher.getInstance().removeCallback(mRequestId);
                mRequestId = -1;
            }
            // 重置集合数据
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
            adItemMap.clear();
            listenerMap.clear();
            // 释放loader
            if (mLoader != null) {
                mLoader.destroy();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
    
    private String getPackageName(String pkgName) {
        String packageName = "";
        try {
            if (!StringUtils.isEmpty(pkgName)) {
                List<AdItemData> items = getAdItems(pkgName);
                if (items != null && items.size() > 0) {
                    packageName = (items.get(0).getMaterials().get(0)).getAppPackage();
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (pkgName != null ? pkgName : XorCodec.decode("", ""))
                + XorCodec.decode("", "")
                + (packageName != null ? packageName : XorCodec.decode("", "")));
        return packageName;
    }

    /**
     * 弹出提示
     */
    static class ToastRunnable implements Runnable {
        final AdCacheManager manager;
        
        final String pkgName;
        
        ToastRunnable(AdCacheManager manager, String pkgName) {
            this.manager = manager;
            this.pkgName = pkgName;
        }
        
        @Override
        public void run() {
            Toast.makeText(manager.mAppContext.getApplicationContext(), AdUtils.extractValue(
                    manager.mAppContext, pkgName) + XorCodec.decode("",
                    ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 回调监听者的handleDeepLink
     */
    static class ExposeNotifyRunnable implements Runnable {
        
        final AdCacheManager manager;
        
        final String pkgName;
        
        ExposeNotifyRunnable(AdCacheManager manager, String pkgName) {
            this.manager = manager;
            this.pkgName = pkgName;
        }
        
        @Override
        public void run() {
            if (!StringUtils.isEmpty(pkgName)) {
                Map<String, WeakReference<AbstractAdController>> slotListeners = manager.getListeners(pkgName);
                if (slotListeners != null && slotListeners.size() > 0) {
                    Set<Map.Entry<String, WeakReference<AbstractAdController>>> entrys = slotListeners.entrySet();
                    for (Map.Entry<String, WeakReference<AbstractAdController>> entry : entrys) {
                        if (entry != null) {
                            WeakReference<AbstractAdController> wr = entry.getValue();
                            if (wr.get() != null) {
                                wr.get().handleDeepLink(manager.getAdItems(pkgName).get(0), pkgName);
                            }
                        }
                    }
                }
            }
        }
        
    }

    /**
     * 回调监听者的handlePackageLink
     */
    static class ClickNotifyRunnable implements Runnable {
        final AdCacheManager manager;
        
        final String pkgName;
        
        ClickNotifyRunnable(AdCacheManager manager, String pkgName) {
            this.manager = manager;
            this.pkgName = pkgName;
        }
        
        @Override
        public void run() {
            if (!StringUtils.isEmpty(pkgName)) {
                Map<String, WeakReference<AbstractAdController>> slotListener = manager.getListeners(pkgName);
                if (slotListener != null && slotListener.size() > 0) {
                    Set<Map.Entry<String, WeakReference<AbstractAdController>>> entrys = slotListener.entrySet();

                    for (Map.Entry<String, WeakReference<AbstractAdController>> entry : entrys) {
                        if (entry != null) {
                            WeakReference<AbstractAdController> wr = entry.getValue();
                            if (wr.get() != null) {
                                wr.get().handlePackageLink(manager.getAdItems(pkgName).get(0), pkgName);
                            }
                        }
                    }
                }
            }
        }
    }
}
