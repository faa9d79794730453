package com.nearme.instant.router.url;

import android.net.Uri;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UrlHelper {
    private static String encodeValue(Object v) {
        String result = "";
        if (v != null) {
            try {
                result = URLEncoder.encode(v.toString(), XorCodec.decode("", ""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = v.toString();
            }
        }
        return result;
    }

    public static String buildUrl(Map params) {
        Map mapPrams = new HashMap();
        mapPrams.putAll(params);

        if (!(mapPrams.containsKey(XorCodec.decode("", ""))
                && mapPrams.containsKey(XorCodec.decode("", ""))
                && mapPrams.containsKey(XorCodec.decode("", "")))) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(mapPrams.remove(XorCodec.decode("", "")));
        sb.append(XorCodec.decode("", ""));

        sb.append(mapPrams.remove(XorCodec.decode("", "")));
        sb.append(mapPrams.remove(XorCodec.decode("", "")));
        if (mapPrams.size() > 0) {
            sb.append(XorCodec.decode("", ""));

            Set keys = mapPrams.keySet();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (sb.charAt(sb.length() - 1) != '?') {
                    sb.append(XorCodec.decode("", ""));
                }
                sb.append(key);
                sb.append(XorCodec.decode("", ""));
                sb.append(encodeValue(mapPrams.get(key)));
            }
        }
        return sb.toString();
    }

    public static Map parseUrl(String uri) {
        Map result = new HashMap();
        if (TextUtils.isEmpty(uri)) {
            return result;
        }
        Uri insanceUri = Uri.parse(uri);
        if (insanceUri == null || TextUtils.isEmpty(insanceUri.getScheme()) || TextUtils.isEmpty(insanceUri.getHost()) || TextUtils.isEmpty(insanceUri.getPath()) ) {
            return result;
        }

        result.put(XorCodec.decode("", ""), insanceUri.getScheme());
        result.put(XorCodec.decode("", ""), insanceUri.getHost());
        result.put(XorCodec.decode("", ""), insanceUri.getPath());
        Set<String> queryKeys = insanceUri.getQueryParameterNames();
        if (queryKeys != null && !queryKeys.isEmpty()) {
            Iterator<String> it = queryKeys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    result.put(key, insanceUri.getQueryParameter(key));
                }
            }
        }

        return result;
    }
}
