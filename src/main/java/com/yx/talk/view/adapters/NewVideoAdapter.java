/*
 * Binds a mixed feed of short-video items and ad slots, where item type 1 uses the video layout
 * and type 2 uses the ad layout. convert dispatches on the holder's view type. Video rows share
 * one VideoUserInfoEntivity, set through getUserInfo or created empty on the first bind.
 */
package com.yx.talk.view.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.widgets.view.ControllerView;
import com.yx.talk.widgets.view.LikeView;

/**
 * 小视频适配器
 */
public class NewVideoAdapter extends BaseMultiItemQuickAdapter<SmallVideoEntivity.ListBean,
        BaseViewHolder> {

    private VideoUserInfoEntivity userInfo;

    public NewVideoAdapter() {
        // Starts with no data; each ListBean reports its own item type, which selects the
        // registered layout.
        super(null);
        addItemType(1, R.layout.item_video_viewpager);
        addItemType(2, R.layout.item_video_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallVideoEntivity.ListBean item) {
        // Items of any other type bind nothing.
        switch (helper.getItemViewType()) {
            case 1:
                setVideoItem(helper, item);
                break;
            case 2:
                setADVideo(helper, item);
                break;

        }
    }

    /**
     * Only an ad that is a View is shown. The container is emptied first so a recycled row holds a
     * single ad view. An ad view still attached elsewhere is detached from its old parent first.
     */
    private void setADVideo(BaseViewHolder helper, SmallVideoEntivity.ListBean item) {
        if(item.ad instanceof View){
            View view = (View)item.ad;
            FrameLayout adContainer =  helper.getView(R.id.frame_layout_ad);
            adContainer.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            adContainer.addView(view);
        }

    }

    private void setVideoItem(final BaseViewHolder helper, final SmallVideoEntivity.ListBean item) {
        // Creates an empty user info on first use so ControllerView is never handed null.
        if (userInfo == null) {
            userInfo = new VideoUserInfoEntivity();
        }
        ControllerView controllerView = helper.getView(R.id.controllerView);
        LikeView likeView = helper.getView(R.id.likeview);
        controllerView.setVideoData(item,userInfo);
        ImageLoader.loadVideoCover(mContext,item.getVideoImgs(),helper.getView(R.id.iv_cover));
        // A like gesture on the LikeView is forwarded to the controller view of the same row.
        likeView.setOnLikeListener(() -> controllerView.like());
    }

    /**
     * Stores the entity as the shared user info for rows bound after this call; rows already bound
     * are not rebound here.
     */
    public void getUserInfo(VideoUserInfoEntivity entivity) {
        this.userInfo = entivity;
    }

}
