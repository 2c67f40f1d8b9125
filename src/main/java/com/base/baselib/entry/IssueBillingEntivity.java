/*
 * Holds one InfoBean with adverId and toalPrice strings.
 */
package com.base.baselib.entry;

public class IssueBillingEntivity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // InfoBean does not override toString, so this prints info in the default class-and-hash
        // form, or null when info is unset.
        return "IssueBillingEntivity{" +
                "info=" + info +
                '}';
    }

    public static class InfoBean {
        private String adverId;
        private String toalPrice;

        public String getAdverId() {
            return adverId;
        }

        public String getToalPrice() {
            return toalPrice;
        }

        public void setAdverId(String adverId) {
            this.adverId = adverId;
        }

        public void setToalPrice(String toalPrice) {
            this.toalPrice = toalPrice;
        }
    }
}
