package com.base.baselib.entry;

import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import java.util.List;

public class CircleItemEntity {

    private String createTime;
    private String feedId;
    private String feedImgs;
    private String feedText;
    private String feedVideo;
    private List<CommontsEntity> imFeedComments;
    private List<FeedPraisesEntity> imFeedPraises;
    private String userHeadUrl;
    private String userId;
    private String userName;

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

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
