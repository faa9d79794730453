package com.oppo.mobad.biz.ui.creative.splash;

/**
 * 开屏预加载页面，即SplashContainerBase
 */
public interface ContainerProvider extends SplashContainerBase {
}
