package com.oppo.mobad.interapi;

import java.io.File;
import java.util.Comparator;

/** Orders files oldest first, by last modification time. */
class a$2$1 implements Comparator<File> {
    final a$2 this$1;

    a$2$1(a$2 outer) {
        this$1 = outer;
    }

    @Override
    public int compare(File lhs, File rhs) {
        return Long.compare(lhs.lastModified(), rhs.lastModified());
    }
}
