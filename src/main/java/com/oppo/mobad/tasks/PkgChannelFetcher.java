package com.oppo.mobad.tasks;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.digest.HashUtils;
import com.oppo.cmn.an.digest.UrlUtils;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.device.DeviceBuildInfo;
import com.oppo.cmn.device.SystemProps;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.third.imei.ImeiProvider;
import com.oppo.mobad.biz.tasks.engine.TaskEngine2;
import com.oppo.mobad.biz.tasks.engine.impl.RemoteTaskEngine;
import com.oppo.mobad.biz.tasks.entity.TaskDetail;
import com.oppo.mobad.biz.tasks.entity.TokenInfo;
import com.oppo.mobad.callback.IFetchPkgChannelTaskListener;
import com.oppo.mobad.utils.AdUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 拉取apk的渠道号
 */
public final class PkgChannelFetcher implements IFetchPkgChannelTask {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 渠道号拉取引擎
     */
    private TaskEngine2 engine;

    public PkgChannelFetcher(Context context) {
        this.context = context.getApplicationContext();
        this.engine = new RemoteTaskEngine(this.context);
    }

    /**
     * 构造渠道号采集请求，提交至渠道号服务获取渠道号
     *
     * @param pkgName 要获取渠道号的应用包名
     * @return 返回获取到的渠道号，如果没获取到则返回""
     */
    public final String fetchChannel(String pkgName) {
        String channel = "";
        try {
            if (!StringUtils.isEmpty(pkgName)) {
                TaskDetail taskDetail = null;
                if (!StringUtils.isEmpty(pkgName)) {
                    taskDetail = new TaskDetail();
                    taskDetail.setIconUrl(DeviceBuildInfo.getModel());
                    taskDetail.setDownloadUrl(SystemProps.getSystemProperty());
                    taskDetail.setMd5(DisplayInfo.getLongSide(context) + XorCodec.decode("", "")
                            + DisplayInfo.getShortSide(context));
                    taskDetail.setDesc(DeviceBuildInfo.getReleaseVersion());
                    taskDetail.setProgress(android.os.Build.VERSION.SDK_INT);
                    taskDetail.setSpeed(AdUtils.getNetworkType(context));
                    taskDetail.setTotal(AdUtils.getNetworkKind(context));
                    taskDetail.setTaskId(pkgName);
                    String taskName = context.getPackageName();
                    taskDetail.setTaskName(taskName);//应用包名
                    AdUtils.getVersionCode();
                    taskDetail.resetStatus();

                    String deviceInfo = ImeiProvider.getImei(context);
                    taskDetail.setPkgName(deviceInfo);
                    String tmpStr = AdUtils.getSystemProp();
                    tmpStr = UrlUtils.encode(tmpStr, XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""),
                            new StringBuilder(XorCodec.decode("", ""))
                                    .append(null != tmpStr ? tmpStr : XorCodec.decode("", "")).toString());
                    taskDetail.setFilePath(tmpStr);
                    String signature = HashUtils.hashString(new StringBuilder(XorCodec.decode("", ""))
                            .append(deviceInfo)
                            .append(tmpStr)
                            .append(taskName)
                            .append(pkgName)
                            .toString());
                    taskDetail.setExtra(signature);
                }
                TokenInfo tokenInfo = engine.fetch(taskDetail);
                channel = parseResponse(tokenInfo);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                        .append(null == pkgName ? XorCodec.decode("", "") : pkgName)
                        .append(XorCodec.decode("", ""))
                        .append(null != channel ? channel : XorCodec.decode("", "")).toString());
        return channel;
    }
    /**
     * 异步请求获取渠道号
     * 在新起的线程里面调用{@link #fetchChannel(String)}方法获取渠道号
     *
     * @param downloadPkgName          需要获取渠道号的应用的包名
     * @param iFetchPkgChannelTaskListener 获取渠道号的结果回调，如果成功获取，则为其内部方法的回调，如果获取失败，出现异常或者
     *                                 超时，将会触发回调{@link IFetchPkgChannelTaskListener#onResult(String, String)}，参数为空串
     */
    @Override
    public final void fetchChannelAsync(final String downloadPkgName, final IFetchPkgChannelTaskListener iFetchPkgChannelTaskListener) {

        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                String channel = "";
                try {

                    //创建一个FutureTask，构造方法的参数是一个实现了Callable接口的call方法
                    FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>()
                    {
                        @Override
                        public String call() throws Exception
                        {
                            return fetchChannel(downloadPkgName);
                        }
                    });

                    //提交任务执行
                    ThreadPoolTool.submit(futureTask);

                    //future.get()方法将获得已启动任务的返回值，最多等待500毫秒
                    channel = futureTask.get(500L, TimeUnit.MILLISECONDS);

                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                } finally {
                    if (null != iFetchPkgChannelTaskListener) {
                        iFetchPkgChannelTaskListener.onResult(downloadPkgName, channel);
                    }
                }
            }
        });

    }

    /**
     * 检查结果并返回对应的渠道号值
     *
     * @param tokenInfo 渠道号服务返回结果
     * @return 如果结果非空且返回码为0，返回渠道号值，否则返回空串
     */
    private static String parseResponse(TokenInfo tokenInfo) {
        String channel = "";
        if (null != tokenInfo) {
            try {
                LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(tokenInfo.toString()).toString());
                if (tokenInfo.getRetryCount() == 0) {
                    channel = tokenInfo.getToken();
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return channel;
    }


}
