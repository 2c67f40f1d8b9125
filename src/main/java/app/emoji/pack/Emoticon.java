/*
 * Data holder for one emoji in the server's reply, with accessors that store and return values as
 * given. Its tags are a list of PackageLabel objects, while Emoji keeps a single String, so the
 * two classes cannot be copied field for field.
 */
package app.emoji.pack;

import java.util.List;

/**
 * One emoji as the SDK server describes it.
 */
public class Emoticon {
    private String guid;
    private String emoCode;
    private String emoText;
    private String mainImage;
    private String thumbail;
    private String package_id;
    private boolean isEmoji;
    private List<PackageLabel> tags;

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

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public boolean getIsEmoji() {
        return isEmoji;
    }

    /**
     * The setter for isEmoji is itself named isEmoji(boolean) and returns nothing, while the
     * getter is getIsEmoji(). Code that looks for setIsEmoji will not find it.
     */
    public void isEmoji(boolean isEmoji) {
        this.isEmoji = isEmoji;
    }

    public List<PackageLabel> getTags() {
        return tags;
    }

    public void setTags(List<PackageLabel> tags) {
        this.tags = tags;
    }
}
