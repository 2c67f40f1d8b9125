/*
 * Holds a list of comment rows. Each row has text, author id, name and header URL, a reply target,
 * a video id, a level, two counts and a commentPraises list. Only praisesNumber and statue can
 * change after mapping, through their setters; every other field is read-only.
 */
package com.base.baselib.entry;

import java.util.List;

public class VideoCommentEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * commentNumber and praisesNumber are separate counts, and setPraisesNumber changes only
         * praisesNumber.
         */
        private int commentNumber;
        /**
         * Neither setter updates commentPraises, so the list can disagree with praisesNumber once
         * a caller changes the count.
         */
        private List<String> commentPraises;
        private String commentText;
        private String commonFlag;
        private String commonId;
        /**
         * level is a plain int that defaults to 0 when never set, and this class gives its values
         * no meaning.
         */
        private int level;
        private int praisesNumber;
        private String replyId;
        private String replyName;
        private String userHeaderUrl;
        private String userId;
        private String userName;
        private String videoId;
        private boolean statue;

        public int getCommentNumber() {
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

        public int getLevel() {
            return level;
        }

        public int getPraisesNumber() {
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

        public void setPraisesNumber(int praisesNumber) {
            this.praisesNumber = praisesNumber;
        }

        public void setStatue(boolean statue) {
            this.statue = statue;
        }
    }
}
