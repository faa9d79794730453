package com.oppo.cmn.an.digest;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

import java.net.URLEncoder;

public final class UrlUtils {

    /**
     * URL编码
     *
     * @param url url
     * @param enc 参数
     * @return 编码后的URL
     */
    public static String encode(final String url, final String enc) {
        String neurl = "";
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(enc)) {
            try {
                neurl = URLEncoder.encode(url, enc);
            } catch (Exception e) {
                LogTool.print(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }
        LogTool.print(XorCodec.decode("", ""), XorCodec.decode("", "") + (url == null ? XorCodec.decode("", "") : url) + XorCodec.decode("", "")
                + (neurl != null ? neurl : XorCodec.decode("", "")));
        return neurl;
    }
}
