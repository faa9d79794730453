package com.oppo.mobad.biz.ui.widget.rewardvideo;

import android.app.Activity;

import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

import java.lang.ref.WeakReference;

/**
 * 激励视频展示布局基类
 */
public abstract class RewardVideoWidgetBase {
    /**
     * Held weakly so the widget does not keep a finished Activity alive. Check get() for null
     * before each use.
     */
    protected WeakReference<Activity> activityRef;
    protected AdInteractionListener clickHandler;

    public RewardVideoWidgetBase(WeakReference<Activity> activityRef, AdInteractionListener listener) {
        this.activityRef = activityRef;
        this.clickHandler = listener;
    }

    /**
     * The base class only holds references. Subclasses free their own resources here.
     */
    public abstract void destroy();

    /** 绑定广告和要播放的视频文件 */
    public abstract void bindAd(AdItemData adItemData, MaterialFileData videoFileData, String localFilePath);

    /** 已安装该包名的应用时转为打开应用 */
    public abstract void setDescription(String packageName);

    public abstract void setMuted(boolean muted);

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();
}
