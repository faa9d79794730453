package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.listener.DialogListener;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;

public abstract class DialogBase {
    protected Context context;
    protected ImageView divider;
    protected DialogListener listener;
    protected TextView messageView;
    protected RelativeLayout contentLayout;
    protected RelativeLayout rootLayout;

    public DialogBase(Context context) {
        this.context = context;
        this.rootLayout = new RelativeLayout(this.context);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(this.context);
        imageView.setImageDrawable(new ColorDrawable(Color.BLACK));
        imageView.setAlpha(0.6f);
        this.rootLayout.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.contentLayout = new RelativeLayout(this.context);
        RoundCornerImageView roundCornerImageView = new RoundCornerImageView(this.context, 14.0f);
        roundCornerImageView.setImageDrawable(new ColorDrawable(-1));
        this.contentLayout.addView(roundCornerImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.messageView = new TextView(this.context);
        this.messageView.setId(1);
        this.messageView.setGravity(Gravity.CENTER);
        this.messageView.setMaxLines(2);
        this.messageView.setEllipsize(TextUtils.TruncateAt.END);
        this.messageView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 260.0f), DisplayInfo.dipToPx(this.context, 91.0f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.contentLayout.addView(this.messageView, layoutParams);
        this.divider = new ImageView(this.context);
        this.divider.setScaleType(ImageView.ScaleType.FIT_XY);
        this.divider.setImageDrawable(new ColorDrawable(Color.parseColor(XorCodec.decode("", ""))));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 260.0f), DisplayInfo.dipToPx(this.context, 1.0f));
        layoutParams2.addRule(RelativeLayout.BELOW, 1);
        this.contentLayout.addView(this.divider, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 260.0f), DisplayInfo.dipToPx(this.context, 130.0f));
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.rootLayout.addView(this.contentLayout, layoutParams3);
        initContent();
    }

    protected abstract void initContent();

    public final void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public final void setMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            this.messageView.setText(message);
        }
    }

    public final View getView() {
        return this.rootLayout;
    }
}
