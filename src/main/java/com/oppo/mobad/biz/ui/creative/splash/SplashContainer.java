package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;

public final class SplashContainer implements SplashContainerBase {
    private RelativeLayout container;
    private View view;
    private Context context;
    public SplashContainer(Context context, View view) {
        this.context = context.getApplicationContext();
        this.view = view;
        this.container = new RelativeLayout(this.context);
        this.container.setBackgroundColor(Color.parseColor(XorCodec.decode("", "")));
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout root = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        this.container.addView(root, p);
        this.view.setId(1);
        int adViewHeight = 504;
        if (this.context != null) {
            adViewHeight = (int) ((DisplayInfo.getShortSide(this.context) * 0.5625f) + 0.5f);
        }
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adViewHeight);
        p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p2.addRule(RelativeLayout.BELOW, 1);
        this.container.addView(this.view, p2);
    }

    @Override // com.oppo.mobad.biz.ui.creative.splash.SplashContainerBase
    public final RelativeLayout getContainer() {
        return this.container;
    }
}
