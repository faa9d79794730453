package com.oppo.mobad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oppo.mobad.mgr.SystemEventDispatcher;

/**
 * 应用安装广播：把包名作为系统事件0分发
 */
public final class SystemBR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing intent or data URI is ignored. For package:a.b the scheme-specific part passed
        // on is a.b.
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            SystemEventDispatcher.getInstance().dispatch(0, data.getSchemeSpecificPart());
        }
    }
}
