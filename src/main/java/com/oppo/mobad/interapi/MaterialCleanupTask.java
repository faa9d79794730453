package com.oppo.mobad.interapi;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.utils.AdUtils;

import java.io.File;

/**
 * Deletes files in the material directory that have not been modified for five days. init queues
 * it on a worker thread because it touches the file system.
 */
class MaterialCleanupTask implements Runnable {
    final MobAdManagerImpl manager;
    final Context context;

    MaterialCleanupTask(MobAdManagerImpl outer, Context context) {
        manager = outer;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            File dir = new File(AdUtils.getMaterialDir(context));
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                // listFiles returns null when the directory cannot be read, so the null check is
                // required.
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (file != null && file.exists() && file.isFile()) {
                            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(file.lastModified()).append(XorCodec.decode("", "")).append(com.oppo.cmn.date.DateUtils.getCurrentTime()).toString());
                            String tag;
                            String msg;
                            // 删除最后修改时间超过5天的文件
                            if (file.lastModified() + 432000000L < System.currentTimeMillis() && file.delete()) {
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
        } catch (Exception e) {
            // Any exception ends the whole pass. Files not yet checked wait for the next init.
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
}
