package com.nearme.instant.router.statistics;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.Instant;
import com.nearme.instant.router.provider.DebugLogger;

import java.util.Iterator;
import java.util.Map;

final class StatisticsLogger implements Instant.IStatisticsProvider {
    @Override
    public final void onStat(Map params) {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.keySet().iterator();
        while (it.hasNext()) {
            sb.append(XorCodec.decode("", ""));
            String key = (String) it.next();
            sb.append(key);
            sb.append(XorCodec.decode("", ""));
            sb.append((String) params.get(key));
            sb.append(XorCodec.decode("", ""));
        }
        DebugLogger.log(
                XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                        .append(sb.toString())
                        .toString()
        );
    }
}
