package com.oppo.mobad.interapi;

import com.oppo.cmn.an.log.ILog;
import com.oppo.mobad.api.params.f;

/** Hands every log line on to the host's log sink. */
class a$4 implements ILog {
    final a this$0;
    final f externalLog;

    a$4(a outer, f externalLog) {
        this$0 = outer;
        this.externalLog = externalLog;
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        externalLog.d(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        externalLog.i(tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        externalLog.w(tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        externalLog.e(tag, msg, tr);
    }
}
