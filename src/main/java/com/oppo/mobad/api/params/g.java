/*
 * Only getters: each request exposes URL, method, headers, body bytes, a protocol code, connect
 * and read timeouts, and an SSL socket factory with hostname verifier.
 */
package com.oppo.mobad.api.params;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP request as a host executor sees it.
 */
public interface g {
    String getUrl();

    String getHttpMethod();

    Map<String, String> getHeaderMap();

    byte[] getData();

    int getProtocol();

    int getConnectTimeout();

    int getReadTimeout();

    SSLSocketFactory getSSLSocketFactory();

    HostnameVerifier getHostnameVerifier();
}
