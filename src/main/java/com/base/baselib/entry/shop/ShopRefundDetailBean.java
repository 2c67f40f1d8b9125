/*
 * Refund detail: amounts, request number, service status and type codes, store mailing fields, a
 * list of negotiation history entries and a list of ShopGoodBean items. Each accessor reads or
 * overwrites one field with no checks, and lists are stored by reference. Only the nested
 * NegoHistoryListDTO implements Serializable; the outer class does not. Writing a whole detail
 * through ObjectOutputStream therefore throws NotSerializableException, while history entries,
 * which hold only strings and ints, can be serialized on their own.
 */
package com.base.baselib.entry.shop;

import java.io.Serializable;
import java.util.List;

public class ShopRefundDetailBean {

    private int customerId;
    /**
     * opDate and reqDate are raw strings, never parsed.
     */
    private String opDate;
    /**
     * An int, unlike the double refundAmount, so only whole units fit: a caller casting 12.9 to
     * pass it in stores 12.
     */
    private int orderAmount;
    /**
     * No relation to orderAmount is enforced, so a refund larger than the order is not rejected
     * here.
     */
    private double refundAmount;
    private String refundComment;
    private String refundReason;
    private String reqDate;
    /**
     * reqNo also appears on each history entry; this class never checks that the copies match.
     */
    private String reqNo;
    /**
     * servStatus and servType are bare int codes with no named values. Each history entry carries
     * its own pair, which can differ from these top-level values.
     */
    private int servStatus;
    private int servType;
    /**
     * Five separate store mail strings rather than a grouped address object like
     * ShopOrderDetailBean.AddrDTO; each is null until set.
     */
    private String storeMailAddr;
    private String storeMailMobile;
    private String storeMailName;
    private String storeMailRegion;
    private String storeMailRemark;
    /**
     * Null until set; the class keeps no ordering, so entries appear in whatever order the list
     * was built.
     */
    private List<NegoHistoryListDTO> negoHistoryList;
    private List<ShopGoodBean> goods;

    public int getCustomerId() {
        return customerId;
    }

    public List<ShopGoodBean> getGoods() {
        return goods;
    }

    public List<NegoHistoryListDTO> getNegoHistoryList() {
        return negoHistoryList;
    }

    public String getOpDate() {
        return opDate;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundComment() {
        return refundComment;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getReqDate() {
        return reqDate;
    }

    public String getReqNo() {
        return reqNo;
    }

    public int getServStatus() {
        return servStatus;
    }

    public int getServType() {
        return servType;
    }

    public String getStoreMailAddr() {
        return storeMailAddr;
    }

    public String getStoreMailMobile() {
        return storeMailMobile;
    }

    public String getStoreMailName() {
        return storeMailName;
    }

    public String getStoreMailRegion() {
        return storeMailRegion;
    }

    public String getStoreMailRemark() {
        return storeMailRemark;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setGoods(List<ShopGoodBean> goods) {
        this.goods = goods;
    }

    public void setNegoHistoryList(List<NegoHistoryListDTO> negoHistoryList) {
        this.negoHistoryList = negoHistoryList;
    }

    public void setOpDate(String opDate) {
        this.opDate = opDate;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundComment(String refundComment) {
        this.refundComment = refundComment;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public void setServStatus(int servStatus) {
        this.servStatus = servStatus;
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    public void setStoreMailAddr(String storeMailAddr) {
        this.storeMailAddr = storeMailAddr;
    }

    public void setStoreMailMobile(String storeMailMobile) {
        this.storeMailMobile = storeMailMobile;
    }

    public void setStoreMailName(String storeMailName) {
        this.storeMailName = storeMailName;
    }

    public void setStoreMailRegion(String storeMailRegion) {
        this.storeMailRegion = storeMailRegion;
    }

    public void setStoreMailRemark(String storeMailRemark) {
        this.storeMailRemark = storeMailRemark;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * removing a field changes it and breaks reading previously serialized entries.
     */
    public static class NegoHistoryListDTO implements Serializable {

        private String content;
        /**
         * headUrl is kept as a raw string; it is never checked or parsed here.
         */
        private String headUrl;
        /**
         * images and videos are single strings, not lists; splitting several values is left to
         * callers.
         */
        private String images;
        private String opDate;
        private String reqNo;
        /**
         * A bare int with no named values here; 0 when unset.
         */
        private int role;
        private int servStatus;
        private int servType;
        private int userId;
        private String userName;
        private String videos;

        public String getContent() {
            return content;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getImages() {
            return images;
        }

        public String getOpDate() {
            return opDate;
        }

        public String getReqNo() {
            return reqNo;
        }

        public int getRole() {
            return role;
        }

        public int getServStatus() {
            return servStatus;
        }

        public int getServType() {
            return servType;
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

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setOpDate(String opDate) {
            this.opDate = opDate;
        }

        public void setReqNo(String reqNo) {
            this.reqNo = reqNo;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setServStatus(int servStatus) {
            this.servStatus = servStatus;
        }

        public void setServType(int servType) {
            this.servType = servType;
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
}
