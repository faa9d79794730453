package com.nearme.game.sdk.callback;

/**
 * A single abstract method, so it can be given as a lambda.
 */
public interface GameExitCallback {
    void exitGame();
}
