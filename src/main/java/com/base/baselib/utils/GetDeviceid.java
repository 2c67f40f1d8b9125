/*
 * Returns an identifier for the device: the system ANDROID_ID when it can be read and is
 * non-empty, otherwise a random UUID kept in a file named INSTALLATION and cached in sID after the
 * first read. The file goes in a YXFiles folder on external storage when the storage permission
 * check passes, otherwise in the app's internal files folder. When external storage is usable and
 * only the internal file exists, its UUID is copied out so the same id carries over.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;



import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class GetDeviceid {
    private static final String INSTALLATION = "INSTALLATION";
    /**
     * Only the file-based id is cached here; an ANDROID_ID result leaves this null, so every later
     * call queries the setting again.
     */
    private static String sID = null;
    /**
     * 优先使用ANDROID_ID，否则使用保存在文件中的UUID（有存储权限时存外部存储，否则存内部存储）
     */
    public synchronized static String id(Context context) {
    if (sID == null) {
        String android_id = null;
        try {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) { e.printStackTrace(); }
        if (!TextUtils.isEmpty(android_id)) {
            return android_id;
        }
        // Chooses between the external YXFiles copy and the internal one, passing both permission
        // names to the check.
        boolean b = PermissionRequest.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        File installation = new File(context.getFilesDir(), INSTALLATION);
        if (b) {
            String sDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirPath = sDirPath + "/YXFiles";//保存YXFiles文件夹路径
            File dirFile = new File(dirPath);
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
            File housekeepingFile = new File(dirPath, INSTALLATION);
            Log.d("GetDeviceid", "outApp");
            try {
                if (!housekeepingFile.exists() && installation.exists()) {//如果内部存储有保存文件，则将其复制到外部存储
                    String string = readInstallationFile(installation);
                    writeInstallationFile(housekeepingFile, string);
                    // deleteOnExit only marks the internal file for removal when the process ends,
                    // so it still exists for the rest of this run.
                    installation.deleteOnExit();//删除旧的
                } else if (!housekeepingFile.exists()) {
                    writeInstallationFile(housekeepingFile);
                }
                sID = readInstallationFile(housekeepingFile);
            } catch (Exception e) {
                // Any read or write failure becomes an unchecked exception, so the caller gets no
                // id at all rather than an empty one.
                throw new RuntimeException(e);
            }
        } else {
            Log.d("GetDeviceid", "inApp");
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation);
                }
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    return sID;
}
    private static String readInstallationFile(File installation)throws IOException{
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file; the id is the file's bytes decoded with the platform default
        // charset, matching how the writers below encode it.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }
    private static void writeInstallationFile(File installation)throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // A fresh random UUID, 36 characters in its standard text form.
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
    private static void writeInstallationFile(File installation,String string)throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        out.write(string.getBytes());
        out.close();
    }
}
