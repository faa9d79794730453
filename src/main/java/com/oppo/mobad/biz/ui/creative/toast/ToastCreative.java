package com.oppo.mobad.biz.ui.creative.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.widget.toast.ToastClickListener;

public abstract class ToastCreative {
    protected ToastClickListener listener;
    protected RelativeLayout root;
    protected ImageView image;
    protected Context context;
    public abstract void update(String str, boolean z, Object... objArr);

    protected int[] touchPoint = new int[]{0, 0, 0, 0};

    public ToastCreative(Context context, ToastClickListener clicker) {
        this.context = context.getApplicationContext();
        this.listener = clicker;
        this.root = new RelativeLayout(this.context);
        this.root.setLayoutParams(new RelativeLayout.LayoutParams(DisplayInfo.getShortSide(this.context), DisplayInfo.dipToPx(this.context, 90.0f)));

        Bitmap bt = AssetLoader.loadBitmap(this.context, XorCodec.decode("", ""));
        BitmapLoader.setBackground(this.root, bt);

        this.image = new ImageView(this.context);
        this.image.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 16.0f), DisplayInfo.dipToPx(this.context, 16.0f));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.root.addView(this.image, lp);

        initViews();
    }

    public final View getView() {
        return this.root;
    }

    public abstract void initViews();

    protected final void bindClickListeners(final View view, final String pkgName) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                    switch (event.getAction()) {
                        case 0:
                            touchPoint[0] = (int) event.getX();
                            touchPoint[1] = (int) event.getY();
                            break;
                        case 1:
                            touchPoint[2] = (int) event.getX();
                            touchPoint[3] = (int) event.getY();
                            break;
                    }
                }
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                ToastCreative.this.listener.notifyViewWithIds(view, ToastCreative.this.touchPoint, pkgName);
            }
        });
    }

    protected final void bindImageClick(final String pkgName) {
        this.image.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                    switch (event.getAction()) {
                        case 0:
                            touchPoint[0] = (int) event.getX();
                            touchPoint[1] = (int) event.getY();
                            break;
                        case 1:
                            touchPoint[2] = (int) event.getX();
                            touchPoint[3] = (int) event.getY();
                            break;
                    }
                }
                return false;
            }
        });
        this.image.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                ToastCreative.this.listener.notifyView(ToastCreative.this.image, pkgName);
            }
        });
    }

}
