/*
 * Wraps a list of InfoBean entries, each holding a head image address, a name and a numeric id.
 */
package com.base.baselib.entry;

import java.util.List;

public class CommonGroupEntivity {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String headUrl;
        /**
         * Unlike the text fields, the id is a primitive long that defaults to 0.
         */
        private long id;
        private String name;

        public String getHeadUrl() {
            return headUrl;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
