package com.oppo.mobad.interapi;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.mobad.api.params.g;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/** An internal net request as the host executor sees it. */
class HostNetRequest implements g {
    final MobAdManagerImpl manager;
    /**
     * Wrapped, not copied. The getters return the request's own header map and data array, so any
     * change the host executor makes to them also changes the internal request.
     */
    final NetRequest netRequest;

    HostNetRequest(MobAdManagerImpl outer, NetRequest netRequest) {
        manager = outer;
        this.netRequest = netRequest;
    }

    @Override
    public String getUrl() {
        return netRequest.url;
    }

    @Override
    public String getHttpMethod() {
        return netRequest.method;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return netRequest.headerMap;
    }

    @Override
    public byte[] getData() {
        return netRequest.data;
    }

    @Override
    public int getProtocol() {
        return netRequest.protocol;
    }

    @Override
    public int getConnectTimeout() {
        return netRequest.connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return netRequest.readTimeout;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return netRequest.sslSocketFactory;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return netRequest.hostnameVerifier;
    }
}
