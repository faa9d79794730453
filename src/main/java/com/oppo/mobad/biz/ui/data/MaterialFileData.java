package com.oppo.mobad.biz.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 素材文件：url 为本地路径（强制或视频时为远程地址），md5 为文件摘要
 */
public final class MaterialFileData implements Parcelable {
    private String url;
    private String md5;

    public MaterialFileData() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, url then md5. Changing one
     * order without the other swaps the two values.
     */
    private MaterialFileData(Parcel in) {
        url = in.readString();
        md5 = in.readString();
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final String getMd5() {
        return md5;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(md5);
    }

    /**
     * Parcelable requires this static field. Android looks it up by this name to rebuild the
     * object from a parcel.
     */
    public static final Creator<MaterialFileData> CREATOR = new Creator<MaterialFileData>() {
        @Override
        public MaterialFileData createFromParcel(Parcel in) {
            return new MaterialFileData(in);
        }

        @Override
        public MaterialFileData[] newArray(int size) {
            return new MaterialFileData[size];
        }
    };

    @Override
    public final String toString() {
        return "MaterialFileData{url='" + url + "', md5='" + md5 + "'}";
    }
}
