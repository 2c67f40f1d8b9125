package com.base.baselib.entry;

import java.util.List;

public class VideoCommentEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String commentNumber;
        private List<String> commentPraises;
        private String commentText;
        private String commonFlag;
        private String commonId;
        private String level;
        private String praisesNumber;
        private String replyId;
        private String replyName;
        private String userHeaderUrl;
        private String userId;
        private String userName;
        private String videoId;
        private boolean statue;

        public String getCommentNumber() {
            return commentNumber;
        }

        public List<String> getCommentPraises() {
            return commentPraises;
        }

        public String getCommentText() {
            return commentText;
        }

        public String getCommonFlag() {
            return commonFlag;
        }

        public String getCommonId() {
            return commonId;
        }

        public String getLevel() {
            return level;
        }

        public String getPraisesNumber() {
            return praisesNumber;
        }

        public String getReplyId() {
            return replyId;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getUserHeaderUrl() {
            return userHeaderUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVideoId() {
            return videoId;
        }

        public boolean isStatue() {
            return statue;
        }

        public void setPraisesNumber(String praisesNumber) {
            this.praisesNumber = praisesNumber;
        }

        public void setStatue(boolean statue) {
            this.statue = statue;
        }
    }
}
