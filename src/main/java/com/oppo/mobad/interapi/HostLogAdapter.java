package com.oppo.mobad.interapi;

import com.oppo.cmn.an.log.ILog;
import com.oppo.mobad.api.params.f;

/** Hands every log line on to the host's log sink. */
class HostLogAdapter implements ILog {
    final MobAdManagerImpl manager;
    /**
     * init creates this adapter only for a non-null host sink, so this field is set whenever the
     * adapter exists. Every level is forwarded unchanged.
     */
    final f externalLog;

    HostLogAdapter(MobAdManagerImpl outer, f externalLog) {
        manager = outer;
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
