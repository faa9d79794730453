package com.oppo.mobad.interapi;

import android.content.Context;
import android.os.Build;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogInitParams;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.threadpool.ThreadPoolParams;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.mobad.api.b;
import com.oppo.mobad.api.listener.IInitListener;
import com.oppo.mobad.api.params.c;
import com.oppo.mobad.api.params.e;
import com.oppo.mobad.api.params.f;
import com.oppo.mobad.api.params.g;
import com.oppo.mobad.api.params.h;
import com.oppo.mobad.utils.AdUtils;

/**
 * The implementation behind the public ad API. a() returns the version, a(Context) releases,
 * a(Context, ...) initialises, b() returns a string, and c() returns the result of a check.
 */
public final class MobAdManagerImpl implements b {
    /**
     * a() returns this only when AdUtils.isSdkSupported(). Otherwise it returns 0.
     */
    private int sdkVerCode = 313;

    /** 应用全局上下文实例对象 */
    Context appContext;

    /**
     * init checks these with hasPermissions, and morePermissions after them. Each missing set
     * fails init through onFailed before any service starts.
     */
    private static final String[] permissions = {
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", "")
    };
    private static final String[] morePermissions = {
            XorCodec.decode("", ""),
            XorCodec.decode("", "")
        };

    /** 将外部网络响应转换为内部网络响应 */
    static NetResponse toNetResponse(h response) {
        // A null host response maps to null, not to an error response, so code that uses the
        // executor result must handle null.
        if (response != null) {
            return new NetResponse.Builder().setCode(response.getCode()).setErrMsg(response.getErrMsg())
                    .setContentLength(response.getContentLength()).setHeaderMap(response.getHeaderMap())
                    .setInputStream(response.getInputStream()).build();
        }
        return null;
    }

    /** 将外部下载结果转换为内部下载结果 */
    static DownloadResponse toDownloadResponse(c response) {
        if (response != null) {
            return new DownloadResponse.Builder().setSuccess(response.isSuccess())
                    .setContentLength(response.contentLength()).build();
        }
        return null;
    }

    /** 将内部下载请求包装为外部下载请求 */
    static com.oppo.mobad.api.params.b toHostDownloadRequest(MobAdManagerImpl outer, DownloadRequest request) {
        // Static, with the manager passed explicitly, so the wrapper classes can call it. A null
        // request gives null.
        if (request != null) {
            return new HostDownloadRequest(outer, request);
        }
        return null;
    }

    /** 将内部网络请求包装为外部网络请求 */
    static g toHostNetRequest(MobAdManagerImpl outer, NetRequest request) {
        if (request != null) {
            return new HostNetRequest(outer, request);
        }
        return null;
    }

    @Override
    public final int a() {
        // 0 tells the caller the SDK is not supported on this device.
        if (!AdUtils.isSdkSupported()) {
            return 0;
        }
        return sdkVerCode;
    }

