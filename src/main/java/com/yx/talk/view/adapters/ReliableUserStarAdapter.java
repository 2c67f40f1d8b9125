/*
 * Lists users with photo, name, profession, score with a star, and city. Tapping a row opens
 * ReliableUserStarDetailActivity and passes the whole bean as the "item" extra.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.widget.ImageView;

import com.base.baselib.entry.reliable.ReliableUserStarBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableUserStarDetailActivity;

public class ReliableUserStarAdapter extends BaseQuickAdapter<ReliableUserStarBean, BaseViewHolder> {

    public ReliableUserStarAdapter() {
        super(R.layout.item_reliable_star_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserStarBean bean) {
        ImageLoader.displayPhoto(mContext, bean.getPhotos(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_type, bean.getProfession());
        // The score's string form is followed by a star glyph.
        holder.setText(R.id.tv_score, bean.getScore() + "★");
        holder.setText(R.id.tv_address, bean.getCity());

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ReliableUserStarDetailActivity.class);
            // Passing the bean as an extra requires it to be Serializable or Parcelable, and the
            // detail screen must read it back under the key "item".
            intent.putExtra("item", bean);
            mContext.startActivity(intent);
        });
    }
}
