package app.common.util;

import android.content.Context;

import java.io.File;

/**
 * Where the emoji SDK keeps package files: &lt;files&gt;/mmemoji_cache/&lt;package guid&gt;/, with the chat
 * icon (type 0), the thumbnail (type 1) and the image (type 2) of each emoji, named as the
 * download tasks name them.
 */
public class EmojiPathHelper {

    public static String getPath(Context context, String packageGuid, String emojiGuid, int type) {
        File dir = new File(context.getFilesDir(), "mmemoji_cache" + File.separator + packageGuid);
        switch (type) {
            case 0:
                return new File(dir, "title_keyboard_icon.png").getAbsolutePath();
            case 1:
                return new File(dir, "THUMB_" + emojiGuid + ".png").getAbsolutePath();
            default:
                return new File(dir, "IMAGE_" + emojiGuid + ".gif").getAbsolutePath();
        }
    }

    public static String getEmojiPath(Context context, String packageGuid, String emojiGuid, int type) {
        return getPath(context, packageGuid, emojiGuid, type);
    }

    /**
     * Deletes the folder under the app's files dir and everything in it.
     */
    public static void deleteCacheDir(Context context, String relativePath) {
        delete(new File(context.getFilesDir(), relativePath));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
