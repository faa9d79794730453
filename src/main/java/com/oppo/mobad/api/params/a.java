package com.oppo.mobad.api.params;

/**
 * A host downloader the library hands its material downloads to.
 */
public interface a {
    c download(b request);
}
