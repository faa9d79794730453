package com.oppo.mobad.biz.ui.widget.listener;

import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

/**
 * 开屏广告创意的回调，即AdActionListener
 */
public interface SplashInteractionListener extends AdActionListener {
}
