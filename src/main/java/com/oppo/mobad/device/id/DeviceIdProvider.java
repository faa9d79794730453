package com.oppo.mobad.device.id;

import android.content.Context;

import com.oppo.cmn.third.id.ReflectIdHelper;

/**
 * 设备标识：[0] OAID，[1] VAID，取不到时为""
 */
public final class DeviceIdProvider {

    public static String[] getDeviceIds(Context context) {
        String oaId = ReflectIdHelper.getOaid(context);
        String vaId = ReflectIdHelper.getVaid(context);
        // Missing ids become empty strings, so callers can read both entries without null checks.
        return new String[]{oaId != null ? oaId : "", vaId != null ? vaId : ""};
    }
}
