/*
 * Shows nearby users as cards with a photo, a category name, a score with a star, and a distance
 * formatted by DistanceUtils. Tapping a card opens ReliableUserDetailActivity with the user's jid
 * as "id" and the raw distance as "dis". The detail screen therefore gets the unformatted number,
 * not the text shown on the card.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.utils.DistanceUtils;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.reliable.ReliableUserDetailActivity;

import com.yx.talk.R;

public class ReliableHomeUserAdapter extends BaseQuickAdapter<ReliableUserBean, BaseViewHolder> {
    public ReliableHomeUserAdapter() {
        super(R.layout.list_item_reliable_home_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserBean user) {
        ImageLoader.loadFileImage(mContext, user.getPhotos(), holder.getView(2131297293));
        holder.setText(2131299672, user.getCategoryName());
        // A star is appended to the score, so a score of 5 shows as "5★".
        holder.setText(2131299676, user.getScore() + "★");
        holder.setText(2131299409, DistanceUtils.formatDistance(user.getDistance()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ReliableUserDetailActivity.class)
                        .putExtra("id", user.getJid())
                        .putExtra("dis", user.getDistance())
                );
            }
        });
    }
}
