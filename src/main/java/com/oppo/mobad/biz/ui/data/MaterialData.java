package com.oppo.mobad.biz.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 广告素材
 */
public final class MaterialData implements Parcelable {
    /**
     * One ad material: actions, links, flags, file lists and tracking URL lists.
     */
    private String materialId;
    private int creativeType;
    /** 交互类型 */
    private int actionType;
    private int extraActionType;
    private int videoActionType;
    private String title;
    private String desc;
    private String appPackage;
    private long apkSize;
    private String targetUrl;
    /** 深度链接 */
    private String extraUrl;
    private String dlChannel;
    private String landingPageUrl;
    private String traceId;
    /** 上报透传参数 */
    private String transparent;
    /** 整体可点击 */
    private boolean gbClick;
    /** 下载提醒可整体点击 */
    private boolean gbClickToast;
    private boolean forceJsInit;
    private int currentIndex;
    private long videoDuration;
    private int showOffBnTime;
    /** 激励类广告限制时长（秒） */
    private int rewardLimitTime;
    /** 已安装时的操作：1-首页，2-详情页 */
    private int installedAction;
    /** 安装完成操作：1-提示框提醒，2-自动拉起 */
    private int installCompleteAction;
    /** 打开方式：0-广告页，1-系统浏览器 */
    private int surfingType;
    private int tipBarType;
    private List<MaterialFileData> imgFiles;
    private List<MaterialFileData> iconFiles;
    private List<MaterialFileData> videoFiles;
    /** 曝光开始 */
    private List<String> expStartUrls;
    /** 曝光结束（关闭时上报） */
    private List<String> expEndUrls;
    /** 点击（带坐标上报） */
    private List<String> clickUrls;
    private List<String> videoStartPlayUrls;
    private List<String> videoPlayOneFourthUrls;
    private List<String> videoPlayMiddleUrls;
    private List<String> videoPlayThreeFourthUrls;
    private List<String> videoPlayEndUrls;
    private List<String> videoClickUrls;
    private List<String> videoCloseUrls;

    public MaterialData() {
    }

    /**
     * The read order must match writeToParcel exactly. The three file lists come before the ten
     * URL lists.
     */
    private MaterialData(Parcel in) {
        materialId = in.readString();
        creativeType = in.readInt();
        actionType = in.readInt();
        extraActionType = in.readInt();
        videoActionType = in.readInt();
        title = in.readString();
        desc = in.readString();
        appPackage = in.readString();
        apkSize = in.readLong();
        targetUrl = in.readString();
        extraUrl = in.readString();
        dlChannel = in.readString();
        landingPageUrl = in.readString();
        traceId = in.readString();
        transparent = in.readString();
        gbClick = in.readInt() != 0;
        gbClickToast = in.readInt() != 0;
        forceJsInit = in.readInt() != 0;
        currentIndex = in.readInt();
        videoDuration = in.readLong();
        showOffBnTime = in.readInt();
        rewardLimitTime = in.readInt();
        installedAction = in.readInt();
        installCompleteAction = in.readInt();
        surfingType = in.readInt();
        tipBarType = in.readInt();
        imgFiles = in.createTypedArrayList(MaterialFileData.CREATOR);
        iconFiles = in.createTypedArrayList(MaterialFileData.CREATOR);
        videoFiles = in.createTypedArrayList(MaterialFileData.CREATOR);
        expStartUrls = in.createStringArrayList();
        expEndUrls = in.createStringArrayList();
        clickUrls = in.createStringArrayList();
        videoStartPlayUrls = in.createStringArrayList();
        videoPlayOneFourthUrls = in.createStringArrayList();
        videoPlayMiddleUrls = in.createStringArrayList();
        videoPlayThreeFourthUrls = in.createStringArrayList();
        videoPlayEndUrls = in.createStringArrayList();
        videoClickUrls = in.createStringArrayList();
        videoCloseUrls = in.createStringArrayList();
    }

    public final void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public final String getId() {
        return materialId;
    }

    public final void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public final int getCreativeType() {
        return creativeType;
    }

    public final void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public final int getInteractionType() {
        return actionType;
    }

    public final void setExtraActionType(int extraActionType) {
        this.extraActionType = extraActionType;
    }

    public final int getSecondaryActionType() {
        return extraActionType;
    }

    public final void setVideoActionType(int videoActionType) {
        this.videoActionType = videoActionType;
    }

