package com.oppo.mobad.biz.ui.listener;

import com.oppo.mobad.biz.ui.widget.host.AdClickListener;

/**
 * Banner广告实现的视图回调，即AdClickListener
 */
public interface AdViewListener extends AdClickListener {
}
