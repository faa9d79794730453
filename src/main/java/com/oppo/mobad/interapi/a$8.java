package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.module.download.DownloadDelegate;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;

/** Hands the library's downloads to the host's downloader. */
class a$8 implements DownloadDelegate {
    final a this$0;
    final com.oppo.mobad.api.params.a externalDownloader;

    a$8(a outer, com.oppo.mobad.api.params.a externalDownloader) {
        this$0 = outer;
        this.externalDownloader = externalDownloader;
    }

    @Override
    public DownloadResponse download(Context context, DownloadRequest request) {
        return a.access$1900(externalDownloader.download(a.access$2000(this$0, request)));
    }
}
