package com.oppo.cmn.module.download;

/**
 * Whether a download was saved (and matched its md5), and its length.
 */
public final class DownloadResponse {
    public final boolean success;
    /**
     * Bytes in the saved file. Downloader sets it to 0 whenever success is false.
     */
    public final long contentLength;

    /**
     * An untouched builder gives success false and length 0. Downloader uses this as its failed
     * response.
     */
    private DownloadResponse(Builder builder) {
        success = builder.success;
        contentLength = builder.contentLength;
    }

    @Override
    public String toString() {
        return "DownloadResponse{success=" + success + ", contentLength=" + contentLength + '}';
    }

    public static final class Builder {
        private boolean success;
        private long contentLength;

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setContentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public DownloadResponse build() {
            return new DownloadResponse(this);
        }
    }
}
