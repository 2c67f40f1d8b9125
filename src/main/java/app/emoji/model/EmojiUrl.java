package app.emoji.model;

import app.db.annotation.Id;

import java.util.Date;

/**
 * A downloaded image URL: its hash (the lookup key), type (1 png, 2 gif), cache stance and the
 * time it was last used. The file lives under images/&lt;dir&gt;/&lt;file&gt; named from the hash.
 */
public class EmojiUrl {
    @Id
    private int id;
    private String url;
    private int urlHash;
    private int type;
    private String stance;
    private Date accessTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlHash() {
        return urlHash;
    }

    public void setUrlHash(int urlHash) {
        this.urlHash = urlHash;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStance() {
        return stance;
    }

    public void setStance(String stance) {
        this.stance = stance;
    }

    public Date getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(Date accessTime) {
        this.accessTime = accessTime;
    }

    /**
     * "STORAGE" images are kept apart from the evictable cache.
     */
    public String getLocalDirName() {
        return "STORAGE".equals(stance) ? "storage" : "cache";
    }

    public String getLocalFileName() {
        return Integer.toHexString(urlHash) + (type == 2 ? ".gif" : ".png");
    }
}
