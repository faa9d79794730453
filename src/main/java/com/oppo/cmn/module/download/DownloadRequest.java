package com.oppo.cmn.module.download;

import com.oppo.cmn.an.net.NetRequest;

/**
 * A file to fetch with netRequest and save at savePath; a non-empty md5 must match the saved file.
 */
public final class DownloadRequest {
    public final NetRequest netRequest;
    /**
     * Compared, ignoring case, with the saved file's hash. Null or empty skips the check.
     */
    public final String md5;
    public final String savePath;
    public final String dir;
    public final String fileName;
    public final int saveType;
    public final int mode;

    /**
     * Nothing is checked here. Downloader fails the request when netRequest is null or savePath is
     * empty.
     */
    private DownloadRequest(Builder builder) {
        netRequest = builder.netRequest;
        md5 = builder.md5;
        savePath = builder.savePath;
        // dir, fileName and mode have no builder setters, so they are always null, null and 0.
        dir = null;
        fileName = null;
        saveType = builder.saveType;
        mode = 0;
    }

    @Override
    public String toString() {
        return "DownloadRequest{netRequest=" + netRequest + ", md5=" + md5 + ", savePath=" + savePath
                + ", saveType=" + saveType + '}';
    }

    public static final class Builder {
        private NetRequest netRequest;
        private String md5;
        private String savePath;
        private int saveType;

        public Builder setNetRequest(NetRequest netRequest) {
            this.netRequest = netRequest;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setSaveType(int saveType) {
            this.saveType = saveType;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
