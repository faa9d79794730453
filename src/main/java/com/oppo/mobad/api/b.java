package com.oppo.mobad.api;

import android.content.Context;

import com.oppo.mobad.api.listener.IInitListener;

/**
 * The library's entry: version, exit, init, version name and emulator check.
 */
public interface b {
    int a();

    void a(Context context);

    /**
     * MobAdManager.init passes a null listener here.
     */
    void a(Context context, String appId, a initParams, IInitListener listener);

    String b();

    boolean c();
}
