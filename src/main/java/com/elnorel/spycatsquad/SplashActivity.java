package com.elnorel.spycatsquad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.interapi.ad.SplashAdImpl;

/**
 * The launcher: shows the splash ad (AdHelper's id), then opens AdHelper's main activity once the ad is
 * dismissed or has failed, or when the ad cannot be made at all (its default bottom bar parses a hidden
 * colour and throws).
 */
public class SplashActivity extends Activity implements ISplashAdListener {
    private SplashAdImpl splashAd;
    private boolean left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oppo_activity_splash);
        try {
            // The splash ad starts from its constructor with this activity as listener. If the
            // constructor throws, no listener call will come, so the main screen is opened
            // directly.
            splashAd = new SplashAdImpl(this, AdHelper.splashPosId, this, new SplashAdParams.Builder().build());
        } catch (RuntimeException e) {
            Log.w("SplashActivity", "splash ad not made", e);
            openMain();
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdDismissed() {
        openMain();
    }

    @Override
    public void onAdFailed(String message) {
        openMain();
    }

    /**
     * Reached from dismiss, failure and a failed construction; left makes the start and finish
     * happen only once.
     */
    private void openMain() {
        if (left) {
            return;
        }
        left = true;
        startActivity(new Intent(this, AdHelper.mainActivity));
        finish();
    }

    @Override
    protected void onDestroy() {
        // splashAd stays null when construction threw.
        if (splashAd != null) {
            splashAd.destroyAd();
        }
        super.onDestroy();
    }
}
