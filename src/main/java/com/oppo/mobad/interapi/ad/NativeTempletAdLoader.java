package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.api.ad.NativeAdTemplate;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.interapi.params.NativeTempletAdViewImpl;
import com.oppo.mobad.utils.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板原生广告类
 *
 */
public final class NativeTempletAdLoader extends NativeTempletAdBase implements NativeAdTemplate {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeTempletAdLoader(Context context, String slotId, NativeAdSize nativeAdSize, INativeTempletAdListener iNativeTempletAdListener) {
        super(context, slotId, nativeAdSize, iNativeTempletAdListener);
    }

    private List<INativeTempletAdView> buildViews(AdData adData) {
        List<INativeTempletAdView> views = null;
        if (adData != null) {
            try {
                List<AdItemData> items = adData.getAdItemList();
                if (items != null && items.size() > 0) {
                    for (AdItemData itemData : items) {
                        INativeTempletAdView itemView;
                        if (itemData != null) {
                            itemView = createItemView(itemData, adData.getExpireTime());
                            if (itemView != null) {
                                if (views == null) {
                                    views = new ArrayList<>();
                                }
                                views.add(itemView);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return views;
    }

    private INativeTempletAdView createItemView(AdItemData adItemData, long timestamp) {
        NativeTempletAdViewImpl nativeTempletAdViewImpl = null;
        try {
            nativeTempletAdViewImpl = new NativeTempletAdViewImpl(this.context, this, this.adSize, adItemData, timestamp);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return nativeTempletAdViewImpl;
    }

    @Override
    public final void destroyAd() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        if (AdUtils.checkInitialized() && !this.destroyed) {
            this.destroyed = true;
        }
    }

    @Override
    public final void onFetchResult(int code, String msg, AdData adData, Object... extras) {
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adData != null ? adData.toString() : XorCodec.decode("", "")).toString());
        if (!this.destroyed) {
            final int resultCode = code;
            final String resultMsg = msg;
            final AdData resultData = adData;
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (resultCode != 10000 || resultData == null) {
                        LogTool.warn(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(resultCode).append(XorCodec.decode("", "")).append(resultMsg != null ? resultMsg : "").toString());
                        NativeTempletAdLoader.this.reportFailure(new NativeAdError(resultCode, resultMsg));
                    } else {
                        List views = NativeTempletAdLoader.this.buildViews(resultData);
                        if (views == null || views.size() <= 0) {
                            NativeTempletAdLoader nativeTempletAdLoader = NativeTempletAdLoader.this;
                            int errorCode = 10005;
                            nativeTempletAdLoader.reportFailure(new NativeAdError(errorCode, XorCodec.decode("", "")));
                        } else {
                            NativeTempletAdLoader.this.reportSuccess(resultData, views);
                        }
                    }
                    NativeTempletAdLoader.this.saveInterval(resultCode, resultData);
                }
            });
        }
    }

    @Override
    public final void loadAd(NativeAdParams nativeAdParams) {
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(nativeAdParams != null ? nativeAdParams.toString() : XorCodec.decode("", "")).toString());
        if (AdUtils.checkInitialized() && !this.destroyed) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (isRequestAllowed(elapsedRealtime)) {
                initByType(4);
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                this.adTask.loadAd(this.slotId, createTaskEntity(), this, nativeAdParams != null ? nativeAdParams.fetchTimeout : 30000L, true);
                saveRequestTime(elapsedRealtime);
                return;
            }
            LogTool.warn(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(getInterval()).append(XorCodec.decode("", "")).toString());
        }
    }

    @Override
    protected final void onPackageLink(AdItemData adItemData, String str) {
    }

    @Override
    protected final void onDeepLink(AdItemData adItemData, String str) {
    }

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    protected final AdRequest createTaskEntity() {
        return AdUtils.buildTaskEntity(this.context, this.slotId, 4);
    }
}
