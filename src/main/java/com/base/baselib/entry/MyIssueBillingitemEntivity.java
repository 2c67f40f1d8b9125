/*
 * Wraps a list of ListBean rows that describe issued items and their review and payment state.
 */
package com.base.baselib.entry;

import java.util.List;

public class MyIssueBillingitemEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Most fields are text, but createTime is a primitive long and isdelete a primitive int, so
     * both read as 0 when unset rather than null. Amounts such as toalPrice and pushTotal stay
     * strings and must be parsed before arithmetic.
     */
    public static class ListBean {
        private String adveType;
        private String content;
        private String contentType;
        private long createTime;
        private String enterpriceName;
        private String id;
        private int isdelete;
        private String orderId;
        private String pushTotal;
        private String pushType;
        private String reviewStatus;
        private String status;
        private String toalPrice;

        public String getAdveType() {
            return adveType;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEnterpriceName() {
            return enterpriceName;
        }

        public String getId() {
            return id;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPushTotal() {
            return pushTotal;
        }

        public String getPushType() {
            return pushType;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getToalPrice() {
            return toalPrice;
        }
    }
}
