/*
 * Holds one product comment as mutable fields: author data, the product, variant and order it
 * belongs to, and its text, rating, media, dates and counters. Every field has the same name and
 * type as in ShopEvaluateBean, yet neither class extends the other, so converting means copying
 * field by field. It is the element type of the comment list in ShopCartGoodBean.
 */
package com.base.baselib.entry.shop;

public class ShopGoodCommentBean {

    /**
     * appendDate and commentDate are plain Strings that are not parsed, and appendDayNum is stored
     * separately rather than derived from them.
     */
    private String appendDate;
    private int appendDayNum;
    private String commentDate;
    /**
     * commentNum and praiseNum are counters set from outside; nothing here increments them or
     * keeps them non-negative.
     */
    private int commentNum;
    private String content;
    /**
     * flag is a plain int whose meaning this class does not fix; it defaults to 0.
     */
    private int flag;
    private String headUrl;
    private int id;
    private String images;
    /**
     * isAnonymous, isAppend and isPraise are int flags rather than booleans, so any int can be
     * stored; each starts at 0.
     */
    private int isAnonymous;
    private int isAppend;
    private int isPraise;
    private String orderNo;
    /**
     * parentId holds another record's id, and its default of 0 cannot be told apart from an
     * explicit 0.
     */
    private int parentId;
    private int praiseNum;
    private String propertyStr;
    /**
     * rating is an int with no bounds enforced.
     */
    private int rating;
    private int skuId;
    private int spuId;
    private int userId;
    private String userName;
    /**
     * images and videos are single Strings, with no splitting done here.
     */
    private String videos;

    public String getAppendDate() {
        return appendDate;
    }

    public int getAppendDayNum() {
        return appendDayNum;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getIsAppend() {
        return isAppend;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPropertyStr() {
        return propertyStr;
    }

    public int getRating() {
        return rating;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideos() {
        return videos;
    }

    public void setAppendDate(String appendDate) {
        this.appendDate = appendDate;
    }

    public void setAppendDayNum(int appendDayNum) {
        this.appendDayNum = appendDayNum;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsAppend(int isAppend) {
        this.isAppend = isAppend;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPropertyStr(String propertyStr) {
        this.propertyStr = propertyStr;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
