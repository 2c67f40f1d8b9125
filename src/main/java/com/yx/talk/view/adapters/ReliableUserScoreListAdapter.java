/*
 * Renders one review per row: avatar, a name or an anonymous label, time, content, star rating, an
 * optional appended review and an optional picture grid. The pictures arrive as one
 * comma-separated string. That string is split into URLs and handed to a nested ReliablePicAdapter
 * laid out in a four-column grid.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselib.entry.reliable.ReliableUserScoreBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.Arrays;

public class ReliableUserScoreListAdapter extends BaseQuickAdapter<ReliableUserScoreBean, BaseViewHolder> {
    public ReliableUserScoreListAdapter() {
        super(R.layout.item_reliable_user_score);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserScoreBean item) {
        ImageLoader.display(mContext, item.getHeadUrl(), (ImageView) holder.getView(R.id.iv_head));

        if (item.getIsAnonymous()==1){
            holder.setText(R.id.tv_name, "匿名");//1是匿名0是不匿名
        }else {
            holder.setText(R.id.tv_name, item.getNickName());
        }
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_score, "评分：" + item.getStarRating() + "★");
        // In setGone the boolean means visible, so the append line shows only when there is
        // appended text.
        if (TextUtils.isEmpty(item.getAppend())) {
            holder.setGone(R.id.tv_append, false);
        } else {
            holder.setGone(R.id.tv_append, true);
            holder.setText(R.id.tv_append, "追加评价：" + item.getAppend());
        }


        // The same visible meaning applies here: the picture grid shows only when the images
        // string is non-empty.
        holder.setGone(R.id.rv_pic, !TextUtils.isEmpty(item.getImages()));
        if (!TextUtils.isEmpty(item.getImages())) {
            RecyclerView rv_pic = holder.getView(R.id.rv_pic);
            // A new layout manager and a new adapter are created on every bind, so a recycled row
            // never keeps the previous review's pictures; for example, "a.jpg,b.jpg" yields two
            // cells.
            rv_pic.setLayoutManager(new GridLayoutManager(mContext, 4));
            ReliablePicAdapter supplyPicAdapter = new ReliablePicAdapter();
            rv_pic.setAdapter(supplyPicAdapter);
            String[] split = item.getImages().split(",");
            supplyPicAdapter.addData(Arrays.asList(split));
        }
    }
}
