package com.oppo.cmn.codec.compress;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressorTest {
    /**
     * The values repeat 0 to 6, so a 3000-byte body compresses well and is easy to compare.
     */
    private static final byte[] DATA = new byte[3000];

    static {
        for (int i = 0; i < DATA.length; i++) {
            DATA[i] = (byte) (i % 7);
        }
    }

    @Test
    public void compressedBodyIsGzipAndGzipBodyDecompresses() throws Exception {
        // Reading with the JDK's GZIPInputStream checks that compress emits a standard gzip
        // stream, not just one that decompress accepts.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Compressor.compress(DATA)));
        assertArrayEquals(DATA, in.readAllBytes());

        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(gz);
        out.write(DATA);
        out.close();
        assertArrayEquals(DATA, Compressor.decompress(gz.toByteArray()));
    }

    @Test(expected = IOException.class)
    public void decompressRejectsPlainBody() throws Exception {
        // A plain body has no gzip header, so decompress must throw IOException rather than return
        // bytes.
        Compressor.decompress(DATA);
    }
}
