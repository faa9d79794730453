package com.oppo.mobad.tasks.model;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.tasks.entity.MaterialFileEntity;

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
        if (obj instanceof MaterialFileEntity) {
            MaterialFileEntity dlFile = (MaterialFileEntity)obj;
            bRes = this.url.equals(dlFile.getUrl()) && this.md5.equals(dlFile.getMd5());
        }
        return bRes;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = this.url.hashCode() * this.md5.hashCode();
        return hashCode;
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
