package com.base.baselib.utils;

import java.net.URLConnection;

/**
 * What a picked file is, from its name: 1 an image, 2 a video, 0 anything else.
 */
public class FileTypeUtils {

    public static int getFileType(String path) {
        String mime = path == null ? null : URLConnection.guessContentTypeFromName(path.toLowerCase());
        if (mime == null) {
            return 0;
        }
        if (mime.startsWith("image/")) {
            return 1;
        }
        return mime.startsWith("video/") ? 2 : 0;
    }
}
