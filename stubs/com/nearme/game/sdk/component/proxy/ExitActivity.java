/*
 * Stand-in for the game-centre exit screen, started when the service asks the game to exit (2001);
 * here it finishes at once.
 */
package com.nearme.game.sdk.component.proxy;

import android.app.Activity;
import android.os.Bundle;

public class ExitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
