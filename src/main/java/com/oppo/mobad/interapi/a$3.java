package com.oppo.mobad.interapi;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.utils.AdUtils;

import java.util.Map;

class a$3 implements Runnable {
    final a this$0;

    a$3(a outer) {
        this$0 = outer;
    }

    @Override
    public void run() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        Map<String, Long> allKeys = AdUtils.getLongValues(this$0.b_3);
        if (allKeys != null && allKeys.size() > 0) {
            for (Map.Entry<String, Long> entry : allKeys.entrySet()) {
                // 移除记录时间超过3天的条目
                if (entry.getValue().longValue() + 259200000L < System.currentTimeMillis()) {
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(entry.getKey()).append(XorCodec.decode("", "")).append(entry.getValue()).toString());
                    AdUtils.removeLongValue(this$0.b_3, entry.getKey());
                }
            }
        }
    }
}
