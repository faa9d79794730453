package com.oppo.mobad.biz.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一次广告请求的结果
 */
public final class AdData implements Parcelable {
    /**
     * Result of one ad request: a status code, a message, an expiry time and the ad items.
     */
    private int code;
    private String msg;
    /** 过期时间点（毫秒） */
    private long expTime;
    private List<AdItemData> adItems;

    /**
     * expTime stays 0 and adItems stays null until their setters are called.
     */
    public AdData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding or moving a field
     * means changing both methods.
     */
    private AdData(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        expTime = in.readLong();
        adItems = in.createTypedArrayList(AdItemData.CREATOR);
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    /**
     * This is an absolute point in time in milliseconds, not a duration.
     */
    public final long getExpireTime() {
        return expTime;
    }

    public final void setAdItems(List<AdItemData> adItems) {
        this.adItems = adItems;
    }

    public final List<AdItemData> getAdItemList() {
        return adItems;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeLong(expTime);
        dest.writeTypedList(adItems);
    }

    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };

    @Override
    public final String toString() {
        return "AdData{code=" + code + ", msg='" + msg + "', expTime=" + expTime + ", adItems=" + adItems + '}';
    }
}
