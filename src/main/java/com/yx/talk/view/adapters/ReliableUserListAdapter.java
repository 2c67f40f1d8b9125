/*
 * Fills one provider row with a photo, name, category name, score and distance.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.utils.DistanceUtils;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableUserListAdapter extends BaseQuickAdapter<ReliableUserBean, BaseViewHolder> {

    public ReliableUserListAdapter() {
        super(R.layout.item_reliable_user_list);

    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserBean bean) {
        ImageView ivHead = holder.getView(R.id.iv);
        ImageLoader.displayPhotos(mContext, bean.getPhotos(), ivHead);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_content1, bean.getCategoryName());
        // The score is concatenated as is, so 4.5 gives "评分：4.5分"; the distance text comes from
        // DistanceUtils.formatDistance.
        holder.setText(R.id.tv_score, "评分：" + bean.getScore() + "分");
        holder.setText(R.id.tv_distance, "距离：" + DistanceUtils.formatDistance(bean.getDistance()));
    }
}
