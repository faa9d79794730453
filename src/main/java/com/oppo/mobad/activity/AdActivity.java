package com.oppo.mobad.activity;

import android.app.Activity;

/**
 * 广告落地页（页面内容由广告界面部分实现）
 */
public class AdActivity extends Activity {
}
