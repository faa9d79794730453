package com.oppo.mobad.utils;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.file.FileUtils;
import com.oppo.videocache.HttpProxyCacheServer;
import com.oppo.videocache.file.FileNameGenerator;

import java.io.File;

/**
 * 描述 视频缓存的工具类
 */
public final class VideoCacheHelper {

    private static final byte[] lock = new byte[0];

    private static HttpProxyCacheServer proxyServer = null;


    private static final FileNameGenerator fileNameGenerator = new FileNameGenerator() {
        @Override
        public String generate(String url) {
            return com.oppo.mobad.utils.AdUtils.encodeString(url);
        }
    };

    /**
     * 获取视频缓存代理服务，首次调用时创建
     *
     * @param context 上下文对象
     * @return 视频缓存代理服务
     */
    private static HttpProxyCacheServer getProxyServer(Context context) {
        if (proxyServer == null) {
            synchronized (lock) {
                if (proxyServer == null) {
                    proxyServer = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                            .cacheDirectory(new File(getCacheDir()))
                            .fileNameGenerator(fileNameGenerator)
                            .maxCacheSize(1024 * 1024 * 1024)
                            .maxCacheFilesCount(50)
                            .build();
                }
            }
        }
        return proxyServer;
    }

    public static String getCacheDir() {
        StringBuilder sbPath = new StringBuilder();
        String path = FileUtils.getExternalStoragePath();
        sbPath.append(path).append(File.separator).append(XorCodec.decode("", "")).append(File.separator).
                append(XorCodec.decode("", "")).append(File.separator).append(XorCodec.decode("", ""));
        return sbPath.toString();
    }

    /**
     * 根据远程视频的路径获取代理视频的路径
     *
     * @param originalUrl 原始的视频地址
     * @return 代理的视频地址，或者""
     */
    public static String getProxyUrl(Context context, String originalUrl) {
        String url = "";
        if (null != context && !StringUtils.isEmpty(originalUrl)) {
            url = getProxyServer(context).getProxyUrl(originalUrl);
        }

        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(url).toString());
        return url;
    }

    /**
     * 根据远程的url地址获取对应下载文件的路径
     *
     * @param url 远程的视频地址
     * @return 缓存文件的路径，url为空时返回""
     */
    public static String getCacheFilePath(String url) {
        StringBuilder path = new StringBuilder();
        if (!StringUtils.isEmpty(url)) {
            String filePath = FileUtils.getExternalStoragePath();
            path.append(filePath).append(File.separator).append(XorCodec.decode("", "")).append(File.separator).
                    append(XorCodec.decode("", "")).append(File.separator).append(XorCodec.decode("", ""))
                    .append(File.separator).append(com.oppo.mobad.utils.AdUtils.encodeString(url));
        }
        return path.toString();
    }

    /**
     * 根据下载文件的md5值判断当前文件是否是有效的文件
     *
     * @param url 远程的视频地址
     * @param md5 期望的md5值
     * @return 有效返回true，否则false
     */
    public static boolean isValidCache(String url, String md5) {
        String path = getCacheFilePath(url);
        //1.检查sd卡
        if (FileUtils.isExternalStorageMounted()) {
            //2.检查md5的合法性
            return com.oppo.mobad.utils.AdUtils.checkFileDigest(path, md5);
        }
        return false;
    }

    /**
     * 获取当前缓存文件夹的大小
     *
     * @return 缓存文件夹的大小
     */
    public static long getCacheSize() {
        long cacheSize = 0;
        String path = getCacheDir();
        if (!StringUtils.isEmpty(path)) {
            cacheSize = FileUtils.getFileSize(new File(path));
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(null == path ? XorCodec.decode("", "") : path).append(XorCodec.decode("", "")).append(cacheSize).toString());
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(cacheSize).toString());
        return cacheSize;
    }

    /**
     * 获取当前缓存文件的个数
     *
     * @return 缓存文件的个数
     */
    public static int getCacheFileCount() {
        int count = 0;
        String path = getCacheDir();
        count = com.oppo.mobad.utils.AdUtils.countFilesAt(path);
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(count).toString());
        return count;
    }



}
