package com.oppo.mobad.api.params;

/**
 * A host log sink: receives every line the library logs, one method per level.
 */
public interface f {
    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);
}
