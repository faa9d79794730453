package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.proto.MaterialFile;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.proto.VideoTrackEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MaterialEntity extends BaseEntity {
    private String               materialId;
    private int                  creativeType;
    private int                  actionType;
    private List<MaterialFileEntity>  imgFiles;
    private String               title;
    private String               desc;
    private List<MaterialFileEntity>  iconFiles;
    private boolean              gbClick;
    private String               appPackage;
    private long                 apkSize;
    private String               targetUrl;
    private List<String>         expStartUrls;
    private List<String>         expEndUrls;
    private List<String>         clickUrls;
    private String               traceId;
    private String               transparent;
    private int                  currentIndex;
    private boolean              forceJsInit      = true;
    private String               extraUrl;
    private String               dlChannel;

    private long                 videoDuration;
    private int                  showOffBnTime;

    private String               landingPageUrl;

    private Map<Integer, MaterialExtra> videoTrackEvents;

    private int                  installCompleteAction; // 安装完成操作：1-提示框提醒，2-自动拉起本应用
    private int                  installedAction;       // 用户点击的下载广告应用已安装之后操作：1-首页，2-详情页
    private int                  surfingType;           // 冲浪方式: 1-系统浏览器，0-默认
    private boolean              gbClickToast;          // 提示用户下载是否需要toast提醒
    private List<MaterialFileEntity>  videoFiles;
    private int                  tipBarType;            // 贴条类型：1-图文混合，默认0
    private int                  rewardLimitTime;       // 激励类广告限制时长
    private boolean              removeRepeatAd;        // 去除APP重复广告
    private int extraActionType;
    private int videoActionType;


    public MaterialEntity() {
        surfingType = 0;
    }

    public MaterialEntity(MaterialInfo info) {
        surfingType = 0;
        if (null == info) {
            return;
        }
        materialId = null == info.meterialId ? "" : info.meterialId;
        MaterialInfo.CreativeType creativeTypeCreateSource2 = info.creativeType;
        int creativeType2 = 0;
        if (creativeTypeCreateSource2 != null) {
            switch (info.creativeType) {
                case FULL_IMAGE:
                    creativeType2 = 5;
                    break;
                case FULL_VIDEO:
                    creativeType2 = 11;
                    break;
                case IMAGE:
                    creativeType2 = 2;
                    break;
                case TEXT:
                    creativeType2 = 1;
                    break;
                case TEXT_ICON:
                    creativeType2 = 3;
                    break;
                case TEXT_ICON_320X210:
                    creativeType2 = 7;
                    break;
                case TEXT_ICON_640X320:
                    creativeType2 = 6;
                    break;
                case TEXT_ICON_GROUP_320X210:
                    creativeType2 = 8;
                    break;
                case VIDEO:
                    creativeType2 = 4;
                    break;
                case VIDEO_HTML:
                    creativeType2 = 9;
                    break;
                case VIDEO_TIP_BAR:
                    creativeType2 = 10;
                    break;
                default:
                    break;
            }
        }
        creativeType = creativeType2;
        actionType = toActionType(info.actionType);
        extraActionType = toActionType(info.extraActionType);
        videoActionType = toActionType(info.videoActionType);
        MaterialInfo.InstalledAction installedAction2  = info.installedAction;
        int installedAction3 = 0;
        if (installedAction2 != null) {
            switch (installedAction2) {
                case OPEN_DETAIL:
                    installedAction3 = 2;
                    break;
                case OPEN_HOME:
                    installedAction3 = 1;
                    break;
                default:
                    break;
            }
        }
        installedAction = installedAction3;
        List<MaterialFile> imgFiles2 = info.imgFileList;
        if (null != imgFiles2 && imgFiles2.size() > 0) {
            List<MaterialFileEntity> imgFiles3 = new ArrayList<MaterialFileEntity>();
            for (MaterialFile mf : imgFiles2) {
                if (null != mf) {
                    imgFiles3.add(new MaterialFileEntity(mf));
                }
            }
            imgFiles = imgFiles3;
        }
        title = null == info.title ? "" : info.title;
        desc = null == info.desc ? "" : info.desc;
        List<MaterialFile> iconFiles2 = info.iconFileList;
        if (null != iconFiles2 && iconFiles2.size() > 0) {
            List<MaterialFileEntity> iconFiles3 = new ArrayList<MaterialFileEntity>();
            for (MaterialFile mf : iconFiles2) {
                if (null != mf) {
                    iconFiles3.add(new MaterialFileEntity(mf));
                }
            }
            iconFiles = iconFiles3;
        }
        gbClick = null == info.gbClick ? MaterialInfo.DEFAULT_GBCLICK : info.gbClick;
        appPackage = null == info.appPackage ? "" : info.appPackage;
        apkSize = null == info.apkSize ? MaterialInfo.DEFAULT_APKSIZE : info.apkSize;
        targetUrl = null == info.targetUrl ? "" : info.targetUrl;
        List<String> expUrls = info.expStartUrls;
        if (null != expUrls && expUrls.size() > 0) {
            expStartUrls = expUrls;
        }
        expUrls = info.expEndUrls;
        if (null != expUrls && expUrls.size() > 0) {
            expEndUrls = expUrls;
        }
        expUrls = info.clickUrls;
        if (null != expUrls && expUrls.size() > 0) {
            clickUrls = expUrls;
        }
        traceId = null == info.traceId ? "" : info.traceId;
        transparent = null == info.transparent ? "" : info.transparent;
        currentIndex = null == info.currentIndex ? MaterialInfo.DEFAULT_CURRENTINDEX : info.currentIndex;
        forceJsInit = null == info.forceJsInit ? MaterialInfo.DEFAULT_FORCEJSINIT : info.forceJsInit;
        extraUrl = null == info.extraUrl ? "" : info.extraUrl;
        dlChannel = null == info.dlChannel ? "" : info.dlChannel;
        videoDuration = null == info.videoDuration ? MaterialInfo.DEFAULT_VIDEODURATION : info.videoDuration;
        showOffBnTime = null == info.showOffBnTime ? MaterialInfo.DEFAULT_SHOWOFFBNTIME : info.showOffBnTime;
        landingPageUrl = null == info.landingPageUrl ? "" : info.landingPageUrl;
        videoTrackEvents = toVideoTrackMap(info.videoTrackEvents);
        MaterialInfo.InstallCompleteAction installCompleteAction2 =
                info.installCompleteAction;
        int installCompleteAction3 = 0;
        if (null != installCompleteAction2) {
            switch (installCompleteAction2) {
                case AUTO_OPEN:
                    installCompleteAction3 = 2;
                    break;
                case SHOW_REMINDER_TOAST:
                    installCompleteAction3 = 1;
                    break;
                default:
                    break;
            }
        }
        installCompleteAction = installCompleteAction3;
        MaterialInfo.SurfingType surfingType1 = info.surfingType;
        int surfingType2 = 0;
        if (surfingType1 != null) {
            switch (info.surfingType) {
                case SYSTEM_BROWSER:
                    surfingType2 = 1;
                    break;
                default:
                    break;
            }
        }
        surfingType = surfingType2;
        gbClickToast = null == info.gbClickToast ? MaterialInfo.DEFAULT_GBCLICKTOAST : info.gbClickToast;
        List<MaterialFile> videoFiles2 = info.videoFileList;
        if (null != videoFiles2 && videoFiles2.size() > 0) {
            List<MaterialFileEntity> videoFiles3 = new ArrayList<MaterialFileEntity>();
            for (MaterialFile mf : videoFiles2) {
                if (null != mf) {
                    videoFiles3.add(new MaterialFileEntity(mf));
                }
            }
            videoFiles = videoFiles3;
        }
        MaterialInfo.TipBarType tipBarType2 = info.tipBarType;
        int tipBarType3 = 0;
        if (tipBarType2 != null) {
            switch (info.tipBarType) {
                case GRAPHIC_MIX_TIP_BAR:
                    tipBarType3 = 1;
                    break;
                default:
                    break;
            }
        }
        tipBarType = tipBarType3;
        rewardLimitTime = null == info.rewardLimitTime ? MaterialInfo.DEFAULT_REWARDLIMITTIME : info.rewardLimitTime;
        removeRepeatAd =
                null == info.removeRepeatAd ? MaterialInfo.DEFAULT_REMOVEREPEATAD : info.removeRepeatAd;
    }

    private static int toActionType(MaterialInfo.InteractionType info) {
        if (null != info) {
            switch (info) {
                case DOWNLOAD:
                    return 2;
                case MIDDLE_PAGE_DOWNLOAD:
                    return 3;
                case OPEN_DETAIL_PAGE:
                    return 5;
                case OPEN_HOME_PAGE:
                    return 4;
                case OPEN_INSTANT:
                    return 6;
                case SURFING:
                    return 1;
                default:
                    return 0;
            }
        }
        return 0;
    }

    private static Map<Integer, MaterialExtra> toVideoTrackMap(List<VideoTrackEvent> info) {
        Map<Integer, MaterialExtra> map = null;
        if (null != info && info.size() > 0) {
            for (VideoTrackEvent vt : info) {
                if (null != vt
                        && null != vt.trackUrls
                        && vt.trackUrls.size() > 0) {
                    if (null == map) {
                        map = new HashMap<Integer, MaterialExtra>();
                    }
                    MaterialExtra me = new MaterialExtra(vt);
                    map.put(me.getEventType(), me);
                }
            }
        }
        return map;
    }

    public final boolean getGbClickToast() {
        return gbClickToast;
    }

    public final List<MaterialFileEntity> getVideoFiles() {
        return videoFiles;
    }

    public final int getTipBarType() {
        return tipBarType;
    }

    public final int getRewardLimitTime() {
        return rewardLimitTime;
    }

    public final int getInstalledAction() {
        return installedAction;
    }

    public final int getExtraActionType() {
        return extraActionType;
    }

    public final int getVideoActionType() {
        return videoActionType;
    }

    public final boolean getRemoveRepeatAd() {
        return removeRepeatAd;
    }

    public final String getMaterialId() {
        return materialId;
    }

    public final int getCreativeType() {
        return creativeType;
    }

    public final int getActionType() {
        return actionType;
    }

    public final List<MaterialFileEntity> getImgFiles() {
        return imgFiles;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDesc() {
        return desc;
    }

    public final List<MaterialFileEntity> getIconFiles() {
        return iconFiles;
    }

    public final boolean getGbClick() {
        return gbClick;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final long getApkSize() {
        return apkSize;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    public final List<String> getExpStartUrls() {
        return expStartUrls;
    }

    public final List<String> getExpEndUrls() {
        return expEndUrls;
    }

    public final List<String> getClickUrls() {
        return clickUrls;
    }

    public final String getTraceId() {
        return traceId;
    }

    public final String getTransparent() {
        return transparent;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final boolean getForceJsInit() {
        return forceJsInit;
    }

    public final String getExtraUrl() {
        return extraUrl;
    }

    public final String getDlChannel() {
        return dlChannel;
    }

    @Override
    public final String toString() {
        return new StringBuilder(XorCodec.decode("", ""))
                .append(materialId)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(creativeType)
                .append(XorCodec.decode("", ""))
                .append(actionType)
                .append(XorCodec.decode("", ""))
                .append(imgFiles)
                .append(XorCodec.decode("", ""))
                .append(title)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(desc)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(iconFiles)
                .append(XorCodec.decode("", ""))
                .append(gbClick)
                .append(XorCodec.decode("", ""))
                .append(appPackage)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(apkSize)
                .append(XorCodec.decode("", ""))
                .append(targetUrl)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(expStartUrls)
                .append(XorCodec.decode("", ""))
                .append(expEndUrls)
                .append(XorCodec.decode("", ""))
                .append(clickUrls)
                .append(XorCodec.decode("", ""))
                .append(traceId)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(transparent)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(currentIndex)
                .append(XorCodec.decode("", ""))
                .append(forceJsInit)
                .append(XorCodec.decode("", ""))
                .append(extraUrl)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(dlChannel)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(videoDuration)
                .append(XorCodec.decode("", ""))
                .append(showOffBnTime)
                .append(XorCodec.decode("", ""))
                .append(landingPageUrl)
                .append('\'')
                .append(XorCodec.decode("", ""))
                .append(videoTrackEvents)
                .append(XorCodec.decode("", ""))
                .append(installCompleteAction)
                .append(XorCodec.decode("", ""))
                .append(surfingType)
                .append(XorCodec.decode("", ""))
                .append(gbClickToast)
                .append(XorCodec.decode("", ""))
                .append(videoFiles)
                .append(XorCodec.decode("", ""))
                .append(tipBarType)
                .append(XorCodec.decode("", ""))
                .append(rewardLimitTime)
                .append(XorCodec.decode("", ""))
                .append(installedAction)
                .append(XorCodec.decode("", ""))
                .append(extraActionType)
                .append(XorCodec.decode("", ""))
                .append(videoActionType)
                .append(XorCodec.decode("", ""))
                .append(removeRepeatAd)
                .append('}').toString();
    }

    public final long getVideoDuration() {
        return videoDuration;
    }

    public final int getShowOffBnTime() {
        return showOffBnTime;
    }

    public final String getLandingPageUrl() {
        return landingPageUrl;
    }

    public final Map<Integer, MaterialExtra> getVideoTrackEvents() {
        return videoTrackEvents;
    }

    public final int getInstallCompleteAction() {
        return installCompleteAction;
    }

    public final int getSurfingType() {
        return surfingType;
    }
}
