/*
 * Holds the server's count of new emojis and the timestamp the count starts from, stored as given.
 * The timestamp stays a String, so callers parse it themselves.
 */
package app.emoji.pack;

/**
 * The server's count of new emojis since a time.
 */
public class EmojiCountInfo {
    private int newEmojiCount;
    private String newEmojiCountTimestamp;

    public int getNewEmojiCount() {
        return newEmojiCount;
    }

    public void setNewEmojiCount(int newEmojiCount) {
        this.newEmojiCount = newEmojiCount;
    }

    public String getNewEmojiCountTimestamp() {
        return newEmojiCountTimestamp;
    }

    public void setNewEmojiCountTimestamp(String newEmojiCountTimestamp) {
        this.newEmojiCountTimestamp = newEmojiCountTimestamp;
    }
}
