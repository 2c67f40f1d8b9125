/*
 * Holds one order summary with a user name, head URL and id, plus a list of history entries, all
 * as plain mutable fields. Unlike ReliableOrderAfterListBean, neither this class nor its
 * HistoryDTO implements Serializable, and the history is typed as List rather than ArrayList.
 * Getters return the stored references unchanged, and no value is checked or derived.
 */
package com.base.baselib.entry.reliable;

import java.util.List;

public class ReliableUserOrderAfterListBean {
    /**
     * A double, so decimal amounts are held only approximately.
     */
    private double amount;
    private String bookNo;
    private String faultReason;
    private int refundStatus;
    private String serviceName;
    private String userHeadUrl;
    /**
     * An int here, while HistoryDTO.userId is a String, so matching a history entry to this user
     * needs a conversion.
     */
    private int userId;
    private String userName;
    /**
     * Null until setHistory runs, and getHistory hands back this same list.
     */
    private List<HistoryDTO> history;

    public double getAmount() {
        return amount;
    }

    public String getBookNo() {
        return bookNo;
    }

    public String getFaultReason() {
        return faultReason;
    }

    public List<HistoryDTO> getHistory() {
        return history;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public void setHistory(List<HistoryDTO> history) {
        this.history = history;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A separate type from ReliableOrderAfterListBean.HistoryDTO despite having the same fields.
     * An instance of one cannot be assigned to the other, so converting between them means copying
     * field by field through the setters.
     */
    public static class HistoryDTO {
        private String createTime;
        private String headUrl;
        private String images;
        private String name;
        private String reason;
        /**
         * role and status default to 0 when never set, and no method limits their range.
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
