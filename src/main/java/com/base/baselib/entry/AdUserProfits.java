/*
 * Wraps a count and a list of profit rows; the count is an int that defaults to 0, and the list
 * stays null until filled.
 */
package com.base.baselib.entry;

import java.util.List;

public class AdUserProfits {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One profit row: an int direction, then profit amount, date and title, all as text.
     */
    public static class DataBean {
        private int direction;
        private String profits;
        private String profitsDate;
        private String title;

        public int getDirection() {
            return direction;
        }

        public String getProfits() {
            return profits;
        }

        public String getProfitsDate() {
            return profitsDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
