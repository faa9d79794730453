package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.NetDispatcher;
import com.oppo.mobad.api.params.e;

class HostHttpsExecutor implements NetDispatcher {
    final MobAdManagerImpl manager;
    final e httpsExecutor;

    HostHttpsExecutor(MobAdManagerImpl outer, e httpsExecutor) {
        manager = outer;
        this.httpsExecutor = httpsExecutor;
    }

    @Override
    public NetResponse execute(Context context, long timeout, NetRequest request) {
        // Same bridging as HostHttpExecutor, for the executor set through setIHttpsExecutor. Null
        // requests and responses stay null.
        return MobAdManagerImpl.toNetResponse(httpsExecutor.execute(context, timeout, MobAdManagerImpl.toHostNetRequest(manager, request)));
    }

    @Override
    public void shutDown(long timeout) {
        httpsExecutor.shutDown(timeout);
    }
}
