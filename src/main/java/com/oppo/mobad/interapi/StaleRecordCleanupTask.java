package com.oppo.mobad.interapi;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.utils.AdUtils;

import java.util.Map;

/**
 * Drops every stored long value recorded more than three days before the task runs.
 */
class StaleRecordCleanupTask implements Runnable {
    final MobAdManagerImpl manager;

    StaleRecordCleanupTask(MobAdManagerImpl outer) {
        manager = outer;
    }

    @Override
    public void run() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        Map<String, Long> allKeys = AdUtils.getLongValues(manager.appContext);
        // A null or empty map means nothing is stored. 259200000 ms is 3 × 24 × 3600 × 1000, and
        // because the test is strict, an entry exactly that old is kept.
        if (allKeys != null && allKeys.size() > 0) {
            for (Map.Entry<String, Long> entry : allKeys.entrySet()) {
                // 移除记录时间超过3天的条目
                if (entry.getValue().longValue() + 259200000L < System.currentTimeMillis()) {
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(entry.getKey()).append(XorCodec.decode("", "")).append(entry.getValue()).toString());
                    AdUtils.removeLongValue(manager.appContext, entry.getKey());
                }
            }
        }
    }
}
