package com.nearme.plugin.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.elnorel.spycatsquad.XorCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;

/**
 * Each test stages files at the install and update paths and saves versions, then checks what
 * installOrUpdatePlugin keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallerTest {
    // the plugin name as GameCenterClient.initPlugin passes it
    private static final String PLUGIN = XorCodec.decode("", "");

    private Application app;
    private PluginFrameworkVersionSpUtils versions;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        versions = PluginFrameworkVersionSpUtils.getInstance(app);
    }

    /** Puts the shipped placeholder (asset version 1) where an installed or downloaded plugin goes. */
    private File placeholderAt(String path) throws Exception {
        // Copying the version-1 placeholder asset puts a real file at the target path.
        try (InputStream in = app.getAssets().open("_1.apk")) {
            assertTrue(FileUtil.copyFile(in, path));
        }
        return new File(path);
    }

    @Test
    public void keepsAnInstalledNewerVersion() throws Exception {
        // Installed version 5 is above the asset's 1, so nothing is copied and both the file and
        // the version stay.
        File installed = placeholderAt(PathUtils.getPluginInstallPath(app, PLUGIN, 5));
        versions.saveCurInstalledVersion(PLUGIN, 5);

        assertEquals(PluginInstaller.STATUS_UP_TO_DATE, PluginInstaller.installOrUpdatePlugin(app, PLUGIN, PLUGIN));
        assertTrue(installed.exists());
        assertEquals(5, versions.getCurInstalledVersion(PLUGIN));
    }

    @Test
    public void replacesAnOlderVersionWithANewerUpdate() throws Exception {
        // Update 3 beats installed 0 and asset 1. It moves to the install path for 3, the
        // version-0 file is deleted, and the saved version becomes 3.
        File old = placeholderAt(PathUtils.getPluginInstallPath(app, PLUGIN, 0));
        versions.saveCurInstalledVersion(PLUGIN, 0);
        placeholderAt(PathUtils.getPluginUpdatePath(app, PLUGIN, 3));
        versions.saveUpdateVersion(PLUGIN, 3);

        assertEquals(PluginInstaller.STATUS_INSTALLED, PluginInstaller.installOrUpdatePlugin(app, PLUGIN, PLUGIN));
        assertFalse(old.exists());
        assertTrue(new File(PathUtils.getPluginInstallPath(app, PLUGIN, 3)).exists());
        assertEquals(3, versions.getCurInstalledVersion(PLUGIN));
    }

    @Test
    public void olderVersionIsKeptWhenTheAssetCannotBeOpened() throws Exception {
        // the asset (version 1) is newer, but its path under the hidden dir starts with a separator
        File old = placeholderAt(PathUtils.getPluginInstallPath(app, PLUGIN, 0));
        versions.saveCurInstalledVersion(PLUGIN, 0);

        // The failed asset copy is reported as STATUS_NONE rather than thrown, and the older
        // install stays in place.
        assertEquals(PluginInstaller.STATUS_NONE, PluginInstaller.installOrUpdatePlugin(app, PLUGIN, PLUGIN));
        assertTrue(old.exists());
        assertEquals(0, versions.getCurInstalledVersion(PLUGIN));
    }

    @Test
    public void noPluginInAssetsAndNoneInstalledFails() {
        try {
            // With no such asset and nothing installed there is nothing to fall back on, so it
            // throws.
            PluginInstaller.installOrUpdatePlugin(app, "absent", PLUGIN);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
