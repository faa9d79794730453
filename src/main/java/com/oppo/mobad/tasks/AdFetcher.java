package com.oppo.mobad.tasks;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.tasks.engine.MaterialEngine;
import com.oppo.mobad.biz.tasks.engine.impl.MaterialFetcher;
import com.oppo.mobad.biz.tasks.entity.DownloadRequestMap;
import com.oppo.mobad.biz.tasks.entity.DownloadResponseMap;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.AdUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Desc  素材下载任务类,根据请求地址，下载对应的素材文件。
 * </p>
 */
public final class AdFetcher implements AdPreloader {

    /**
     * 上下文环境
     */
    private Context context;
    /**
     * 下载引擎
     */
    private MaterialEngine engine;

    /**
     * 构造函数，对类成员变量赋值
     * @param context 上下文环境
     */
    public AdFetcher(Context context) {
        this.context = context;
        this.engine = new MaterialFetcher(this.context);
    }

    @Override
    public boolean download(Set<DownloadItem> dlItemSet) {
        boolean isSuccess = false;
        if (dlItemSet.size() > 0) {
            try {
                DownloadRequestMap requestMap = buildRequestMap(dlItemSet);
                if (null != requestMap) {
                    DownloadResponseMap responseMap = engine.fetchMaterials(requestMap);
                    isSuccess = checkResponses(requestMap, responseMap);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""), e);
            }
        }
        return isSuccess;
    }
    /**
     * 通过下载页面url映射的素材请求对象,校验下载结果是否成功
     *
     * @param requestMap  素材下载请求对象
     * @param responseMap 素材下载返回对象
     * @return boolean  如果全部素材下载成功,返回true,否则false
     */
    private static boolean checkResponses(DownloadRequestMap requestMap,
                                          DownloadResponseMap responseMap) {
        boolean isSuccess = false;
        // 文件校验通过个数
        int passCount = 0;

        if (null == requestMap || null == responseMap) {
            return isSuccess;
        }

        try {
            // 获取素材请求列表
            Map<String, DownloadRequest> mapRequests = requestMap.getRequests();
            // 获取素材返回列表
            Map<String, DownloadResponse> mapResponses = responseMap.getResponses();
            if (null != mapRequests && mapRequests.size() > 0
                    && null != mapResponses && mapResponses.size() > 0) {
                for (String urlKey : mapRequests.keySet()) {
                    if (StringUtils.isEmpty(urlKey)) {
                        continue;
                    }
                    DownloadResponse response = mapResponses.get(urlKey);
                    if (null != response && response.success) {
                        ++passCount;
                        continue;
                    }
                    LogTool.info(XorCodec.decode("", ""),
                            new StringBuilder(XorCodec.decode("", ""))
                                    .append(null != response ? response.toString() : XorCodec.decode("", ""))
                                    .toString());
                }
                if (mapRequests.size() == passCount) {
                    isSuccess = true;
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return isSuccess;
    }
    /**
     * 构建素材请求列表
     *
     * @param dlItemSet 待下载素材列表
     * @return DownloadRequestMap    最后组装好的素材下载类
     */
    private static DownloadRequestMap buildRequestMap(Set<DownloadItem> dlItemSet) {
        DownloadRequestMap requestMap = null;
        if (null == dlItemSet || dlItemSet.size() <= 0) {
            return requestMap;
        }
        ConcurrentHashMap<String, DownloadRequest> mapRequests = new ConcurrentHashMap<String, DownloadRequest>();
        try {
            for (DownloadItem dlItem : dlItemSet) {
                if (null == dlItem || StringUtils.isEmpty(dlItem.getUrl())) {
                    continue;
                }
                mapRequests.put(AdUtils.encodeString(dlItem.getUrl()), createRequest(dlItem));
            }

            if (mapRequests.size() > 0) {
                requestMap = new DownloadRequestMap();
                requestMap.setRequests(mapRequests);
            }

        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return requestMap;
    }
    /**
     * 根据下载页面对象构建下载请求
     *
     * @param dlItem 待下载素材对象
     * @return DownloadRequest 素材下载的请求，构建失败时为null
     */
    private static DownloadRequest createRequest(DownloadItem dlItem) {

        DownloadRequest downloadRequest = null;
        try {
            NetRequest request = new NetRequest.Builder().setProtocol(1)
                    .setHttpMethod(XorCodec.decode("", ""))
                    .setUrl(dlItem.getUrl())
                    .build();
            downloadRequest = new DownloadRequest.Builder().setNetRequest(request)
                    .setMd5(dlItem.getMd5())
                    .setSavePath(dlItem.getSavePath())
                    .setSaveType(0)
                    .build();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
            downloadRequest = null;
        }
        return downloadRequest;
    }






}
