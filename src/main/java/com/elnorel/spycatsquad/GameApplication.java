package com.elnorel.spycatsquad;

import android.app.Application;

/** The app's Application: starts the game centre and the ads (AdManager.init). */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        // super.onCreate runs first, so the Application is set up before the ads start.
        super.onCreate();
        AdManager.init(this);
    }
}
