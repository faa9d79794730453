package com.oppo.cmn.module.download;

import android.content.Context;

import com.oppo.cmn.an.digest.HashUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.file.FileUtils;

import java.io.File;

/**
 * Downloads a file: through the host's delegate when one is set, else with a request through NetManager,
 * saved at the request's savePath and checked against its md5 (a mismatching file is deleted).
 * Always returns a response, failed when the file was not saved.
 */
public final class Downloader {
    /**
     * volatile so that a delegate set on one thread is seen by downloads on other threads.
     */
    private static volatile DownloadDelegate delegate;

    private Downloader() {
    }

    public static void setDelegate(DownloadDelegate downloadDelegate) {
        delegate = downloadDelegate;
    }

    public static DownloadResponse download(Context context, DownloadRequest request) {
        // Read once into a local so a concurrent setDelegate cannot change it between the check
        // and the call.
        DownloadDelegate d = delegate;
        // With a delegate set, none of the checks below apply, and the delegate's response is
        // returned as it is.
        if (d != null) {
            DownloadResponse response = d.download(context, request);
            return response != null ? response : new DownloadResponse.Builder().build();
        }
        boolean success = false;
        long length = 0;
        if (context != null && request != null && request.netRequest != null && !StringUtils.isEmpty(request.savePath)) {
            long id = NetManager.createSession();
            try {
                NetResponse response = NetManager.execute(context, id, request.netRequest);
                // Only code 200 with a body counts. Any other code, other 2xx codes included,
                // fails without writing a file.
                if (response != null && response.code == 200 && response.inputStream != null) {
                    File file = new File(request.savePath);
                    success = FileUtils.writeStreamToFile(response.inputStream, file);
                    // A file whose hash does not match is deleted, so savePath never keeps an
                    // unchecked file reported as failed.
                    if (success && !StringUtils.isEmpty(request.md5)
                            && !request.md5.equalsIgnoreCase(HashUtils.hashFile(file))) {
                        file.delete();
                        success = false;
                    }
                    length = success ? file.length() : 0;
                }
            } catch (Exception e) {
                LogTool.debug("Downloader", "", e);
            } finally {
                // Released in finally so the session ends even when execute or the write throws.
                NetManager.release(id);
            }
        }
        return new DownloadResponse.Builder().setSuccess(success).setContentLength(length).build();
    }
}
