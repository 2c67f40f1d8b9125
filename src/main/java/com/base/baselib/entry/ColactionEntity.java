/*
 * Wraps a list of saved items. Only the inner ListBean is Serializable, so single entries can be
 * passed whole but the wrapper cannot.
 */
package com.base.baselib.entry;

import java.util.List;

public class ColactionEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One saved item: category, content, creation time, sender's name and head image, and id, all
     * as text.
     */
    public static class ListBean implements java.io.Serializable {
        private String category;
        private String content;
        private String createTime;
        private String fromHeadUrl;
        private String fromName;
        private String id;

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFromHeadUrl() {
            return fromHeadUrl;
        }

        public String getFromName() {
            return fromName;
        }

        public String getId() {
            return id;
        }
    }
}
