package com.oppo.mobad.tasks.model;

import com.elnorel.spycatsquad.XorCodec;

import java.util.Objects;

/**
 * 待下载素材的对象
 */

public final class DownloadItem {
    /**
     * 待下载这个文件的地址，通过此地址下载文件
     */
    private String url;
    /**
     * 下载文件的md5值
     */
    private String md5;
    /**
     * 文件下载后保存的地址
     */
    private String savePath;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public boolean equals(Object obj) {
        boolean bRes = false;
        if (obj instanceof DownloadItem) {
            DownloadItem dlFile = (DownloadItem)obj;
            bRes = Objects.equals(this.url, dlFile.getUrl()) && Objects.equals(this.md5, dlFile.getMd5());
        }
        return bRes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.url, this.md5);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(XorCodec.decode("", ""));
        builder.append(url)
        .append('\'')
        .append(XorCodec.decode("", ""))
        .append(md5)
        .append('\'')
        .append(XorCodec.decode("", ""))
        .append(savePath)
        .append('\'')
        .append('}');
        return builder.toString();
    }
}
