package com.oppo.cmn.device;

import android.content.Context;
import android.provider.Settings;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;

public final class SecureSettings {
    public static String getSecureSettingValue(Context context) {
        String s = "";
        if(context != null)
            try {
                s = Settings.Secure.getString(context.getContentResolver(), XorCodec.decode("", ""));
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        String result;
        if(s != null)
            result = s;
        else
            result = "";
        return result;
    }
}
