package com.oppo.mobad.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 广告服务：初始化时只检查它能否被解析
 */
public final class AdService extends Service {

    /**
     * Returns null, so no client can bind. hasAdService only checks that the service resolves.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
