/*
 * Stand-in for the video cache library's file-name generator (the library is not available here):
 * names the cache file of a remote video URL.
 */
package com.oppo.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
