/*
 * Each text is a public field with no default that the views read directly; a subclass that does
 * not assign a field leaves it null.
 */
package app.emoji.config;

/**
 * The texts the emoji panel and store show; ChineseStrings and EnglishStrings fill them.
 */
public abstract class Strings {
    /**
     * The fields are not final, so any code can replace a text after the subclass sets it.
     */
    public String pageLoadFailed;
    public String reload;
    public String clickRefresh;
    public String packInfoFailed;
    public String keyboardInitFailed;
    public String noDataRetry;
    public String loading;
    public String checkNetwork;
    public String download;
    public String zeroPercent;
    public String downloadComplete;
    public String downloaded;
    public String downloadedPacks;
    public String remove;
    public String longPressPreview;
    public String copyright;
    public String serviceTerms;
    public String stickerStore;
    public String myStickers;
    public String sort;
    public String done;
    public String dragToSort;
    public String deleting;
    public String notEnoughStorage;
}
