/*
 * Installs or upgrades one named plugin APK into app storage, picking the newest of three
 * versions: the one recorded as installed, a bundled copy found in assets, and a downloaded update
 * file. installOrUpdatePlugin compares the three version numbers and sends the winner through
 * applyUpdate or copyAssetAndInstall. Both end in installPluginFile, which moves the file into
 * place, extracts its native libraries, clears the optimized-dex folder and records the new
 * version. Versions are kept through PluginFrameworkVersionSpUtils, and Integer.MIN_VALUE stands
 * for "no version" throughout. The public entry point and the helpers it calls are synchronized on
 * the class, so only one install runs at a time.
 */
package com.nearme.plugin.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Plugin installer
 */
@SuppressLint("NewApi")
public final class PluginInstaller {

    /**
     * Result codes of installOrUpdatePlugin: nothing done, installed version already newest, or a
     * new file installed.
     */
    public static int STATUS_NONE = 0;
    public static int STATUS_UP_TO_DATE = 1;
    public static int STATUS_INSTALLED = 2;

    /**
     * assetName may be empty; then the asset folder is searched with the plugin's file-name
     * pattern. Throws RuntimeException when no bundled copy exists and nothing is installed yet.
     */
    public static synchronized int installOrUpdatePlugin(final Context context, final String apk, String assetName) {
        long t = System.currentTimeMillis();
        String tag = XorCodec.decode("", "");
        int status = STATUS_NONE;

        Pattern pattern = PathUtils.createPluginPattern(apk);
        String assetPlugin = null;
        String ver = null;
        String[] assetList = null;
        if (!TextUtils.isEmpty(assetName)) {
            try {
                // The stream is opened only to prove that the named asset exists; an IOException
                // drops it and the folder listing is used instead.
                context.getAssets().open(getAssetPath(assetName));
                assetList = new String[1];
                assetList[0] = assetName;
            } catch (IOException e) {
                // asset not present, fall back to listing the plugin asset folder
            }
        }
        if (null == assetList) {
            try {
                assetList = context.getAssets().list(XorCodec.decode("", ""));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (null != assetList) {
            // The first listed name matching the plugin pattern wins: group 0 is the whole asset
            // name, and group 2 holds its version digits.
            for (String asset : assetList) {
                Matcher m = pattern.matcher(asset);
                if (m.matches()) {
                    assetPlugin = m.group(0);
                    ver = m.group(2);
                    break;
                }
            }
        }
        int curVer = PluginFrameworkVersionSpUtils.getInstance(context).getCurInstalledVersion(apk);
        int assetVer;
        if (ver != null) {
            assetVer = Integer.parseInt(ver);
        } else {
            // No bundled copy and no recorded install leaves nothing to fall back on.
            if (Integer.MIN_VALUE == curVer) {
                throw new RuntimeException(XorCodec.decode(
                        "",
                        ""));
            }
            // MIN_VALUE makes the missing asset lose every comparison below.
            assetVer = Integer.MIN_VALUE;
        }

        int updateVer = PluginFrameworkVersionSpUtils.getInstance(context).getUpdateVersion(apk);
        String updateApk = PathUtils.getPluginUpdatePath(context, apk, updateVer);
        if(!TextUtils.isEmpty(updateApk)) {
            // A recorded update version whose file is gone is treated as no update, so the asset
            // or installed copy is used instead.
            if(!new File(updateApk).exists()) {
                updateVer = Integer.MIN_VALUE;
            }
        }
        // Example: curVer 5, assetVer 5, updateVer MIN_VALUE leads to up to date; with assetVer 6
        // the asset branch runs.
        if (updateVer <= curVer && assetVer <= curVer) {
            status = STATUS_UP_TO_DATE;
            LogUtils.log(tag, XorCodec.decode("",
                    "") + curVer);
        } else {
            boolean success;
            // A tie goes to the asset: with updateVer 7 and assetVer 7 the bundled copy is
            // installed.
            if (assetVer < updateVer) {
                LogUtils.log(tag, XorCodec.decode("", "")
                        + curVer + XorCodec.decode("", "") + updateVer);
                success = applyUpdate(context, apk, curVer, updateVer);
            } else {
                LogUtils.log(tag, XorCodec.decode("", "")
                        + curVer + XorCodec.decode("", "") + assetVer);
                // Guards against taking the asset branch without a matched asset name.
                if (TextUtils.isEmpty(assetPlugin)) {
                    throw new RuntimeException(XorCodec.decode(
                            "",
                            ""));
                }
                success = copyAssetAndInstall(context, assetPlugin, apk, curVer, assetVer);
            }
            if (success) {
                status = STATUS_INSTALLED;
                // Only after a successful install is the old version's file deleted, so a failed
                // install leaves the previous copy usable.
                if (Integer.MIN_VALUE != curVer) {
                    // remove the previously installed file
                    try {
                        new File(PathUtils.getPluginInstallPath(context, apk, curVer)).delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        long et = System.currentTimeMillis();
        LogUtils.log(tag, XorCodec.decode("", "") + status
                + XorCodec.decode("", "") + (et - t));
        return status;
    }

    /**
     * Builds the asset path as the folder returned by XorCodec.decode, then a separator, then the
     * asset name.
     */
    private static String getAssetPath(String assetName) {
        StringBuilder sb = new StringBuilder();
        sb.append(XorCodec.decode("", ""));
        sb.append(File.separator);
        sb.append(assetName);
        return sb.toString();
    }

    /**
     * Installs the downloaded update file for newVer. It is refused when the file is missing or
     * when its APK versionCode is not above that of the file installed for oldVer.
     */
    private static boolean applyUpdate(Context context, String apk, int oldVer, int newVer) {
        String updateApk = PathUtils.getPluginUpdatePath(context, apk, newVer);
        File f = new File(updateApk);
        if (!f.exists()) {
            return false;
        }
        try {
            String installedApk = PathUtils.getPluginInstallPath(context, apk, oldVer);
            // The update is moved into place only when the helper returns false, that is when the
            // update is newer or either versionCode cannot be read.
            if (!isUpdateVersionNotNewer(context, installedApk, updateApk)) {
                String targetApk = PathUtils.getPluginInstallPath(context, apk, newVer);
                return installPluginFile(context, targetApk, updateApk, apk, newVer);
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the asset into a temp path named for newVer and installs it from there. The
     * versionCode check is skipped when nothing is installed (oldVer MIN_VALUE).
     */
    private static synchronized boolean copyAssetAndInstall(Context context, String assetName, String apk, int oldVer,
            int newVer) {
        boolean success = false;
        InputStream is = null;
        try {
            is = context.getAssets().open(getAssetPath(assetName));
            String tempPath = PathUtils.getPluginTempPath(context, apk, newVer);
            // Any stale temp file is removed first, so the copy never writes onto leftovers from
            // an earlier attempt.
            FileUtil.safelyDeleteFile(tempPath);
            success = FileUtil.copyFile(is, tempPath);
            if (success) {
                String installedApk = PathUtils.getPluginInstallPath(context, apk, oldVer);
                // Returning here leaves the copied temp file in place; the finally block still
                // closes the asset stream.
                if (Integer.MIN_VALUE != oldVer && isUpdateVersionNotNewer(context, installedApk, tempPath)) {
                    return false;
                }

                String targetApk = PathUtils.getPluginInstallPath(context, apk, newVer);
                success = installPluginFile(context, targetApk, tempPath, apk, newVer);
            }
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    /**
     * Moves sourceApk to targetApk, extracts its native libraries and saves newVer as both the
     * installed and the update version. Versions are saved only when extraction also succeeded.
     */
    private static synchronized boolean installPluginFile(Context context, String targetApk, String sourceApk,
            String name, int newVer) {
        boolean success = false;
        try {
            File t = new File(targetApk);
            FileUtil.safelyDeleteFile(t);
            File f = new File(sourceApk);
            if (f.exists()) {
                // A rename is tried first; if it fails, for example across file systems, the file
                // is copied and the source is deleted only once the copy succeeded.
                success = f.renameTo(t);
                if (!success) {
                    success = FileUtil.copyFile(sourceApk, targetApk);
                    if (success) {
                        f.delete();
                    }
                }
            }

            if (success) {
                try {
                    // The result of extraction decides success; clearing the dex folder below does
                    // not change it.
                    success = extractNativeLibs(targetApk, PathUtils.getLibPath(context));

                    String optimizedDirectoryPath = PathUtils.getOptimizedDexPath(context);
                    File file = new File(optimizedDirectoryPath);
                    // Every file in the optimized-dex folder is deleted, so no output optimized
                    // from an earlier plugin file remains next to the new one.
                    if (file.exists()) {
                        File[] array = file.listFiles();
                        for (File optFile : array) {
                            FileUtil.safelyDeleteFile(optFile);
                        }
                    }

                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The version cache and both stored versions are updated together, so the next
                // call sees this version as current.
                if (success) {
                    PathUtils.updateVersionCache(name, newVer);
                    PluginFrameworkVersionSpUtils.getInstance(context).saveCurInstalledVersion(name, newVer);
                    PluginFrameworkVersionSpUtils.getInstance(context).saveUpdateVersion(name, newVer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Runs two passes over the APK: the first picks one ABI folder name, and the second copies
     * every entry under that folder flat into libPath. Returns true when the APK has no matching
     * library folder, and false on any read or write error.
     */
    private static boolean extractNativeLibs(String apkPath, String libPath) {
        long t = System.currentTimeMillis();
        boolean success = false;
        if (!libPath.endsWith(File.separator)) {
            libPath = libPath + File.separator;
        }
        String libAbi = null;
        boolean ok = false;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (!name.endsWith(File.separator)) {
                    File pathFile = new File(libPath + name);
                    // Walks the entry's path upward, one parent at a time. A match on the primary
                    // CPU_ABI always wins, while the second ABI and the two fallback names apply
                    // only if nothing was chosen yet.
                    while (pathFile != null) {
                        // Example: with CPU_ABI "arm64-v8a", the entry "lib/arm64-v8a/libx.so" is
                        // matched at its parent folder name.
                        if (pathFile.getName().equals(Build.CPU_ABI)) {
                            libAbi = Build.CPU_ABI;
                            break;
                        }
                        if (Build.VERSION.SDK_INT > 7) {
                            if (pathFile.getName().equals(Build.CPU_ABI2) && libAbi == null) {
                                libAbi = Build.CPU_ABI2;
                            }
                        }
                        if (Build.CPU_ABI.equals(XorCodec.decode("", ""))) {
                            if (libAbi == null
                                    && (pathFile.getName().equals(XorCodec.decode("", ""))
                                            || pathFile.getName()
                                                    .equals(XorCodec.decode("", "")))) {
                                libAbi = pathFile.getName();
                            }
                        }
                        pathFile = pathFile.getParentFile();
                    }
                }
            }
            // ok only records that the APK was readable; finding no ABI is not an error.
            ok = true;
        } catch (IOException e) {
            e.printStackTrace();
            ok = false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (ok && libAbi != null) {
            zipFile = null;
            try {
                zipFile = new ZipFile(apkPath);
                byte[] buffer = new byte[4096];
                Enumeration<?> en = zipFile.entries();
                while (en.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) en.nextElement();
                    String name = entry.getName();
                    if (!name.endsWith(File.separator)) {
                        File pathFile = new File(libPath + name);
                        // Only the last path segment is kept, so "lib/arm64-v8a/libx.so" becomes
                        // libPath + "libx.so". Same-named files in subfolders overwrite each
                        // other.
                        int lastIndex = name.lastIndexOf(File.separator);
                        if (lastIndex != -1) {
                            name = name.substring(lastIndex + 1);
                        }
                        File libFile = new File(libPath + name);
                        boolean isValidAbi = false;
                        // Entries whose path has no folder named libAbi are skipped, so libraries
                        // for other ABIs are never written.
                        while (pathFile != null) {
                            if (pathFile.getName().equals(libAbi)) {
                                isValidAbi = true;
                                break;
                            }
                            pathFile = pathFile.getParentFile();
                        }
                        if (isValidAbi) {
                            libFile.getParentFile().mkdirs();
                            FileOutputStream os = null;
                            InputStream is = null;
                            try {
                                is = zipFile.getInputStream(entry);
                                os = new FileOutputStream(libFile);
                                int len = 0;
                                // read returns -1 at end of stream, which ends the copy; the
                                // shared 4096-byte buffer is reused for each entry.
                                while ((len = is.read(buffer)) > 0) {
                                    os.write(buffer, 0, len);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ok = false;
                            } finally {
                                if (os != null) {
                                    try {
                                        os.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The first failed entry stops extraction, and success then reports
                            // false.
                            if (!ok) {
                                break;
                            }
                        }
                    }
                }
                success = ok;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            success = ok;
        }
        long e = System.currentTimeMillis();
        LogUtils.log(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (e - t));
        return success;
    }

    /**
     * True only when both versionCodes are readable (not -1) and the candidate's is less than or
     * equal to the installed one. Example: installed 12, candidate 12 gives true, so the candidate
     * is refused.
     */
    private static boolean isUpdateVersionNotNewer(Context context, String installedApk, String tempPath) {
        int version = ApkFileParser.getVersionCode(context, installedApk);
        int updateVersion = ApkFileParser.getVersionCode(context, tempPath);
        if (-1 != version && -1 != updateVersion && updateVersion <= version) {
            return true;
        }
        return false;
    }
}
