/*
 * Caches every view of one moments post and records which body kind it shows, so the adapter can
 * fill a recycled row without new lookups. Subclasses pass TYPE_URL or TYPE_IMAGE and add the
 * views of their own body. Each holder also owns its own action popup.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.widgets.popup.PopupFriendCircle;
import com.yx.talk.widgets.view.CommentListView;
import com.yx.talk.widgets.view.ExpandTextView;
import com.yx.talk.widgets.view.PraiseListView;

/**
 * One moments post in the circle list: author, text, time, address, likes, comments, the single
 * picture or video cover, and the action popup. viewType tells the body kind (TYPE_URL is a link
 * post).
 */
public class CircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * These are the values of viewType: URLViewHolder passes TYPE_URL and ImageViewHolder passes
     * TYPE_IMAGE.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Set once at construction, so code that holds only the base type can tell a link post from a
     * picture post.
     */
    public int viewType;
    public ImageView headIv;
    public TextView nameTv;
    public TextView timeTv;
    public TextView timeTv_gone;
    public ExpandTextView contentTv;
    public View dividerview;
    public TextView txt_address;
    public TextView atTv;
    public TextView deleteBtn;
    public PraiseListView praiseListView;
    public CommentListView commentList;
    public View mView;
    public View digCommentBody;
    public ImageView snsBtn;
    public ImageView snsBtn1;
    public View picRl;
    public ImageView picIv;
    public ImageView playIv;
    public View viewStub;
    public PopupFriendCircle mFriendCircle;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        // findViewById gives null for an id that the inflated layout lacks, so any field whose
        // view this post's layout does not have stays null.
        headIv = itemView.findViewById(R.id.headIv);
        nameTv = itemView.findViewById(R.id.nameTv);
        timeTv = itemView.findViewById(R.id.timeTv);
        timeTv_gone = itemView.findViewById(R.id.timeTv_gone);
        contentTv = itemView.findViewById(R.id.contentTv);
        dividerview = itemView.findViewById(R.id.dividerview);
        txt_address = itemView.findViewById(R.id.txt_address);
        atTv = itemView.findViewById(R.id.atTv);
        deleteBtn = itemView.findViewById(R.id.deleteBtn);
        praiseListView = itemView.findViewById(R.id.praiseListView);
        commentList = itemView.findViewById(R.id.commentList);
        mView = itemView.findViewById(R.id.lin_dig);
        digCommentBody = itemView.findViewById(R.id.digCommentBody);
        snsBtn = itemView.findViewById(R.id.snsBtn);
        snsBtn1 = itemView.findViewById(R.id.snsBtn1);
        picRl = itemView.findViewById(R.id.picRl);
        picIv = itemView.findViewById(R.id.picIv);
        playIv = itemView.findViewById(R.id.playIv);
        viewStub = itemView.findViewById(R.id.viewStub);
        // There is one popup per holder, built with the row's context, so a recycled row reuses it
        // instead of creating one on every bind.
        mFriendCircle = new PopupFriendCircle(itemView.getContext());
    }
}
