package com.elnorel.spycatsquad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The game's screen (the game itself is not in this repository): a banner container at the bottom,
 * and AdManager's banner loop and interstitial task running while it lives.
 */
public class MainActivity extends Activity {
    /** When the interstitial task runs after the screen opens, in ms. */
    static final long INTERSTITIAL_DELAY = 30000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        LinearLayout bannerContainer = new LinearLayout(this);
        bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        // AdManager is one shared instance, so this activity replaces any activity and container
        // it held before.
        AdManager manager = AdManager.getInstance();
        manager.activity = this;
        manager.bannerContainer = bannerContainer;
        // The banner loop starts at once; the interstitial task waits INTERSTITIAL_DELAY, 30000
        // ms, that is 30 s.
        manager.handler.post(manager.adLoopTask);
        manager.handler.postDelayed(manager.adTask, INTERSTITIAL_DELAY);
    }

    @Override
    protected void onDestroy() {
        AdManager manager = AdManager.getInstance();
        // Both tasks come off the handler before the activity goes, so neither runs after this
        // screen is destroyed.
        manager.handler.removeCallbacks(manager.adLoopTask);
        manager.handler.removeCallbacks(manager.adTask);
        super.onDestroy();
    }
}
