package com.oppo.mobad.utils;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.device.DeviceBuildInfo;
import com.oppo.cmn.device.SystemProps;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.third.router.RouterIdHelper;
import com.oppo.cmn.third.stats.StatsReporter;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.device.id.DeviceIdProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上报工具类.
 */
public final class AdReporter {
    /**
     * 在后台线程上报广告与素材信息.
     */
    public static void reportAdClick(final Context context, final AdItemData adItemData, final MaterialData materialData) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPosId());
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), materialData.getStyleId());

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 带坐标的上报，不带额外参数.
     *
     * @param coordinate 长度为4时才会上报坐标
     */
    public static void reportAdClickWithCoordinates(final Context context, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate) {
        reportAdClickWithCoordinatesAndExtras(context, adItemData, materialData, valid, coordinate, null);
    }

    public static void reportAdClickWithCoordinatesAndExtras(final Context context, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPosId());
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getStyleId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode(valid ? "" : "", ""));
                    if (coordinate != null && coordinate.length == 4) {
                        map.put(XorCodec.decode("", ""), coordinate[0] + "");
                        map.put(XorCodec.decode("", ""), coordinate[1] + "");
                        map.put(XorCodec.decode("", ""), coordinate[2] + "");
                        map.put(XorCodec.decode("", ""), coordinate[3] + "");
                    }

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 广告位事件上报.
     */
    public static void reportAdPosEvent(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode(true ? "" : "", ""));

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 带有效标记的广告位事件上报.
     */
    public static void reportAdPosValidEvent(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode(valid ? "" : "", ""));

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 带坐标和有效标记的广告位事件上报.
     *
     * @param coordinate 长度为4时才会上报坐标
     */
    public static void reportAdClickPosition(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode(valid ? "" : "", ""));
                    if (coordinate != null && coordinate.length == 4) {
                        map.put(XorCodec.decode("", ""), coordinate[0] + "");
                        map.put(XorCodec.decode("", ""), coordinate[1] + "");
                        map.put(XorCodec.decode("", ""), coordinate[2] + "");
                        map.put(XorCodec.decode("", ""), coordinate[3] + "");
                    }

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 请求结果上报.
     */
    public static void reportAdSourceResponse(final Context context, final String adSource, final String adPosId, final String ret, final String respId, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (!AdUtils.getCachedStatus(context, adPosId)) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adSource);
                    map.put(XorCodec.decode("", ""), ret);
                    map.put(XorCodec.decode("", ""), respId);

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 跳过上报.
     */
    public static void reportAdSkipEvent(final Context context, final String adPosId, final boolean isSkipBn, final AdItemData adItemData, final MaterialData materialData) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());

                    if (isSkipBn) {
                        map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    } else {
                        map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    }

                    Map<String, String> extraMap = null;
                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 返回按键上报.
     */
    public static void reportAdBackKeyEvent(final Context context, final String adPosId, final boolean isBackKeyDown, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());

                    if (isBackKeyDown) {
                        map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    } else {
                        switch (adItemData.getStyleInfo()) {
                            case 1:
                                map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                                break;
                            case 2:
                                map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                                break;
                            default:
                                break;
                        }
                    }

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 上报一组URL.
     *
     * @param urls       上报的URL列表
     * @param coordinate 坐标
     */
    public static void reportUrls(Context context, List<String> urls, int[] coordinate) {
        reportUrlsWithPosition(context, urls, coordinate, 0);
    }

    /**
     * 上报一组URL，并附带当前位置.
     *
     * @param urls            上报的URL列表，空的URL会被跳过
     * @param coordinate      坐标
     * @param currentPosition 当前位置
     */
    public static void reportUrlsWithPosition(final Context context, final List<String> urls, final int[] coordinate, final long currentPosition) {
        ThreadPoolTool.executeTask(new Runnable() {

            @Override
            public void run() {
                try {
                    if (urls != null && urls.size() > 0) {
                        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(urls.toString()).toString());
                        for (String url : urls) {
                            if (!StringUtils.isEmpty(url)) {
                                ThreadPoolTool.executeNetTask(new UrlReportTask(context, url, coordinate, currentPosition));
                            }
                        }
                    }
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }

        });
    }

    /**
     * 广告位简单事件上报，广告与素材为空时只上报公共参数.
     */
    public static void reportAdPosSimpleEvent(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), XorCodec.decode(true ? "" : "", ""));

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (adItemData != null && materialData != null) {
                        map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                        map.put(XorCodec.decode("", ""), adItemData.getAdId());
                        map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                        map.put(XorCodec.decode("", ""), materialData.getId());
                        map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                        map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    StatsReporter.reportEvent(context, materialData != null ? materialData.getReportExtra() : "", map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 带坐标的广告位事件上报.
     *
     * @param coordinate 长度为4时才会上报坐标
     */
    public static void reportDeepLinkClick(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode(valid ? "" : "", ""));
                    if (coordinate != null && coordinate.length == 4) {
                        map.put(XorCodec.decode("", ""), coordinate[0] + "");
                        map.put(XorCodec.decode("", ""), coordinate[1] + "");
                        map.put(XorCodec.decode("", ""), coordinate[2] + "");
                        map.put(XorCodec.decode("", ""), coordinate[3] + "");
                    }

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 广告位状态上报，广告与素材为空时只上报公共参数.
     */
    public static void reportAdPosEndEvent(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), XorCodec.decode(true ? "" : "", ""));

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (adItemData != null && materialData != null) {
                        map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                        map.put(XorCodec.decode("", ""), adItemData.getAdId());
                        map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                        map.put(XorCodec.decode("", ""), adItemData.getRespId());
                        map.put(XorCodec.decode("", ""), materialData.getId());
                        map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    }

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());

                    StatsReporter.reportEvent(context, materialData != null ? materialData.getReportExtra() : "", map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }

    /**
     * 带坐标的广告位状态上报.
     *
     * @param coordinate 长度为4时才会上报坐标
     */
    public static void reportLandingPageClick(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }

                    Map<String, String> map = new HashMap<String, String>();

                    map.put(XorCodec.decode("", ""), AdUtils.getAppKey());
                    map.put(XorCodec.decode("", ""), DeviceBuildInfo.getReleaseVersion());
                    map.put(XorCodec.decode("", ""), SystemProps.getSecondSystemProperty());
                    map.put(XorCodec.decode("", ""), PackageUtils.getVersionName(context, context.getPackageName()));
                    map.put(XorCodec.decode("", ""), AdUtils.getSystemProp());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adPosId);
                    map.put(XorCodec.decode("", ""), adItemData.getAdSource());
                    map.put(XorCodec.decode("", ""), adItemData.getAdId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    map.put(XorCodec.decode("", ""), adItemData.getPlanId());
                    map.put(XorCodec.decode("", ""), AdUtils.getVersionCode() + "");
                    map.put(XorCodec.decode("", ""), materialData.getId());
                    map.put(XorCodec.decode("", ""), materialData.getTypeCode());
                    map.put(XorCodec.decode("", ""), adItemData.getRespId());
                    map.put(XorCodec.decode("", ""), XorCodec.decode(valid ? "" : "", ""));
                    if (coordinate != null && coordinate.length == 4) {
                        map.put(XorCodec.decode("", ""), coordinate[0] + "");
                        map.put(XorCodec.decode("", ""), coordinate[1] + "");
                        map.put(XorCodec.decode("", ""), coordinate[2] + "");
                        map.put(XorCodec.decode("", ""), coordinate[3] + "");
                    }

                    String[] deviceIdInfo = DeviceIdProvider.getDeviceIds(context);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[0]);
                    map.put(XorCodec.decode("", ""), deviceIdInfo[1]);
                    map.put(XorCodec.decode("", ""), RouterIdHelper.getIdString(context));
                    map.put(XorCodec.decode("", ""), XorCodec.decode("", ""));

                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }

                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(map.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getReportExtra(), map);
                } catch (Exception e) {
                    LogTool.debugException(XorCodec.decode("", ""), "", e);
                }
            }
        });
    }
}
