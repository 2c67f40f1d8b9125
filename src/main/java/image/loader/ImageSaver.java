/*
 * Copies an image stream to bqmm_gif/<package guid>/<emoji guid>.gif under the folder
 * FileUtils.getDir gives; fileFor builds that path for any suffix, and GifFrameExtractor reuses it
 * for its .png still.
 */
package image.loader;

import android.content.Context;

import app.emoji.loader.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a copy of an emoji's full-size image under bqmm_gif/&lt;package guid&gt;/&lt;emoji guid&gt;.gif,
 * the folder the package delete removes.
 */
public class ImageSaver {
    final Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    final File fileFor(String emojiGuid, String packageGuid, String suffix) {
        return new File(FileUtils.getDir(context, "bqmm_gif" + File.separator + packageGuid), emojiGuid + suffix);
    }

    public void save(InputStream in, String emojiGuid, String packageGuid) throws IOException {
        // The stream is read in 4 KB chunks until read returns -1; only the output is closed here,
        // so the caller still owns the input.
        try (OutputStream out = new FileOutputStream(fileFor(emojiGuid, packageGuid, ".gif"))) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
