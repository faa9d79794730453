package com.oppo.mobad.api.params;

import java.io.InputStream;
import java.util.Map;

/**
 * One HTTP response from a host executor.
 */
public interface h {
    int getCode();

    String getErrMsg();

    long getContentLength();

    Map<String, String> getHeaderMap();

    InputStream getInputStream();
}
