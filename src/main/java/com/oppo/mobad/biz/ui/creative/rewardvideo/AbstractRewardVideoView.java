package com.oppo.mobad.biz.ui.creative.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.creative.rewardvideo.listener.RewardVideoListener;
import com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar.TextTipBarView;
import com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar.TipBarView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.rewardvideo.dialog.DialogController;
import com.oppo.mobad.biz.ui.widget.rewardvideo.dialog.RewardVideoDialog;
import com.oppo.mobad.biz.ui.widget.video.player.VideoControl;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AbstractRewardVideoView implements RewardVideoListener, DialogInterface.OnKeyListener
{
    /** the application context. */
    protected Context context;

    /** the host activity, maybe null */
    protected WeakReference<Activity> activityRef;

    /** the click handler implementation. */
    protected AdInteractionListener clickHandler;

    protected long totalSeconds; // total duration of video, in seconds.

    protected int remainingSeconds; // seconds left in the video.

    protected int[] touchPoints = new int[4];

    protected boolean soundEnabled = false; // video play with sound or without sound.

    /** the video playback component. */
    protected VideoControl playbackController;

    /** the dialog controller, created only while the activity is available. */
    protected DialogController dialogController;

    protected ImageView soundIcon; // the component of sound switch.

    protected TextView titleText;

    /** the button used for skipping the reward video. */
    protected ActionButton skipButton;

    protected ActionButton actionButton;

    protected TipBarView tipBar;

    protected TextTipBarView textTipBar;

    protected View adView;

    protected View tipBarAdView;

    protected View textAdView;

    /** ad icon. */
    protected Drawable adIcon;

    /** the metadata of current creative being played. */
    protected AdItemData adItem;

    /** the playable material of current creative. */
    protected MaterialFileData materialFile;

    /** the minimum of ad-display duration for valid reward. */
    protected int minWatchSeconds;

    protected RelativeLayout rootLayout;

    protected View playerView;

    /** the handler used for countdown ticker. */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /** Indicate whether the overlay views are attached. */
    protected boolean viewAttached = false;

    /** Indicate the skip button can be pressed or not. */
    protected boolean closeEnabled = false;

    /** Indicate countdown is running or not. */
    protected boolean countdownRunning = false;

    /** Set once the ad's package name matches the one passed to enterFallbackMode. */
    protected boolean fallbackMode = false;

    /** Indicate the type of bottom tip bar of reward video ad. */
    protected int layoutType = 0;

    /** Landscape flag given at construction. */
    protected boolean landscape = false;

    /** the countdown ticker. */
    private Runnable countdownTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (remainingSeconds > 0) {
                skipButton.setText(countdownText());
                remainingSeconds--;
                clickHandler.onVideoPlayProcess(playerView, adItem, materialFile, playbackController.getCurrentPosition());
                handler.postDelayed(this, 1000);
            } else if (remainingSeconds == 0) {
                skipButton.setText(countdownText());
            }
        }
    };

    /**
     * Constructor
     * 
     * @param activityRef the host activity
     * @param clickHandler receives the click and progress events
     * @param landscape landscape flag
     */
    public AbstractRewardVideoView(WeakReference<Activity> activityRef, AdInteractionListener clickHandler, boolean landscape)
    {
        // initialize context references.
        this.activityRef = activityRef;
        this.context = activityRef.get().getApplicationContext();
        this.clickHandler = clickHandler;
        this.landscape = landscape;

        playbackController = createPlayer();
        // start muted.
        playbackController.setVolume(0.0F);

        // initialize tip bar.
        tipBar = new TipBarView(context, this);
        textTipBar = new TextTipBarView(context, this);

        if (activityRef.get() != null) {
            // initialize dialog controller.
            dialogController = new RewardVideoDialog(activityRef.get());
            dialogController.setKeyListener(this);
        }

        // initialize title text view.
        titleText = new TextView(context);
        titleText.setPadding(DisplayInfo.dipToPx(context, 2.0F), DisplayInfo.dipToPx(context, 2.0F),
            DisplayInfo.dipToPx(context, 2.0F), DisplayInfo.dipToPx(context, 2.0F));
        titleText.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        titleText.setGravity(Gravity.CENTER);
        titleText.setMaxEms(6);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setSingleLine();
        titleText.setVisibility(View.GONE);

        // initialize sound component.
        soundIcon = new ImageView(context);
        soundIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        soundIcon.setImageDrawable(AssetLoader.loadDrawable(context,
            XorCodec.decode("", "")));
        soundIcon.setVisibility(View.GONE);
        
        soundIcon.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchPoints[0] = (int) motionEvent.getX();
                            touchPoints[1] = (int) motionEvent.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            touchPoints[2] = (int) motionEvent.getX();
                            touchPoints[3] = (int) motionEvent.getY();
                            break;
                    }
                }
                return false;
            }
        });

        soundIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // toggle sound.
                soundEnabled = !soundEnabled;
                if (soundEnabled) {
                    // enable sound.
                    playbackController.setVolume(1.0F);
                    soundIcon
                            .setImageDrawable(AssetLoader
                                    .loadDrawable(context,
                                        XorCodec.decode("", "")));
                    soundEnabled = true;
                } else {
                    // disable sound.
                    playbackController.setVolume(0.0F);
                    soundIcon
                            .setImageDrawable(AssetLoader
                                    .loadDrawable(context,
                                        XorCodec.decode("", "")));
                    soundEnabled = false;
                }

                // notify handler.
                clickHandler.onVolumeSwitchClick(soundIcon, touchPoints, adItem, materialFile,
                    playbackController.getCurrentPosition(), soundEnabled);
            }
        });

        // initialize skip control button.
        skipButton = new ActionButton(context,
                XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        skipButton.setSingleLine();
        skipButton.setVisibility(View.GONE);
        
        skipButton.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchPoints[0] = (int) motionEvent.getX();
                            touchPoints[1] = (int) motionEvent.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            touchPoints[2] = (int) motionEvent.getX();
                            touchPoints[3] = (int) motionEvent.getY();
                            break;
                    }
                }
                return false;
            }
        });
        
        skipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isWatchedEnough() && closeEnabled) {
                    clickHandler.onVideoClose(skipButton, touchPoints, adItem, materialFile,
                        playbackController.getCurrentPosition());
                }
            }
        });

        // initialize call to action button.
        actionButton = new ActionButton(context,
                XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        actionButton.setSingleLine();
        actionButton.setVisibility(View.GONE);

        // initialize the tip bar ad view.
        tipBarAdView = tipBar.getView();
        tipBarAdView.setVisibility(View.GONE);
        textAdView = textTipBar.getView();
        textAdView.setVisibility(View.GONE);

        // initialize root layout.
        rootLayout = new RelativeLayout(context);
        BitmapLoader.setBackground(rootLayout, new ColorDrawable(Color.BLACK));
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        playerView = playbackController.getView();
        RelativeLayout.LayoutParams videoParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        videoParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(playerView, videoParam);
    }
    
    /**
     * Create video display view.
     */
    protected abstract VideoControl createPlayer();

    /**
     * Pause through the dialog controller, if there is one.
     */
    protected final void pausePlayback()
    {
        if (dialogController != null) {
            dialogController.dismiss();
        }
    }

    /**
     * Resume through the dialog controller, if there is one.
     */
    protected final void resumePlayback()
    {
        if (dialogController != null) {
            dialogController.show();
        }
    }

    /**
     * The root layout holding the player and the overlay.
     */
    public final View getView()
    {
        return rootLayout;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        try {
            LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + keyCode);
            // Intercept back key operations
            if (keyCode == KeyEvent.KEYCODE_BACK && adItem != null && materialFile != null) {
                clickHandler.onVideoClose(null, null, adItem, materialFile, playbackController.getCurrentPosition());
                return true;
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return false;
    }

    /**
     * Handle click event.
     * 
     * @param view the clicked view
     * @param point touch coordinates
     * @param area the clicked area
     */
    @Override
    public final void onAdClick(final View view, final int[] point, final ClickArea area)
    {
        try {
            if (clickHandler != null) {
                if (fallbackMode) {
                    clickHandler.onLaunchApp(view, point, adItem, materialFile, playbackController.getCurrentPosition());
                } else {
                    clickHandler.onVideoClick(view, point, adItem, materialFile, playbackController.getCurrentPosition(), area);
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Bind click listener.
     * 
     * @param view the view to listen on
     * @param area the area reported on click
     */
    protected final void bindClickListener(View view, final ClickArea area)
    {
        if (view != null) {
            // Add listener to the ad view.
            view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent)
                {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                touchPoints[0] = (int) motionEvent.getX();
                                touchPoints[1] = (int) motionEvent.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                touchPoints[2] = (int) motionEvent.getX();
                                touchPoints[3] = (int) motionEvent.getY();
                                break;
                        }
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (fallbackMode) {
                        clickHandler.onLaunchApp(actionButton, touchPoints, adItem, materialFile,
                            playbackController.getCurrentPosition());
                    } else {
                        clickHandler.onVideoClick(actionButton, touchPoints, adItem, materialFile,
                            playbackController.getCurrentPosition(), area);
                    }
                }
            });
        }
    }

    /**
     * Select different ad type view for appropriate position or situation.
     */
    private View selectAdView()
    {
        View view = null;
        try {
            if (DisplayInfo.isPortrait(context) && hasPlayableMaterial()) {
                if (adItem != null) {
                    switch (adItem.getMaterials().get(0).getTipBarType()) {
                        case 0:
                            layoutType = 2;
                            tipBar.bindData(adItem);
                            view = tipBarAdView;
                            break;
                        case 1:
                            layoutType = 1;
                            textTipBar.bindData(adItem);
                            view = textAdView;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                layoutType = 0;
                view = actionButton;
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return view;
    }

    /**
     * Whether the tip bar material of the current ad has a usable file.
     */
    private boolean hasPlayableMaterial()
    {
        boolean playable = true;
        try {
            if (adItem != null) {
                switch (adItem.getMaterials().get(0).getTipBarType()) {
                    case 0:
                        List<MaterialFileData> tipBarMaterialFiles = adItem.getMaterials().get(0).getTipBarFiles();
                        if (tipBarMaterialFiles == null || tipBarMaterialFiles.size() <= 0
                            || tipBarMaterialFiles.get(0) == null
                            || StringUtils.isEmpty(tipBarMaterialFiles.get(0).getUrl())) {
                            playable = false;
                        }
                        break;
                    case 1:
                        List<MaterialFileData> textTipBarMaterialFiles = adItem.getMaterials().get(0).getTextTipBarFiles();
                        if (textTipBarMaterialFiles == null || textTipBarMaterialFiles.size() <= 0
                            || textTipBarMaterialFiles.get(0) == null
                            || StringUtils.isEmpty(textTipBarMaterialFiles.get(0).getUrl())) {
                            playable = false;
                        }
                        break;
                    default:
                        playable = false;
                        break;
                }
            } else {
                playable = false;
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
            playable = false;
        }
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + playable);
        return playable;
    }

    /**
     * Whether video has been displayed as long as the minimum display time.
     */
    private boolean isWatchedEnough()
    {
        boolean watched = (totalSeconds - remainingSeconds) >= minWatchSeconds;
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + watched);
        return watched;
    }

    /**
     * Bind the ad click action.
     */
    private void bindAdClick()
    {
        if (adItem != null) {
            // bind title text and app icon.
            setButtonText(adItem);
            switch (layoutType) {
                case 1:
                    if (textTipBar != null && textTipBar.getButton() != null) {
                        // set call to action text.
                        textTipBar.setActionText(buildButtonText(adItem));
                        // add area click listener
                        bindClickListener(textTipBar.getButton(), ClickArea.BUTTON);
                        bindClickListener(adView, ClickArea.TIP_BAR);
                    }
                    break;
                case 2:
                    bindClickListener(adView, ClickArea.TIP_BAR);
                    break;
                case 0:
                    bindClickListener(adView, ClickArea.BUTTON);
                    break;
                default:
                    break;
            }
            bindClickListener(rootLayout, ClickArea.SCREEN);
        }
    }

    /**
     * Set the call to action text for the given ad.
     */
    protected final void setButtonText(AdItemData adItem)
    {
        actionButton.setText(buildButtonText(adItem));
    }

    /**
     * Switch to fallback mode when the ad's package name equals the given one.
     */
    public final void enterFallbackMode(String packageName)
    {
        if (adItem != null && adItem.getMaterials() != null && adItem.getMaterials().size() > 0) {
            MaterialData material = adItem.getMaterials().get(0);
            if (material != null && !StringUtils.isEmpty(material.getAppPackage())
                && material.getAppPackage().equals(packageName)) {
                fallbackMode = true;
                bindAdClick();
            }
        }
    }

    /**
     * Turn the sound on or off if it is not already in that state.
     */
    public final void setSoundEnabled(boolean enabled)
    {
        if (soundIcon != null) {
            if (enabled) {
                if (!soundEnabled) {
                    playbackController.setVolume(1.0F);
                    soundIcon.setImageDrawable(AssetLoader.loadDrawable(context,
                        XorCodec.decode("", "")));
                    soundEnabled = true;
                }
            } else if (soundEnabled) {
                playbackController.setVolume(0.0F);
                soundIcon.setImageDrawable(AssetLoader.loadDrawable(context,
                    XorCodec.decode("", "")));
                soundEnabled = false;
            }
        }
    }

    /**
     * Gets the text of action button per different creative type.
     */
    private String buildButtonText(AdItemData adItem)
    {
        String text = "";
        if (null != adItem) {
            MaterialData material = adItem.getMaterials().get(0);
            if(material != null)
            {
                if (!fallbackMode) {
                    switch (material.getInteractionType()) {
                        case 2:
                            text = XorCodec.decode("", "");
                            break;
                        case 4:
                            text = XorCodec.decode("", "");
                            break;
                        case 5:
                            text = XorCodec.decode("", "");
                            break;
                        case 6:
                            text = XorCodec.decode("", "");
                            break;
                        case 1:
                            text = XorCodec.decode("", "");
                            break;
                        case 3:
                            text = XorCodec.decode("", "");
                            break;
                        default:
                            break;
                    }
                } else {
                    text = XorCodec.decode("", "");
                }
            }
        }
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + text);
        return text;
    }

    /**
     * Layout overlay components on the video, including title bar, sound component,
     * close button, close tip bar, text tip bar and action button.
     */
    protected final void layoutOverlay()
    {
        try {
            if (!viewAttached) {
                // Layout the title text.
                LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "")
                    + (adIcon != null ? (Object) adIcon : (Object) XorCodec.decode("", "")));
                RelativeLayout.LayoutParams titleParams;
                if (adIcon != null) {
                    titleParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 33.0F),
                        DisplayInfo.dipToPx(context, 15.0F));
                } else {
                    titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                if (DisplayInfo.isPortrait(context)) {
                    titleParams.leftMargin = DisplayInfo.dipToPx(context, 13.0F);
                    titleParams.topMargin = DisplayInfo.dipToPx(context, 43.0F);
                } else {
                    titleParams.leftMargin = DisplayInfo.dipToPx(context, 17.0F);
                    titleParams.topMargin = DisplayInfo.dipToPx(context, 35.0F);
                }
                rootLayout.addView(titleText, titleParams);
                // Layout the sound.
                RelativeLayout.LayoutParams soundParams = new RelativeLayout.LayoutParams(
                    DisplayInfo.dipToPx(context, 30.0F), DisplayInfo.dipToPx(context, 30.0F));
                soundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                soundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (DisplayInfo.isPortrait(context)) {
                    soundParams.leftMargin = DisplayInfo.dipToPx(context, 13.0F);
                    soundParams.bottomMargin = hasPlayableMaterial() ? DisplayInfo.dipToPx(context, 70.0F)
                        : DisplayInfo.dipToPx(context, 13.0F);
                } else {
                    soundParams.leftMargin = DisplayInfo.dipToPx(context, 17.0F);
                    soundParams.bottomMargin = DisplayInfo.dipToPx(context, 15.0F);
                }
                rootLayout.addView(soundIcon, soundParams);
                // Layout the skip control button.
                RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(
                    DisplayInfo.dipToPx(context, 85.0F), DisplayInfo.dipToPx(context, 32.0F));
                skipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                if (DisplayInfo.isPortrait(context)) {
                    skipParams.rightMargin = DisplayInfo.dipToPx(context, 13.0F);
                    skipParams.topMargin = DisplayInfo.dipToPx(context, 33.0F);
                } else {
                    skipParams.rightMargin = DisplayInfo.dipToPx(context, 17.0F);
                    skipParams.topMargin = DisplayInfo.dipToPx(context, 26.0F);
                }
                rootLayout.addView(skipButton, skipParams);
                // Layout the ad view.
                adView = selectAdView();
                if (adView != null) {
                    RelativeLayout.LayoutParams adParams;
                    if (DisplayInfo.isPortrait(context)) {
                        if (hasPlayableMaterial()) {
                            adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                DisplayInfo.dipToPx(context, 57.0F));
                            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        } else {
                            adParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 92.0F),
                                DisplayInfo.dipToPx(context, 30.0F));
                            adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            adParams.rightMargin = DisplayInfo.dipToPx(context, 13.0F);
                            adParams.bottomMargin = DisplayInfo.dipToPx(context, 13.0F);
                        }
                    } else {
                        adParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 92.0F),
                            DisplayInfo.dipToPx(context, 30.0F));
                        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        adParams.rightMargin = DisplayInfo.dipToPx(context, 17.0F);
                        adParams.bottomMargin = DisplayInfo.dipToPx(context, 15.0F);
                    }
                    rootLayout.addView(adView, adParams);
                }
                viewAttached = true;
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Refresh the overlay views.
     */
    public final void rebuildViews()
    {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", ""));
        try {
            // detach the components belonging to overlay.
            try {
                if (viewAttached) {
                    rootLayout.removeView(titleText);
                    rootLayout.removeView(soundIcon);
                    rootLayout.removeView(skipButton);
                    if (adView != null) {
                        rootLayout.removeView(adView);
                    }
                    viewAttached = false;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
            // reset tip bar.
            resetTipBars();
            // layout overlay components.
            layoutOverlay();
            // bind component's click event.
            bindAdClick();
            // display ad view.
            showAdView();
        } catch (Exception e) {
            try {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            } catch (Exception ex) {
                LogTool.debug(XorCodec.decode("", ""), "", ex);
            }
        }
    }

    /**
     * Display the ad view, including close tip bar, text tip bar and call to action button.
     */
    protected final void showAdView()
    {
        if (adView != null && adView.getVisibility() != View.VISIBLE) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind the title text and app icon of the creative.
     * 
     * @param adItem the current ad
     */
    protected final void bindTitleAndIcon(AdItemData adItem)
    {
        if (adItem != null && adItem.isShowLogo()) {
            Drawable drawable = null;
            if (adItem != null && adItem.getLogoFile() != null && !StringUtils.isEmpty(adItem.getLogoFile().getUrl())) {
                drawable = BitmapLoader.loadDrawable(adItem.getLogoFile().getUrl());
            }
            LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + (drawable != null ? (Object) drawable : (Object) XorCodec.decode("", "")));
            adIcon = drawable;
            if(adIcon != null) {
                BitmapLoader.setBackground(titleText, adIcon);
            } else {
                BitmapLoader.setBackground(titleText, AssetLoader.loadDrawable(context,
                    XorCodec.decode("", "")));
                if (!StringUtils.isEmpty(adItem.getLogoText())) {
                    titleText.setText(adItem.getLogoText());
                }
            }
        }
    }

    /**
     * Reset the tip bars to their idle states.
     */
    protected final void resetTipBars()
    {
        tipBar.reset();
        textTipBar.reset();
    }

    /**
     * Record the total duration of the reward video, the unit is second.
     */
    protected final void recordTotalDuration()
    {
        totalSeconds = playbackController.getDuration() / 1000;
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + totalSeconds);
    }

    /**
     * Update the remaining time.
     */
    protected final void updateRemaining()
    {
        long time = playbackController.getCurrentPosition() / 1000;
        remainingSeconds = (int) (totalSeconds - time);
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + remainingSeconds);
    }

    /**
     * Start the countdown timer used for video playback.
     */
    protected final synchronized void startCountdownTimer()
    {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + countdownRunning);
        if (!countdownRunning) {
            handler.post(countdownTask);
            countdownRunning = true;
        }
    }

    /**
     * Stop the countdown timer used for video playback.
     */
    protected final synchronized void stopCountdownTimer()
    {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", "") + countdownRunning);
        if (countdownRunning) {
            handler.removeCallbacks(countdownTask);
            countdownRunning = false;
        }
    }

    /**
     * Build texts for close button according to the remaining time or via checking
     * whether the reward has been deserved.
     */
    private SpannableStringBuilder countdownText()
    {
        SpannableStringBuilder buffer = new SpannableStringBuilder();
        int greyLength = 0;
        if (totalSeconds > 0)
        {
            String time;
            if (remainingSeconds > 0)
            {
                time = Integer.toString(remainingSeconds) + XorCodec.decode("", "");
                if (isWatchedEnough()) {
                    closeEnabled = true;
                    buffer.append(time + XorCodec.decode("", ""));
                    buffer.setSpan(new ForegroundColorSpan(Color.parseColor(XorCodec.decode("", ""))), 0,
                        time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buffer.setSpan(new ForegroundColorSpan(Color.parseColor(XorCodec.decode("", ""))),
                        time.length(), buffer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return buffer;
                }
                else
                {
                    buffer.append(time);
                    greyLength = time.length();
                    buffer.setSpan(new ForegroundColorSpan(Color.parseColor(XorCodec.decode("", ""))), 0,
                        greyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else if (remainingSeconds == 0)
            {
                closeEnabled = true;
                time = XorCodec.decode("", "");
                greyLength = 2;
                buffer.append(time);
                buffer.setSpan(new ForegroundColorSpan(Color.parseColor(XorCodec.decode("", ""))), 0,
                    greyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return buffer;
    }
}
