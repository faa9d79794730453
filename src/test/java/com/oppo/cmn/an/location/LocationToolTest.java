package com.oppo.cmn.an.location;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationToolTest {

    /** AdUtils reads index 1 as latitude and index 0 as longitude; no permission gives zeros. */
    @Test
    public void givesLongitudeThenLatitudeOnlyWithPermission() {
        // The GPS fix is newer (time 2000 against 1000), so it wins. Its latitude 22.5 and
        // longitude 113.9 come back as {113.9, 22.5}, longitude first.
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location older = fix(LocationManager.NETWORK_PROVIDER, 1000L, 30.0, 120.0);
        Location newer = fix(LocationManager.GPS_PROVIDER, 2000L, 22.5, 113.9);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, older);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, newer);

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // refresh runs after each permission change so the next read reflects it.
        LocationTool.refresh(app);
        assertArrayEquals(new double[]{0, 0}, LocationTool.getLocation(app), 0);

        // Coarse permission alone is enough to get the newer fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationTool.refresh(app);
        assertArrayEquals(new double[]{113.9, 22.5}, LocationTool.getLocation(app), 0);
    }

    /**
     * Arguments take latitude before longitude, the reverse of the order getLocation returns.
     */
    private static Location fix(String provider, long time, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
