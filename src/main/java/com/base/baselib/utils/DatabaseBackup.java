/*
 * Backs up and restores the app's database file as an AES-encrypted zip in a folder on external
 * storage. compress replaces any earlier archive with a fresh one holding the database file.
 * uncompress extracts the archive into a temporary folder beside the database, swaps the file in
 * and deletes the archive. Both methods return 0 for success or nothing to do and -1 for failure,
 * through the shared resultCode field.
 */
package com.base.baselib.utils;

import android.os.Environment;

import com.base.baselib.baseApp.BaseApp;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseBackup {

    private ZipFile zipFile;
    private ZipParameters zipParameters;
    /**
     * Reset to 0 at the start of each call, so it reflects only the latest compress or uncompress.
     */
    private int resultCode = 0;

    /**
     * 判断是否备份过数据库
     */
    public boolean hasBackup(){
        // This is the same path that compress writes and uncompress reads; it stops existing after
        // a successful restore because uncompress deletes the archive.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/YXFiles/YXDATA_BACKUP.zip");
        if(file.exists()){
            return true;
        }
        return false;
    }
    public int compress()
    {
        resultCode = 0;
        try {
            //创建外部存储下的云信目录
            String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YXFiles";
            File file = new File(parentPath);
            if (!(file.exists()) || !(file.isDirectory())) {
                file.mkdirs();
            }

            String destinationPath = parentPath + "/YXDATA_BACKUP.zip";
            File backupFile = new File(destinationPath);
            // Deleting first means the new archive never keeps entries from an older backup.
            if(backupFile.exists()){
                backupFile.delete();
            }
            zipParameters = new ZipParameters();
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.AES);
            // uncompress builds the same password expression, so both must change together or
            // existing archives can't be opened.
            String str = "yx14_" + '-' + "/+" + "da" + "15a";
            zipFile = new ZipFile(backupFile, str.toCharArray());
            // Running on the caller's thread makes addFiles finish before compress returns, so the
            // result code covers the whole write.
            zipFile.setRunInThread(false);
            File databaseFile = BaseApp.getInstance().getDatabasePath("yunxin.db");
            // When there is no database file, nothing is added and compress still returns 0.
            if(databaseFile.exists()){
                List<File> toZipFiles = new ArrayList<File>();
                toZipFiles.add(databaseFile);
                zipFile.addFiles(toZipFiles, zipParameters);
            }

        } catch (Exception ex) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("compressZip4j: 异常：");
            stringBuilder.append(ex);
            // Any exception, including a failed write, gives -1.
            resultCode = -1;
        }
        return resultCode;
    }



    public int uncompress()
    {
        resultCode = 0;
        try
        {

            String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YXFiles";
            File file = new File(parentPath);
            if (!(file.exists()) || !(file.isDirectory())) {
                file.mkdirs();
            }
            String sourcePath = parentPath + "/YXDATA_BACKUP.zip";
            File backupFile = new File(sourcePath);
            // With no archive there is nothing to restore, and the result stays 0.
            if(backupFile.exists()){
                File databaseFile = BaseApp.getInstance().getDatabasePath("yunxin.db");
                String str = "yx14_" + '-' + "/+" + "da" + "15a";
                ZipFile unzip = new ZipFile(backupFile, str.toCharArray());
                // Extracting to a separate folder first means the live database is touched only
                // once a restored file exists.
                File tempDir = new File(databaseFile.getParent(), "restore_tmp");
                unzip.extractAll(tempDir.getAbsolutePath());
                // The file is looked for at the archive root under the database's name, which is
                // how compress stored it.
                File restored = new File(tempDir, "yunxin.db");
                if(!restored.exists()){
                    tempDir.delete();
                    resultCode = -1;
                    return resultCode;
                }
                // The current database is removed before the rename so the restored file can take
                // its path.
                if(databaseFile.exists() && databaseFile.exists()){
                    // 覆盖原有的数据库被删除
                    databaseFile.delete();
                }
                restored.renameTo(databaseFile);
                tempDir.delete();
                // Removing the archive after restoring means the same backup is applied only once.
                backupFile.delete();

            }
        } catch (Exception ex) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("uncompressZip4j: 异常：");
            stringBuilder.append(ex);
            resultCode = -1;
        }
        return resultCode;
    }
}
