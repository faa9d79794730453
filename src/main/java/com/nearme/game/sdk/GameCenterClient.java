package com.nearme.game.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.hook.InstrumentationCallback;
import com.nearme.game.sdk.common.instrumentation.ActivityTracker;
import com.nearme.game.sdk.common.instrumentation.InstrumentationInstaller;
import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.common.model.ApiResult;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nearme.game.sdk.common.util.GCExecutor;
import com.nearme.game.sdk.common.util.IOUtil;
import com.nearme.game.sdk.common.util.LongSparseArray;
import com.nearme.game.sdk.common.util.MainThreadHandler;
import com.nearme.game.sdk.component.proxy.ExitActivity;
import com.nearme.game.sdk.component.proxy.ProxyActivity;
import com.nearme.game.sdk.component.proxy.ProxyApiService;
import com.nearme.plugin.framework.LogUtils;
import com.nearme.plugin.framework.PluginInstaller;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GameCenterClient {
    static LongSparseArray<ApiCallback> callbacks = new LongSparseArray<>();
    private static List<Integer> singleGameCodes = new ArrayList<>();
    static List<Integer> bypassCodes = new ArrayList<>();
    private static GCExecutor executor = new GCExecutor();

    static {
        bypassCodes.add(7001);
        bypassCodes.add(7015);
        singleGameCodes.add(7001);
        singleGameCodes.add(7003);
        singleGameCodes.add(7008);
        singleGameCodes.add(7011);
        singleGameCodes.add(7012);
        singleGameCodes.add(7022);
        singleGameCodes.add(7013);
        singleGameCodes.add(7009);
        singleGameCodes.add(7010);
        singleGameCodes.add(7015);
        singleGameCodes.add(7016);
        singleGameCodes.add(7017);
        singleGameCodes.add(7018);
        singleGameCodes.add(7021);
        singleGameCodes.add(7023);
        singleGameCodes.add(7024);
    }

    protected final Handler mHandler;
    protected WeakReference<Activity> gameHomeAct;
    Messenger serviceMessenger;
    protected Context mContext;
    protected GameCenterSettings mGameCenterSettings;
    private boolean debugMode = true;
    protected GameExitCallback mAppExitCallback;
    Runnable bindRetryTask = new Runnable() {
        @Override
        public void run() {
            synchronized (bindLock) {
                if (serviceMessenger == null) {
                    if (reconnecting.compareAndSet(true, false)) {
                        LogUtils.log(XorCodec.decode("", ""),
                                XorCodec.decode("", ""));
                        bindProxyService(mContext);
                        mHandler.postDelayed(bindRetryTask, 1000);
                    } else {
                        LogUtils.log(XorCodec.decode("", ""),
                                XorCodec.decode("",
                                ""));
                        bindLock.notifyAll();
                        reconnecting.set(true);
                    }
                }
            }
        }
    };
    Runnable readyTimeoutTask = new Runnable() {
        @Override
        public void run() {
            synchronized (readyLock) {
                if (!ready) {
                    LogUtils.log(XorCodec.decode("", ""),
                            XorCodec.decode("", ""));
                    readyLock.notifyAll();
                }
            }
        }
    };
    final byte[] bindLock;
    private AtomicBoolean reconnecting = new AtomicBoolean(true);
    final byte[] readyLock;
    boolean ready = false;
    int pendingRequestCode = Integer.MIN_VALUE;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.log(XorCodec.decode("", ""),
                    XorCodec.decode("", "") + service);
            serviceMessenger = new Messenger(service);
            ready = false;
            synchronized (bindLock) {
                LogUtils.log(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                bindLock.notifyAll();
            }
            reconnecting.set(true);
            doApiRequest(7001, mGameCenterSettings, new ReadyCallback(GameCenterClient.this));

            try {
                service.linkToDeath(new ServiceDeathRecipient(), 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.log(XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
            serviceMessenger = null;
        }
    };

    protected GameCenterClient(Context context, GameCenterSettings settings) {
        LogUtils.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));

        InstrumentationInstaller.init(context, new InstrumentationCallback() {
            @Override
            public void onActivityCreate(Activity activity) {

            }

            @Override
            public void onActivityResume(Activity activity) {
                if (!(activity instanceof ProxyActivity)) {
                    GameCenterClient.this.onResume(activity);
                    LogUtils.log(XorCodec.decode("", ""),
                            XorCodec.decode("", "") + activity);
                }
            }

            @Override
            public void onActivityStart(Activity activity) {

            }

            @Override
            public void onActivityPause(Activity activity) {
                if (!(activity instanceof ProxyActivity)) {
                    GameCenterClient.this.onPause();
                    LogUtils.log(XorCodec.decode("", ""),
                            XorCodec.decode("", "") + activity);
                }
            }

            @Override
            public void onActivityStop(Activity activity) {

            }


            @Override
            public void onActivityDestroy(Activity activity) {

            }
        });
        this.bindLock = new byte[0];
        this.readyLock = new byte[0];
        this.mContext = context.getApplicationContext();
        this.mGameCenterSettings = settings;
        this.mHandler = new MainThreadHandler(){
            @Override
            public final void handleMessage(Message msg) {
                if(1 == msg.what) {
                    if(msg.obj != null && msg.obj instanceof Object[]) {
                        Object[] deliver = (Object[]) msg.obj;
                        ApiCallback callback = (ApiCallback)deliver[0];
                        ApiResult result = (ApiResult)deliver[1];
                        if(callback != null && result != null) {
                            if(1001 != result.resultCode) {
                                callback.onFailure(result.resultMsg, result.resultCode);
                            } else {
                                callback.onSuccess(result.resultMsg);
                            }
                        }
                    }
                }
            }
        };
        this.initPlugin(context, settings);
    }

    final void unbindProxyService() {
        if (mContext != null && serviceConnection != null) {
            try {
                mContext.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                if (LogUtils.sDebug) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindProxyService(Context context) {
        LogUtils.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        Intent intent = new Intent(context, ProxyApiService.class);
        intent.putExtra(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        intent.putExtra(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        intent.putExtra(XorCodec.decode("", ""), ProxyActivity.class.getName());
        intent.putExtra(XorCodec.decode("", ""), debugMode);
        intent.putExtra(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        context.bindService(intent, serviceConnection, 1);
    }

    private void initPlugin(Context context, GameCenterSettings settings) {
        debugMode = settings.isDebugModel;
        LogUtils.logInit(debugMode, XorCodec.decode("", ""));
        int flag = PluginInstaller.installOrUpdatePlugin(context,
                XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        if (PluginInstaller.STATUS_NONE == flag) {
            throw new RuntimeException(XorCodec.decode("", ""));
        }
        String processName = AppUtil.getCurrentProcessName(context);
        if (!context.getApplicationInfo().packageName.equals(processName)) {
            throw new RuntimeException(XorCodec.decode(
                    "",
                    ""));
        }
        if (PluginInstaller.STATUS_INSTALLED == flag) {
            AppUtil.exitSdkPluginProcess(context);
            LogUtils.log(XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
        }

        bindProxyService(context);
    }

    synchronized void destroy() {
        mHandler.removeCallbacks(bindRetryTask);
        mHandler.removeCallbacks(readyTimeoutTask);
        callbacks.clear();
        if (mContext != null) {
            if (serviceMessenger != null) {
                unbindProxyService();
            }
            AppUtil.exitSdkPluginProcess(mContext);
        }
    }

    void doApiRequest(final int requestCode) {
        doApiRequest(requestCode, null, null);
    }

    void doApiRequest(final int requestCode, final ApiCallback callback) {
        doApiRequest(requestCode, null, callback);
    }

    void doApiRequest(int requestCode, Object obj) {
        doApiRequest(requestCode, obj, null);
    }

    void doApiRequest(final int requestCode, final Object obj, final ApiCallback callback) {
        // Buoy resume/pause requests are deferred until the service reports ready
        if (!ready && (7016 == requestCode || 7017 == requestCode)) {
            LogUtils.log(XorCodec.decode("", ""),
                    XorCodec.decode("",
                    "") + requestCode);
            pendingRequestCode = requestCode;
            return;
        }

        final ApiRequest request = new ApiRequest();
        request.requestCode = requestCode;
        if (obj != null) {
            request.params = IOUtil.ObjectToByte(obj);
        }
        LogUtils.log(XorCodec.decode("", ""),
                XorCodec.decode("", "") + request.requestCode);
        if (mGameCenterSettings.isSingleGame && !singleGameCodes.contains(request.requestCode)) {
            throw new RuntimeException(XorCodec.decode(
                    "",
                    "") + request.requestCode);
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + request.requestCode);
                boolean success = false;
                if (serviceMessenger == null) {
                    try {
                        synchronized (bindLock) {
                            if (serviceMessenger == null) {
                                mHandler.postDelayed(bindRetryTask, 1000);
                                bindLock.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (serviceMessenger != null) {
                    if (!ready && !bypassCodes.contains(request.requestCode)) {
                        try {
                            synchronized (readyLock) {
                                if (!ready) {
                                    mHandler.postDelayed(readyTimeoutTask, 5000);
                                    readyLock.wait();
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (!ready) {
                            LogUtils.log(XorCodec.decode("", ""),
                                    XorCodec.decode("", "") + request.requestCode
                                    + XorCodec.decode("", ""));
                            if (callback != null) {
                                ApiResult result = new ApiResult();
                                result.resultCode = 1010;
                                result.resultMsg = XorCodec.decode("",
                                        "");
                                Object[] deliver = new Object[] { callback, result };
                                Message msg = mHandler.obtainMessage(1);
                                msg.obj = deliver;
                                mHandler.sendMessage(msg);
                            }
                            return;
                        }
                    }
                    if (callback != null) {
                        request.seq = System.currentTimeMillis() + callback.hashCode();
                        callbacks.put(request.seq, callback);
                    }
                    Message msg = Message.obtain();
                    Bundle data = new Bundle();
                    msg.obj = data;
                    data.putSerializable(XorCodec.decode("", ""), request);
                    msg.replyTo = replyMessenger;
                    try {
                        serviceMessenger.send(msg);
                        success = true;
                    } catch (RemoteException e) {
                        LogUtils.log(XorCodec.decode("", ""),
                                XorCodec.decode("", "")
                                + e.getMessage());
                        if (callback != null) {
                            ApiResult result = new ApiResult();
                            result.resultCode = 1010;
                            result.resultMsg = XorCodec.decode("", "");
                            Object[] deliver = new Object[] { callback, result };
                            msg = mHandler.obtainMessage(1);
                            msg.obj = deliver;
                            mHandler.sendMessage(msg);
                            callbacks.remove(request.seq);
                        }
                        try {
                            unbindProxyService();
                        } catch (Exception e1) {
                            serviceMessenger = null;
                        }
                    }
                } else {
                    LogUtils.log(XorCodec.decode("", ""),
                            XorCodec.decode("", "") + request.requestCode
                            + XorCodec.decode("", ""));
                    if (callback != null) {
                        ApiResult result = new ApiResult();
                        result.resultCode = 1010;
                        result.resultMsg = XorCodec.decode("", "");
                        Object[] deliver = new Object[] { callback, result };
                        Message msg = mHandler.obtainMessage(1);
                        msg.obj = deliver;
                        mHandler.sendMessage(msg);
                    }
                }
                if (success) {
                    LogUtils.log(XorCodec.decode("", ""),
                            XorCodec.decode("", "") + request.requestCode);
                }
            }
        });
    }

    Messenger replyMessenger = new Messenger(new MainThreadHandler() {
        @Override
        public final void handleMessage(Message data) {
            if (data.obj instanceof Bundle) {
                Bundle bundle = (Bundle)data.obj;
                Object pb = bundle.getSerializable(XorCodec.decode("", ""));
                if (pb != null && pb instanceof ApiResult) {
                    ApiResult result = (ApiResult) pb;
                    if(result.resultCode == 2001) {
                        destroy();
                        ActivityTracker.finishGameActivities();

                        try {
                            Intent intent = new Intent();
                            intent.putExtra(XorCodec.decode("",
                                    ""), true);
                            intent.setClass(mContext, ExitActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if(mContext != null) {
                                mContext.startActivity(intent);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        LogUtils.log(XorCodec.decode("", ""),
                                XorCodec.decode("", ""));
                        GameExitCallback exitCallback = mAppExitCallback;
                        if(exitCallback != null) {
                            exitCallback.exitGame();
                        }
                    }

                    ApiCallback callback;
                    if(callbacks == null) {
                        callback = null;
                    } else {
                        callback = callbacks.get(result.seq);
                    }
                    if (callback != null) {
                        if (1001 == result.resultCode) {
                            callback.onSuccess(result.resultMsg);
                        } else {
                            callback.onFailure(result.resultMsg, result.resultCode);
                        }
                        callbacks.remove(result.seq);
                    }

                    LogUtils.log(XorCodec.decode("", ""),
                            new StringBuilder(XorCodec.decode("", ""))
                            .append(result.requestCode).toString());
                }
            }

        }
    });

    void doStartPluginActivity(final Context context, final int requestCode, final ApiCallback callback) {
        Messenger messenger = serviceMessenger;
        boolean bindSuccess = messenger != null && messenger.getBinder() != null;

        if (!bindSuccess) {
            if (mContext == null) {
                throw new RuntimeException(XorCodec.decode(
                        "", ""));
            }
            initPlugin(mContext, mGameCenterSettings);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String plugin = getTargetComponent(requestCode);
                // Wait for the service to become ready unless the request bypasses it
                if (!ready && !bypassCodes.contains(requestCode)) {
                    try {
                        synchronized (readyLock) {
                            if (!ready) {
                                mHandler.postDelayed(readyTimeoutTask, 5000);
                                readyLock.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!ready) {
                        String msg = new StringBuilder(XorCodec.decode("", "")).append(plugin)
                                .append(XorCodec.decode("", ""))
                                .toString();
                        if (callback != null) {
                            ApiResult result = new ApiResult();
                            result.resultCode = 1010;
                            result.resultMsg = msg;
                            Object[] deliver = new Object[] { callback, result };
                            Message message = mHandler.obtainMessage(1);
                            message.obj = deliver;
                            mHandler.sendMessage(message);
                        }

                        LogUtils.log(XorCodec.decode("", ""), msg);
                        return;
                    }
                }
                Intent intent = new Intent(context, ProxyActivity.class);
                intent.putExtra(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                intent.putExtra(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + plugin);
                if (callback != null) {
                    long seq = System.currentTimeMillis() + callback.hashCode() ;
                    intent.putExtra(XorCodec.decode("", ""), seq);
                    intent.putExtra(XorCodec.decode("", ""), requestCode);
                    intent.putExtra(XorCodec.decode("", ""), replyMessenger);
                    if(callbacks != null) {
                        callbacks.put(seq, callback);
                    }
                }
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });

        return;
    }

    protected abstract String getTargetComponent(int requestCode);

    void onPause() {
        doApiRequest(7017);
    }

    void onResume(Activity activity) {
        if(gameHomeAct == null) {
            gameHomeAct = new WeakReference<>(activity);
        }
        doApiRequest(7016);
    }

    final class ServiceDeathRecipient implements IBinder.DeathRecipient {
        private long lastDeathTime;

        @Override
        public void binderDied() {
            long currTime = System.currentTimeMillis();
            if (currTime - lastDeathTime < 1000) {
                lastDeathTime = currTime;
                return;
            }
            LogUtils.log(XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
            bindProxyService(mContext);
            serviceMessenger = null;
            lastDeathTime = currTime;
        }
    }
}
