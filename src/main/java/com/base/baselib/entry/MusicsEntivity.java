/*
 * Wraps a list of ListBean entries. Only the entries are Serializable, so one entry can be passed
 * on its own.
 */
package com.base.baselib.entry;

import java.util.List;

public class MusicsEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry: id, music_author, music_text and music_time, all as text.
     */
    public static class ListBean implements java.io.Serializable {
        private String id;
        private String music_author;
        private String music_text;
        private String music_time;

        public String getId() {
            return id;
        }

        public String getMusic_author() {
            return music_author;
        }

        public String getMusic_text() {
            return music_text;
        }

        public String getMusic_time() {
            return music_time;
        }
    }
}
