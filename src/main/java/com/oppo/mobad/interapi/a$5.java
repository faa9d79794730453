package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.mobad.api.params.d;

class a$5 implements NetExecutor {
    final a this$0;
    final d httpExecutor;

    a$5(a outer, d httpExecutor) {
        this$0 = outer;
        this.httpExecutor = httpExecutor;
    }

    @Override
    public NetResponse execute(Context context, long timeout, NetRequest request) {
        return a.access$1800(httpExecutor.execute(context, timeout, a.access$2100(this$0, request)));
    }

    @Override
    public void shutDown(long timeout) {
        httpExecutor.shutDown(timeout);
    }
}
