/*
 * Mutable data holder for one emoji package. It combines what the store describes (name, images,
 * author, dates, order, promotion) with local download state. Accessors store and return values as
 * given, without copies or checks. The id field carries @Id, and downstate, downloadpro and emojis
 * carry @Ignore next to the serialization version. md5 and restrict_region can be set but have no
 * getter, so nothing in this class reads them back.
 */
package app.emoji.model;

import app.db.annotation.Id;
import app.db.annotation.Ignore;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An emoji package: the store's description of it and, once downloaded, its emojis and the local
 * path of its chat icon. downstate is "0" (not downloaded), "1" (downloaded) or "2" (downloading).
 */
public class EmojiPackage implements Serializable {
    /**
     * Fixed serialization version. The emojis list is not transient, so serializing a package also
     * writes its Emoji objects, which are Serializable themselves.
     */
    @Ignore
    private static final long serialVersionUID = 1L;

    @Id
    private int id;
    private String guid;
    private String name;
    private String intro;
    private String banner;
    private String cover;
    private String chatIcon;
    private String pathofchatIcon;
    private String author;
    private String copyright;
    /**
     * Dates are held by reference. getCreatetime and getUpdatetime return the stored Date, so
     * mutating the returned object changes this package.
     */
    private Date createtime;
    private Date updatetime;
    private String type;
    private String md5;
    private String restrict_region;
    /**
     * A primitive int, so a package that was never given an order reads 0, the same as promotion.
     */
    private int displayOrder;
    private String tab_type;
    private int promotion;
    private String recommend_pic;
    private String preload;
    /**
     * A String, like Emoji's isDefaultEmoji, not a boolean.
     */
    private String isDefaultPackage;
    private boolean is_emoji;
    /**
     * ishaddown is a boolean while downstate is a string state. Nothing in the class ties them
     * together, so setting one leaves the other as it was.
     */
    private boolean ishaddown;
    @Ignore
    private String downstate = "0";
    @Ignore
    private float downloadpro;
    @Ignore
    private List<Emoji> emojis;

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

    public String getPathofchatIcon() {
        return pathofchatIcon;
    }

    public void setPathofchatIcon(String pathofchatIcon) {
        this.pathofchatIcon = pathofchatIcon;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getTab_type() {
        return tab_type;
    }

    public void setTab_type(String tab_type) {
        this.tab_type = tab_type;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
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

    public String getIsDefaultPackage() {
        return isDefaultPackage;
    }

    public void setIsDefaultPackage(String isDefaultPackage) {
        this.isDefaultPackage = isDefaultPackage;
    }

    /**
     * The getter is named is_emoji() and the setter setIs_emoji, which does not follow the getX or
     * isX bean pattern.
     */
    public boolean is_emoji() {
        return is_emoji;
    }

    public void setIs_emoji(boolean is_emoji) {
        this.is_emoji = is_emoji;
    }

    public boolean getIshaddown() {
        return ishaddown;
    }

    public void setIshaddown(boolean ishaddown) {
        this.ishaddown = ishaddown;
    }

    public String getDownstate() {
        return downstate;
    }

    public void setDownstate(String downstate) {
        this.downstate = downstate;
    }

    public float getDownloadpro() {
        return downloadpro;
    }

    public void setDownloadpro(float downloadpro) {
        this.downloadpro = downloadpro;
    }

    public List<Emoji> getEmojis() {
        return emojis;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRestrict_region(String restrict_region) {
        this.restrict_region = restrict_region;
    }
}
