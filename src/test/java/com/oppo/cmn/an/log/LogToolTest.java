package com.oppo.cmn.an.log;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogToolTest {
    private final List<String> lines = new ArrayList<String>();
    private final ILog sink = new ILog() {
        @Override
        public void d(String tag, String msg, Throwable tr) {
            lines.add("d " + tag + " " + msg);
        }

        @Override
        public void i(String tag, String msg, Throwable tr) {
            lines.add("i " + tag + " " + msg);
        }

        @Override
        public void w(String tag, String msg, Throwable tr) {
            lines.add("w " + tag + " " + msg);
        }

        @Override
        public void e(String tag, String msg, Throwable tr) {
            lines.add("e " + tag + " " + msg + " " + (tr != null ? tr.getMessage() : null));
        }
    };

    /**
     * LogTool state is static; default params stop this sink and debug mode from reaching other
     * tests.
     */
    @After
    public void tearDown() {
        LogTool.init(new LogInitParams.Builder().build());
    }

    @Test
    public void debugLinesReachTheSinkOnlyInDebugModeWarningsAlways() {
        // Without setDebug, debug and info lines are dropped. Warn and error reach the sink with
        // the base tag prefixed, so "ad." and "t" give "ad.t".
        LogTool.init(new LogInitParams.Builder().setBaseTag("ad.").setILog(sink).build());
        LogTool.debug("t", "a");
        LogTool.info("t", "b");
        LogTool.warn("t", "c");
        LogTool.error("t", "d", new RuntimeException("x"));
        LogTool.init(new LogInitParams.Builder().setDebug(true).setBaseTag("ad.").setILog(sink).build());
        // log writes at debug level, so its line appears only once debug mode is on.
        LogTool.log("t", "e");
        assertEquals(List.of("w ad.t c", "e ad.t d x", "d ad.t e"), lines);
    }
}
