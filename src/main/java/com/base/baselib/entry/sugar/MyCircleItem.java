package com.base.baselib.entry.sugar;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orm.SugarRecord;
import java.util.List;

public class MyCircleItem extends SugarRecord {

    private List<ListBean> list;
    private String page;

    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public static class ListBean implements java.io.Serializable, MultiItemEntity {
        private String address;
        private List<CircleAtUserEntity> atUsers;
        private String belongUserId;
        private String createTime;
        private String feedId;
        private String feedImgs;
        private String feedText;
        private String feedVideo;
        private List<CommontsEntity> imFeedComments;
        private List<FeedPraisesEntity> imFeedPraises;
        private String status;
        private String userHeadUrl;
        private String userId;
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
