/*
 * Describes a user with fans_number, follower_number, a follower_list of strings, user_id and a
 * nested UserInfoBean holding headUrl, id, name and yxId. Field and getter names keep the
 * snake_case spelling, and every value is read-only.
 */
package com.base.baselib.entry;

import java.util.List;

public class VideoUserInfoEntivity {

    /**
     * The counts are strings, so numeric use means parsing them and handling null or non-numeric
     * text.
     */
    private String fans_number;
    private List<String> follower_list;
    private String follower_number;
    private String user_id;
    private UserInfoBean user_info;

    public String getFans_number() {
        return fans_number;
    }

    public List<String> getFollower_list() {
        return follower_list;
    }

    public String getFollower_number() {
        return follower_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {
        private String headUrl;
        private String id;
        private String name;
        private String yxId;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getYxId() {
            return yxId;
        }
    }
}