    @Override
    public final void a(Context context) {
        if (!AdUtils.isSdkSupported()) {
            return;
        }

        try {
            // Does nothing before init has reached setInitialized, or when context is null.
            if (AdUtils.isInitialized() && context != null) {
                Context ctx = context.getApplicationContext();
                com.oppo.cmn.an.location.LocationTool.refresh(ctx);
                com.oppo.mobad.mgr.AdCacheManager.getInstance(ctx).release();
                com.oppo.mobad.mgr.SystemEventDispatcher.getInstance().unregisterReceiver(ctx);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so release never throws to the host.
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * 初始化广告sdk
     *
     * @param context  上下文
     * @param appKey   应用的appkey
     * @param initConf 初始化配置
     * @param callback 初始化结果监听
     */
    @Override
    public final void a(Context context, String appKey, com.oppo.mobad.api.a initConf, IInitListener callback) {

        try {
            // This setup runs before the support, context and appKey checks, so it takes effect
            // even when init then fails. With a null initConf it is skipped entirely.
            if (initConf != null) {
                // Logging is configured first so that warnings from the later steps use the host
                // sink and debug flag.
                LogInitParams.Builder logParamsBuilder = new LogInitParams.Builder();
                logParamsBuilder.setDebug(initConf.b());
                logParamsBuilder.setBaseTag(XorCodec.decode("", ""));
                f externalLog = initConf.a();
                logParamsBuilder.setILog(externalLog != null ? new HostLogAdapter(this, externalLog) : null);
                logParamsBuilder.setPrintFile(AdUtils.isPrintFile());
                LogInitParams logInitParams = logParamsBuilder.build();
                if (initConf.b()) {
                    //在debug模式下提供
                    com.oppo.cmn.third.stats.StatsReporter.enableDebugLog2();
                }
                //日志初始化
                com.oppo.cmn.an.log.LogTool.init(logInitParams);
                //网络组件初始化
                NetInitParams.Builder netInitParamsBuilder = new NetInitParams.Builder();
                //接入外部的网络执行器
                com.oppo.mobad.api.params.d externalHttp = initConf.c();
                // Each host component is wrapped only when the host supplies one. Otherwise null
                // is set.
                netInitParamsBuilder.setIHttpExecutor(externalHttp != null ? new HostHttpExecutor(this, externalHttp) : null);
                e externalHttps = initConf.d();
                netInitParamsBuilder.setIHttpsExecutor(externalHttps != null ? new HostHttpsExecutor(this, externalHttps) : null);
                com.oppo.cmn.an.net.NetManager.init(netInitParamsBuilder.build());
                //线程组件初始化
                ThreadPoolParams.Builder threadPoolParamBuilder = new ThreadPoolParams.Builder();
                //接入外部的业务线程池
                threadPoolParamBuilder.setBizExecutorService(initConf.g());
                //接入外部的I／O线程池
                threadPoolParamBuilder.setIOExecutorService(initConf.f());
                //接入外部的网络线程池
                threadPoolParamBuilder.setNetExecutorService(initConf.e());
                //初始化线程池
                com.oppo.cmn.an.threadpool.ThreadPoolTool.init(threadPoolParamBuilder.build());
                //下载配置
                com.oppo.mobad.api.params.a externalDownloader = initConf.h();
                com.oppo.cmn.module.download.Downloader.setDelegate(externalDownloader != null ? new HostDownloadDelegate(this, externalDownloader) : null);
                // Uses initConf.i(), which is a separate flag from b(), the one that drives debug
                // logging.
                AdUtils.setDebug(initConf.i());
            }
        } catch (Exception e) {
            // A setup failure is not reported. init goes on to the checks below.
            XorCodec.decode("", "");
        }

        XorCodec.decode("", "");
        XorCodec.decode("", "");
        // Each check that fails reports through onFailed and returns before anything that needs
        // appContext runs.
        if (!AdUtils.isSdkSupported()) {
            com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (callback != null) {
                callback.onFailed(XorCodec.decode("", ""));
            }
            return;
        }
        //判断参数值是否合格
        if (context == null || com.oppo.cmn.an.text.StringUtils.isEmpty(appKey)) {
            // A null context or an empty appKey fails here, before appContext or the app key is
            // stored.
            com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (callback != null) {
                callback.onFailed(XorCodec.decode("", ""));
            }
            return;
        }

        try {
            //得到全局上下文实例对象
            appContext = context.getApplicationContext();
            // Stored before the permission and component checks, so the key stays set even if they
            // fail.
            AdUtils.setAppKey(appKey);
            // Checks run in order: permissions, then the activity and then the service. The first
            // failure stops init, and setInitialized is never reached.
            if (!AdUtils.hasPermissions(appContext, permissions)) {
                com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                if (callback != null) {
                    callback.onFailed(XorCodec.decode("", ""));
                }
                return;
            }
            if (!AdUtils.hasPermissions(appContext, morePermissions)) {
                com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                if (callback != null) {
                    callback.onFailed(XorCodec.decode("", ""));
                }
                return;
            }
            if (!AdUtils.hasAdActivity(appContext)) {
                com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                if (callback != null) {
                    callback.onFailed(XorCodec.decode("", ""));
                }
                return;
            }
            if (!AdUtils.hasAdService(appContext)) {
                com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                if (callback != null) {
                    callback.onFailed(XorCodec.decode("", ""));
                }
                return;
            }

            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));

            // A null Build.BRAND is replaced by an empty string so the stats init gets a non-null
            // brand.
            com.oppo.cmn.device.DeviceBuildInfo.setBrand(Build.BRAND != null ? Build.BRAND : "");
            com.oppo.cmn.third.stats.StatsReporter.init2(appContext, com.oppo.cmn.device.DeviceBuildInfo.getBrand());
            com.oppo.cmn.an.location.LocationTool.refresh(appContext);
            // Set before onSuccess and before the background tasks, so release through a(Context)
            // takes effect from here on.
            AdUtils.setInitialized();
            //初始化成功回调
            if (callback != null) {
                callback.onSuccess();
            }


            //因为涉及到文件的操作所以放在工作线程中执行操作
            com.oppo.cmn.an.threadpool.ThreadPoolTool.execute(new MaterialCleanupTask(this, appContext));

            //因为涉及到文件的操作所以放在工作线程中执行操作
            com.oppo.cmn.an.threadpool.ThreadPoolTool.execute(new VideoCacheCleanupTask(this));

            // The three cleanup tasks are queued, not awaited, so they can run after onSuccess has
            // returned.
            com.oppo.cmn.an.threadpool.ThreadPoolTool.execute(new StaleRecordCleanupTask(this));

            com.oppo.mobad.mgr.AdCacheManager.getInstance(appContext).init();

            // a(Context) undoes this registration on release.
            com.oppo.mobad.mgr.SystemEventDispatcher.getInstance().registerReceiver(appContext);
        } catch (Exception e) {
            // An exception before onSuccess means the callback gets neither result. An exception
            // after it is only logged.
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
        }
    }

    @Override
    public final String b() {
        // Returns an empty string when the SDK is not supported.
        if (!AdUtils.isSdkSupported()) {
            return "";
        }
        return XorCodec.decode("", "");
    }

    @Override
    public final boolean c() {
        boolean isEmulator = false;
        try {
            // True if either check passes. An exception leaves the value false, and the value is
            // logged before it is returned.
            isEmulator = AdUtils.isNetworkReady() || AdUtils.isPlatformMatch();
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(isEmulator).toString());
        return isEmulator;
    }
}
