package com.oppo.cmn.an.log;

import android.util.Log;

/**
 * The library's logger. The debug family (debug, d, log, print, info, debugException) writes only when
 * debug is on (off until init); warn and error always write. Each written line also goes to the sink
 * set in LogInitParams, with the base tag put before the caller's tag.
 */
public final class LogTool {
    /**
     * The defaults (debug off, no sink) let calls made before init work, printing only warn and
     * error.
     */
    private static volatile LogInitParams params = new LogInitParams.Builder().build();

    private LogTool() {
    }

    public static void init(LogInitParams initParams) {
        if (initParams != null) {
            // A null argument keeps the current settings rather than resetting them.
            params = initParams;
        }
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void log(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void print(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void print(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void debugException(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        write(Log.INFO, tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        write(Log.WARN, tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    private static void write(int level, String tag, String msg, Throwable tr) {
        // Reading params once into a local means one line uses one settings object even if init
        // runs meanwhile.
        LogInitParams p = params;
        // Log.DEBUG (3) and Log.INFO (4) are below Log.WARN (5), so debug and info lines are
        // dropped unless debug is on.
        if (level < Log.WARN && !p.debug) {
            return;
        }
        // For example, base tag "Ad." and tag "Net" give "Ad.Net". A null on either side counts as
        // empty.
        String fullTag = (p.baseTag != null ? p.baseTag : "") + (tag != null ? tag : "");
        String text = msg != null ? msg : "";
        // The stack trace is appended only for logcat. The sink gets the bare text with the
        // throwable passed beside it.
        Log.println(level, fullTag, tr != null ? text + '\n' + Log.getStackTraceString(tr) : text);
        ILog sink = p.iLog;
        if (sink != null) {
            if (level == Log.DEBUG) {
                sink.d(fullTag, text, tr);
            } else if (level == Log.INFO) {
                sink.i(fullTag, text, tr);
            } else if (level == Log.WARN) {
                sink.w(fullTag, text, tr);
            } else {
                // Every level other than DEBUG, INFO and WARN (ERROR here) goes to the sink's e.
                sink.e(fullTag, text, tr);
            }
        }
    }
}
