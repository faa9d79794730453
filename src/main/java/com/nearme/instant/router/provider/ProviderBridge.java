package com.nearme.instant.router.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.exception.RouterException;

import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the host app through its content provider.
 */
public final class ProviderBridge {

    static Handler mainHandler, workerHandler;

    /**
     * 报告错误；在主线程调用时转到工作线程处理
     * @param callback Callback
     * @param t error
     */
    static void reportError(Callback callback, Throwable t) {
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (onMainThread) {
            workerHandler.post(new ErrorDispatchTask(callback, t));
        }else{
            deliverError(callback, t);
        }
    }

    /**
     * 将Map封装为Query串
     * @param m 参数
     * @return query串
     */
    static String buildQuery(Map m) {
        StringBuilder sb = new StringBuilder();
        for (Object key :m.keySet()) {
            if (sb.length() > 0) {
                sb.append(XorCodec.decode("", ""));
            }
            sb.append((String) key).append(XorCodec.decode("", "")).append(m.get(key));
        }
        return sb.toString();
    }

    /**
     * Query 内容，cp同步方式
     * @param context 上下文
     * @param uri 处理请求的URI
     * @return 查询结果，失败时为null
     */
    public static Cursor query2(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri, null, null, null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return cursor;
    }

    /**
     * 构造host的cp URI
     * @param url 请求URL
     * @param path 追加的路径
     * @return URI
     */
    static Uri buildProviderUri(String url, String path) {
        Uri uri = Uri.parse(url);
        return Uri.parse(new StringBuilder(XorCodec.decode("", "")).append(uri.getScheme())
                .append(XorCodec.decode("", "")).append(uri.getHost()).append(XorCodec.decode("", ""))
                .append(path).toString());
    }

    /**
     * 复制参数并加入时间戳等固定字段
     * @param params 原参数
     * @return 新的Map
     */
    static Map prepareParams(Map params) {
        Map result = new HashMap<>();
        result.putAll(params);
        result.put(XorCodec.decode("", ""), String.valueOf(System.currentTimeMillis()));
        result.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
        return result;
    }

    static void putIfNotEmpty(ContentValues values, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            values.put(key, value);
        }
    }

    static void putMapIfNotEmpty(ContentValues values, String key, Map map) {
        if (map != null && map.size() > 0) {
            values.put(key, buildQuery(map));
        }
    }

    static void checkHostInstalled(Context context, String appId) throws RouterException {
        if (!AppInfoHelper.isHostInstalled(context)) {
            throw new RouterException(104, appId);
        }
    }

    /**
     * 修改内容，cp异步方式
     * @param context	上下文
     * @param paramString	URI
     * @param headerParams	直接写入请求的参数
     * @param params 签名所用参数
     * @param metaParams meta参数，不参与签名计算
     * @param extraParams 附加参数，不参与签名计算
     * @param callback 回调
     */
    public static synchronized void insertAsync(Context context,String paramString, Map headerParams ,Map params,Map metaParams,Map extraParams,final Callback callback) {
        if ((workerHandler == null) || (workerHandler.getLooper() == null)) {
            HandlerThread thread = new HandlerThread(XorCodec.decode("", ""));
            thread.start();

            if (thread.getLooper() != null) {
                workerHandler = new Handler(thread.getLooper());
            } else {
                workerHandler = new Handler();
            }

        }
        workerHandler.post(new ProviderTask(callback, paramString, context, params, headerParams, metaParams, extraParams));
    }

    static void deliverResult(Callback callback) {
        Callback.Response response = new Callback.Response();
        response.setCode(1);
        response.setMsg(XorCodec.decode("", ""));
        callback.onResponse(response);
    }

    /**
     * 若有Activity能处理该URL则在主线程打开，否则报告错误
     */
    static void fallbackToIntent(Exception e, Context context, String url, Callback callback) {
        Intent intent = new Intent(XorCodec.decode("", ""), Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new LaunchIntentTask(context, intent, callback));
            return;
        }
        reportError(callback, e);
    }

    static void checkRequiredParams(Map params, String appId) throws RouterException {
        if (!params.containsKey(XorCodec.decode("", ""))) {
            throw new RouterException(102, appId);
        }
        if (!params.containsKey(XorCodec.decode("", ""))) {
            throw new RouterException(103, appId);
        }
    }

    /**
     * 以错误码-8回调错误
     * @param callback callback
     * @param t error
     */
    static void deliverError(Callback callback, Throwable t) {
        Callback.Response response = new Callback.Response();
        response.setCode(-8);
        response.setMsg(t.getMessage());
        callback.onResponse(response);
    }

}
