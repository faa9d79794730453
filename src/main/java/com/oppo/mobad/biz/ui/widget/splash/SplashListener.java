package com.oppo.mobad.biz.ui.widget.splash;

import com.oppo.mobad.biz.ui.widget.listener.SplashInteractionListener;

/**
 * 开屏广告实现的回调，SplashController把它交给各个创意
 */
public interface SplashListener extends SplashInteractionListener, SplashAdListener {
}
