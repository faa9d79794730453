package com.oppo.mobad.api.params;

/**
 * One download request as the host downloader sees it.
 */
public interface b {
    String getDir();

    /**
     * One request is described by a directory, a file name, a save path and a save type.
     */
    String getFileName();

    g getINetQuest();

    String getMd5();

    int getMode();

    String getSavePath();

    int getSaveType();
}
