/*
 * Serializable description of one emoji: the ids of the emoji, its package and its category, its
 * code, keyword and unicode text, plus flags and ordering values. Most fields are strings,
 * including duration and isNew, and nothing here converts them, so callers parse them as needed;
 * only index and promotion are ints.
 */
package app.emoji.usage;

import java.io.Serializable;

public class EmojiInfo implements Serializable {

    private static final long serialVersionUID = 2498248783143549690L;
    private String categoryId;
    private String duration;
    private String emojiCode;
    private String emojiId;
    private String isNew;
    private String keyword;
    private String packageId;
    private String unicodeString;
    /**
     * Holds -1 until setIndex is called, so code that needs to know whether a position was ever
     * set must test for -1, since 0 is a real first position.
     */
    private int index = -1;
    /**
     * Also -1 when never set, following the same rule as index.
     */
    private int promotion = -1;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmojiCode() {
        return emojiCode;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public int getIndex() {
        return index;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getPromotion() {
        return promotion;
    }

    public String getUnicodeString() {
        return unicodeString;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public void setUnicodeString(String unicodeString) {
        this.unicodeString = unicodeString;
    }

}
