package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.text.StringUtils;

public final class ConfirmDialog extends DialogBase {
    private TextView confirmButton;

    public ConfirmDialog(Context context) {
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 260.0f), DisplayInfo.dipToPx(this.context, 38.0f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.contentLayout.addView(this.confirmButton, layoutParams);
    }

    public final void setConfirmText(String confirmText) {
        if (!StringUtils.isEmpty(confirmText)) {
            this.confirmButton.setText(confirmText);
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmDialog.this.listener.onConfirm();
                }
            });
        }
    }
}
