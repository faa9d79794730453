package com.oppo.mobad.biz.ui.listener;

import com.oppo.mobad.biz.ui.widget.nativead.AdClickListener;

/**
 * 模板广告视图实现的回调，即模板的AdClickListener
 */
public interface TempletAdListener extends AdClickListener {
}
