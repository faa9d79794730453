package com.oppo.mobad.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.utils.ListenerCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void rewardVideoStopsAtItsViewAndLetsTheListenerGo() {
        // The listener is registered under the same position id that the intent carries last.
        ListenerCache.setListener("slot-7", AdInteractionListener.LOGGING_LISTENER);
        // The extras RewardVideoAdController.showVideoActivity puts, in its order; every key is
        // hidden (""), so only the last value, the position id, is left.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(XorCodec.decode("", ""), 1)
                .putExtra(XorCodec.decode("", ""), new AdItemData())
                .putExtra(XorCodec.decode("", ""), new AdData(0, ""))
                .putExtra(XorCodec.decode("", ""), 0)
                .putExtra(XorCodec.decode("", ""), false)
                .putExtra(XorCodec.decode("", ""), "slot-7");

        // setup() returns even though building the reward view fails. The activity finishes itself
        // instead of crashing.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();

        // The reward view cannot be built: its tip bar reads a hidden colour.
        assertTrue(controller.get().isFinishing());
        // The first entry logged under this tag holds the stack trace that names the failing
        // frame.
        String stop = ShadowLog.getLogsForTag("VideoActivity").get(0).msg;
        assertTrue(stop, stop.contains("at com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar.TextTipBarView.initViews"));
        // Destroying after a failed create must still remove the listener, or the cache would keep
        // it.
        controller.pause().stop().destroy();
        assertNull(ListenerCache.getListener("slot-7"));
    }
}
