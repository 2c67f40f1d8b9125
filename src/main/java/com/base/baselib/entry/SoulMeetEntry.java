/*
 * Models a reply whose info list holds User wrappers, each with one UserBean carrying an id, name,
 * nickName, headUrl, sex, sign, maritalStatus and yxId. The shape matches ShakeListEntry, but here
 * the list field is declared after the nested class and uses the fully qualified java.util.List.
 * No shown code assigns any field, so values can only be set reflectively.
 */
package com.base.baselib.entry;

public class SoulMeetEntry {

    public static class User {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            /**
             * id is a boxed Long and reads as null when absent. Unboxing it into a long would
             * throw.
             */
            private Long id;
            private String headUrl;
            private String nickName;
            private String name;
            private String sex;
            private String sign;
            private String maritalStatus;
            private String yxId;

            public Long getId() {
                return id;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getSign() {
                return sign;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public String getYxId() {
                return yxId;
            }
        }
    }

    private java.util.List<User> info;

    public java.util.List<User> getInfo() {
        return info;
    }
}
