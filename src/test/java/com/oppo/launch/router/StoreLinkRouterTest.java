package com.oppo.launch.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.codec.text.TextCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreLinkRouterTest {

    /** As the stats reporter asks: the store app is absent, so no SDK version is found and the router declines. */
    @Test
    public void cannotHandleWithoutStoreApp() {
        // Nothing installs packages in this test, so the router finds nothing to hand the link to.
        assertFalse(IntentRouter.canHandle(RuntimeEnvironment.getApplication(), XorCodec.decode("", ""), XorCodec.decode("", "")));
    }

    /** The launch signs its (non-empty) time with a key that comes out empty: the codec must take it. */
    @Test
    public void signWithEmptyKeyDoesNotThrow() {
        // Only a non-null result is checked. The content of the signed string is not.
        assertNotNull(TextCodec.encryptToString(String.valueOf(System.currentTimeMillis())));
    }
}
