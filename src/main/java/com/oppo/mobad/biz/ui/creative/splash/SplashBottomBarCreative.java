package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.mobad.biz.ui.data.SplashAdInfo;

public final class SplashBottomBarCreative implements BottomBarProvider {
    private ViewGroup container;
    private Context context;
    private SplashAdInfo adInfo;
    public SplashBottomBarCreative(Context context, SplashAdInfo adInfo) {
        this.context = context.getApplicationContext();
        this.adInfo = adInfo;
        this.container = new RelativeLayout(this.context);
        this.container.setBackgroundColor(Color.parseColor(XorCodec.decode("", "")));

        RelativeLayout l = new RelativeLayout(this.context);
        ImageView imageView = new ImageView(this.context);
        imageView.setId(2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Drawable icon = PackageUtils.getAppIcon(this.context, this.context.getPackageName());
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 40.0f), DisplayInfo.dipToPx(this.context, 40.0f));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        l.addView(imageView, lp);

        String title = this.adInfo.getTitle();
        String desc = this.adInfo.getDescription();
        RelativeLayout rr = new RelativeLayout(this.context);
        TextView titleView = new TextView(this.context);
        titleView.setText(title);
        titleView.setId(3);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        titleView.setMaxEms(7);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rr.addView(titleView, lp2);
        TextView descView = new TextView(this.context);
        descView.setText(desc);
        descView.setGravity(Gravity.CENTER);
        descView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        descView.setMaxEms(11);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setSingleLine();
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.BELOW, 3);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rr.addView(descView, lp3);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.RIGHT_OF, 2);
        lp4.leftMargin = DisplayInfo.dipToPx(this.context, 10.0f);
        l.addView(rr, lp4);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DisplayInfo.dipToPx(this.context, 55.0f));
        lp5.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.container.addView(l, lp5);
    }

    @Override // com.oppo.mobad.biz.ui.creative.splash.BottomBarProvider
    public final View getView() {
        return this.container;
    }
}
