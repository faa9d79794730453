package com.oppo.mobad.tasks;

import com.oppo.mobad.tasks.model.DownloadItem;

import java.util.Set;

/**
 * 素材下载任务
 */
public interface AdPreloader {
    /**
     * The boolean is one outcome for the whole set, not one per item.
     */
    boolean download(Set<DownloadItem> dlItemSet);
}
