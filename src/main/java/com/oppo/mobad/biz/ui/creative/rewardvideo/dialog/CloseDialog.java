package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.res.asset.AssetLoader;

public final class CloseDialog extends ContentDialog {
    public CloseDialog(Context context) {
        super(context);
    }

    @Override
    protected final void initContent() {
        this.closeIcon = new ImageView(this.context);
        this.closeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        this.closeIcon.setImageDrawable(AssetLoader.loadDrawable(this.context, XorCodec.decode("", "")));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 24.0f), DisplayInfo.dipToPx(this.context, 24.0f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.rootLayout.addView(this.closeIcon, layoutParams);
    }
}
