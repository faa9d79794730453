package com.oppo.mobad.interapi;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.mobad.api.params.b;
import com.oppo.mobad.api.params.g;

/**
 * A read-only view of an internal DownloadRequest, given to the host downloader. Each getter reads
 * the wrapped field on every call, so later changes to the request show through.
 */
class HostDownloadRequest implements b {
    final MobAdManagerImpl manager;

    final DownloadRequest downloadRequest;

    HostDownloadRequest(final MobAdManagerImpl outer, final DownloadRequest downloadRequest) {
        manager = outer;
        this.downloadRequest = downloadRequest;
    }

    @Override
    public String getDir() {
        return downloadRequest.dir;
    }

    @Override
    public String getFileName() {
        return downloadRequest.fileName;
    }

    @Override
    public g getINetQuest() {
        NetRequest netRequest = downloadRequest.netRequest;
        // With no net request the host gets null, not an empty wrapper.
        return netRequest != null ? new HostNetRequest(manager, netRequest) : null;
    }

    @Override
    public String getMd5() {
        return downloadRequest.md5;
    }

    @Override
    public int getMode() {
        return downloadRequest.mode;
    }

    @Override
    public String getSavePath() {
        return downloadRequest.savePath;
    }

    @Override
    public int getSaveType() {
        return downloadRequest.saveType;
    }
}
