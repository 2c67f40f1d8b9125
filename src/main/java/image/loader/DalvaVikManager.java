package image.loader;

import app.emoji.loader.ImageCache;

/**
 * Drops the decoded images held in memory once packages are rewritten, so stale ones are reloaded.
 */
public class DalvaVikManager {
    private static final DalvaVikManager instance = new DalvaVikManager();

    public static DalvaVikManager getInstance() {
        return instance;
    }

    public void flush() {
        ImageCache.getInstance().evictAll();
    }
}
