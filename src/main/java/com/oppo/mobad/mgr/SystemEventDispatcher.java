package com.oppo.mobad.mgr;

import android.content.Context;
import android.content.IntentFilter;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.threadpool.NamedThreadFactory;
import com.oppo.mobad.listener.AdEventListener;
import com.oppo.mobad.receiver.SystemBR;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SystemEventDispatcher {
    private static final byte[] lock = new byte[0];
    private static SystemEventDispatcher instance = null;
    private Map<Integer, AdEventListener> callbacks = null;
    private Map<Integer, AdEventListener> dataCallbacks = null;
    private Map<Integer, AdEventListener> broadcastCallbacks = null;
    private ExecutorService executor = null;
    private SystemBR receiver;
    /** 是否已经注册了广播 */
    private boolean registered = false;

    /**
     * @return 返回单例对象
     */
    public static SystemEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SystemEventDispatcher();
                }
            }
        }

        return instance;
    }

    private SystemEventDispatcher() {
        callbacks = new ConcurrentHashMap<Integer, AdEventListener>();
        dataCallbacks = new ConcurrentHashMap<Integer, AdEventListener>();
        broadcastCallbacks = new ConcurrentHashMap<Integer, AdEventListener>();
    }

    private void clearCallbacks() {
        callbacks.clear();
        dataCallbacks.clear();
        broadcastCallbacks.clear();
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor(
                            new NamedThreadFactory(XorCodec.decode("", "")));
                }
            }
        }

        return executor;
    }

    /**
     * 增加系统事件监听器
     * 
     * @param listener
     *            系统事件监听器
     * @return 监听器的hashcode值
     */
    public final int addCallback(final AdEventListener listener) {
        int hashcode = -1;
        try {
            if (listener != null) {
                hashcode = listener.hashCode();
                callbacks.put(hashcode, listener);
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("",
                                "") + callbacks.size());
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + hashcode);
        return hashcode;
    }

    /**
     * 移除指定的系统事件监听器
     * 
     * @param hashCode
     *            监听器的hashcode值
     */
    public final void removeCallback(final int hashCode) {
        try {
            if (callbacks.containsKey(hashCode)) {
                callbacks.remove(hashCode);
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("",
                                "") + callbacks.size());
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + hashCode);
    }

    /**
     * 发送系统事件
     * 
     * @param systemEventId
     *            系统事件ID
     * @param objects
     *            事件参数
     */
    public final void dispatch(final int systemEventId, final Object... objects) {
        try {
            Runnable work = new Runnable() {
                @Override
                public void run() {
                    Map<Integer, AdEventListener> map = null;
                    switch (systemEventId) {
                    case 2:
                        try {
                            if (broadcastCallbacks != null && broadcastCallbacks.size() > 0) {
                                for (AdEventListener callback : broadcastCallbacks.values()) {
                                    callback.onReceive(objects);
                                }
                            }
                        } catch (Exception e) {
                            LogTool.debug(XorCodec.decode("", ""), "", e);
                        }
                        break;

                    case 0:
                        map = callbacks;
                    case 1:
                        if (map == null) {
                            map = dataCallbacks;
                        }
                        try {
                            if (map != null && map.size() > 0) {
                                for (AdEventListener callback : map.values()) {
                                    callback.onReceive(objects);
                                }
                            }
                        } catch (Exception e) {
                            LogTool.debug(XorCodec.decode("", ""), "", e);
                        }
                        break;

                    default:
                        break;
                    }
                }
            };

            try {
                getExecutor().execute(work);
            } catch (Exception e) {
                LogTool.warn(XorCodec.decode("", ""), "");
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec
                .decode("CQcQDxQdNyEnQ0sTDQoDAEQGChheXQotEgMcEDwXVg==", "ghdfrdusk*8")
                + systemEventId + XorCodec.decode("", "") + objects);
    }

    /**
     * 注册系统广播
     * 
     * @param context
     *            上下文
     */
    public final synchronized void registerReceiver(Context context) {
        try {
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "") + registered);
            if (context != null && !registered) {
                Context appContext = context.getApplicationContext();
                clearCallbacks();
                if (appContext != null) {
                    receiver = new SystemBR();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(XorCodec.decode("",
                            ""));
                    filter.addAction(XorCodec.decode("",
                            ""));
                    filter.addAction(XorCodec.decode("",
                            ""));
                    filter.addDataScheme(XorCodec.decode("", ""));
                    appContext.registerReceiver(receiver, filter);
                }
                registered = true;
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * 反注册系统广播
     * 
     * @param context
     *            上下文
     */
    public final synchronized void unregisterReceiver(Context context) {
        try {
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "") + registered);
            if (context != null && registered) {
                Context appContext = context.getApplicationContext();
                if (appContext != null && receiver != null) {
                    appContext.unregisterReceiver(receiver);
                    receiver = null;
                }
                clearCallbacks();
                registered = false;
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

}
