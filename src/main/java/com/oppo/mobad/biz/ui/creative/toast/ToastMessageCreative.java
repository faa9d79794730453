package com.oppo.mobad.biz.ui.creative.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.widget.toast.ToastClickListener;

public final class ToastMessageCreative extends ToastCreative {
    private ImageView iconView;
    private TextView textView;
    private ActionButton actionButton;

    private String extractMessage(String msg) {
        String appLabel = PackageUtils.getAppLabel(this.context, msg);
        try {
            if (!StringUtils.isEmpty(appLabel) && appLabel.length() > 0) {
                int start = appLabel.indexOf(XorCodec.decode("", ""));
                int end = appLabel.indexOf(XorCodec.decode("", ""));
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(start).append(XorCodec.decode("", "")).append(end).toString());
                if (-1 == start || -1 == end) {
                    start = appLabel.indexOf(XorCodec.decode("", ""));
                    end = appLabel.indexOf(XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(start).append(XorCodec.decode("", "")).append(end).toString());
                }
                if (!(-1 == start || -1 == end || end <= start)) {
                    String head = appLabel.substring(0, start);
                    appLabel = head + appLabel.substring(end + 1, appLabel.length());
                }
                int cut = appLabel.indexOf(XorCodec.decode("", ""));
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(cut).toString());
                if (-1 == cut) {
                    cut = appLabel.indexOf(XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(cut).toString());
                }
                if (-1 != cut) {
                    appLabel = appLabel.substring(0, cut);
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(appLabel).toString());
        return appLabel;
    }

    public ToastMessageCreative(Context context, ToastClickListener clicker) {
        super(context, clicker);
    }

    @Override
    public final void update(String pkgName, boolean shouldBindClick, Object... msgExtras) {
        try {
            if (!StringUtils.isEmpty(pkgName)) {
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(pkgName).append(XorCodec.decode("", "")).append(shouldBindClick).append(XorCodec.decode("", "")).append(msgExtras == null ? XorCodec.decode("", "") : String.valueOf(msgExtras)).toString());
                Drawable icon = PackageUtils.getAppIcon(this.context, pkgName);
                if (icon != null) {
                    this.iconView.setImageDrawable(icon);
                }
                String message = extractMessage(pkgName);
                this.textView.setText(new StringBuilder(XorCodec.decode("", "")).append(message).append(XorCodec.decode("", "")).toString());
                bindImageClick(pkgName);
                if (shouldBindClick) {
                    bindClickListeners(this.root, pkgName);
                    bindClickListeners(this.actionButton, pkgName);
                    return;
                }
                this.root.setOnClickListener(null);
                bindClickListeners(this.actionButton, pkgName);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void initViews() {
        this.iconView = new ImageView(this.context);
        this.iconView.setId(1);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 43.0f), DisplayInfo.dipToPx(this.context, 43.0f));
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.leftMargin = DisplayInfo.dipToPx(this.context, 12.0f);
        this.root.addView(this.iconView, lp2);
        this.actionButton = new ActionButton(this.context, XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.actionButton.setText(XorCodec.decode("", ""));
        this.actionButton.setId(2);
        this.actionButton.setTextColor(-1);
        this.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        this.actionButton.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 66.0f), DisplayInfo.dipToPx(this.context, 22.0f));
        lp3.addRule(RelativeLayout.CENTER_VERTICAL);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp3.rightMargin = DisplayInfo.dipToPx(this.context, 12.0f);
        this.root.addView(this.actionButton, lp3);
        this.textView = new TextView(this.context);
        this.textView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        this.textView.setMaxLines(2);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.RIGHT_OF, 1);
        lp4.addRule(RelativeLayout.LEFT_OF, 2);
        lp4.addRule(RelativeLayout.CENTER_VERTICAL);
        lp4.leftMargin = DisplayInfo.dipToPx(this.context, 19.0f);
        lp4.rightMargin = DisplayInfo.dipToPx(this.context, 19.0f);
        this.root.addView(this.textView, lp4);
    }
}
