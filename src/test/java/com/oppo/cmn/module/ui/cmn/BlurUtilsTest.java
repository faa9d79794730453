package com.oppo.cmn.module.ui.cmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurUtilsTest {

    @Test
    public void blursIntoANewBitmapAndLeavesTheIconAlone() {
        // left half black, right half white
        Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                icon.setPixel(x, y, x < 32 ? Color.BLACK : Color.WHITE);
            }
        }
        Bitmap blurred = BlurUtils.blur(RuntimeEnvironment.getApplication(), icon);

        // blur must return a new bitmap. The icon must stay unrecycled and unchanged.
        assertNotSame(icon, blurred);
        assertFalse(icon.isRecycled());
        // Columns 31 and 32 straddle the border, so unchanged values there show the icon was not
        // blurred in place.
        assertEquals(Color.BLACK, icon.getPixel(31, 10));
        assertEquals(Color.WHITE, icon.getPixel(32, 10));
        // The centre pixel lies on the black/white border, so a blur gives a red value between 0
        // and 255. The range 40 to 215 allows for radius and scaling.
        int edge = Color.red(blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2));
        assertTrue("edge pixel mixes both halves: " + edge, edge > 40 && edge < 215);
    }
}
