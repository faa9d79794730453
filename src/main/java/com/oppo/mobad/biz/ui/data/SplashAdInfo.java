package com.oppo.mobad.biz.ui.data;

/**
 * 开屏广告信息，即AppInfoData
 */
public final class SplashAdInfo extends AppInfoData {
}
