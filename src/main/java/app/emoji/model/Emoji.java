/*
 * Plain data holder for one emoji. Each getter and setter returns or stores its field unchanged,
 * with no checks, so nulls pass through. Instances are Serializable. The id field carries the @Id
 * annotation, and the serialization version carries @Ignore.
 */
package app.emoji.model;

import app.db.annotation.Id;
import app.db.annotation.Ignore;

import java.io.Serializable;

/**
 * One emoji (sticker) of a package, as stored in the SDK database and shown in the keyboard.
 * Thumbnail and image paths point at the files the download tasks unpacked.
 */
public class Emoji implements Serializable {
    /**
     * Fixed serialization version. Changing it makes Emoji objects serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    @Ignore
    private static final long serialVersionUID = 1L;

    @Id
    private int id;
    private String guid;
    private String emoCode;
    private String emoText;
    private String mainImage;
    /**
     * Spelled thumbail here and in its accessors, the same spelling Emoticon uses for the value it
     * carries.
     */
    private String thumbail;
    private String pathofImage;
    private String pathofThumb;
    private String packageId;
    /**
     * Kept as a String, unlike the boolean isEmoji below, so callers compare its text rather than
     * test it as a flag.
     */
    private String isDefaultEmoji;
    /**
     * A primitive boolean, so an emoji whose flag was never set reads false.
     */
    private boolean isEmoji;
    private String tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEmoCode() {
        return emoCode;
    }

    public void setEmoCode(String emoCode) {
        this.emoCode = emoCode;
    }

    public String getEmoText() {
        return emoText;
    }

    public void setEmoText(String emoText) {
        this.emoText = emoText;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getThumbail() {
        return thumbail;
    }

    public void setThumbail(String thumbail) {
        this.thumbail = thumbail;
    }

    public String getPathofImage() {
        return pathofImage;
    }

    public void setPathofImage(String pathofImage) {
        this.pathofImage = pathofImage;
    }

    public String getPathofThumb() {
        return pathofThumb;
    }

    public void setPathofThumb(String pathofThumb) {
        this.pathofThumb = pathofThumb;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getIsDefaultEmoji() {
        return isDefaultEmoji;
    }

    public void setIsDefaultEmoji(String isDefaultEmoji) {
        this.isDefaultEmoji = isDefaultEmoji;
    }

    /**
     * Named getIsEmoji rather than isEmoji, and paired with setIsEmoji. Code that looks accessors
     * up by name must use these exact names.
     */
    public boolean getIsEmoji() {
        return isEmoji;
    }

    public void setIsEmoji(boolean isEmoji) {
        this.isEmoji = isEmoji;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
