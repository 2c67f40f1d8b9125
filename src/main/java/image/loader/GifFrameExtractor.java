package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stores the first frame of a downloaded GIF as a PNG beside the saved images, for still previews.
 */
public class GifFrameExtractor extends ImageSaver {

    public GifFrameExtractor(Context context) {
        super(context);
    }

    public void extract(InputStream gif, String emojiGuid, String packageGuid) throws IOException {
        Bitmap frame = BitmapFactory.decodeStream(gif);
        if (frame == null) {
            throw new IOException("not an image: " + emojiGuid);
        }
        try (OutputStream out = new FileOutputStream(fileFor(emojiGuid, packageGuid, ".png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
