package com.oppo.mobad.biz.ui.widget.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.oppo.mobad.biz.ui.widget.video.player.listener.PlayerListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private static final String VIDEO = "/sdcard/ad/video.mp4";

    private final List<String> events = new ArrayList<>();

    private final PlayerListener listener = new PlayerListener() {
        @Override public void onVideoPrepared() { events.add("prepared"); }
        @Override public void onVideoStart() { events.add("start"); }
        @Override public void onVideoComplete() { events.add("complete"); }
        @Override public void onVideoError(int errorType, String message) { events.add("error " + errorType); }
        @Override public void onVideoPause() { events.add("pause"); }
        @Override public void onVideoResume() { events.add("resume"); }
        @Override public void onBufferingStart() { events.add("buffering"); }
        @Override public void onBufferingEnd() { events.add("buffered"); }
    };

    /**
     * Advances the main looper's clock; ShadowMediaPlayer moves its playback position with it, so
     * this stands for playing time.
     */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void resumeContinuesFromWherePauseStopped() {
        // A 30 s clip with no preparation delay, so setDataSource prepares on the next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(30000, 0));
        VideoPlayer player = new VideoPlayer(RuntimeEnvironment.getApplication(), listener, false);

        player.setDataSource(VIDEO);
        shadowOf(Looper.getMainLooper()).idle();
        // State codes as VideoPlayer reports them: 2 once prepared (the events show it has also
        // started), 3 after pause.
        assertEquals(2, player.getPlaybackState());
        assertEquals(30000, player.getDuration());

        play(4000);
        player.pause();
        assertEquals(3, player.getPlaybackState());
        // 3 s pass while paused, yet the position must stay at 4000.
        play(3000);
        assertEquals(4000, player.getCurrentPosition());

        player.resume();
        assertEquals(4000, player.getCurrentPosition());
        // 4000 + 2000 = 6000 shows it resumed from the paused position rather than restarting.
        play(2000);
        assertEquals(6000, player.getCurrentPosition());
        // No buffering or complete events are expected in this run.
        assertEquals(Arrays.asList("prepared", "start", "pause", "resume"), events);
    }
}
