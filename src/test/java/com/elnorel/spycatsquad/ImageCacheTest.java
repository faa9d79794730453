package com.elnorel.spycatsquad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCacheTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The listener gets (copied, total) and returns false from the halfway mark on, so this save
     * must report failure and leave no partial file in the folder.
     */
    @Test
    public void saveKeepsTheFileOnlyWhenTheListenerLetsTheCopyFinish() throws Exception {
        byte[] data = new byte[100000];
        // A nonzero last byte lets the final comparison catch a copy that loses the tail.
        data[99999] = 7;
        SimpleImageCache cache = new SimpleImageCache(dir.getRoot(), null, new FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                // The identity name generator makes the key itself the only file name the listing
                // may show.
                return imageUri;
            }
        });
        assertFalse(cache.save("stopped", new ByteArrayInputStream(data), new IoUtils.ProgressListener() {
            @Override
            public boolean onProgress(int copied, int total) {
                return copied < total / 2;
            }
        }));
        assertArrayEquals(new String[0], dir.getRoot().list());

        assertTrue(cache.save("whole", new ByteArrayInputStream(data), null));
        File saved = cache.getFile("whole");
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        assertArrayEquals(new String[] {"whole"}, dir.getRoot().list());
    }
}
