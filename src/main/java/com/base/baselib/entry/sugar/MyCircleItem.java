/*
 * Holds one page of moments posts: a list of ListBean entries plus the page value. Each ListBean
 * carries a post's text, media, at-users, comments and praises, and reports item type 1 so a
 * multi-type BaseQuickAdapter list can choose its layout. Only the @Expose fields take part when
 * Gson is set to skip unmarked fields.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orm.SugarRecord;
import java.util.List;

public class MyCircleItem extends SugarRecord {

    @Expose
    private List<ListBean> list;
    /**
     * Kept as a String, so no numeric check is made on it.
     */
    @Expose
    private String page;

    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    /**
     * Serializable, so a single post can be passed whole through Java serialization. Its
     * CircleAtUserEntity, CommontsEntity and FeedPraisesEntity elements must be serializable too,
     * or writing fails with NotSerializableException.
     */
    public static class ListBean implements java.io.Serializable, MultiItemEntity {
        @Expose
        private String address;
        @Expose
        private List<CircleAtUserEntity> atUsers;
        @Expose
        private String belongUserId;
        @Expose
        private String createTime;
        @Expose
        private String feedId;
        @Expose
        private String feedImgs;
        @Expose
        private String feedText;
        @Expose
        private String feedVideo;
        @Expose
        private List<CommontsEntity> imFeedComments;
        @Expose
        private List<FeedPraisesEntity> imFeedPraises;
        @Expose
        private String status;
        @Expose
        private String userHeadUrl;
        @Expose
        private String userId;
        @Expose
        private String userName;
        private boolean expand;

        public String getAddress() {
            return address;
        }

        public List<CircleAtUserEntity> getAtUsers() {
            return atUsers;
        }

        public String getBelongUserId() {
            return belongUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getFeedImgs() {
            return feedImgs;
        }

        public String getFeedText() {
            return feedText;
        }

        public String getFeedVideo() {
            return feedVideo;
        }

        public List<CommontsEntity> getImFeedComments() {
            return imFeedComments;
        }

        public List<FeedPraisesEntity> getImFeedPraises() {
            return imFeedPraises;
        }

        public String getStatus() {
            return status;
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

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Replaces the list reference, so a post's comments and praises can be swapped after
         * parsing without reparsing the whole page.
         */
        public void setImFeedComments(List<CommontsEntity> imFeedComments) {
            this.imFeedComments = imFeedComments;
        }

        public void setImFeedPraises(List<FeedPraisesEntity> imFeedPraises) {
            this.imFeedPraises = imFeedPraises;
        }

        /** Every post from the server is a feed row (type 1 of the moments list). */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
