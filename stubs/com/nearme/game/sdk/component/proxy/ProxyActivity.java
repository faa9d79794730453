/*
 * Stand-in for the game-centre plugin's host activity: on a phone it shows the plugin's screens;
 * here it has no plugin to show and finishes at once.
 */
package com.nearme.game.sdk.component.proxy;

import android.app.Activity;
import android.os.Bundle;

public class ProxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
