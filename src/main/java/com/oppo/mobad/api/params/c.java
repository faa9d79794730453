package com.oppo.mobad.api.params;

/**
 * The result of one download by the host downloader.
 */
public interface c {
    boolean isSuccess();

    /**
     * Length of the downloaded content, reported with the success flag.
     */
    long contentLength();
}
