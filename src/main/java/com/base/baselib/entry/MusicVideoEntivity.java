/*
 * Wraps a list of entries that each hold praiseNumber and videoImgs as text.
 */
package com.base.baselib.entry;

import java.util.List;

public class MusicVideoEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String praiseNumber;
        private String videoImgs;

        public String getPraiseNumber() {
            return praiseNumber;
        }

        public String getVideoImgs() {
            return videoImgs;
        }
    }
}
