package com.oppo.cmn.third.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    private static List<String> recordedLines(Context context) throws Exception {
        List<String> lines = new ArrayList<String>();
        File[] files = context.getFilesDir().listFiles();
        // listFiles gives null for a missing or unreadable directory. The empty array then yields
        // no lines instead of a NullPointerException.
        for (File f : files != null ? files : new File[0]) {
            lines.addAll(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8));
        }
        return lines;
    }

    @Test
    public void eventIsRecordedOnlyAfterInitAndWithData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> data = Collections.singletonMap("k", "v");
        // Before init2 the event is dropped and the returned id is empty.
        assertEquals("", StatsReporter.reportEvent(context, "click", data));

        StatsReporter.init2(context, "app");
        // An empty data map is dropped even after init.
        assertEquals("", StatsReporter.reportEvent(context, "click", Collections.<String, String>emptyMap()));
        String id = StatsReporter.reportEvent(context, "click", data);
        assertFalse(id.isEmpty());

        List<String> lines = recordedLines(context);
        // Only one line exists, so neither dropped event left a record anywhere in the files
        // directory.
        assertEquals(1, lines.size());
        // Each line is one JSON object carrying the returned id, the event id and the payload.
        JSONObject record = new JSONObject(lines.get(0));
        assertEquals(id, record.getString("id"));
        assertEquals("click", record.getString("eventId"));
        assertTrue(record.has("payload"));
    }
}
