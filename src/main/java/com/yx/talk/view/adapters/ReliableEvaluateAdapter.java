/*
 * Binds one evaluation per row: photo, name, star score, text, time, an optional appended review
 * and an optional picture grid. Taps on the delete and append buttons go to the adapter's
 * child-click listener. A tap on the row itself opens the booking detail screen when the
 * evaluation carries a booking number.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableEvaluateBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.reliable.ReliableOrderDetailActivity;

import java.util.Arrays;

import com.yx.talk.R;

public class ReliableEvaluateAdapter extends BaseQuickAdapter<ReliableEvaluateBean, BaseViewHolder> {
    public ReliableEvaluateAdapter() {
        super(R.layout.list_item_reliable_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableEvaluateBean evaluation) {

        ImageLoader.loadPhotoImage(mContext, evaluation.getPhotos(), holder.getView(2131297233));
        holder.setText(R.id.tvName, evaluation.getName());
        // The score is wrapped with a prefix and a star; a rating of 4 shows as "评分: 4★".
        holder.setText(2131299676, "评分: " + evaluation.getStarRating() + "★");
        holder.setText(R.id.tv_content, evaluation.getContent());
        holder.setText(R.id.tvTime, evaluation.getCreateTime());
        // 追加评论
        if (TextUtils.isEmpty(evaluation.getAppend())) {
            // In this library setGone takes a visible flag. With no appended text, the append
            // button is shown and the appended-text line is hidden; once text exists, the two
            // swap.
            holder.setGone(R.id.tv_add, true);
            holder.setGone(2131299327, false);
        } else {
            holder.setGone(R.id.tv_add, false);
            holder.setGone(2131299327, true);
            holder.setText(2131299327, "追加评价：" + evaluation.getAppend());
        }
        // Registers both child views so that a child-click listener set on this adapter is told
        // which button in which row was tapped.
        holder.addOnClickListener(R.id.txt_delete, R.id.tv_add);

        // 图片列表
        if (!TextUtils.isEmpty(evaluation.getImages())) {
            RecyclerView recyclerView = holder.getView(R.id.rv_pic);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // A fresh layout manager and adapter are built on every bind, so a recycled row never
            // shows the previous evaluation's pictures. The else branch detaches the adapter for
            // the same reason.
            BaseQuickAdapter adapter = new ReliablePicAdapter();
            recyclerView.setAdapter(adapter);

            // The images field is comma-separated: "a.jpg,b.jpg" becomes two cells in the
            // four-column grid, each loaded by ReliablePicAdapter.
            adapter.addData(Arrays.asList(evaluation.getImages().split(",")));
        } else {
            ((RecyclerView) holder.getView(R.id.rv_pic)).setAdapter(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose booking number is null or empty do nothing when tapped.
                if (!TextUtils.isEmpty(evaluation.getBookNo())) {
                    mContext.startActivity(new Intent(mContext, ReliableOrderDetailActivity.class)
                            .putExtra("id", evaluation.getBookNo())
                    );
                }
            }
        });
    }
}
