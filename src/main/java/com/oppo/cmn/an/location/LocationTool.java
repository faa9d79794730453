package com.oppo.cmn.an.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.packages.PackageUtils;

/**
 * 最近一次定位的经纬度：无定位权限或无定位时为 0
 */
public final class LocationTool {

    private static final String TAG = LocationTool.class.getSimpleName();

    /**
     * {经度, 纬度}
     */
    private static volatile double[] lastLocation = null;

    /**
     * 重新读取系统保存的最近一次定位
     */
    public static void refresh(Context context) {
        // {0, 0} is stored when there is no context, no location permission, no fix from any
        // provider, or an error, so lastLocation is never null after refresh.
        double[] location = {0, 0};
        if (null != context && (PackageUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || PackageUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location newest = null;
                for (String provider : manager.getProviders(true)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    // This keeps the newest fix across enabled providers by getTime, not the most
                    // accurate one.
                    if (null != fix && (null == newest || fix.getTime() > newest.getTime())) {
                        newest = fix;
                    }
                }
                if (null != newest) {
                    location = new double[]{newest.getLongitude(), newest.getLatitude()};
                }
            } catch (Exception e) {
                LogTool.debug(TAG, "refresh", e);
            }
        }
        // A fresh array is published each time instead of changing the old one, so readers of the
        // volatile field always see a whole pair.
        lastLocation = location;
    }

    /**
     * @return {经度, 纬度}，尚未读取时先读取一次
     */
    public static double[] getLocation(Context context) {
        // Two threads may both refresh here. Either result is a complete pair, so the race costs
        // only an extra read.
        if (null == lastLocation) {
            refresh(context);
        }
        // The clone keeps callers from changing the shared array.
        return lastLocation.clone();
    }
}
