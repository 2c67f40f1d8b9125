/*
 * Data holder for one package in the server's reply: its description, order, promotion, tags and
 * the emojis it contains. Accessors store and return values as given, with list and Date
 * references kept as they are. md5 has only a setter, so nothing here reads it back.
 * restrict_region has both accessors here, unlike in EmojiPackage.
 */
package app.emoji.pack;

import java.util.Date;
import java.util.List;

/**
 * One emoji package as the SDK server describes it.
 */
public class EmoticonPackage {
    private String guid;
    private String name;
    private String intro;
    private String banner;
    private String cover;
    private String chatIcon;
    private String author;
    private String copyright;
    /**
     * Dates are kept by reference, and the getters return the stored objects.
     */
    private Date createtime;
    private Date updatetime;
    /**
     * Primitive fields read 0 or false when they were never set; this holds for displayOrder,
     * promotion and is_emoji.
     */
    private int displayOrder;
    private String type;
    private String md5;
    private int promotion;
    /**
     * Read through getIs_emoji here, whereas EmojiPackage reads the same flag through is_emoji().
     */
    private boolean is_emoji;
    private String recommend_pic;
    /**
     * A String, matching EmojiPackage's preload, not a flag.
     */
    private String preload;
    private String restrict_region;
    /**
     * Tags as PackageLabel objects. EmojiPackage has no tags field, so tags do not carry across
     * when fields are copied one by one.
     */
    private List<PackageLabel> tags;
    /**
     * Spelled emoticions, as are getEmoticions and setEmoticions. The list is null until set, so
     * callers that iterate it must check first.
     */
    private List<Emoticon> emoticions;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public boolean getIs_emoji() {
        return is_emoji;
    }

    public void setIs_emoji(boolean is_emoji) {
        this.is_emoji = is_emoji;
    }

    public String getRecommend_pic() {
        return recommend_pic;
    }

    public void setRecommend_pic(String recommend_pic) {
        this.recommend_pic = recommend_pic;
    }

    public String getPreload() {
        return preload;
    }

    public void setPreload(String preload) {
        this.preload = preload;
    }

    public String getRestrict_region() {
        return restrict_region;
    }

    public void setRestrict_region(String restrict_region) {
        this.restrict_region = restrict_region;
    }

    public List<PackageLabel> getTags() {
        return tags;
    }

    public void setTags(List<PackageLabel> tags) {
        this.tags = tags;
    }

    public List<Emoticon> getEmoticions() {
        return emoticions;
    }

    public void setEmoticions(List<Emoticon> emoticions) {
        this.emoticions = emoticions;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
