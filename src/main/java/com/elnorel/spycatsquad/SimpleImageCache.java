package com.elnorel.spycatsquad;

import java.io.File;

public final class SimpleImageCache extends BaseImageCache {
	public SimpleImageCache(File cacheDir, File fallbackDir, FileNameGenerator fileNamer) {
		super(cacheDir, fallbackDir, fileNamer);
	}
}
