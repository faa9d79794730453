package com.android.gs.oppo;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad ids of one kind of request, as the remote config lists them, handed out in turn.
 */
public final class AdIds {
    /** The config text the list was built from; the list is rebuilt when it changes. */
    public String idsText;
    private List<IdEntry> ids = new ArrayList<>();
    private int next;

    public synchronized void setIds(List<IdEntry> ids) {
        this.ids = new ArrayList<>(ids);
        this.next = 0;
    }

    /** The next entry in turn, or null when the list is empty. */
    public synchronized IdEntry pickIds() {
        if (ids.isEmpty()) {
            return null;
        }
        IdEntry entry = ids.get(next);
        next = (next + 1) % ids.size();
        return entry;
    }

    /** One config entry: an ad position id and its type (an {@link AdIdType} ordinal). */
    public static class IdEntry {
        public String id;
        public int type;

        public IdEntry(String id, int type) {
            this.id = id;
            this.type = type;
        }
    }

    /** Ad types; the ordinal is the number each config entry carries. */
    public enum AdIdType {
        BANNER,
        NATIVE,
        STANDARD,
        FULL_SCREEN,
        /** Reward video. */
        ނ
    }
}
