package com.oppo.mobad.activity;

import android.app.Activity;

/**
 * 激励视频页（页面内容由广告界面部分实现）
 */
public class VideoActivity extends Activity {
}
