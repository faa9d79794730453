package com.oppo.mobad.interapi;

import java.io.File;
import java.util.Comparator;

/** Orders files oldest first, by last modification time. */
class OldestFirstComparator implements Comparator<File> {
    final VideoCacheCleanupTask cleanupTask;

    OldestFirstComparator(VideoCacheCleanupTask outer) {
        cleanupTask = outer;
    }

    @Override
    public int compare(File lhs, File rhs) {
        // Long.compare avoids the overflow a subtraction of two longs could hit. A file that no
        // longer exists reports 0 and sorts first.
        return Long.compare(lhs.lastModified(), rhs.lastModified());
    }
}
