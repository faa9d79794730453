package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;

public final class TaskDetail extends BaseEntity {

    private String taskId;
    private String taskName;
    private int status;
    private String pkgName;
    private String iconUrl;
    private String downloadUrl;
    private String md5;
    private String filePath;
    private String desc;

    private int progress;
    private int speed;
    private int total;
    private String extra;

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final String getTaskName() {
        return taskName;
    }

    public final int getStatus() {
        return status;
    }

    public final void resetStatus() {
        this.status = 313;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final String getMd5() {
        return md5;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final int getTotal() {
        return total;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getExtra() {
        return extra;
    }

    @Override
    public final String toString() {
        return XorCodec.decode("", "") + taskId + '\'' +
        		XorCodec.decode("", "") + taskName + '\'' +
        		XorCodec.decode("", "") + status +
        		XorCodec.decode("", "") + pkgName + '\'' +
        		XorCodec.decode("", "") + iconUrl + '\'' +
        		XorCodec.decode("", "") + downloadUrl + '\'' +
        		XorCodec.decode("", "") + md5 + '\'' +
        		XorCodec.decode("", "") + filePath + '\'' +
        		XorCodec.decode("", "") + desc + '\'' +
                XorCodec.decode("", "") + progress +
                XorCodec.decode("", "") + speed +
                XorCodec.decode("", "") + total +
                XorCodec.decode("", "") + extra + '\'' +
        		'}';
    }
}
