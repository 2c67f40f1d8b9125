package com.base.baselib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {

    /**
     * Returns null for anything that is not a regular file, such as a missing path or a directory.
     * It also returns null on any read or digest error.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1024-byte chunks, so a large file is never held in memory whole.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * byte数组转16进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null, not "".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking stops sign extension, so byte -1 becomes 255 ("ff") instead of "ffffffff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values, e.g. 10 gives "a" and then "0a", so a 16-byte MD5 always
            // yields 32 characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    //用来存放目录下的文件名的MD5

    public static Map<String, String> getDirMD5(File file, boolean listChild) {
        if (!file.isDirectory()) {
            return null;
        }
        // 求文件的MD5值
        Map <String,String>map = new HashMap<String, String>();
        String md5;
        File files[] = file.listFiles();
        if (files == null) {
            return map;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // Without listChild, subdirectories reach getFileMD5, get null and are left out. Keys
            // are full paths, so entries from different subdirectories never collide.
            if (f.isDirectory() && listChild) {
                map.putAll(getDirMD5(f, listChild));
            }
            else {
                md5 = getFileMD5(f);
                if (md5 != null) {
                    map.put(f.getPath(), md5);
                }
            }
        }
        return map;
    }

    public static void main(String[] args){
        File f1 = new File("/Users/sample/Desktop/云信/1.png");
        File f2 = new File("/Users/sample/Desktop/首页/1.png");
        String f1md5 = getFileMD5(f1);
        String f2md5 = getFileMD5(f2);
        Boolean isSame = f1md5.equals(f2md5);
        System.out.println(isSame);
        String path = f1.getPath();
        System.out.println(path);
    }

    /** The app's folder on external storage ("yunxin", as ChatUtils keeps its documents), created if missing. */
    public static String getAppDir() {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "yunxin");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The same folder under the name the chat screens' video paths use. */
    public static String getRootDir() {
        return getAppDir();
    }

    /** Where recorded voice messages are saved: "voice" under the app's folder, created if missing. */
    public static String getVoiceDir() {
        File dir = new File(getAppDir(), "voice");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Downloads the video at url into the app's download folder off the main thread, then adds it
     * to the media library and tells the user where it is.
     */
    public static void saveVideo(android.content.Context context, final String url) {
        final android.content.Context app = context.getApplicationContext();
        new Thread(() -> {
            final String path = FileTransfer.downloadFile(url, 0, null);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (path == null || path.isEmpty()) {
                    ToastUtils2.show("保存失败");
                    return;
                }
                android.media.MediaScannerConnection.scanFile(app, new String[]{path}, null, null);
                ToastUtils2.show("视频已保存到：" + path);
            });
        }).start();
    }

    /** Creates the folder at the path (and its parents) if it is missing; fails when it can't be made. */
    public static File createDir(String path) throws java.io.IOException {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new java.io.IOException("can't create " + path);
        }
        return dir;
    }
}
