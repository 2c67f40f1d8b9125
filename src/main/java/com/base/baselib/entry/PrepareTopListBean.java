/*
 * Holds a topList of records, each with four int fields: destId, destType, id and userId.
 */
package com.base.baselib.entry;

import java.util.List;

public class PrepareTopListBean {

    public List<TopList> topList;

    public static class TopList {
        public int destId;
        public int destType;
        public int id;
        public int userId;
    }
}
