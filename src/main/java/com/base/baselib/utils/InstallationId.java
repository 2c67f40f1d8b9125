/*
 * Returns a device identifier. It uses ANDROID_ID when that is non-empty, and otherwise a random
 * UUID stored in a file named INSTALLATION. That file lives in a YXFiles folder on external
 * storage when MANAGE_EXTERNAL_STORAGE is granted, and in the app's files directory when it is
 * not. Only the file-based value is cached in cachedId, so the ANDROID_ID branch queries settings
 * again on each call. Any I/O failure on the file path is rethrown as a RuntimeException.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 设备唯一标识，优先使用android_id，否则使用保存在文件中的uuid
 */
public class InstallationId {
  private static String cachedId;
  /**
   * 获取UUID，如果没有生成，优先外部存储，备用存储，且需要权限
   *
   * @return 设备唯一标识
   */
  public synchronized static String getInstallationId(Context context) {

    if (cachedId == null) {
      //优先使用android_id作为唯一标识符
      String androidId = null;
      try {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // This return skips cachedId, so the next call repeats the settings lookup.
      if (!TextUtils.isEmpty(androidId)) {
        return androidId;
      }

      boolean has = PermissionRequest.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
      //应用内部存储目录
      File installation =
              new File(context.getFilesDir(), "INSTALLATION");
      if (has) {
        //外部存储目录（卸载后不会删除）
        File sdcard = Environment.getExternalStorageDirectory();
        String Id_path = sdcard.getAbsolutePath() + "/YXFiles";
        File dir = new File(Id_path);
        if (!dir.exists() || !dir.isDirectory()) {
          dir.mkdirs();
        }
        File YxId = new File(Id_path, "INSTALLATION");
        try {
          // When external storage becomes usable, an id already held internally is copied out so
          // the identifier does not change.
          if (!YxId.exists() && installation.exists()) { //外部不存在前提下将内部id文件迁移到外部
            writeFile(YxId, readFile(installation));
            installation.deleteOnExit();
          } else if (!YxId.exists()) { //外部和内部都不存在，则在外部新建
            createInstallationFile(YxId);
          }
          // The id is read back from the file, not kept from the write, so the file's content is
          // the value every call returns.
          cachedId = readFile(YxId);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      } else {
        try {
          if (!installation.exists())
            createInstallationFile(installation);
          cachedId = readFile(installation);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    }
    return cachedId;
  }

  private static String readFile(File installation) throws IOException {
    //创建一个随机文件读取流
    RandomAccessFile f = new RandomAccessFile(installation, "r");
    //建一个字节数组长度为该文件的长度
    byte[] bytes = new byte[(int) f.length()];
    //往数组读入文件内容
    f.readFully(bytes);
    f.close();
    return new String(bytes);
  }

  private static void createInstallationFile(File installation) throws IOException {
    FileOutputStream out = new FileOutputStream(installation);
    // A random 36-character UUID string such as 8-4-4-4-12 hex groups.
    String id = UUID.randomUUID().toString();
    out.write(id.getBytes());
    out.close();
  }

  private static void writeFile(File YxId, String fileName) throws IOException {
    FileOutputStream fos = new FileOutputStream(YxId);
    fos.write(fileName.getBytes());
    fos.close();
  }
}
