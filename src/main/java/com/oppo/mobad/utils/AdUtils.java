/*
 * Static helpers for an ad SDK. They build ad request entities from device, display, network and
 * location data, expand macros in tracking URLs, follow redirect chains, and open deep links,
 * installed apps and instant apps. They also answer checks about views, files, permissions and
 * activities. Process-wide state lives in static fields: the app key and the initialized and debug
 * flags set by callers, a weak reference to the last ad controller, and two lazily created
 * preference stores, one for long values and one for per-position show-event flags cached in an
 * in-memory map. setAppKey should run before buildTaskEntity, because the key is copied into each
 * request. checkInitialized reports false until setInitialized has been called. Nearly every
 * method catches and logs its own exceptions, then falls back to false, 0, "" or null.
 */
package com.oppo.mobad.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.service.AdService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdUtils {
    /**
     * Held weakly so this class never keeps a controller alive by itself. setAd replaces it, and
     * getAd returns null once nothing else references the controller.
     */
    private static WeakReference<com.oppo.mobad.interapi.ad.AbstractAdController> lastAdController;
    /**
     * Created on first use by getLongValuePrefs and reused from then on. It holds the values
     * written by saveLongValue and read by getLongValue, getLongValues and removeLongValue.
     */
    private static com.oppo.cmn.an.prefs.PrefsStore longValuePrefs;
    /**
     * Created on first use by getShowEventPrefs. It persists the per-position show-event flags
     * that showEventStatus caches in memory.
     */
    private static com.oppo.cmn.an.prefs.PrefsStore showEventPrefs;
    /**
     * These zero-length arrays serve only as monitors, so each of the two stores is created at
     * most once even when first requested from several threads.
     */
    private static final byte[] longValuePrefsLock = new byte[0];
    private static final byte[] showEventPrefsLock = new byte[0];
    /**
     * In-memory layer over showEventPrefs. getCachedStatus fills it from storage, and
     * handleAdResponse updates it before writing storage. ConcurrentHashMap rejects null keys and
     * values, so putting a null position id throws.
     */
    private static Map<String, Boolean> showEventStatus = new ConcurrentHashMap<>();
    /** 应用的appKey */
    private static String appKey;
    /** 是否已初始化 */
    private static boolean initialized;
    /** 是否为调试模式 */
    private static boolean debug;

    /**
     * Counts the direct entries of dir, so a directory holding three files and one subdirectory
     * gives 4. It returns 0 when dir is not a directory or listFiles returns null. The final log
     * line sits outside the try, so a null dir throws from here.
     */
    private static int countFiles(File dir) {
        int count = 0;
        try {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    count = files.length;
                }
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(dir.getAbsolutePath()).append(XorCodec.decode("", "")).append(count).toString());
        return count;
    }

    /**
     * Builds the view's rectangle in screen coordinates from its on-screen top-left corner and its
     * size. A view at (100, 200) sized 300 by 50 gives left 100, top 200, right 400, bottom 250.
     * If the view is null, getScreenLocation still returns {-1, -1}, but getWidth then throws and
     * the result is null.
     */
    private static RectF getScreenRect(View view) {
        RectF rect;
        try {
            int[] screenLocation = getScreenLocation(view);
            rect = new RectF(screenLocation[0], screenLocation[1], screenLocation[0] + view.getWidth(), screenLocation[1] + view.getHeight());
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            rect = null;
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(rect != null ? rect.toString() : XorCodec.decode("", "")).toString());
        return rect;
    }

    /**
     * Returns null unless context is non-null and requestId is non-empty. Otherwise it returns a
     * fully populated request: requestId becomes the position id, and adType sets both the
     * position type and the slot size. Each identifier and device value is passed through as the
     * helpers return it; nothing here checks for empty results.
     */
    public static com.oppo.mobad.biz.tasks.entity.AdRequest buildTaskEntity(Context context, String requestId, int adType) {
        if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(requestId)) {
            com.oppo.mobad.biz.tasks.entity.AdRequest task = new com.oppo.mobad.biz.tasks.entity.AdRequest();
            task.applyDefaultType();
            // Copies whatever setAppKey stored, which is null if it was never called.
            task.setAppId(appKey);
            task.setPkgName(context.getPackageName());
            task.setAppVerName(com.oppo.cmn.an.packages.PackageUtils.getVersionName(context, context.getPackageName()));
            task.applyDefaultRank();
            task.setSdkVerName(XorCodec.decode("", ""));
            task.setPosId(requestId);
            task.setPosType(adType);
            // Width and height of the ad slot; type 3 picks its height from the screen aspect ratio
            int[] sizes = {0, 0};
            // Type 5 takes the real display, with the short side as width and the long side as
            // height. A 1080 by 2400 screen gives 1080 by 2400 in either orientation.
            if (adType != 5) {
                switch (adType) {
                    case 1:
                        sizes[0] = 1080;
                        sizes[1] = 171;
                        break;
                    case 2:
                        sizes[0] = 720;
                        sizes[1] = 600;
                        break;
                    case 3:
                        {
                            sizes[0] = 1080;
                            int height = 1512;
                            com.oppo.cmn.an.display.DisplayInfo.getAspectRatio(context);
                            boolean isRatio19By9;
                            // Exact float equality, so only a ratio equal to 2.1111112F takes this
                            // branch; a nearby value falls through to the later checks. Traced
                            // through the branches: a ratio of 2.22 reaches the at-least-2.1666667
                            // test and gives 1872, exactly 2.0 gives 1752, and 1.78 keeps the
                            // default 1512.
                            if (2.1111112F == com.oppo.cmn.an.display.DisplayInfo.getAspectRatio(context)) {
                                isRatio19By9 = true;
                            } else {
                                isRatio19By9 = false;
                            }
                            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                    new StringBuilder(XorCodec.decode("", ""))
                                    .append(isRatio19By9).toString());
                            if (!isRatio19By9) {
                                boolean isRatioAtLeast19_5By9;
                                // Any ratio from 2.1666667 upward gets the tallest slot, the same
                                // 1872 as the exact 19:9 case.
                                if (2.1666667F <= com.oppo.cmn.an.display.DisplayInfo.getAspectRatio(context)) {
                                    isRatioAtLeast19_5By9 = true;
                                } else {
                                    isRatioAtLeast19_5By9 = false;
                                }
                                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                        new StringBuilder(XorCodec.decode("", ""))
                                        .append(isRatioAtLeast19_5By9).toString());
                                if (!isRatioAtLeast19_5By9) {
                                    float ratio = com.oppo.cmn.an.display.DisplayInfo.getAspectRatio(context);
                                    boolean isRatio18By9;
                                    // Only the two exact values 2.0 and 2.0370371 count here.
                                    // Every other ratio below 2.1666667 keeps height 1512.
                                    if (2.0F != ratio && 2.0370371F != ratio) {
                                        isRatio18By9 = false;
                                    } else {
                                        isRatio18By9 = true;
                                    }
                                    com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                            new StringBuilder(XorCodec.decode("", ""))
                                            .append(isRatio18By9).toString());
                                    if (isRatio18By9) {
                                        height = 1752;
                                    }
                                } else {
                                    height = 1872;
                                }
                            } else {
                                height = 1872;
                            }
                            // The slot width is 1080 in every branch of type 3; only the height
                            // varies.
                            sizes[1] = height;
                            break;
                        }
                    default:
                        break;
                }
            } else {
                sizes[0] = com.oppo.cmn.an.display.DisplayInfo.getShortSide(context);
                sizes[1] = com.oppo.cmn.an.display.DisplayInfo.getLongSide(context);
            }
            task.setPosHeight(sizes[1]);
            task.setPosWidth(sizes[0]);
            task.setModel(com.oppo.cmn.device.DeviceBuildInfo.getModel());
            task.setImei(com.oppo.cmn.third.imei.ImeiProvider.getImei(context));
            task.setMac(com.oppo.cmn.an.e.network.WifiUtils.getMacAddress(context));
            task.setAnId(com.oppo.cmn.device.SecureSettings.getSecureSettingValue(context));
            task.setOaId(com.oppo.cmn.third.id.ReflectIdHelper.getOaid(context));
            task.setVaId(com.oppo.cmn.third.id.ReflectIdHelper.getVaid(context));
            task.setOsVer(com.oppo.cmn.device.SystemProps.getSecondSystemProperty());
            task.setRomVer(com.oppo.cmn.device.SystemProps.getSystemProperty());
            task.setAnVer(com.oppo.cmn.device.DeviceBuildInfo.getReleaseVersion());
            // Stores the numeric network code from getNetworkType (0, 2, 3, 4 or 5) and the
            // carrier code from getNetworkKind (0 to 3), not the raw strings.
            task.setNetType(getNetworkType(context));
            task.setOperatorType(getNetworkKind(context));
            task.setOri(com.oppo.cmn.an.display.DisplayInfo.getRotationAngle(context));
            // The location array is indexed with no length check. Index 1 becomes latitude and
            // index 0 longitude, the same order getMacroValue uses.
            double[] geoInfo = com.oppo.cmn.an.location.LocationTool.getLocation(context);
            task.setLatitude(geoInfo[1]);
            task.setLongitude(geoInfo[0]);
            // The timestamp comes from the clock at build time, not from the location fix.
            task.setGpsTimestamp(System.currentTimeMillis());
            // Long and short sides keep screen height and width independent of rotation; the
            // current rotation is reported separately through setOri.
            task.setScreenHeight(com.oppo.cmn.an.display.DisplayInfo.getLongSide(context));
            task.setScreenWidth(com.oppo.cmn.an.display.DisplayInfo.getShortSide(context));
            task.setDensity(com.oppo.cmn.an.display.DisplayInfo.getDensity(context));
            task.setExt("");
            // Version name and code are read for a package named by a decoded constant, not for
            // the host app.
            task.setMarketVerName(com.oppo.cmn.an.packages.PackageUtils.getVersionName(context, XorCodec.decode("", "")));
            task.setMarketVerCode(com.oppo.cmn.an.packages.PackageUtils.getVersionCode(context, XorCodec.decode("", "")));
            task.setInstantInstalled(com.oppo.cmn.third.router.RouterIdHelper.isRouterEnabled(context));
            task.setInstantVersion(com.oppo.cmn.third.router.RouterIdHelper.getIdString(context));
            task.setInstantSdkVersion(XorCodec.decode("", ""));
            task.setLinkSpeed(com.oppo.cmn.an.e.network.WifiUtils.getLinkSpeed(context));
            // The user-agent field is filled from the JVM system property read by getSystemProp,
            // which can be null.
            task.setUa(getSystemProp());
            task.setBrand(com.oppo.cmn.device.DeviceBuildInfo.getBrand());
            return task;
        }
        return null;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Codes 10402 through 10412 each pick one encoded message, which is decoded only after the
     * switch. Any other code returns "" without decoding, so 10405 yields its message and 999
     * yields "".
     */
    public static String getErrorText(int errorCode) {
        String errorText = "";
        String encoded;
        switch (errorCode) {
            case 10402:
                encoded = "";
                break;
            case 10403:
                encoded = "";
                break;
            case 10404:
                encoded = "";
                break;
            case 10405:
                encoded = "";
                break;
            case 10406:
                encoded = "";
                break;
            case 10407:
                encoded = "";
                break;
            case 10408:
                encoded = "";
                break;
            case 10409:
                encoded = "";
                break;
            case 10410:
                encoded = "";
                break;
            case 10411:
                encoded = "";
                break;
            case 10412:
                encoded = "";
                break;
            default:
                return errorText;
        }
        errorText = XorCodec.decode(encoded, "");
        return errorText;
    }

    /**
     * The file name is the hash of originName, so the same name always maps to the same file in
     * the material directory. It returns "" for a null context or an empty name. When external
     * storage is unavailable the directory part is "", so the path begins with the separator.
     */
    public static String getFilePath(Context context, String originName) {
        String path = "";
        if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(originName)) {
            String fileName = encodeString(originName);
            path = "";
            if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(fileName)) {
                path = getMaterialDir(context) + File.separator + fileName;
            }
        }
        return path;
    }

    // Replaces every macro name enclosed in markers with its resolved value
    public static String replacePlaceholders(Context context, String url, int[] adSize, long ct) {
        // The incoming URL is logged before expansion and the result after. A null url is logged
        // as a decoded placeholder and returned unchanged.
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(url != null ? url : XorCodec.decode("", "")).toString());
        // A null context or an empty url skips expansion and returns url as given.
        if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(url) && url.length() > 0) {
            // With no opening marker anywhere, the builder stays unused and url is returned
            // unchanged.
            int startPos = url.indexOf(XorCodec.decode("", ""));
            StringBuilder resultBuilder = new StringBuilder();
            if (-1 != startPos) {
                int curPos = 0;
                // Text before the first marker is copied verbatim. rest starts at that marker, so
                // curPos 0 points at it within rest.
                resultBuilder.append(url.substring(0, startPos));
                String rest = url.substring(startPos);
                while (true) {
                    String marker = XorCodec.decode("", "");
                    // The name starts one character past the opening marker, and the later endPos
                    // + 1 steps one character past the closing marker.
                    int nameStart = curPos + 1;
                    int endPos = rest.indexOf(marker, nameStart);
                    if (-1 != endPos) {
                        // Trace with O and C standing for the opening and closing markers. For
                        // "x=OtsC&y=1", the prefix "x=" is copied, endPos is 3 and the name is
                        // "ts". If it resolves to "123", "123" is appended, then "&y=1" up to the
                        // end, giving "x=123&y=1".
                        String value = getMacroValue(context, rest.substring(nameStart, endPos), adSize, ct);
                        if (!com.oppo.cmn.an.text.StringUtils.isEmpty(value)) {
                            resultBuilder.append(value);
                        } else {
                            // An unknown macro, or one that resolves to "", keeps its placeholder
                            // with both markers. In the example above, "OtsC" would stay in the
                            // output.
                            resultBuilder.append(rest.substring(curPos, endPos + 1));
                        }
                        String nextMarker = XorCodec.decode("", "");
                        int textStart = endPos + 1;
                        curPos = rest.indexOf(nextMarker, textStart);
                        // The search for the next opening marker starts after endPos, so any hit
                        // already satisfies curPos >= endPos. With no hit, the rest of the string
                        // is appended.
                        resultBuilder.append(-1 != curPos && curPos >= endPos ? rest.substring(textStart, curPos) : rest.substring(textStart));
                    } else {
                        resultBuilder.append(rest);
                    }
                    // The loop ends when no further opening marker exists or the current one has
                    // no closing marker. The finished builder then replaces url.
                    if (-1 == curPos || -1 == endPos) {
                        url = resultBuilder.toString();
                        break;
                    }
                }
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(url)
                .toString());
        return url;
    }

    /**
     * Only a successful response (code 0) with a non-empty ad list is handled, and only its first
     * ad is read. That ad's show-event flag is written to the memory map and to storage only when
     * it differs from the cached value. If true is cached and the ad says true, nothing is
     * written; if it says false, both layers become false.
     */
    public static void handleAdResponse(Context context, com.oppo.mobad.biz.tasks.entity.AdResponseEntity adResponse) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", ""))
                    .append(adResponse != null ? adResponse.toString() : XorCodec.decode("", "")).toString());
            if (context != null && adResponse != null && adResponse.getCode() == 0 && adResponse.getAdList() != null && adResponse.getAdList().size() > 0) {
                com.oppo.mobad.biz.tasks.entity.AdEntity adData = adResponse.getAdList().get(0);
                if (adData != null) {
                    String posId = adData.getPosId();
                    boolean status = adData.isRecordShowEvent();
                    // getCachedStatus can itself load the flag from storage into the map, so the
                    // comparison is always made against the map. An empty posId compares against
                    // false.
                    if (status != getCachedStatus(context, posId)) {
                        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                new StringBuilder(XorCodec.decode("", ""))
                                .append(posId != null ? posId : XorCodec.decode("", ""))
                                .append(XorCodec.decode("", "")).append(status).toString());
                        // The map is updated before storage, so later reads see the new flag even
                        // if the write to storage fails. A null posId throws here, and the outer
                        // catch absorbs it.
                        showEventStatus.put(posId, status);
                        try {
                            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                    new StringBuilder(XorCodec.decode("", ""))
                                    .append(posId != null ? posId : XorCodec.decode("", ""))
                                    .append(XorCodec.decode("", "")).append(status).toString());
                            if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(posId)) {
                                // An empty posId updates only the memory map; storage is skipped.
                                getShowEventPrefs(context).put(posId, Boolean.valueOf(status));
                            }
                            return;
                        } catch (Exception e) {
                            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
                            return;
                        }
                    }
                }
            }
            return;
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            return;
        }
    }

    /**
     * Stores value under key in the long-value store. A null context or an empty key is ignored,
     * and a failed write is only logged.
     */
    public static void saveLongValue(Context context, String key, long value) {
        try {
            if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(key)) {
                getLongValuePrefs(context).put(key, Long.valueOf(value));
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(key)
                        .append(XorCodec.decode("", "")).append(value).toString());
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Follows a redirect chain starting from the headers of an earlier response. timeout is the
     * number of follow-ups still allowed: starting at 2, the chain makes up to three requests
     * before it stops. Only status 302 continues the chain. Status 200, any other status, or no
     * response at all is logged and ends it.
     */
    public static void requestWithRedirect(Context context, String url, NetResponse response, int timeout) {
        if (context != null && url != null && response != null) {
            try {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(url)
                        .append(XorCodec.decode("", "")).append(response)
                        .append(XorCodec.decode("", "")).append(timeout).toString());
                // The target is read from one header name, with a second name tried when the first
                // gives nothing. If both are missing, location stays null and startsWith throws,
                // which the outer catch logs.
                String location = response.headerMap.get(XorCodec.decode("", ""));
                if (com.oppo.cmn.an.text.StringUtils.isEmpty(location)) {
                    location = response.headerMap.get(XorCodec.decode("", ""));
                }
                // A target that starts with neither decoded prefix is treated as relative. It gets
                // the protocol, host and port of url prepended, joined by decoded separators.
                if (!location.startsWith(XorCodec.decode("", ""))
                        && !location.startsWith(XorCodec.decode("", ""))) {
                    URL tmpUrl = new URL(url);
                    // The port is always written out. A URL with no explicit port contributes its
                    // default port, for example 443 for https.
                    location = tmpUrl.getProtocol() + XorCodec.decode("", "") + tmpUrl.getHost()
                            + XorCodec.decode("", "") + (tmpUrl.getPort() != -1 ? tmpUrl.getPort() : tmpUrl.getDefaultPort()) + location;
                }
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(location).toString());
                // Each level of the chain opens its own session and releases it in finally.
                // Because the recursive call runs inside the try, the outer session stays open
                // until the deeper requests return.
                long requestId = com.oppo.cmn.an.net.NetManager.createSession();
                NetRequest request = new NetRequest.Builder().setUrl(location).setProtocol(1)
                        .setHttpMethod(XorCodec.decode("", "")).build();
                try {
                    NetResponse location302 = com.oppo.cmn.an.net.NetManager.execute(context, requestId, request);
                    String str;
                    String message;
                    if (location302 != null) {
                        if (200 == location302.code) {
                            str = XorCodec.decode("", "");
                            message = new StringBuilder(XorCodec.decode("", "")).append(location)
                                    .append(XorCodec.decode("", "")).toString();
                        } else {
                            if (302 == location302.code) {
                                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                        new StringBuilder(XorCodec.decode("", "")).append(location)
                                        .append(XorCodec.decode("", "")).append(timeout).toString());
                                if (timeout > 0) {
                                    // The 302 response is passed down so the next level reads its
                                    // target from that response's headers.
                                    requestWithRedirect(context, location, location302, timeout - 1);
                                }
                                return;
                            }
                            str = XorCodec.decode("", "");
                            message = new StringBuilder(XorCodec.decode("", ""))
                                    .append(location).append(XorCodec.decode("", "")).append(location302.code)
                                    .toString();
                        }
                    } else {
                        str = XorCodec.decode("", "");
                        message = new StringBuilder(XorCodec.decode("", "")).append(location)
                                .append(XorCodec.decode("", "")).toString();
                    }
                    com.oppo.cmn.an.log.LogTool.debug(str, message);
                } catch (Exception e) {
                    com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
                    return;
                } finally {
                    com.oppo.cmn.an.net.NetManager.release(requestId);
                }
                return;
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
                return;
            }
        }
    }

    /**
     * Starts an instant app through the router when source, channel and packageName are all
     * non-blank, using packageName as the request URL. If any of them is blank, no request is
     * built and the callback is never handed to the router. The origin JSON combines a decoded
     * scene constant with traceId and is attached only when it builds to non-blank text.
     */
    public static void launchInstant(Context context, String source, String channel, String packageName, Callback callback, String traceId) {
        try {
            String from = XorCodec.decode("", "");
            if (context != null) {
                try {
                    if (!com.oppo.cmn.third.StringUtils.isBlank(source) && !com.oppo.cmn.third.StringUtils.isBlank(channel) && !com.oppo.cmn.third.StringUtils.isBlank(packageName)) {
                        Instant.Builder builder = new com.nearme.instant.router.request.RequestBuilder(source, channel);
                        builder.setRequestUrl(packageName);
                        builder.setCallback(callback);
                        String fromBuild = new com.nearme.instant.router.request.JsonBuilder().setScene(from).setTraceId(traceId).build();
                        if (!com.oppo.cmn.third.StringUtils.isBlank(fromBuild)) {
                            builder.setFrom(fromBuild);
                        }
                        builder.build().request(context);
                    }
                } catch (Exception e) {
                    // Failures while building or sending the request are printed through
                    // printStackTrace instead of LogTool, and the method returns normally.
                    e.printStackTrace();
                }
            }
            return;
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            return;
        }
    }

    /**
     * A null ad is ignored, so the previously stored controller stays reachable through getAd.
     */
    public static void setAd(com.oppo.mobad.interapi.ad.AbstractAdController ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", ""))
                    .append(ad != null ? (Object) ad : (Object) XorCodec.decode("", "")).toString());
            if (ad != null) {
                lastAdController = new WeakReference<>(ad);
            }
            return;
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            return;
        }
    }

    /**
     * Stored as given, null included. The log writes "" in place of null.
     */
    public static void setAppKey(String appKey) {
        AdUtils.appKey = appKey;
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(appKey == null ? "" : appKey).toString());
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(isDebug).toString());
    }

    /**
     * True when the activity's class name matches the top activity of the most recent task. It is
     * also true when that lookup returned "", which happens on any failure, so an unknown state
     * counts as on top. A null activity gives false.
     */
    public static boolean isTopActivity(Activity activity) {
        boolean topActivity = false;
        if (activity != null) {
            try {
                if ("".equals(getTopActivityClassName(activity)) || getClassName(activity).equals(getTopActivityClassName(activity))) {
                    topActivity = true;
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(topActivity).toString());
        return topActivity;
    }

    /**
     * Resolves an explicit intent for AdActivity, so it is true only when that activity is
     * declared in the host app's manifest.
     */
    public static boolean hasAdActivity(Context context) {
        return context != null ? com.oppo.cmn.an.packages.PackageUtils.canResolveActivity(context, new Intent(context, AdActivity.class)) : false;
    }

    /**
     * Both branches start something rather than only testing. A non-empty deep link is launched
     * through isChannelMatch if it resolves. Otherwise isAppInstalled launches the package. True
     * means one of those launches succeeded.
     */
    public static boolean canOpenTarget(Context context, String deepLink, String packageName) {
        boolean appInstalled;
        if (context != null) {
            try {
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(deepLink) && isChannelMatch(context, deepLink)) {
                    appInstalled = true;
                } else {
                    appInstalled = isAppInstalled(context, packageName);
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
                appInstalled = false;
            }
        } else {
            appInstalled = false;
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(deepLink == null ? XorCodec.decode("", "") : deepLink)
                .append(XorCodec.decode("", ""))
                .append(packageName == null ? XorCodec.decode("", "") : packageName)
                .append(XorCodec.decode("", "")).append(appInstalled).toString());
        return appInstalled;
    }

    /**
     * Returns false at the first permission that is not granted and logs which one. A null
     * context, a null array or an empty array returns true, because the loop never runs. For {A,
     * B} with only B missing, the result is false after checking both.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        boolean granted = false;
        if (context != null && permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (!com.oppo.cmn.an.packages.PackageUtils.hasPermission(context, permission)) {
                    com.oppo.cmn.an.log.LogTool.warn(XorCodec.decode("", ""),
                            new StringBuilder(XorCodec.decode("", ""))
                            .append(permission == null ? XorCodec.decode("", "") : permission).toString());
                    return granted;
                }
            }
        }
        return true;
    }

    /**
     * x and y must be screen coordinates, matching getScreenRect. RectF.contains includes the left
     * and top edges but not the right and bottom. With the rectangle (100, 200, 400, 250), the
     * point (399, 225) is inside and (400, 225) is not.
     */
    public static boolean isPointInView(View view, float x, float y) {
        boolean contains = false;
        try {
            RectF rect = getScreenRect(view);
            if (rect != null && rect.contains(x, y)) {
                contains = true;
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(x)
                .append(XorCodec.decode("", "")).append(y).append(XorCodec.decode("", ""))
                .append(contains).toString());
        return contains;
    }

    /**
     * A missing file gives false. An existing file with an empty expected digest gives true
     * without hashing. Otherwise the computed hash must equal digest exactly, case included. There
     * is no try block here, so an exception from hashing reaches the caller.
     */
    public static boolean checkFileDigest(String path, String digest) {
        boolean equals;
        if (com.oppo.cmn.file.FileUtils.pathExists(path)) {
            if (!com.oppo.cmn.an.text.StringUtils.isEmpty(digest)) {
                String fileDigest = "";
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(path)) {
                    fileDigest = com.oppo.cmn.an.digest.HashUtils.hashFile(new File(path));
                }
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", ""))
                        .append(path != null ? path : XorCodec.decode("", ""))
                        .append(XorCodec.decode("", "")).append(fileDigest).toString());
                equals = fileDigest.equals(digest);
            } else {
                equals = true;
            }
        } else {
            equals = false;
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(path == null ? XorCodec.decode("", "") : path).append(XorCodec.decode("", ""))
                .append(digest == null ? XorCodec.decode("", "") : digest)
                .append(XorCodec.decode("", "")).append(equals).toString());
        return equals;
    }

    /**
     * Returns the fully qualified class name, the same form compared against the running task's
     * top activity in isTopActivity.
     */
    private static String getClassName(Activity activity) {
        String className = "";
        try {
            className = activity.getClass().getName();
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(className != null ? className : XorCodec.decode("", "")).toString());
        return className;
    }

    /**
     * Works in two stages. The first switch maps the macro name to an index by its hashCode and
     * then confirms with equals, so a different name sharing a hash stays at -1. The second switch
     * computes the value for that index. An unknown name, a null context or a failure ends as "",
     * which replacePlaceholders treats as unresolved.
     */
    private static String getMacroValue(Context context, String macroName, int[] touchPoint, long ct) {
        String macroValue = null;
        try {
            if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(macroName)) {
                int macroIndex = -1;
                switch (macroName.hashCode()) {
                    case -1001078227:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 13;
                        }
                        break;
                    case 99:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 4;
                        }
                        break;
                    case 104:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 6;
                        }
                        break;
                    case 109:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 2;
                        }
                        break;
                    case 119:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 5;
                        }
                        break;
                    case 3125:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 8;
                        }
                        break;
                    case 3138:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 21;
                        }
                        break;
                    case 3166:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 10;
                        }
                        break;
                    case 3185:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 16;
                        }
                        break;
                    case 3220:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 17;
                        }
                        break;
                    case 3221:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 18;
                        }
                        break;
                    case 3526:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 9;
                        }
                        break;
                    case 3556:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 0;
                        }
                        break;
                    case 3559:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 1;
                        }
                        break;
                    case 3636:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 12;
                        }
                        break;
                    case 3724:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 11;
                        }
                        break;
                    case 3747:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 19;
                        }
                        break;
                    case 3748:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 20;
                        }
                        break;
                    case 106905:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 3;
                        }
                        break;
                    case 106911:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 15;
                        }
                        break;
                    case 107339:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 14;
                        }
                        break;
                    case 111052:
                        if (macroName.equals(XorCodec.decode("", ""))) {
                            macroIndex = 7;
                        }
                        break;
                    default:
                        break;
                }
                StringBuilder builder;
                String encoded;
                StringBuilder st;
                // Indices 12 and 16 deliberately yield "", so their placeholders stay unexpanded
                // in the URL.
                switch (macroIndex) {
                    case 0:
                        encoded = "";
                        macroValue = XorCodec.decode(encoded, "");
                        break;
                    case 1:
                        macroValue = com.oppo.cmn.device.DeviceBuildInfo.getReleaseVersion();
                        break;
                    case 2:
                        macroValue = com.oppo.cmn.device.DeviceBuildInfo.getModel();
                        break;
                    case 3:
                        macroValue = com.oppo.cmn.device.DeviceBuildInfo.getProduct();
                        break;
                    case 4:
                        macroValue = com.oppo.cmn.device.DeviceBuildInfo.getDevice();
                        break;
                    case 5:
                        {
                            st = new StringBuilder();
                            st.append(com.oppo.cmn.an.display.DisplayInfo.getShortSide(context));
                            macroValue = st.toString();
                            break;
                        }
                    case 6:
                        {
                            st = new StringBuilder();
                            st.append(com.oppo.cmn.an.display.DisplayInfo.getLongSide(context));
                            macroValue = st.toString();
                            break;
                        }
                    case 7:
                        macroValue = context.getPackageName();
                        break;
                    case 8:
                        macroValue = com.oppo.cmn.an.packages.PackageUtils.getVersionName(context, context.getPackageName());
                        break;
                    case 9:
                        // This macro gets the raw network-type string, whereas buildTaskEntity and
                        // index 10 use the mapped integer codes.
                        macroValue = com.oppo.cmn.an.e.network.NetworkUtils.getNetworkType(context);
                        break;
                    case 10:
                        {
                            st = new StringBuilder();
                            st.append(getNetworkKind(context));
                            macroValue = st.toString();
                            break;
                        }
                    case 11:
                        macroValue = getSystemProp();
                        break;
                    case 12:
                    case 16:
                        macroValue = "";
                        break;
                    case 13:
                        // The caller's ct is written as a decimal string, for example 1500 becomes
                        // "1500".
                        macroValue = String.valueOf(ct);
                        break;
                    case 14:
                        {
                            st = new StringBuilder();
                            // Index 14 reads element 1 and index 15 reads element 0 of the
                            // location array, matching the latitude and longitude order in
                            // buildTaskEntity.
                            st.append(com.oppo.cmn.an.location.LocationTool.getLocation(context)[1]);
                            macroValue = st.toString();
                            break;
                        }
                    case 15:
                        {
                            st = new StringBuilder();
                            st.append(com.oppo.cmn.an.location.LocationTool.getLocation(context)[0]);
                            macroValue = st.toString();
                            break;
                        }
                    case 17:
                        // Indices 17 to 20 each read one element of a four-element array, which
                        // replacePlaceholders passes in as adSize. Any other length, or null,
                        // produces a decoded fallback string instead.
                        if (touchPoint != null && touchPoint.length == 4) {
                            builder = new StringBuilder();
                            builder.append(touchPoint[0]);
                            macroValue = builder.toString();
                            break;
                        }
                        encoded = "";
                        macroValue = XorCodec.decode(encoded, "");
                        break;
                    case 18:
                        if (touchPoint != null && touchPoint.length == 4) {
                            builder = new StringBuilder();
                            builder.append(touchPoint[1]);
                            macroValue = builder.toString();
                            break;
                        }
                        encoded = "";
                        macroValue = XorCodec.decode(encoded, "");
                        break;
                    case 19:
                        if (touchPoint != null && touchPoint.length == 4) {
                            builder = new StringBuilder();
                            builder.append(touchPoint[2]);
                            macroValue = builder.toString();
                            break;
                        }
                        encoded = "";
                        macroValue = XorCodec.decode(encoded, "");
                        break;
                    case 20:
                        if (touchPoint != null && touchPoint.length == 4) {
                            builder = new StringBuilder();
                            builder.append(touchPoint[3]);
                            macroValue = builder.toString();
                            break;
                        }
                        encoded = "";
                        macroValue = XorCodec.decode(encoded, "");
                        break;
                    case 21:
                        macroValue = com.oppo.cmn.device.DeviceBuildInfo.getBrand();
                        break;
                    default:
                        break;
                }
            }
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", ""))
                    .append(macroName == null ? XorCodec.decode("", "") : macroName)
                    .append(XorCodec.decode("", ""))
                    .append(macroValue != null ? macroValue : XorCodec.decode("", "")).toString());
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        // Null is turned into "" so callers only ever need an emptiness check.
        if (macroValue != null) {
            return macroValue;
        }
        return "";
    }

    /**
     * Deterministic, so equal inputs always give the same hashed name; an empty input gives "".
     */
    public static String encodeString(String originString) {
        return !com.oppo.cmn.an.text.StringUtils.isEmpty(originString) ? com.oppo.cmn.an.digest.HashUtils.hashString(originString) : "";
    }

    /**
     * One-way: no method shown here resets the flag to false.
     */
    public static void setInitialized() {
        initialized = true;
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    }

    /**
     * Like hasAdActivity, it checks that AdService is declared, by resolving an explicit intent
     * for it.
     */
    public static boolean hasAdService(Context context) {
        return context != null ? com.oppo.cmn.an.packages.PackageUtils.canResolveService(context, new Intent(context, AdService.class)) : false;
    }

    /**
     * Returns true only if the package is installed and launchApp then reports success. Calling it
     * therefore starts the app, and an installed app that fails to launch gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context != null) {
            try {
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(packageName) && com.oppo.cmn.an.packages.PackageUtils.isPackageInstalled(context, packageName)) {
                    installed = com.oppo.cmn.an.packages.PackageUtils.launchApp(context, packageName);
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(packageName == null ? XorCodec.decode("", "") : packageName)
                .append(XorCodec.decode("", "")).append(installed).toString());
        return installed;
    }

    /**
     * On failure the array stays {-1, -1}. getScreenRect has no way to tell this from a real
     * position.
     */
    private static int[] getScreenLocation(View view) {
        int[] location = {-1, -1};
        try {
            view.getLocationOnScreen(location);
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(location[0])
                .append(XorCodec.decode("", "")).append(location[1]).toString());
        return location;
    }

    /**
     * Maps the network-type string to a code by hashCode plus equals: one match each gives 2, 3, 4
     * or 5, and anything else, or a null context, gives 0. Nothing here catches exceptions, so a
     * null type string would throw to the caller.
     */
    public static int getNetworkType(Context context) {
        int code3g = 3;
        if (context != null) {
            String type = com.oppo.cmn.an.e.network.NetworkUtils.getNetworkType(context);
            int hashCode = type.hashCode();
            int typeIndex;
            if (hashCode != 1653) {
                if (hashCode != 1684) {
                    if (hashCode != 1715) {
                        if (hashCode == 3649301 && type.equals(XorCodec.decode("", ""))) {
                            typeIndex = 3;
                        } else {
                            typeIndex = -1;
                        }
                    } else if (type.equals(XorCodec.decode("", ""))) {
                        typeIndex = 2;
                    } else {
                        typeIndex = -1;
                    }
                } else if (type.equals(XorCodec.decode("", ""))) {
                    typeIndex = 1;
                } else {
                    typeIndex = -1;
                }
            } else if (type.equals(XorCodec.decode("", ""))) {
                typeIndex = 0;
            } else {
                typeIndex = -1;
            }
            switch (typeIndex) {
                case 0:
                    return 2;
                case 1:
                    return code3g;
                case 2:
                    return 4;
                case 3:
                    return 5;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * An empty path returns 0 without touching the file system; otherwise countFiles counts the
     * direct entries.
     */
    public static int countFilesAt(String dirStr) {
        int count = 0;
        try {
            if (!com.oppo.cmn.an.text.StringUtils.isEmpty(dirStr)) {
                count = countFiles(new File(dirStr));
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return count;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Builds an intent from a decoded action and the parsed url and adds a decoded category. The
     * cleared component leaves the choice of target to the system, and a flag is added before
     * starting. It is started only if some activity resolves it, and true means startActivity
     * returned without throwing.
     */
    public static boolean isChannelMatch(Context context, String url) {
        boolean success = false;
        if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(XorCodec.decode("", ""), Uri.parse(url));
                intent.addCategory(XorCodec.decode("", ""));
                intent.setComponent(null);
                intent.addFlags(268435456);
                if (com.oppo.cmn.an.packages.PackageUtils.canResolveActivity(context, intent)) {
                    context.startActivity(intent);
                    success = true;
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(url == null ? XorCodec.decode("", "") : url)
                .append(XorCodec.decode("", "")).append(success).toString());
        return success;
    }

    /**
     * Maps the carrier name to 1, 3 or 2 by hashCode plus equals; an unmatched name or a null
     * context gives 0. As in getNetworkType, a null name would throw here uncaught.
     */
    public static int getNetworkKind(Context context) {
        int kindCode = 2;
        if (context != null) {
            String kind = com.oppo.cmn.an.telephony.SimInfo.getCarrierName(context);
            int kindIndex = -1;
            int hashCode = kind.hashCode();
            if (hashCode != -1429363305) {
                if (hashCode != -1068855134) {
                    if (hashCode == -840542575 && kind.equals(XorCodec.decode("", ""))) {
                        kindIndex = 1;
                    }
                } else if (kind.equals(XorCodec.decode("", ""))) {
                    kindIndex = 0;
                }
            } else if (kind.equals(XorCodec.decode("", ""))) {
                kindIndex = 2;
            }
            switch (kindIndex) {
                case 0:
                    return 1;
                case 1:
                    return 3;
                case 2:
                    return kindCode;
                default:
                    break;
            }
        }
        return 0;
    }

    // Removes the part between two markers and cuts the value at the first separator
    public static String extractValue(Context context, String key) {
        // Starts from the app label of the package named by key, returning "" for a null context
        // or an empty key. If either marker of the first pair is missing, the second pair is tried
        // instead. Trace with S and E for the markers and P for the separator: "abSxyEcdPef" loses
        // "SxyE" and becomes "abcdPef", then is cut at P to "abcd".
        String value = "";
        if (context != null) {
            try {
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(key)) {
                    value = com.oppo.cmn.an.packages.PackageUtils.getAppLabel(context, key);
                    if (!com.oppo.cmn.an.text.StringUtils.isEmpty(value) && value.length() > 0) {
                        int startIn = value.indexOf(XorCodec.decode("", ""));
                        int endIn = value.indexOf(XorCodec.decode("", ""));
                        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                new StringBuilder(XorCodec.decode("", "")).append(startIn)
                                .append(XorCodec.decode("", "")).append(endIn).toString());
                        if (-1 == startIn || -1 == endIn) {
                            startIn = value.indexOf(XorCodec.decode("", ""));
                            endIn = value.indexOf(XorCodec.decode("", ""));
                            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                    new StringBuilder(XorCodec.decode("", "")).append(startIn)
                                    .append(XorCodec.decode("", "")).append(endIn).toString());
                        }
                        // A pair is removed only when the end marker's first occurrence comes
                        // after the start marker's. Otherwise the label is kept whole and only the
                        // separator cut applies.
                        if (-1 != startIn && -1 != endIn && endIn > startIn) {
                            String head = value.substring(0, startIn);
                            // The increment steps one character past the end marker, so the marker
                            // itself is removed too.
                            endIn++;
                            value = head + value.substring(endIn, value.length());
                        }
                        int separatorIn = value.indexOf(XorCodec.decode("", ""));
                        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                new StringBuilder(XorCodec.decode("", "")).append(separatorIn)
                                .toString());
                        if (-1 == separatorIn) {
                            separatorIn = value.indexOf(XorCodec.decode("", ""));
                            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                                    new StringBuilder(XorCodec.decode("", "")).append(separatorIn)
                                    .toString());
                        }
                        if (-1 != separatorIn) {
                            value = value.substring(0, separatorIn);
                        }
                    }
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(value).toString());
        return value;
    }

    public static boolean isDebugEnabled() {
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(debug).toString());
        return debug;
    }

    /**
     * Matches when name equals the brand or the manufacturer, ignoring case, or when it appears in
     * the lower-cased model. name itself is not lower-cased, so the model test only matches with a
     * lower-case name. For "abc", a model "ABC-1" becomes "abc-1" and matches.
     */
    private static boolean isDeviceOf(String name) {
        boolean matched = false;
        try {
            if (!com.oppo.cmn.an.text.StringUtils.isEmpty(name)) {
                String brand = com.oppo.cmn.device.DeviceBuildInfo.getBrand();
                String manufacturer = com.oppo.cmn.device.DeviceBuildInfo.getManufacturer();
                String model = com.oppo.cmn.device.DeviceBuildInfo.getModel();
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(brand)
                        .append(XorCodec.decode("", "")).append(manufacturer)
                        .append(XorCodec.decode("", "")).append(model).toString());
                if (!name.equalsIgnoreCase(brand) && !name.equalsIgnoreCase(manufacturer)) {
                    if (!com.oppo.cmn.an.text.StringUtils.isEmpty(model) && model.toLowerCase().contains(name)) {
                        matched = true;
                    }
                } else {
                    matched = true;
                }
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(matched).toString());
        return matched;
    }

    /**
     * Returns 0 for a null context, an empty key or a read failure. For an absent key the result
     * is whatever the store's getLong returns.
     */
    public static long getLongValue(Context context, String key) {
        long value = 0L;
        if (context != null) {
            try {
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(key)) {
                    value = getLongValuePrefs(context).getLong(key);
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(key == null ? XorCodec.decode("", "") : key)
                .append(XorCodec.decode("", "")).append(value).toString());
        return value;
    }

    public static String getMaterialDir(Context context) {
        // The directory is a decoded subfolder of the external files path. When storage is
        // unavailable it becomes the separator plus that subfolder, with no base path.
        return context != null ? getExternalFilesPath(context) + File.separator + XorCodec.decode("", "") : "";
    }

    public static boolean isSdkSupported() {
        // Requires API level 14 or higher; checkInitialized reports anything older as unsupported.
        return Build.VERSION.SDK_INT >= 14;
    }

    /**
     * Deletes one key from the long-value store; a null context or an empty key does nothing.
     */
    public static void removeLongValue(Context context, String key) {
        try {
            if (context != null && !com.oppo.cmn.an.text.StringUtils.isEmpty(key)) {
                getLongValuePrefs(context).remove(key);
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("", "")).append(key)
                        .toString());
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * The SDK level is checked first. On an unsupported device the unsupported warning is logged
     * and false returned even after setInitialized. On a supported device, true is returned only
     * after setInitialized, and otherwise the not-initialized warning is logged.
     */
    public static boolean checkInitialized() {
        String tag;
        String encodedMessage;
        if (isSdkSupported()) {
            if (initialized) {
                return true;
            }
            tag = XorCodec.decode("", "");
            encodedMessage = "";
        } else {
            tag = XorCodec.decode("", "");
            encodedMessage = "";
        }
        com.oppo.cmn.an.log.LogTool.warn(tag, XorCodec.decode(encodedMessage, ""));
        return false;
    }

    public static boolean isAppAlive(Context context) {
        // Reports whether the app is in the foreground, not merely whether its process is running.
        boolean appAlive = com.oppo.cmn.an.e.activity.ForegroundUtils.isAppInForeground(context);
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(appAlive).toString());
        return appAlive;
    }

    public static String getSdkVerName() {
        return XorCodec.decode("", "");
    }

    /**
     * Returns the store's full content as a raw map, or null for a null context or on failure. The
     * entries are not type-checked against Long here, so callers should handle null and unexpected
     * value types.
     */
    public static Map<String, Long> getLongValues(Context context) {
        Map valueMap = null;
        if (context != null) {
            try {
                valueMap = getLongValuePrefs(context).getAll();
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(valueMap != null ? (Object) Integer.valueOf(valueMap.size()) : (Object) XorCodec.decode("", ""))
                .toString());
        return valueMap;
    }

    /**
     * Looks in the memory map first and falls back to storage on a miss. A value read from storage
     * is cached, so later calls skip the store. An empty id returns false and caches nothing, and
     * a failure also leaves false.
     */
    public static boolean getCachedStatus(Context context, String adId) {
        boolean status = false;
        if (context != null) {
            try {
                if (com.oppo.cmn.an.text.StringUtils.isEmpty(adId)) {
                    status = false;
                } else if (showEventStatus.containsKey(adId)) {
                    status = showEventStatus.get(adId).booleanValue();
                } else {
                    status = readShowEventStatus(context, adId);
                    showEventStatus.put(adId, status);
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        } else {
            status = false;
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(adId == null ? XorCodec.decode("", "") : adId)
                .append(XorCodec.decode("", "")).append(status).toString());
        return status;
    }

    public static int getVersionCode() {
        return 313;
    }

    /**
     * Returns "" when external storage is not mounted. It also returns "" when getExternalFilesDir
     * gives null, because the resulting exception is caught.
     */
    private static String getExternalFilesPath(Context context) {
        String dir = "";
        if (context != null) {
            try {
                if (com.oppo.cmn.file.FileUtils.isExternalStorageMounted()) {
                    dir = context.getExternalFilesDir(XorCodec.decode("", "")).getAbsolutePath();
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""), e);
            }
        }
        return dir;
    }

    /**
     * Reads the flag straight from storage with no memory cache. A null context, an empty id or a
     * failure gives false.
     */
    private static boolean readShowEventStatus(Context context, String adId) {
        boolean result = false;
        if (context != null) {
            try {
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(adId)) {
                    result = getShowEventPrefs(context).getBoolean(adId);
                }
            } catch (Exception e) {
                com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(adId == null ? XorCodec.decode("", "") : adId)
                .append(XorCodec.decode("", "")).append(result).toString());
        return result;
    }

    /**
     * Asks the ActivityManager for the single most recent task and returns its top activity's
     * class name. An empty task list, a missing service or a refused call throws inside the try
     * and leaves "", which isTopActivity treats as on top.
     */
    private static String getTopActivityClassName(Context context) {
        String className = "";
        try {
            className = (((ActivityManager) context.getSystemService(XorCodec.decode("",
                    ""))).getRunningTasks(1).get(0)).topActivity.getClassName();
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(className != null ? className : XorCodec.decode("", "")).toString());
        return className;
    }

    /**
     * Always returns false.
     */
    public static boolean isPrintFile() {
        return false;
    }

    /**
     * Only the context of the very first call is used to create the store; later callers get the
     * same instance whatever context they pass.
     */
    private static com.oppo.cmn.an.prefs.PrefsStore getLongValuePrefs(Context context) {
        if (longValuePrefs == null) {
            synchronized (longValuePrefsLock) {
                if (longValuePrefs == null) {
                    longValuePrefs = new com.oppo.cmn.an.prefs.PrefsStore(context,
                            XorCodec.decode("", ""));
                }
            }
        }
        return longValuePrefs;
    }

    public static String getSystemProp() {
        String p = "";
        try {
            // System.getProperty returns null for an unset property, so the result can be null.
            // Both buildTaskEntity and macro index 11 pass it on unchanged.
            p = System.getProperty(XorCodec.decode("", ""));
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(p != null ? p : XorCodec.decode("", "")).toString());
        return p;
    }

    /**
     * Same lazy, once-only creation as getLongValuePrefs, under its own lock and with its own
     * decoded store name.
     */
    private static com.oppo.cmn.an.prefs.PrefsStore getShowEventPrefs(Context context) {
        if (showEventPrefs == null) {
            synchronized (showEventPrefsLock) {
                if (showEventPrefs == null) {
                    showEventPrefs = new com.oppo.cmn.an.prefs.PrefsStore(context,
                            XorCodec.decode("", ""));
                }
            }
        }
        return showEventPrefs;
    }

    public static boolean isPlatformMatch() {
        // Delegates to isDeviceOf with a decoded name, so the same brand, manufacturer and model
        // rules apply.
        boolean match = isDeviceOf(XorCodec.decode("", ""));
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(match).toString());
        return match;
    }

    /**
     * True when the device matches a decoded name through isDeviceOf, or when the system property
     * helper returns non-empty text. No network state is queried.
     */
    public static boolean isNetworkReady() {
        boolean ready = false;
        try {
            String carrierInfo = com.oppo.cmn.device.SystemProps.getSecondSystemProperty();
            if (isDeviceOf(XorCodec.decode("", "")) || !com.oppo.cmn.an.text.StringUtils.isEmpty(carrierInfo)) {
                ready = true;
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(ready).toString());
        return ready;
    }

    /**
     * Null until setAd has stored a controller, and null again once that controller has been
     * garbage-collected.
     */
    public static com.oppo.mobad.interapi.ad.AbstractAdController getAd() {
        com.oppo.mobad.interapi.ad.AbstractAdController ad = null;
        try {
            if (lastAdController != null && lastAdController.get() != null) {
                ad = lastAdController.get();
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", ""))
                .append(ad != null ? (Object) ad : (Object) XorCodec.decode("", "")).toString());
        return ad;
    }
}
