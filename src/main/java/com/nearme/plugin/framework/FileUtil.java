package com.nearme.plugin.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    public static void safelyDeleteFile(String path) {
        if (path != null) {
            safelyDeleteFile(new File(path));
        }
    }

    /**
     * The result of delete is dropped and errors are only printed, so a caller cannot tell whether
     * the file is gone.
     */
    public static void safelyDeleteFile(File file) {
        try {
            if (file != null && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Copies the stream to the path, making its parent dirs; the caller closes the stream. */
    public static boolean copyFile(InputStream in, String path) {
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored. If the dirs cannot be made, the FileOutputStream
            // below throws and false is returned.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // A blocking read into a non-empty buffer returns at least one byte or -1, so this
            // loop ends only at the end of the stream.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // On failure, whatever was already written stays at the path.
            return false;
        }
    }

    public static boolean copyFile(String source, String path) {
        try (InputStream in = new FileInputStream(source)) {
            return copyFile(in, path);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
