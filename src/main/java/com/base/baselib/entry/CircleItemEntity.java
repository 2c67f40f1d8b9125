/*
 * Models one feed item: the author's id, name and head image, the text, image and video fields,
 * the creation time, and the lists of comments and praises. There are no setters. Every field
 * carries Gson's @Expose, which only has an effect when the Gson instance reading it is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.base.baselib.entry;

import com.google.gson.annotations.Expose;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import java.util.List;

public class CircleItemEntity {

    @Expose
    private String createTime;
    @Expose
    private String feedId;
    /**
     * The images arrive as one string rather than a list, so any splitting is left to the reader.
     */
    @Expose
    private String feedImgs;
    @Expose
    private String feedText;
    @Expose
    private String feedVideo;
    /**
     * Both lists stay null if the source has no entry for them, so readers must check before
     * iterating.
     */
    @Expose
    private List<CommontsEntity> imFeedComments;
    @Expose
    private List<FeedPraisesEntity> imFeedPraises;
    @Expose
    private String userHeadUrl;
    @Expose
    private String userId;
    @Expose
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
