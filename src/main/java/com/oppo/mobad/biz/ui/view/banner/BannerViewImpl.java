package com.oppo.mobad.biz.ui.view.banner;

import android.app.Activity;

import com.oppo.mobad.biz.ui.widget.host.AdClickListener;
import com.oppo.mobad.biz.ui.widget.host.BannerContainer;

/**
 * Banner广告的宿主视图，即BannerContainer
 */
public final class BannerViewImpl extends BannerContainer {
    public BannerViewImpl(Activity activity, AdClickListener listener) {
        super(activity, listener);
    }
}
