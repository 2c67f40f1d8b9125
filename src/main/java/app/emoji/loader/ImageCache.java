package app.emoji.loader;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * Decoded emoji images kept in memory, keyed by path or url, bounded by an eighth of the heap.
 */
public class ImageCache extends LruCache<String, BitmapDrawable> {
    private static final ImageCache instance = new ImageCache((int) (Runtime.getRuntime().maxMemory() / 8));

    private ImageCache(int maxBytes) {
        super(maxBytes);
    }

    public static ImageCache getInstance() {
        return instance;
    }

    @Override
    protected int sizeOf(String key, BitmapDrawable value) {
        return value.getBitmap() == null ? 1 : value.getBitmap().getByteCount();
    }
}
