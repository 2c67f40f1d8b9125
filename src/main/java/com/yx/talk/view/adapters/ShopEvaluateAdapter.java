/*
 * Binds product review rows: reviewer avatar, name, date, text, the review's pictures, and the
 * comment and like counters. Pictures come from a comma-separated string, where one picture goes
 * to a single image view and several go to a two-column grid backed by a new ShopPicAdapter.
 * Tapping the comment counter opens ShopCommentListDialog for the review id, while like taps are
 * registered as child clicks for the owning screen to handle.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopEvaluateBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.ShopCommentListDialog;

import java.util.Arrays;

/**
 * @Description 商品点评
 */
public class ShopEvaluateAdapter extends BaseQuickAdapter<ShopEvaluateBean, BaseViewHolder> {

    public ShopEvaluateAdapter() {
        super(R.layout.item_shop_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEvaluateBean item) {
        ImageLoader.loadHeadImage(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.iv_evaluate_head));
        helper.setText(R.id.tv_evaluate_name, item.getUserName());
        helper.setText(R.id.tv_evaluate_time, item.getCommentDate());
        helper.setText(R.id.tv_evaluate_content, item.getContent());

        ImageView imageView = helper.getView(R.id.iv_single_img);
        RecyclerView recyclerView = helper.getView(R.id.rv_evaluate_pics);
        // Exactly one URL uses the single image view, more than one uses the grid, and a null or
        // empty string hides both; for example "a.jpg,b.jpg" shows a two-cell grid.
        if (!TextUtils.isEmpty(item.getImages())) {
            String[] imgs = item.getImages().split(",");
            if (imgs.length == 1) {
                imageView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ImageLoader.loadImage(mContext, imgs[0], imageView);
            } else {
                imageView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The grid gets a new layout manager and adapter on every bind, so a recycled row
                // never shows the previous review's pictures.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(layoutManager);
                BaseQuickAdapter adapter = new ShopPicAdapter();
                recyclerView.setAdapter(adapter);
                adapter.addData(Arrays.asList(imgs));
            }
        } else {
            imageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        TextView tvComment = helper.getView(R.id.tv_comment);
        // A count of zero or less shows the bare label instead of 评论(0).
        if (item.getCommentNum() > 0) {
            tvComment.setText("评论(" + item.getCommentNum() + ")");
        } else {
            tvComment.setText("评论");
        }
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder dateBuilder = new XPopup.Builder(mContext);
                // The dialog is given the review id as a string, and a new popup is built on every
                // tap.
                BasePopupView basePopupView = new ShopCommentListDialog(mContext,item.getId()+"");
                dateBuilder.asCustom(basePopupView);
                basePopupView.show();
            }
        });
        TextView tvLiked = helper.getView(R.id.tv_liked);
        // An isPraise value of 1 marks the like label as selected; any other value leaves it
        // unselected.
        tvLiked.setSelected(item.getIsPraise() == 1);
        if (item.getPraiseNum() > 0) {
            tvLiked.setText("点赞(" + item.getPraiseNum() + ")");
        } else {
            tvLiked.setText("点赞");
        }
        // The like toggle is not handled here; the click goes to the adapter's item-child click
        // listener, and the counter updates only when the item is rebound.
        helper.addOnClickListener(R.id.tv_liked);
    }
}
