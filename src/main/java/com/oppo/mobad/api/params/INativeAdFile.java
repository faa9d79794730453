package com.oppo.mobad.api.params;

public interface INativeAdFile {
    String getUrl();

    /**
     * MD5 string belonging to the file at getUrl.
     */
    String getMd5();
}
