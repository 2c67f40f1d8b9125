package app.emoji.loader;

import android.content.Context;

import app.emoji.panel.EmojiSdk;

import java.io.File;

/**
 * Files of the emoji SDK: its folders under the app's files dir, their size and count, deletion,
 * and whether there is room to download.
 */
public class FileUtils {
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    public static File getDir(Context context, String relativePath) {
        File dir = new File(context.getFilesDir(), relativePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static int countFiles(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        return children == null ? 0 : children.length;
    }

    /**
     * Deletes what is inside dir, and dir itself when deleteSelf is true.
     */
    public static void delete(File dir, boolean deleteSelf) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    public static String getClassTag(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    public static boolean isStorageReady() {
        Context context = EmojiSdk.getInstance().getContext();
        return context != null && context.getFilesDir().getUsableSpace() > MIN_FREE_BYTES;
    }

    public static boolean isStorageUnavailable() {
        return !isStorageReady();
    }

    /**
     * Downloads are refused while there is no room to store them.
     */
    public static boolean isDownloadDisabled() {
        return isStorageUnavailable();
    }

    /**
     * True while a package download runs, so a package is not deleted under it.
     */
    public static boolean isBusy() {
        return AppConfig.getInstance().isDownloading();
    }

    public static void showMessage(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
