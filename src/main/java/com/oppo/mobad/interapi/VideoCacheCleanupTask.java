package com.oppo.mobad.interapi;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.utils.VideoCacheHelper;

import java.io.File;
import java.util.Arrays;

/**
 * Trims the video cache by deleting the older half of its entries once the cache grows too large.
 */
class VideoCacheCleanupTask implements Runnable {
    final MobAdManagerImpl manager;

    VideoCacheCleanupTask(MobAdManagerImpl outer) {
        manager = outer;
    }

    @Override
    public void run() {
        try {
            // 1073741824 bytes is 1 GiB (2^30). Cleanup runs when the cache reaches that size or
            // holds 50 or more files.
            if (VideoCacheHelper.getCacheSize() < 1073741824L && VideoCacheHelper.getCacheFileCount() < 50) {
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                return;
            }
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            File dir = new File(VideoCacheHelper.getCacheDir());
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    // Sorted oldest first, so the loop below removes the least recently modified
                    // entries.
                    Arrays.sort(files, new OldestFirstComparator(this));
                    // 删除排序后前一半的文件
                    for (int i = 0; i < files.length / 2; i++) {
                        File file = files[i];
                        // Only the first length / 2 entries are visited, so 7 entries give 3 and a
                        // single entry gives none. Directories in that half count toward it but
                        // are left in place.
                        if (file != null && file.exists() && file.isFile()) {
                            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(file.lastModified()).append(XorCodec.decode("", "")).append(com.oppo.cmn.date.DateUtils.getCurrentTime()).toString());
                            String tag;
                            String msg;
                            if (file.delete()) {
                                tag = XorCodec.decode("", "");
                                msg = new StringBuilder(XorCodec.decode("", "")).append(file.lastModified()).append(XorCodec.decode("", "")).append(com.oppo.cmn.date.DateUtils.getCurrentTime()).append(XorCodec.decode("", "")).append(file.getName()).toString();
                            } else {
                                tag = XorCodec.decode("", "");
                                msg = new StringBuilder(XorCodec.decode("", "")).append(file.lastModified()).append(XorCodec.decode("", "")).append(com.oppo.cmn.date.DateUtils.getCurrentTime()).append(XorCodec.decode("", "")).append(file.getName()).toString();
                            }
                            LogTool.debug(tag, msg);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception ends the pass, and files already deleted stay deleted.
            LogTool.debug(XorCodec.decode("", ""), "", ex);
        }
    }
}
