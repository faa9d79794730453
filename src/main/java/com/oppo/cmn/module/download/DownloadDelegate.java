package com.oppo.cmn.module.download;

import android.content.Context;

/**
 * A host downloader that Downloader hands every request to once it is set.
 */
public interface DownloadDelegate {
    /**
     * May return null; Downloader then reports a failed response.
     */
    DownloadResponse download(Context context, DownloadRequest request);
}
