package com.oppo.cmn.device;

import android.os.SystemProperties;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;

public final class SystemProps {
    public static String getSystemProperty() {
        if(cachedSystemProp == null) {
            try {
                cachedSystemProp = SystemProperties.get(XorCodec.decode("", ""));
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        }
        String s;
        if(cachedSystemProp != null)
            s = cachedSystemProp;
        else
            s = "";
        return s;
    }

    public static String getSecondSystemProperty() {
        if(cachedSecondSystemProp == null) {
            try {
                cachedSecondSystemProp = SystemProperties.get(XorCodec.decode("", ""));
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        }
        String s;
        if(cachedSecondSystemProp != null)
            s = cachedSecondSystemProp;
        else
            s = "";
        return s;
    }

    private static String cachedSystemProp = null;
    private static String cachedSecondSystemProp = null;

}
