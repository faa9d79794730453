package com.oppo.mobad.biz.ui.widget.splash;

/**
 * 开屏广告创意的回调，即AdActionListener
 */
public interface SplashAdListener extends AdActionListener {
}
