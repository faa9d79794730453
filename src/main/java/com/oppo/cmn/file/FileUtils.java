package com.oppo.cmn.file;

import android.os.Environment;
import android.os.StatFs;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private static void closeStream(OutputStream outputstream)
        throws IOException {
        if(outputstream != null)
            outputstream.close();
    }

    public static boolean isExternalStorageMounted() {
        boolean flag = Environment.getExternalStorageState().equals(XorCodec.decode("", ""));
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean fileExists(File file) {
        boolean flag = false;
        if(file == null)
            flag = false;
        else
            flag = file.exists();
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean renameFile(File file, File target) {
        boolean flag = false;
        if(file != null && target != null)
            try {
                boolean renamed = file.renameTo(target);
                flag = renamed;
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(target != null ? target.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean writeStreamToFile(InputStream inputstream, File file) {
        boolean flag = false;
        if(inputstream != null && file != null)
            try {
                if(!fileExists(file)) {
                    if(!isDirectoryPath(getParentPath(file)) && !makeParentDirs(file)) {
                        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file.getAbsolutePath()).toString());
                        return false;
                    }
                    if(!createFile(file)) {
                        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file.getAbsolutePath()).toString());
                        return false;
                    }
                }
                FileOutputStream fileoutputstream = null;
                try {
                    int i = 0;
                    fileoutputstream = new FileOutputStream(file);
                    byte buffer[] = new byte[4096];
                    do {
                        i = inputstream.read(buffer);
                        if(-1 != i)
                            fileoutputstream.write(buffer, 0, i);
                        else
                            break;
                    } while(true);
                    fileoutputstream.flush();
                    flag = true;
                } finally {
                    closeStream(fileoutputstream);
                }
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean pathExists(String s) {
        boolean flag = false;
        if(!StringUtils.isEmpty(s)) {
            File file = new File(s);
            flag = file.exists();
        }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s != null ? s : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static byte[] readStreamBytes(InputStream inputstream) {
        Object result = null;
        if(inputstream != null)
            try {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                int i = 0;
                byte buffer[] = new byte[2048];
                do {
                    i = inputstream.read(buffer);
                    if(-1 != i)
                        bytearrayoutputstream.write(buffer, 0, i);
                    else
                        break;
                } while(true);
                result = bytearrayoutputstream.toByteArray();
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        return ((byte []) (result));
    }

    public static String getExternalStoragePath() {
        String s = Environment.getExternalStorageDirectory().getAbsolutePath();
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s).toString());
        return s;
    }

    public static boolean makeParentDirs(File file) {
        boolean flag = false;
        if(file == null)
            flag = false;
        else {
            File parent = file.getParentFile();
            if(parent != null && !parent.exists())
                flag = parent.mkdirs();
        }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean isDirectoryPath(String s) {
        boolean flag = false;
        if(!StringUtils.isEmpty(s)) {
            File file = new File(s);
            if(file.exists() && file.isDirectory())
                flag = true;
        }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s != null ? s : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static long getAvailableStorageBytes() {
        long l = 0L;
        try {
            StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            l = (long)statfs.getBlockSize() * (long)statfs.getAvailableBlocks();
        } catch(Exception exception) {
            LogTool.log(XorCodec.decode("", ""), "", exception);
        }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(l).toString());
        return l;
    }

    public static String getParentPath(File file) {
        String s = "";
        if(file != null) {
            String path = file.getAbsolutePath();
            if(!StringUtils.isEmpty(path)) {
                int i = path.lastIndexOf(File.separator);
                if(i != -1)
                    s = path.substring(0, i);
            }
            LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(path != null ? path : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(s).toString());
        }
        return s;
    }

    public static boolean deletePath(String s) {
        boolean flag = false;
        if(pathExists(s)) {
            File file = new File(s);
            flag = file.delete();
        }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s != null ? s : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean deleteFile(File file) {
        boolean flag = false;
        if(fileExists(file))
            flag = file.delete();
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static boolean createFile(File file) {
        boolean flag = false;
        if(file != null)
            try {
                flag = file.createNewFile();
            } catch(IOException ioexception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), ioexception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
        return flag;
    }

    public static long getFileSize(File file) {
        long l = 0L;
        try {
            if(file.isDirectory())
                l = getDirectorySize(file);
            else
                l = getFileLength(file);
        } catch(Exception exception) {
            LogTool.log(XorCodec.decode("", ""), "", exception);
        }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file.getAbsolutePath()).append(XorCodec.decode("", "")).append(l).toString());
        return l;
    }

    // Length as reported by available() on a freshly opened stream.
    private static long getFileLength(File file) {
        long l = 0L;
        FileInputStream fileinputstream = null;
        if(file != null)
            try {
                if(fileExists(file)) {
                    fileinputstream = new FileInputStream(file);
                    l = fileinputstream.available();
                }
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), "", exception);
            }
            finally {
                if(fileinputstream != null)
                    try {
                        fileinputstream.close();
                    } catch(Exception closeException) {
                        LogTool.log(XorCodec.decode("", ""), "", closeException);
                    }
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(l).toString());
        return l;
    }

    private static long getDirectorySize(File file) {
        long l = 0L;
        if(file != null)
            try {
                boolean flag = false;
                if(file != null && file.exists() && file.isDirectory())
                    flag = true;
                LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(flag).toString());
                if(flag) {
                    File files[] = file.listFiles();
                    for(int i = 0; i < files.length; i++)
                        if(files[i].isDirectory())
                            l += getDirectorySize(files[i]);
                        else
                            l += getFileLength(files[i]);

                }
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), "", exception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(file != null ? file.getAbsolutePath() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(l).toString());
        return l;
    }

}
