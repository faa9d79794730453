package com.oppo.mobad.biz.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一条广告：广告信息与它的素材列表
 */
public final class AdItemData implements Parcelable {
    /**
     * One ad: its ids, display settings, time windows and list of materials.
     */
    private String posId;
    private String adId;
    private String planId;
    private String respId;
    /** 广告来源，也决定广告标识的样式 */
    private String adSource;
    private List<MaterialData> materials;
    private MaterialFileData iconFile;
    private boolean showAdLogo;
    private String logoText;
    private int closeBnStyle;
    /** 倒计时（毫秒） */
    private long countdown;
    private boolean showSkipBn;
    /** 展示有效时间窗（分钟） */
    private int showInterval;
    /** 点击有效时间窗（分钟） */
    private int clickInterval;
    /** 轮播刷新间隔（秒） */
    private int refreshTime;
    /** 请求间隔（秒） */
    private int requestInterval;
    /** 过期时间点（毫秒） */
    private long expTime;
    private String extInfo;
    private String instantId;
    private String instantVersion;
    /** 播放方式：1-缓存播放，2-在线播放 */
    private int playMode;
    /** 激励场景：1-播放完成，2-安装完成，3-拉起 */
    private int rewardScene;

    public AdItemData() {
    }

    /**
     * The read order must match writeToParcel field for field. Booleans travel as ints, where any
     * nonzero value reads as true.
     */
    private AdItemData(Parcel in) {
        posId = in.readString();
        adId = in.readString();
        planId = in.readString();
        respId = in.readString();
        adSource = in.readString();
        materials = in.createTypedArrayList(MaterialData.CREATOR);
        // iconFile may be null. It is read with MaterialFileData's class loader, matching
        // writeParcelable.
        iconFile = in.readParcelable(MaterialFileData.class.getClassLoader());
        showAdLogo = in.readInt() != 0;
        logoText = in.readString();
        closeBnStyle = in.readInt();
        countdown = in.readLong();
        showSkipBn = in.readInt() != 0;
        showInterval = in.readInt();
        clickInterval = in.readInt();
        refreshTime = in.readInt();
        requestInterval = in.readInt();
        expTime = in.readLong();
        extInfo = in.readString();
        instantId = in.readString();
        instantVersion = in.readString();
        playMode = in.readInt();
        rewardScene = in.readInt();
    }

    public final void setPosId(String posId) {
        this.posId = posId;
    }

    public final String getPosId() {
        return posId;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setPlanId(String planId) {
        this.planId = planId;
    }

    public final String getPlanId() {
        return planId;
    }

    public final void setRespId(String respId) {
        this.respId = respId;
    }

    public final String getRespId() {
        return respId;
    }

    public final void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public final String getAdSource() {
        return adSource;
    }

    /**
     * This returns the same adSource value as getAdSource.
     */
    public final String getAdTagType() {
        return adSource;
    }

    public final void setMaterials(List<MaterialData> materials) {
        this.materials = materials;
    }

    public final List<MaterialData> getMaterials() {
        return materials;
    }

    /**
     * getMaterials, getMaterialList and getMaterialDataList all return the same list.
     */
    public final List<MaterialData> getMaterialList() {
        return materials;
    }

    public final List<MaterialData> getMaterialDataList() {
        return materials;
    }

    public final void setIconFile(MaterialFileData iconFile) {
        this.iconFile = iconFile;
    }

    public final MaterialFileData getLogoFile() {
        return iconFile;
    }

    public final void setShowAdLogo(boolean showAdLogo) {
        this.showAdLogo = showAdLogo;
    }

    public final boolean isShowLogo() {
        return showAdLogo;
    }

    public final void setLogoText(String logoText) {
        this.logoText = logoText;
    }

    public final String getLogoText() {
        return logoText;
    }

    public final void setCloseBnStyle(int closeBnStyle) {
        this.closeBnStyle = closeBnStyle;
    }

    /**
     * This returns the close button style.
     */
    public final int getStyleInfo() {
        return closeBnStyle;
    }

    public final void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * Milliseconds, not seconds.
     */
    public final long getCountdownMillis() {
        return countdown;
    }

    public final void setShowSkipBn(boolean showSkipBn) {
        this.showSkipBn = showSkipBn;
    }

    /**
     * This returns the showSkipBn flag.
     */
    public final boolean isCountdownClickable() {
        return showSkipBn;
    }

    public final void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    /**
     * These minutes are a time window, not a point in time.
     */
    public final int getShowExpireTime() {
        return showInterval;
    }

    public final void setClickInterval(int clickInterval) {
        this.clickInterval = clickInterval;
    }

    public final int getClickExpireTime() {
        return clickInterval;
    }

    public final void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Seconds, unlike the minute-based show and click windows.
     */
    public final int getRefreshInterval() {
        return refreshTime;
    }

    public final void setRequestInterval(int requestInterval) {
        this.requestInterval = requestInterval;
    }

    public final int getRequestIntervalSeconds() {
        return requestInterval;
    }

    public final void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public final long getExpireTime() {
        return expTime;
    }

    public final void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public final String getExtraInfo() {
        return extInfo;
    }

    public final void setInstantId(String instantId) {
        this.instantId = instantId;
    }

    public final String getInstantAppId() {
        return instantId;
    }

    public final void setInstantVersion(String instantVersion) {
        this.instantVersion = instantVersion;
    }

    /**
     * This returns instantVersion, not a separate key.
     */
    public final String getInstantAppKey() {
        return instantVersion;
    }

    public final void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * This returns playMode: 1 means cached playback, 2 means online playback.
     */
    public final int getAdType() {
        return playMode;
    }

    public final void setRewardScene(int rewardScene) {
        this.rewardScene = rewardScene;
    }

    public final int getRewardScene() {
        return rewardScene;
    }

    /**
     * getTipType and getRewardScene return the same value.
     */
    public final int getTipType() {
        return rewardScene;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(posId);
        dest.writeString(adId);
        dest.writeString(planId);
        dest.writeString(respId);
        dest.writeString(adSource);
        dest.writeTypedList(materials);
        dest.writeParcelable(iconFile, flags);
        dest.writeInt(showAdLogo ? 1 : 0);
        dest.writeString(logoText);
        dest.writeInt(closeBnStyle);
        dest.writeLong(countdown);
        dest.writeInt(showSkipBn ? 1 : 0);
        dest.writeInt(showInterval);
        dest.writeInt(clickInterval);
        dest.writeInt(refreshTime);
        dest.writeInt(requestInterval);
        dest.writeLong(expTime);
        dest.writeString(extInfo);
        dest.writeString(instantId);
        dest.writeString(instantVersion);
        dest.writeInt(playMode);
        dest.writeInt(rewardScene);
    }

    public static final Creator<AdItemData> CREATOR = new Creator<AdItemData>() {
        @Override
        public AdItemData createFromParcel(Parcel in) {
            return new AdItemData(in);
        }

        @Override
        public AdItemData[] newArray(int size) {
            return new AdItemData[size];
        }
    };

    @Override
    public final String toString() {
        // Only ids, source, materials, icon and expTime are printed.
        return "AdItemData{posId='" + posId + "', adId='" + adId + "', planId='" + planId + "', respId='" + respId
                + "', adSource='" + adSource + "', materials=" + materials + ", iconFile=" + iconFile
                + ", expTime=" + expTime + '}';
    }
}
