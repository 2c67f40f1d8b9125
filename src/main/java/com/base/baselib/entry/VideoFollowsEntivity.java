package com.base.baselib.entry;

import java.util.List;

/**
 * Holds a list of rows, each with read-only FHeadUrl, FId and FName strings. The fields keep their
 * leading capital F in both the fields and the getter names.
 */
public class VideoFollowsEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String FHeadUrl;
        private String FId;
        private String FName;

        public String getFHeadUrl() {
            return FHeadUrl;
        }

        public String getFId() {
            return FId;
        }

        public String getFName() {
            return FName;
        }
    }
}
