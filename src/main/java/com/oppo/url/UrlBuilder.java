package com.oppo.url;

import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class UrlBuilder {
    private static String encodeValue(Object val) {
        String str = "";
        try {
            if (val != null)
                str = URLEncoder.encode(val.toString(), XorCodec.decode("",""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String buildUrl(Map<String, Object> params) {
        RequestParams requestParams = RequestParams.create(params);

        if (TextUtils.isEmpty(requestParams.getHost())
                || TextUtils.isEmpty(requestParams.getPath())
                || TextUtils.isEmpty(requestParams.getAction())) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        sb.append(requestParams.getHost());
        sb.append(XorCodec.decode("",""));
        sb.append(requestParams.getPath());
        sb.append(requestParams.getAction());

        Map<String, Object> visibleParams = requestParams.copyVisible();
        if (visibleParams.size() > 0) {
            sb.append(XorCodec.decode("",""));
            for (Map.Entry<String, Object> entry : visibleParams.entrySet()) {
                if (sb.charAt(sb.length() - 1) != '?') {
                    sb.append(XorCodec.decode("",""));
                }
                sb.append(entry.getKey());
                sb.append(XorCodec.decode("",""));
                sb.append(encodeValue(entry.getValue()));
            }
        }

        return sb.toString();
    }
}
