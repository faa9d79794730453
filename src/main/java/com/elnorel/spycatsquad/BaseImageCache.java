package com.elnorel.spycatsquad;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseImageCache implements ImageCache {
	private static final String KEY_PREFIX = TextCodec.decode("");
	private static final String TEMP_SUFFIX = TextCodec.decode("");
	public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	protected final File cacheDir;
	protected final File fallbackDir;
	protected final FileNameGenerator fileNamer;
	protected int bufferSize = 32768;
	protected Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
	protected int quality = 100;

	public BaseImageCache(File cacheDir, File fallbackDir, FileNameGenerator fileNamer) {
		if (cacheDir == null) {
			throw new IllegalArgumentException(TextCodec.decode(""));
		}
		if (fileNamer == null) {
			throw new IllegalArgumentException(TextCodec.decode(""));
		}
		this.cacheDir = cacheDir;
		this.fallbackDir = fallbackDir;
		this.fileNamer = fileNamer;
	}


	private File resolveFile(String imageUri) {
		String fileName = this.fileNamer.generate(imageUri);
		File dir = this.cacheDir;
		if (!this.cacheDir.exists() && !this.cacheDir.mkdirs()) {
			if (this.fallbackDir != null && (this.fallbackDir.exists() || this.fallbackDir.mkdirs())) {
				dir = this.fallbackDir;
			}

		}
		return new File(dir, fileName);
	}

	@Override
	public final File getFile(String imageUri) {
		return this.resolveFile(imageUri);
	}

	@Override
	public final boolean save(String imageUri, Bitmap bitmap) throws FileNotFoundException {
		File imageFile = this.resolveFile(imageUri);
		File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_SUFFIX);
		BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), this.bufferSize);

		boolean savedSuccessfully = false;
		try {
			savedSuccessfully = bitmap.compress(this.compressFormat, this.quality, os);
		} finally {
			IoUtils.close(os);
			if (!savedSuccessfully) {
				tmpFile.delete();
			}

		}

		if (savedSuccessfully && !tmpFile.renameTo(imageFile)) {
			savedSuccessfully = false;
		}

		if (!savedSuccessfully) {
			tmpFile.delete();
		}

		bitmap.recycle();
		return savedSuccessfully;
	}

	@Override
	public final boolean save(String imageUri, InputStream imageStream, IoUtils.ProgressListener listener) throws IOException {
		File imageFile = this.resolveFile(imageUri);
		File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_SUFFIX);
		boolean loaded = false;

		try {
			BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), this.bufferSize);

			try {
				loaded = IoUtils.copy(imageStream, os, listener, this.bufferSize);
			} finally {
				IoUtils.close(os);
			}
		} finally {
			if (loaded && !tmpFile.renameTo(imageFile)) {
				loaded = false;
			}
			if (!loaded) {
				tmpFile.delete();
			}

		}

		return loaded;
	}
}
