/*
 * Backs up the app's database file "yunxin.db" into an AES-encrypted zip at a fixed path under
 * external storage, and restores it from there. compressZip4j deletes any existing archive and
 * writes a new one holding only the database. uncompressZip4j first checks that every entry path
 * stays inside the database directory, then moves the live database aside, extracts, and puts the
 * old file back if extraction throws. Both methods reset and return the shared result field, 0 on
 * success and -1 after logging any exception. checkBackDataExist tells callers whether an archive
 * is there to restore.
 */
package com.base.baselib.utils;

import android.os.Environment;
import android.util.Log;

import com.base.baselib.baseApp.BaseApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Description: zip4j压缩工具类
 */
public class CompressOperate_zip4j {
    private static final String TAG = "CompressOperate_zip4j";
    /**
     * Set to 0 at the start of each operation and to -1 in its catch block, so its value only
     * describes the most recent call on this instance.
     */
    private int result = 0;
    private ZipFile zipFile;
    private ZipParameters zipParameters;

    public boolean checkBackDataExist() {
        // This path must match the archive path built in compressZip4j and uncompressZip4j.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + "YXFiles" + "/" + "YXDATA_BACKUP.zip");
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 压缩
     */
    public int compressZip4j() {
        result = 0;
        try {
            String mBackupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "YXFiles";
            File fileDir = new File(mBackupDir);
            if (!fileDir.exists() || !fileDir.isDirectory()) {
                fileDir.mkdirs();
            }
            File backFile = new File(mBackupDir + "/" + "YXDATA_BACKUP.zip");
            // The old archive is removed so that addFiles builds a fresh archive instead of adding
            // the database to the existing one.
            if (backFile.exists()) {
                backFile.delete();
            }
            zipParameters = new ZipParameters();
            // Every entry is AES-encrypted, so uncompressZip4j must open the archive with the same
            // password.
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.AES);
            String password = "ZIP_PASSWORD_PLACEHOLDER";
            zipFile = new ZipFile(backFile, password.toCharArray());
            // With run-in-thread off, addFiles returns only after the archive is finished.
            zipFile.setRunInThread(false);
            File dbFile = BaseApp.getInstance().getDatabasePath("yunxin.db");
            // With no database file, no archive is written, yet the method still returns 0.
            if (dbFile.exists()) {
                List<File> fileList = new ArrayList<>();
                fileList.add(dbFile);
                zipFile.addFiles(fileList, zipParameters);
                Log.i(TAG, "compressZip4j: 压缩成功");
            }
        } catch (Exception e) {
            Log.e(TAG, "compressZip4j: 异常：" + e);
            result = -1;
        }
        return result;
    }

    /**
     * Drops the last four characters when the string has a dot after its first character, so
     * "backup.zip" becomes "backup" while ".zip" is left unchanged.
     */
    private String checkString(String s) {
        if (s.indexOf(".") > 0) {
            s = s.substring(0, s.length() - 4);
            Log.i(TAG, "checkString: 校验过的sourceFileName是：" + s);
        }
        return s;
    }

    /**
     * 解压
     */
    public int uncompressZip4j() {
        result = 0;
        try {
            String mBackupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "YXFiles";
            File fileDir = new File(mBackupDir);
            if (!fileDir.exists() || !fileDir.isDirectory()) {
                fileDir.mkdirs();
            }
            File backFile = new File(mBackupDir + "/" + "YXDATA_BACKUP.zip");
            // Without an archive nothing is touched and the method returns 0.
            if (backFile.exists()) {
                File dbFile = BaseApp.getInstance().getDatabasePath("yunxin.db");
                String password = "ZIP_PASSWORD_PLACEHOLDER";
                ZipFile zipFile = new ZipFile(backFile, password.toCharArray());
                String destDir = dbFile.getParent();
                // The trailing separator keeps a sibling such as "databasesX" from passing the
                // prefix check against "databases".
                String destPrefix = new File(destDir).getCanonicalPath() + File.separator;
                // All entries are checked before the database is moved, so a bad entry aborts with
                // the current database still in place.
                for (FileHeader header : zipFile.getFileHeaders()) {
                    File target = new File(destDir, header.getFileName());
                    if (!target.getCanonicalPath().startsWith(destPrefix)) {
                        throw new IOException("Entry is outside of the target dir: " + header.getFileName());
                    }
                }
                // The current database is set aside and put back if extraction fails.
                File oldDb = new File(dbFile.getPath() + ".old");
                // When no current database exists, nothing is set aside, and a failed extraction
                // leaves no database.
                if (dbFile.exists()) dbFile.renameTo(oldDb);
                try {
                    zipFile.extractAll(destDir);
                } catch (Exception e) {
                    // The partly extracted file is removed first so the saved copy can take its
                    // name back.
                    dbFile.delete();
                    oldDb.renameTo(dbFile);
                    throw e;
                }
                oldDb.delete();
                // Deleting the archive after a successful restore makes checkBackDataExist return
                // false until the next backup.
                backFile.delete();
                Log.i(TAG, "uncompressZip4j: 解压成功");
            }
        } catch (Exception e) {
            Log.e(TAG, "uncompressZip4j: 异常：" + e);
            result = -1;
        }
        return result;
    }

}
