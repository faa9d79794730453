/*
 * Small replacement for the video cache library's proxy server (the library is not available here).
 * It runs no proxy and evicts nothing (the size and count limits are taken and not used): getProxyUrl answers
 * the file:// URI of the cached copy when it exists in the cache directory, else the original URL.
 */
package com.oppo.videocache;

import android.content.Context;
import android.net.Uri;

import com.oppo.videocache.file.FileNameGenerator;

import java.io.File;

public final class HttpProxyCacheServer {
    private final File cacheDirectory;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        if (cacheDirectory != null && fileNameGenerator != null && url != null) {
            File cached = new File(cacheDirectory, fileNameGenerator.generate(url));
            if (cached.exists()) {
                return Uri.fromFile(cached).toString();
            }
        }
        // An uncached URL comes back unchanged, so nothing gets stored; the library returns a
        // local proxy URL that caches.
        return url;
    }

    public static final class Builder {
        private File cacheDirectory;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
        }

        public Builder cacheDirectory(File file) {
            this.cacheDirectory = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long size) {
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
