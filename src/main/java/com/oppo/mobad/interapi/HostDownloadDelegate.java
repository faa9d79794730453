package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.module.download.DownloadDelegate;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;

/** Hands the library's downloads to the host's downloader. */
class HostDownloadDelegate implements DownloadDelegate {
    final MobAdManagerImpl manager;
    final com.oppo.mobad.api.params.a externalDownloader;

    HostDownloadDelegate(MobAdManagerImpl outer, com.oppo.mobad.api.params.a externalDownloader) {
        manager = outer;
        this.externalDownloader = externalDownloader;
    }

    @Override
    public DownloadResponse download(Context context, DownloadRequest request) {
        // The context argument is not passed to the host. A null request reaches the host as null,
        // and a null host result comes back as null.
        return MobAdManagerImpl.toDownloadResponse(externalDownloader.download(MobAdManagerImpl.toHostDownloadRequest(manager, request)));
    }
}
