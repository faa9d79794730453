package com.oppo.cmn.an.net;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP request. protocol 1 is HTTPS, anything else HTTP; a null sslSocketFactory or
 * hostnameVerifier leaves the platform's.
 */
public final class NetRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headerMap;
    public final byte[] data;
    public final int protocol;
    public final int connectTimeout;
    public final int readTimeout;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;

    private NetRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        // headerMap and data keep the builder's references, so changing those objects after build
        // changes this request.
        headerMap = builder.headerMap;
        data = builder.data;
        protocol = builder.protocol;
        // Both timeouts are fixed at 30000 ms (30 s), and the builder has no way to change them.
        connectTimeout = 30000;
        readTimeout = 30000;
        // These are always null here, so every request uses the platform's default socket factory
        // and hostname check.
        sslSocketFactory = null;
        hostnameVerifier = null;
    }

    @Override
    public String toString() {
        // Only the body length is printed, never the bytes. Headers are printed in full.
        return "NetRequest{url=" + url + ", method=" + method + ", protocol=" + protocol + ", headerMap=" + headerMap
                + ", dataLength=" + (data != null ? data.length : 0) + '}';
    }

    public static final class Builder {
        private String url;
        /**
         * The method is GET unless set. protocol defaults to 0, which means HTTP.
         */
        private String method = "GET";
        private Map<String, String> headerMap;
        private byte[] data;
        private int protocol;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHttpMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setProtocol(int protocol) {
            this.protocol = protocol;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
