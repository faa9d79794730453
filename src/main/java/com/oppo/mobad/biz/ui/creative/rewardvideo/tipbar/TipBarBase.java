package com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.creative.CreativeView;
import com.oppo.mobad.biz.ui.creative.rewardvideo.listener.RewardVideoListener;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 激励视频提示条基类
 */
public abstract class TipBarBase {
    protected Context context;
    protected RelativeLayout root;
    protected TextView tagView;
    protected RewardVideoListener listener;
    /**
     * Down x and y go at 0 and 1, up x and y at 2 and 3. One array is shared by every view bound
     * here.
     */
    private final int[] touchPoints = new int[4];

    public TipBarBase(Context context, RewardVideoListener listener) {
        this.context = context;
        this.listener = listener;
        this.root = new RelativeLayout(this.context);
        // Runs from the constructor, before subclass field initializers. initViews must not rely
        // on subclass fields.
        initViews();
    }

    public abstract void initViews();

    public abstract void release();

    public abstract void reset();

    public abstract void bindData(AdItemData adItemData);

    public final View getView() {
        return this.root;
    }

    protected static void clearListeners(View view) {
        CreativeView.clearListeners(view);
    }

    protected static String getTagText(AdItemData adItemData) {
        return CreativeView.getTagText(adItemData);
    }

    protected static void setTextSafe(TextView view, String text) {
        if (view != null) {
            view.setText(StringUtils.isEmpty(text) ? "" : text);
        }
    }

    /** 点击时把坐标和区域交给监听者 */
    protected final void bindClickArea(View view, final ClickArea area) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchPoints[0] = (int) event.getX();
                    touchPoints[1] = (int) event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchPoints[2] = (int) event.getX();
                    touchPoints[3] = (int) event.getY();
                }
                // Returns false so the view's own handling, and with it the click listener, still
                // runs.
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The same array is passed each time, not a copy. A listener that keeps it
                    // will see later touches.
                    listener.onAdClick(v, touchPoints, area);
                }
            }
        });
    }
}
