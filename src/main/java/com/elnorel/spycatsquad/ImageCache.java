package com.elnorel.spycatsquad;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageCache {
	File getFile(String str);
	boolean save(String str, Bitmap bitmap) throws IOException;
	boolean save(String str, InputStream inputStream, IoUtils.ProgressListener progressListener) throws IOException;
}
