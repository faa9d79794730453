package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.mobad.api.params.d;

class HostHttpExecutor implements NetExecutor {
    final MobAdManagerImpl manager;
    final d httpExecutor;

    HostHttpExecutor(MobAdManagerImpl outer, d httpExecutor) {
        manager = outer;
        this.httpExecutor = httpExecutor;
    }

    @Override
    public NetResponse execute(Context context, long timeout, NetRequest request) {
        // The timeout is passed on unchanged. A null request reaches the host as null, and a null
        // host response comes back as null.
        return MobAdManagerImpl.toNetResponse(httpExecutor.execute(context, timeout, MobAdManagerImpl.toHostNetRequest(manager, request)));
    }

    @Override
    public void shutDown(long timeout) {
        httpExecutor.shutDown(timeout);
    }
}
