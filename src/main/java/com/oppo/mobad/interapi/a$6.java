package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.NetDispatcher;
import com.oppo.mobad.api.params.e;

class a$6 implements NetDispatcher {
    final a this$0;
    final e httpsExecutor;

    a$6(a outer, e httpsExecutor) {
        this$0 = outer;
        this.httpsExecutor = httpsExecutor;
    }

    @Override
    public NetResponse execute(Context context, long timeout, NetRequest request) {
        return a.access$1800(httpsExecutor.execute(context, timeout, a.access$2100(this$0, request)));
    }

    @Override
    public void shutDown(long timeout) {
        httpsExecutor.shutDown(timeout);
    }
}
