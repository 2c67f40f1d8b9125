package com.base.baselib.utils;

import java.io.File;

/**
 * File sizes for the upload limits: the size of a file in bytes and that size in bits (callers
 * divide by 8 and 1024 to get KB).
 */
public class FileSizeUtils {

    /**
     * Size in bytes of the file at path; 0 when it does not exist or is a folder.
     */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * A size in bytes as bits.
     */
    public static float convertSize(long bytes) {
        return bytes * 8f;
    }
}
