package com.oppo.cmn.an.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** AdUtils reads the market app's version through these; an absent app gives -1 and "". */
    @Test
    public void readsVersionOfInstalledPackageOnly() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.market";
        info.versionCode = 5300;
        info.versionName = "5.3.0";
        // Registering the package through the shadow package manager makes it visible to lookups.
        // Without it, every call below would take the absent path.
        shadowOf(app.getPackageManager()).installPackage(info);

        assertTrue(PackageUtils.isPackageInstalled(app, "com.example.market"));
        assertEquals(5300, PackageUtils.getVersionCode(app, "com.example.market"));
        assertEquals("5.3.0", PackageUtils.getVersionName(app, "com.example.market"));

        // An unknown package must come back as false, -1 and an empty name rather than as an
        // exception.
        assertFalse(PackageUtils.isPackageInstalled(app, "com.example.absent"));
        assertEquals(-1, PackageUtils.getVersionCode(app, "com.example.absent"));
        assertEquals("", PackageUtils.getVersionName(app, "com.example.absent"));
        // An empty package name is treated as not installed instead of failing.
        assertFalse(PackageUtils.isPackageInstalled(app, ""));
    }

    /** AdUtils's permission check: granted, denied, and an empty (hidden) name. */
    @Test
    public void checksPermissions() {
        ShadowApplication shadowApp = shadowOf(app);
        // The grant and the denial are both set explicitly, so the false result below does not
        // rest on Robolectric's default.
        shadowApp.grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowApp.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        assertTrue(PackageUtils.hasPermission(app, Manifest.permission.READ_PHONE_STATE));
        assertFalse(PackageUtils.hasPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(PackageUtils.hasPermission(app, ""));
    }
}
