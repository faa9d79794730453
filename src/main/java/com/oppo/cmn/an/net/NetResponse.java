package com.oppo.cmn.an.net;

import java.io.InputStream;
import java.util.Map;

/**
 * The status, headers and body stream of one HTTP response.
 */
public final class NetResponse {
    public final int code;
    public final String message;
    public final Map<String, String> headerMap;
    /**
     * The body is kept only as this stream and is left out of toString.
     */
    public final InputStream inputStream;
    public final long contentLength;

    private NetResponse(Builder builder) {
        code = builder.code;
        message = builder.message;
        headerMap = builder.headerMap;
        inputStream = builder.inputStream;
        contentLength = builder.contentLength;
    }

    @Override
    public String toString() {
        return "NetResponse{code=" + code + ", message=" + message + ", contentLength=" + contentLength
                + ", headerMap=" + headerMap + '}';
    }

    public static final class Builder {
        private int code;
        private String message;
        private Map<String, String> headerMap;
        private InputStream inputStream;
        /**
         * contentLength is 0 when never set.
         */
        private long contentLength;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * setErrMsg fills the same message field that holds the status text.
         */
        public Builder setErrMsg(String message) {
            this.message = message;
            return this;
        }

        public Builder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public Builder setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public Builder setContentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public NetResponse build() {
            return new NetResponse(this);
        }
    }
}
