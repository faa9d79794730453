package com.oppo.mobad.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.rewardvideo.RewardVideoView;
import com.oppo.mobad.biz.ui.widget.rewardvideo.RewardVideoWidgetBase;
import com.oppo.mobad.utils.ListenerCache;
import com.oppo.mobad.utils.VideoCacheHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 激励视频页：播放Intent带来的广告的视频，事件交给广告位缓存的监听对象
 */
public class VideoActivity extends Activity {
    private static final String TAG = "VideoActivity";
    private RewardVideoWidgetBase videoView;
    private String posId;

    /** 奖励已发放（应用已安装）时，按钮改为打开该应用 */
    private final BroadcastReceiver rewardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (videoView != null) {
                videoView.setDescription(intent.getStringExtra(XorCodec.decode("", "")));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // 键与RewardVideoAdController放入时相同
        AdItemData adItem = intent.getParcelableExtra(XorCodec.decode("", ""));
        posId = intent.getStringExtra(XorCodec.decode("", ""));
        // Listeners are cached per ad position. Without one, events go to the logging listener, so
        // the wrapper never holds null.
        AdInteractionListener listener = ListenerCache.getListener(posId);
        // If the view cannot be built, the page ends at once instead of showing nothing.
        try {
            videoView = new RewardVideoView(new WeakReference<Activity>(this),
                    new ListenerWrapper(listener != null ? listener : AdInteractionListener.LOGGING_LISTENER), false);
        } catch (Exception e) {
            LogTool.error(TAG, "reward video not shown: " + posId, e);
            finish();
            // Skips bindAd and receiver registration. onDestroy then finds videoView null and only
            // drops the listener.
            return;
        }
        // With no video file, both the file and the proxy URL passed to bindAd are null.
        MaterialFileData videoFile = firstVideoFile(adItem);
        videoView.bindAd(adItem, videoFile,
                videoFile != null ? VideoCacheHelper.getProxyUrl(this, videoFile.getUrl()) : null);
        // This registers on the application context's manager. onDestroy unregisters from the same
        // instance.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(rewardReceiver, new IntentFilter(XorCodec.decode("", "")));
    }

    /**
     * Takes the first file of the first material. Returns null for a null item, a null or empty
     * material list, a null first material, or a null or empty file list.
     */
    private static MaterialFileData firstVideoFile(AdItemData adItem) {
        if (adItem == null || adItem.getMaterials() == null || adItem.getMaterials().isEmpty()) {
            return null;
        }
        MaterialData material = adItem.getMaterials().get(0);
        List<MaterialFileData> files = material != null ? material.getMaterialFileList() : null;
        return files != null && !files.isEmpty() ? files.get(0) : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (videoView != null) {
            // Pause playback before the activity's own pause handling.
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Unregister only when videoView is set, because the receiver is registered only after
            // the view was created.
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(rewardReceiver);
            videoView.destroy();
        }
        // Removed even when the view was never built, so the cache does not keep this position's
        // listener after the page.
        ListenerCache.removeListener(posId);
        super.onDestroy();
    }

    /** 把视图的事件交给广告，视频关闭后结束本页 */
    private final class ListenerWrapper implements AdInteractionListener {
        /**
         * Never null: onCreate substitutes the logging listener.
         */
        private final AdInteractionListener listener;

        ListenerWrapper(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLaunchApp(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                long promotionChannel) {
            listener.onLaunchApp(view, location, adItemData, materialFileData, promotionChannel);
        }

        @Override
        public void onVideoPlayStart(View view, AdItemData adItemData, MaterialFileData materialFileData) {
            listener.onVideoPlayStart(view, adItemData, materialFileData);
        }

        @Override
        public void onVideoPlayError(int errorCode, String errorInfo) {
            listener.onVideoPlayError(errorCode, errorInfo);
        }

        @Override
        public void onVideoPlayPause(View view, AdItemData adItemData, MaterialFileData materialFileData,
                                     long promotionChannel) {
            listener.onVideoPlayPause(view, adItemData, materialFileData, promotionChannel);
        }

        @Override
        public void onVideoPlayProcess(View view, AdItemData adItemData, MaterialFileData materialFileData,
                                       long promotionChannel) {
            listener.onVideoPlayProcess(view, adItemData, materialFileData, promotionChannel);
        }

        @Override
        public void onVideoPlayComplete(View view, AdItemData adItemData, MaterialFileData materialFileData) {
            listener.onVideoPlayComplete(view, adItemData, materialFileData);
        }

        @Override
        public void onVideoClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                 long promotionChannel, ClickArea clickArea) {
            listener.onVideoClick(view, location, adItemData, materialFileData, promotionChannel, clickArea);
        }

        @Override
        public void onVideoClose(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                 long promotionChannel) {
            listener.onVideoClose(view, location, adItemData, materialFileData, promotionChannel);
            // Forward first, then finish, so the listener gets the close before the page goes
            // away.
            finish();
        }

        @Override
        public void onVolumeSwitchClick(View view, int[] location, AdItemData adItemData,
                                        MaterialFileData materialFileData, long promotionChannel, boolean isMute) {
            listener.onVolumeSwitchClick(view, location, adItemData, materialFileData, promotionChannel, isMute);
        }

        @Override
        public void onLandingPageOpen() {
            listener.onLandingPageOpen();
        }

        @Override
        public void onLandingPageClose() {
            listener.onLandingPageClose();
        }
    }
}
