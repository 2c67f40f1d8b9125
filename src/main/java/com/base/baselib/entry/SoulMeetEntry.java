package com.base.baselib.entry;

public class SoulMeetEntry {

    public static class User {
        private String user;

        public String getUser() {
            return user;
        }
    }
}
