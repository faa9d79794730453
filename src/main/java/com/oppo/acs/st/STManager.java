package com.oppo.acs.st;

import android.content.Context;

import com.oppo.acs.st.report.PayloadBuilder;
import com.oppo.cmn.an.log.LogTool;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;

/**
 * Statistics events. Each event is kept as one JSON line (record id, app id, event id, time and the
 * payload PayloadBuilder makes from the data) in an app-private file; nothing is uploaded here, the
 * statistics server is not part of this project.
 */
public final class STManager {
    private static final STManager INSTANCE = new STManager();

    private Context context;
    private String appId;
    private boolean debugLog;

    private STManager() {
    }

    public static STManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context ctx, String appId, String unused) {
        if (ctx != null) {
            // The application context is kept so this singleton does not hold an activity. A
            // context that has no application context is kept as it is.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            this.appId = appId;
        }
    }

    public synchronized void enableDebugLog() {
        debugLog = true;
    }

    public String onEvent(Context ctx, Map<String, String> data) {
        return onEvent(ctx, null, data);
    }

    /**
     * Records one event (StatsReporter passes only non-empty data); returns the record's id, or "" before
     * init or when the record could not be written.
     */
    public synchronized String onEvent(Context ctx, String eventId, Map<String, String> data) {
        // Until init gets a non-null context, events are dropped and "" is returned.
        if (context == null) {
            return "";
        }
        // The id is made before writing, so the returned id matches the id inside the written
        // line.
        String id = UUID.randomUUID().toString();
        OutputStream out = null;
        try {
            JSONObject record = new JSONObject();
            record.put("id", id);
            record.put("appId", appId);
            record.put("eventId", eventId);
            record.put("time", System.currentTimeMillis());
            record.put("payload", PayloadBuilder.buildPayload(data));
            String line = record.toString();
            // Append mode means each call adds one line and never rewrites earlier records.
            out = new FileOutputStream(recordFile(context), true);
            // The trailing newline keeps one JSON object per line. JSONObject.toString escapes any
            // newline inside the values, so a record never spans lines.
            out.write((line + "\n").getBytes("UTF-8"));
            if (debugLog) {
                LogTool.debug("STManager", line);
            }
            return id;
        } catch (Exception e) {
            // Any failure, including in buildPayload, returns "" instead of an id.
            LogTool.warn("STManager", "", e);
            return "";
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** The file that holds the recorded events, one JSON object a line. */
    private static File recordFile(Context context) {
        return new File(context.getFilesDir(), "st_records.jsonl");
    }
}
