/*
 * Holds one order's summary plus a list of history entries, all as plain mutable fields. Both the
 * outer class and its nested HistoryDTO implement Serializable, so a whole bean, history list
 * included, can go through Java serialization. Setters store the references they are given and
 * getters return them unchanged. Nothing is copied, checked or derived.
 */
package com.base.baselib.entry.reliable;

import java.io.Serializable;
import java.util.ArrayList;

public class ReliableOrderAfterListBean implements Serializable {
    /**
     * A double holds decimal amounts such as 0.1 only approximately, so sums of several amounts
     * can show small rounding errors unless they are formatted.
     */
    private double amount;
    private String bookNo;
    private String engineerName;
    private String engineerPhotos;
    private String faultReason;
    private String jid;
    private int refundStatus;
    private String serviceName;
    /**
     * Stays null until setHistory is called, so code that iterates it must handle null as well as
     * an empty list.
     */
    private ArrayList<HistoryDTO> history;

    public double getAmount() {
        return amount;
    }

    public String getBookNo() {
        return bookNo;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerPhotos() {
        return engineerPhotos;
    }

    public String getFaultReason() {
        return faultReason;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public ArrayList<HistoryDTO> getHistory() {
        return history;
    }

    public String getJid() {
        return jid;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public void setEngineerPhotos(String engineerPhotos) {
        this.engineerPhotos = engineerPhotos;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public void setHistory(ArrayList<HistoryDTO> history) {
        this.history = history;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Static nested, so an entry exists without an outer instance. It must stay Serializable
     * because the outer class holds an ArrayList of these: serializing the outer bean with a
     * non-serializable element would throw NotSerializableException.
     */
    public static class HistoryDTO implements Serializable{
        private String createTime;
        private String headUrl;
        /**
         * images and videos are single strings, not lists, and this class does not split them into
         * separate items.
         */
        private String images;
        private String name;
        private String reason;
        /**
         * role and status are raw ints with no range check, and an entry whose values were never
         * set reads 0 for both.
         */
        private int role;
        private int status;
        private String userId;
        private String videos;

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getVideos() {
            return videos;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }
    }
}
