package com.oppo.cmn.codec.compress;

import com.oppo.cmn.file.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP compression of whole byte arrays.
 */
public final class Compressor {
    private Compressor() {
    }

    /**
     * Null data throws NullPointerException from write.
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            gzip.write(data);
        } finally {
            // close finishes the deflater and writes the GZIP trailer. Reading out before this
            // would give a truncated stream.
            gzip.close();
        }
        return out.toByteArray();
    }

    /** Throws IOException when the data is not GZIP; returns null when its body cannot be read. */
    public static byte[] decompress(byte[] data) throws IOException {
        // The constructor reads and checks the GZIP header, so non-GZIP data fails here before any
        // body is read.
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
        try {
            return FileUtils.readStreamBytes(gzip);
        } finally {
            gzip.close();
        }
    }
}
