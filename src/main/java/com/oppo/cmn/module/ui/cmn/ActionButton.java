package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.oppo.cmn.an.res.asset.AssetLoader;

/**
 * 功能描述:  按下/常态两种背景的按钮, 背景为assets中的图片名或以#开头的颜色
 */
public final class ActionButton extends TextView {

    public ActionButton(Context context, String normal, String pressed) {
        super(context);
        setClickable(true);
        // Pressed is added before the empty state set. StateListDrawable takes the first match,
        // and the empty set matches every state.
        StateListDrawable background = new StateListDrawable();
        Drawable pressedDrawable = load(context, pressed);
        if (pressedDrawable != null) {
            background.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        Drawable normalDrawable = load(context, normal);
        if (normalDrawable != null) {
            background.addState(new int[]{}, normalDrawable);
        }
        setBackground(background);
    }

    private static Drawable load(Context context, String value) {
        if (value != null && value.startsWith("#")) {
            // A value starting with # is a color, such as "#FF0000", and a malformed one throws
            // from parseColor. Any other value is an asset path; a missing asset leaves that state
            // out.
            return new ColorDrawable(Color.parseColor(value));
        }
        return AssetLoader.loadDrawable(context, value);
    }
}
