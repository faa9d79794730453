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

public final class TwoButtonDialog extends DialogBase {
    private TextView cancelButton;
    private TextView confirmButton;
    protected ImageView divider2;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected final void initContent() {
        this.confirmButton = new TextView(this.context);
        this.confirmButton.setGravity(Gravity.CENTER);
        this.confirmButton.setSingleLine();
        this.confirmButton.setEllipsize(TextUtils.TruncateAt.END);
        this.confirmButton.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        this.cancelButton = new TextView(this.context);
        this.cancelButton.setGravity(Gravity.CENTER);
        this.cancelButton.setSingleLine();
        this.cancelButton.setEllipsize(TextUtils.TruncateAt.END);
        this.cancelButton.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        this.divider2 = new ImageView(this.context);
        this.divider2.setScaleType(ImageView.ScaleType.FIT_XY);
        this.divider2.setImageDrawable(new ColorDrawable(Color.parseColor(XorCodec.decode("", ""))));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 1.0f), DisplayInfo.dipToPx(this.context, 38.0f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.contentLayout.addView(this.divider2, layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 129.0f), DisplayInfo.dipToPx(this.context, 38.0f));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.contentLayout.addView(this.confirmButton, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 129.0f), DisplayInfo.dipToPx(this.context, 38.0f));
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.contentLayout.addView(this.cancelButton, layoutParams3);
    }

    public final void setCancelText(String cancelText) {
        if (!StringUtils.isEmpty(cancelText)) {
            this.cancelButton.setText(cancelText);
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TwoButtonDialog.this.listener.onCancel();
                }
            });
        }
    }

    public final void setConfirmText(String confirmText) {
        if (!StringUtils.isEmpty(confirmText)) {
            this.confirmButton.setText(confirmText);
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TwoButtonDialog.this.listener.onConfirm();
                }
            });
        }
    }
}
