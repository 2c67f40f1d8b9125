/*
 * Page of feedback records: paging values stored as strings, plus a list of entries. The nested
 * type is named List, so the field writes java.util.List for the collection and List alone for an
 * entry. Entries implement Serializable on their own, while the page holder does not.
 */
package com.base.baselib.entry;

import java.io.Serializable;

public class FeedBackListEntivity {

    public String total;
    public String PageOffset;
    public String Page;
    public String pageSize;
    public java.util.List<List> list;

    public static class List implements Serializable {

        public String id;
        public String contact;
        public String add_time;
        public String update_date;
        public String update_time;
        public String state;
        public String creator;
        public String modifyTime;
        public String reportType;
        public String description;
        public String add_date;
        public String reportGroupId;
        public String status;
        public String picture;
        public String content;
        public String reportPerId;
        public String reportor;
        public String proposals;
        public String feedback;
        public String evidentce;
        public String createTime;
        public String suggestType;
    }
}
