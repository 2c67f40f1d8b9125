/*
 * Holds a list of ListBean rows for a multi-type list. A row either carries video fields (ids,
 * URLs, text, counts, a praise list, and follow and like flags) or, when built with the
 * two-argument constructor, an ad object and its item type. getItemType() gives the adapter
 * library each row's itemType so it can choose a layout per row.
 */
package com.base.baselib.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SmallVideoEntivity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implementing MultiItemEntity lets the com.chad multi-type adapters ask each row for its
     * type.
     */
    public static class ListBean implements MultiItemEntity {
        private String address;
        private int commentNumber;
        private int praiseNumber;
        private String userHeadUrl;
        private String userId;
        private String userName;
        private String videoId;
        private String videoImgs;
        private List<String> videoPraises;
        private String videoText;
        private String videoUrl;
        private boolean follower;
        private boolean like;

        public String getAddress() {
            return address;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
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

        public String getVideoImgs() {
            return videoImgs;
        }

        public List<String> getVideoPraises() {
            return videoPraises;
        }

        public String getVideoText() {
            return videoText;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isFollower() {
            return follower;
        }

        public boolean isLike() {
            return like;
        }

        public void setFollower(boolean follower) {
            this.follower = follower;
        }

        /**
         * setLike leaves praiseNumber untouched, so a caller toggling like must also call
         * setPraiseNumber. For example, with 5 praises the count becomes 6 only when the caller
         * sets 6 itself.
         */
        public void setLike(boolean like) {
            this.like = like;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        /**
         * The field initializer leaves itemType at 1 and ad null for rows built this way.
         */
        public ListBean() {
        }

        /**
         * Field initializers run before this body, so itemType holds 1 until it is overwritten
         * here. new ListBean(ad, 2) yields getItemType() == 2.
         */
        public ListBean(Object ad, int itemType) {
            this.ad = ad;
            this.itemType = itemType;
        }

        /** 1 for a video, 2 for a feed ad held in ad. */
        public int itemType = 1;
        public Object ad;
    
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
