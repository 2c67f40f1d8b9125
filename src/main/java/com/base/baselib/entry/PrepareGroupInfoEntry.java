/*
 * Holds a list of GroupsInfo records and a deledGroupsInfo list of plain integers. Each GroupsInfo
 * carries strings plus int fields that default to 0.
 */
package com.base.baselib.entry;

import java.util.List;

public class PrepareGroupInfoEntry {

    public List<GroupsInfo> groupsInfo;
    public List<Integer> deledGroupsInfo;

    public static class GroupsInfo {
        public String qid;
        public String headUrl;
        public String markName;
        public String name;
        public String detail;
        public int userId;
        public int receiveTip;
        public int id;
        public String descriptions;
    }

}