    public final int getPrimaryActionType() {
        return videoActionType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * This returns desc, the same value as getDesc.
     */
    public final String getBrandName() {
        return desc;
    }

    public final void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public final void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    public final void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    /**
     * This returns extraUrl, the deep link.
     */
    public final String getDeepLinkUrl() {
        return extraUrl;
    }

    public final void setDlChannel(String dlChannel) {
        this.dlChannel = dlChannel;
    }

    public final String getPkgChannel() {
        return dlChannel;
    }

    public final void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public final String getLandingPageUrl() {
        return landingPageUrl;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public final String getTrackContent() {
        return traceId;
    }

    public final void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public final String getReportExtra() {
        return transparent;
    }

    public final void setGbClick(boolean gbClick) {
        this.gbClick = gbClick;
    }

    public final void setGbClickToast(boolean gbClickToast) {
        this.gbClickToast = gbClickToast;
    }

    /**
     * This returns gbClickToast, the flag for a whole-area click with a download notice.
     */
    public final boolean isDownload() {
        return gbClickToast;
    }

    public final void setForceJsInit(boolean forceJsInit) {
        this.forceJsInit = forceJsInit;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final long getDuration() {
        return videoDuration;
    }

    public final void setShowOffBnTime(int showOffBnTime) {
        this.showOffBnTime = showOffBnTime;
    }

    public final void setRewardLimitTime(int rewardLimitTime) {
        this.rewardLimitTime = rewardLimitTime;
    }

    /**
     * Seconds, taken from rewardLimitTime.
     */
    public final int getMinWatchSeconds() {
        return rewardLimitTime;
    }

    public final void setInstalledAction(int installedAction) {
        this.installedAction = installedAction;
    }

    public final int getInstalledAction() {
        return installedAction;
    }

    public final void setInstallCompleteAction(int installCompleteAction) {
        this.installCompleteAction = installCompleteAction;
    }

    public final int getInstallCompleteAction() {
        return installCompleteAction;
    }

    public final void setSurfingType(int surfingType) {
        this.surfingType = surfingType;
    }

    /**
     * 0 opens the ad page, 1 opens the system browser.
     */
    public final int getOpenMode() {
        return surfingType;
    }

    public final void setTipBarType(int tipBarType) {
        this.tipBarType = tipBarType;
    }

    public final int getTipBarType() {
        return tipBarType;
    }

    public final void setImgFiles(List<MaterialFileData> imgFiles) {
        this.imgFiles = imgFiles;
    }

    public final List<MaterialFileData> getImageFileList() {
        return imgFiles;
    }

    /** 图片贴条的素材 */
    public final List<MaterialFileData> getTipBarFiles() {
        return imgFiles;
    }

    public final void setIconFiles(List<MaterialFileData> iconFiles) {
        this.iconFiles = iconFiles;
    }

    public final List<MaterialFileData> getIconFileList() {
        return iconFiles;
    }

    /** 图文贴条的素材 */
    public final List<MaterialFileData> getTextTipBarFiles() {
        // This is the same list as getIconFileList.
        return iconFiles;
    }

    public final void setVideoFiles(List<MaterialFileData> videoFiles) {
        this.videoFiles = videoFiles;
    }

    /**
     * This returns the video files. SplashMediaCreative uses the URL of the first entry.
     */
    public final List<MaterialFileData> getMaterialFileList() {
        return videoFiles;
    }

    public final void setExpStartUrls(List<String> expStartUrls) {
        this.expStartUrls = expStartUrls;
    }

    /**
     * Returns the exposure-start URLs.
     */
    public final List<String> getAltTrackUrls() {
        return expStartUrls;
    }

    public final void setExpEndUrls(List<String> expEndUrls) {
        this.expEndUrls = expEndUrls;
    }

    /**
     * Returns the exposure-end URLs, which are reported on close.
     */
    public final List<String> getKeyTrackUrls() {
        return expEndUrls;
    }

    public final void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    /**
     * Returns the click URLs, which are reported with coordinates.
     */
    public final List<String> getCoordinateTrackUrls() {
        return clickUrls;
    }

    public final void setVideoStartPlayUrls(List<String> videoStartPlayUrls) {
        this.videoStartPlayUrls = videoStartPlayUrls;
    }

    /**
     * Returns the video start-play URLs.
     */
    public final List<String> getExtraTrackUrls() {
        return videoStartPlayUrls;
    }

    public final void setVideoPlayOneFourthUrls(List<String> videoPlayOneFourthUrls) {
        this.videoPlayOneFourthUrls = videoPlayOneFourthUrls;
    }

    /**
     * Returns the one-quarter playback URLs.
     */
    public final List<String> getTimedStartUrls() {
        return videoPlayOneFourthUrls;
    }

    public final void setVideoPlayMiddleUrls(List<String> videoPlayMiddleUrls) {
        this.videoPlayMiddleUrls = videoPlayMiddleUrls;
    }

    /**
     * Returns the mid-playback URLs.
     */
    public final List<String> getTimedMidUrls() {
        return videoPlayMiddleUrls;
    }

    public final void setVideoPlayThreeFourthUrls(List<String> videoPlayThreeFourthUrls) {
        this.videoPlayThreeFourthUrls = videoPlayThreeFourthUrls;
    }

    /**
     * Returns the three-quarter playback URLs.
     */
    public final List<String> getTimedTrackUrls() {
        return videoPlayThreeFourthUrls;
    }

    public final void setVideoPlayEndUrls(List<String> videoPlayEndUrls) {
        this.videoPlayEndUrls = videoPlayEndUrls;
    }

    /**
     * Returns the playback-end URLs.
     */
    public final List<String> getTimedEndUrls() {
        return videoPlayEndUrls;
    }

    public final void setVideoClickUrls(List<String> videoClickUrls) {
        this.videoClickUrls = videoClickUrls;
    }

    /**
     * Returns the video click URLs.
     */
    public final List<String> getTimedPositionUrls() {
        return videoClickUrls;
    }

    public final void setVideoCloseUrls(List<String> videoCloseUrls) {
        this.videoCloseUrls = videoCloseUrls;
    }

    /**
     * Returns the video close URLs.
     */
    public final List<String> getTimedCoordinateUrls() {
        return videoCloseUrls;
    }

    /** 素材类型的上报值 */
    public final String getTypeCode() {
        // creativeType in decimal. For example, 7 becomes "7".
        return String.valueOf(creativeType);
    }

    /**
     * The view, image and text click flags all derive from gbClick: 1 when it is true, otherwise
     * 0.
     */
    public final int getViewClickMode() {
        return gbClick ? 1 : 0;
    }

    public final int getImageClickMode() {
        return gbClick ? 1 : 0;
    }

    public final int getImageClickFlag() {
        return gbClick ? 1 : 0;
    }

    public final int getTextClickFlag() {
        return gbClick ? 1 : 0;
    }

    /**
     * 1 whenever actionType is nonzero, whatever its value.
     */
    public final int getButtonClickFlag() {
        return getInteractionType() != 0 ? 1 : 0;
    }

    /* 以下取值广告返回中没有，保持默认值 */
    public final int getRewardInterval() {
        // Always 0.
        return 0;
    }

    public final String getStyleId() {
        // Always an empty string.
        return "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialId);
        dest.writeInt(creativeType);
        dest.writeInt(actionType);
        dest.writeInt(extraActionType);
        dest.writeInt(videoActionType);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(appPackage);
        dest.writeLong(apkSize);
        dest.writeString(targetUrl);
        dest.writeString(extraUrl);
        dest.writeString(dlChannel);
        dest.writeString(landingPageUrl);
        dest.writeString(traceId);
        dest.writeString(transparent);
        dest.writeInt(gbClick ? 1 : 0);
        dest.writeInt(gbClickToast ? 1 : 0);
        dest.writeInt(forceJsInit ? 1 : 0);
        dest.writeInt(currentIndex);
        dest.writeLong(videoDuration);
        dest.writeInt(showOffBnTime);
        dest.writeInt(rewardLimitTime);
        dest.writeInt(installedAction);
        dest.writeInt(installCompleteAction);
        dest.writeInt(surfingType);
        dest.writeInt(tipBarType);
        dest.writeTypedList(imgFiles);
        dest.writeTypedList(iconFiles);
        dest.writeTypedList(videoFiles);
        dest.writeStringList(expStartUrls);
        dest.writeStringList(expEndUrls);
        dest.writeStringList(clickUrls);
        dest.writeStringList(videoStartPlayUrls);
        dest.writeStringList(videoPlayOneFourthUrls);
        dest.writeStringList(videoPlayMiddleUrls);
        dest.writeStringList(videoPlayThreeFourthUrls);
        dest.writeStringList(videoPlayEndUrls);
        dest.writeStringList(videoClickUrls);
        dest.writeStringList(videoCloseUrls);
    }

    public static final Creator<MaterialData> CREATOR = new Creator<MaterialData>() {
        @Override
        public MaterialData createFromParcel(Parcel in) {
            return new MaterialData(in);
        }

        @Override
        public MaterialData[] newArray(int size) {
            return new MaterialData[size];
        }
    };

    @Override
    public final String toString() {
        // Only some fields are printed. Tracking URL lists are left out.
        return "MaterialData{materialId='" + materialId + "', creativeType=" + creativeType + ", actionType=" + actionType
                + ", title='" + title + "', appPackage='" + appPackage + "', targetUrl='" + targetUrl
                + "', imgFiles=" + imgFiles + ", iconFiles=" + iconFiles + ", videoFiles=" + videoFiles + '}';
    }
}
