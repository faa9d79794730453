package com.oppo.mobad.interapi.ad;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.AdUtils;

import java.util.HashSet;
import java.util.Set;

class MaterialPreloadTask implements Runnable {
    /**
     * 素材数据。
     */
    final MaterialFileData materialFileData;
    final SplashAdImpl outer;

    /**
     * 构造方法。
     *
     * @param data 素材数据
     */
    MaterialPreloadTask(SplashAdImpl impl, MaterialFileData data) {
        this.outer = impl;
        this.materialFileData = data;
    }

    @Override
    public void run() {
        try {
            if (null != materialFileData) {
                // 预加载
                final Set<DownloadItem> ds = new HashSet();
                DownloadItem item = new DownloadItem();
                item.setUrl(materialFileData.getUrl());
                item.setMd5(materialFileData.getMd5());
                item.setSavePath(com.oppo.mobad.utils.VideoCacheHelper.getCacheFilePath(materialFileData.getUrl()));
                ds.add(item);
                String uniId = AdUtils.encodeString(materialFileData.getUrl());
                SplashAdImpl.preloadingFiles.put(uniId, item);
                boolean state = outer.downloader.download(ds);
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + materialFileData.toString() + XorCodec.decode("", "") + state);
                SplashAdImpl.preloadingFiles.remove(uniId);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

}
