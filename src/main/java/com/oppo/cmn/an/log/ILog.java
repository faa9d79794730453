package com.oppo.cmn.an.log;

/**
 * Sink that receives every line LogTool writes, one method per level.
 * The throwable is null when the line carries none.
 */
public interface ILog {
    /**
     * The tag already carries the base tag. msg is never null, since "" is passed in its place.
     */
    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);
}
