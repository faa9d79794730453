package com.oppo.url.launch.primary;

import android.content.Context;
import android.text.TextUtils;

import com.oppo.url.intent.IntentLauncher;
import com.oppo.url.record.LongRecord;

import java.util.Map;

public final class DirectLaunchHandler {
    /**
     * 目标应用版本低于 5100 时不经 URI 路由，以显式 Intent 直接打开：
     * 有 id 时打开详情页，有名称时打开该页面，否则启动应用
     */
    public static boolean launch(Context context, Map<String, Object> params) {
        LongRecord record = LongRecord.newLongRecord(params);
        long id = record.getSize();
        if (id > 0) {
            return IntentLauncher.openDetailById(context, id, false, false, 0);
        }
        String name = record.getName();
        if (!TextUtils.isEmpty(name)) {
            return IntentLauncher.openPageByName(context, name, false, false, 0);
        }
        return IntentLauncher.launchApp(context);
    }
}
