package com.oppo.launch.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.codec.text.TextCodec;
import com.oppo.compat.version.SupportChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreLinkRouterTest {

    /** The store app is absent, so no SDK version is found and nothing is supported. */
    @Test
    public void notSupportedWithoutStoreApp() {
        assertFalse(SupportChecker.isSupported(RuntimeEnvironment.getApplication(), XorCodec.decode("", "")));
    }

    /** The launch signs with a key that comes out empty: the codec must take it. */
    @Test
    public void signWithEmptyKeyDoesNotThrow() {
        assertNotNull(TextCodec.encryptToString(""));
    }
}
