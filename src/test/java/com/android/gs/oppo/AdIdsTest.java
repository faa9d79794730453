package com.android.gs.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class AdIdsTest {

    @Test
    public void pickIdsHandsOutTheEntriesInTurnAndStartsOverOnANewList() {
        AdIds ids = new AdIds();
        assertNull(ids.pickIds());
        ids.setIds(Arrays.asList(new AdIds.IdEntry("a", 2), new AdIds.IdEntry("b", 3)));
        assertEquals("a", ids.pickIds().id);
        assertEquals("b", ids.pickIds().id);
        assertEquals("a", ids.pickIds().id);
        ids.setIds(Arrays.asList(new AdIds.IdEntry("c", 0), new AdIds.IdEntry("d", 1)));
        assertEquals("c", ids.pickIds().id);
        ids.setIds(Collections.<AdIds.IdEntry>emptyList());
        assertNull(ids.pickIds());
    }
}
