/*
 * Holds a serviceName, a list of ListDTO price rows with id, name and price, and a jid that can be
 * written but has no getter here.
 */
package com.base.baselib.entry.reliable;

import java.util.List;

public class ReliableUserPriceBean {

    private List<ListDTO> list;
    private String serviceName;
    private String jid;

    public List<ListDTO> getList() {
        return list;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public static class ListDTO {
        private String id;
        private String name;
        private double price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        /**
         * setPrice is the only mutator on a row, so prices can be edited in place while id and
         * name stay fixed.
         */
        public void setPrice(double price) {
            this.price = price;
        }
    }
}
