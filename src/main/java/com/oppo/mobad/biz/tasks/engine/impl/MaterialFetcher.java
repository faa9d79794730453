package com.oppo.mobad.biz.tasks.engine.impl;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.cmn.module.download.Downloader;
import com.oppo.mobad.biz.tasks.engine.MaterialEngine;
import com.oppo.mobad.biz.tasks.entity.DownloadRequestMap;
import com.oppo.mobad.biz.tasks.entity.DownloadResponseMap;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class MaterialFetcher implements MaterialEngine {
    Context appContext;

    public MaterialFetcher(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final DownloadResponseMap fetchMaterials(DownloadRequestMap downloadRequestMap) {
        DownloadResponseMap downloadResponseMap = null;
        if (downloadRequestMap != null) {
            try {
                Map requests = downloadRequestMap.getRequests();
                if (requests != null && requests.size() > 0) {
                    downloadResponseMap = new DownloadResponseMap();
                    final DownloadResponseMap fetchMaterialResponse = downloadResponseMap;
                    Iterator iterator = requests.entrySet().iterator();
                    final CountDownLatch countDownLatch = new CountDownLatch(requests.size());
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (entry != null) {
                            final String key = (String) entry.getKey();
                            final DownloadRequest downloadRequest = (DownloadRequest) entry.getValue();
                            ThreadPoolTool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        DownloadResponse download = Downloader.download(MaterialFetcher.this.appContext, downloadRequest);
                                        fetchMaterialResponse.putResponse(key, download);
                                    } catch (Exception e) {
                                        LogTool.log(XorCodec.decode("", ""), "", e);
                                    } finally {
                                        countDownLatch.countDown();
                                    }
                                }
                            });
                        } else {
                            countDownLatch.countDown();
                        }
                    }
                    countDownLatch.await(30, TimeUnit.MINUTES);
                }
            } catch (Exception e) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }
        return downloadResponseMap;
    }
}
