/*
 * Wraps a list of InfoBean entries, each with an id, nickname, remark and head image address as
 * text; the list is null until filled.
 */
package com.base.baselib.entry;

import java.util.List;

public class LeglizeListEntivity {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String headUrl;
        private String id;
        private String nickName;
        private String remark;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRemark() {
            return remark;
        }
    }
}
