package com.elnorel.spycatsquad;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

    /** Told of each copied chunk; returning false stops the copy. */
    public interface ProgressListener {
        boolean onProgress(int copied, int total);
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies the stream in chunks of bufferSize bytes.
     * Returns false when the listener stops the copy, true when the input is used up.
     */
    public static boolean copy(InputStream in, OutputStream out, ProgressListener listener, int bufferSize) throws IOException {
        // available() only estimates what can be read without blocking, so total may be 0 or
        // smaller than the bytes copied.
        int total = in.available();
        int copied = 0;
        byte[] buffer = new byte[bufferSize];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            copied += count;
            if (listener != null && !listener.onProgress(copied, total)) {
                // Stopping early skips the flush below; closing either stream is left to the
                // caller.
                return false;
            }
        }
        out.flush();
        return true;
    }
}
