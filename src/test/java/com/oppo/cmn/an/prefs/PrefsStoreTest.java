package com.oppo.cmn.an.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The ad-status and timestamp records of AdUtils: put, read back, list, remove. */
    @Test
    public void keepsValuesUntilRemoved() {
        PrefsStore store = new PrefsStore(context, "store");
        store.put("shown", Long.valueOf(42L));
        store.put("clicked", Boolean.TRUE);
        // A Double is not a kept type. getAll below counts only the Long and the Boolean, giving
        // 2.
        store.put("ignored", Double.valueOf(1.0));

        // A second instance opened on the same name must see the values. This shows they reached
        // shared storage and were not held by the first object.
        PrefsStore reopened = new PrefsStore(context, "store");
        assertEquals(42L, reopened.getLong("shown"));
        assertTrue(reopened.getBoolean("clicked"));
        assertEquals(2, reopened.getAll().size());

        reopened.remove("shown");
        // After removal the key reads as the default 0, not the old 42.
        assertEquals(0L, reopened.getLong("shown"));
        assertFalse(reopened.getAll().containsKey("shown"));
    }

    /** A wrong type under a key and an empty key read as the defaults. */
    @Test
    public void readsDefaultsForWrongTypeOrEmptyKey() {
        PrefsStore store = new PrefsStore(context, "store");
        // A String under a key read with getLong must give the default and not a
        // ClassCastException.
        store.put("count", "text");
        assertEquals(0L, store.getLong("count"));
        assertFalse(store.getBoolean(""));
    }

    /** Without a store name (AdUtils's names are hidden strings) nothing is kept. */
    @Test
    public void storesNothingWithoutName() {
        PrefsStore store = new PrefsStore(context, "");
        store.put("shown", Long.valueOf(42L));
        assertEquals(0L, store.getLong("shown"));
        // With no store, getAll gives null rather than an empty map.
        assertNull(store.getAll());
    }
}
