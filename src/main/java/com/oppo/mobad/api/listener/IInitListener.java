package com.oppo.mobad.api.listener;

/**
 * Receives the outcome of init. onFailed carries a message.
 */
public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
