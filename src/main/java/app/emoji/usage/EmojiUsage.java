/*
 * Serializable record of one action on an emoji: the action name, the emoji's id and text, and an
 * optional package id. JsonSerializer writes each one inside a PackageUsage under snake_case keys
 * and drops an empty package_id.
 */
package app.emoji.usage;

import app.emoji.net.BaseModel;

public class EmojiUsage extends BaseModel {

    private static final long serialVersionUID = -2040052239439551219L;
    private String action;
    private String emojiId;
    private String emojiText;
    private String package_id;

    public String getAction() {
        return action;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }
}
