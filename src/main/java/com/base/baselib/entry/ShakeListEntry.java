package com.base.baselib.entry;

import java.util.List;

public class ShakeListEntry {

    private List<User> info;

    public List<User> getInfo() {
        return info;
    }

    public static class User {
        private String user;

        public String getUser() {
            return user;
        }
    }
}
