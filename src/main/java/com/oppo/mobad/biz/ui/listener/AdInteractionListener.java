package com.oppo.mobad.biz.ui.listener;

import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 各个广告类型交互动作之后的回调
 */
public interface AdInteractionListener {

    /**
     * param1:视图
     * param2:坐标
     * param3:广告信息
     * param4:物料信息
     **/
    void onLaunchApp(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                     long promotionChannel);

    void onVideoPlayStart(View view, AdItemData adItemData, MaterialFileData materialFileData);

    void onVideoPlayError(int errorCode, String errorInfo);

    void onVideoPlayPause(View view, AdItemData adItemData, MaterialFileData materialFileData,
                          long promotionChannel);

    void onVideoPlayProcess(View view, AdItemData adItemData, MaterialFileData materialFileData,
                            long promotionChannel);

    void onVideoPlayComplete(View view, AdItemData adItemData, MaterialFileData materialFileData);

    /**
     * param1:视图
     * param2:坐标
     * param3:广告信息
     * param4:物料信息
     **/
    void onVideoClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                      long promotionChannel, ClickArea clickArea);

    void onVideoClose(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                      long promotionChannel);

    void onVolumeSwitchClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                             long promotionChannel, boolean isMute);

    void onLandingPageOpen();

    void onLandingPageClose();

    AdInteractionListener LOGGING_LISTENER = new AdInteractionListener() {

        @Override
        public void onVolumeSwitchClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                        long promotionChannel, boolean isMute) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + location + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + promotionChannel + XorCodec.decode("", "") + isMute);
        }

        @Override
        public void onVideoPlayStart(View view, AdItemData adItemData, MaterialFileData materialFileData) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")));
        }

        @Override
        public void onVideoPlayProcess(View view, AdItemData adItemData, MaterialFileData materialFileData,
                                       long promotionChannel) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + promotionChannel);
        }

        @Override
        public void onVideoPlayPause(View view, AdItemData adItemData, MaterialFileData materialFileData,
                                     long promotionChannel) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + promotionChannel);
        }

        @Override
        public void onVideoPlayComplete(View view, AdItemData adItemData, MaterialFileData materialFileData) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")));
        }

        @Override
        public void onVideoPlayError(int errorCode, String errorInfo) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + errorCode);
        }

        @Override
        public void onVideoClose(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                 long promotionChannel) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + location + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + promotionChannel);
        }

        @Override
        public void onVideoClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                 long promotionChannel, ClickArea clickArea) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + location + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + promotionChannel + XorCodec.decode("", "") + clickArea);
        }

        @Override
        public void onLandingPageClose() {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
        }

        @Override
        public void onLandingPageOpen() {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
        }

        @Override
        public void onLaunchApp(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                long promotionChannel) {
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? view.getId() : XorCodec.decode("", "")) + XorCodec.decode("", "") + location + XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (materialFileData != null ? materialFileData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + promotionChannel);
        }
    };
}
