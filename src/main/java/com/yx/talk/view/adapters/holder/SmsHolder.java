/*
 * Holds the views of one SMS list row so that an adapter can bind data without looking views up
 * again. The constructor finds every child once by id, and the fields are final. The row has a
 * header with a date title, a name, a time, an unread count and an avatar. It is wrapped in a
 * SwipeMenuLayout whose hidden menu holds open and delete actions.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class SmsHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout mRlTitle;
    public final TextView mTxtDateTime;
    public final TextView mName;
    public final TextView mTxtDateTitle;
    public final View mView;
    public final TextView tv_msgCount;
    /**
     * The swipe container for the row. tvOpen and tvDelete sit in its menu and are shown only once
     * the row is swiped.
     */
    public final com.mcxtzhang.swipemenulib.SwipeMenuLayout slideLayout;
    public final TextView tvOpen;
    public final TextView tvDelete;
    public final NiceImageView img_head;

    public SmsHolder(final View view) {
        super(view);
        mView = view;

        // findViewById returns null when the inflated layout lacks the id, so the layout passed in
        // must contain every id looked up here.
        mRlTitle = (RelativeLayout) view.findViewById(R.id.rlTitle);
        mTxtDateTime = (TextView) view.findViewById(R.id.txtDateTime);
        mName = (TextView) view.findViewById(R.id.tv_nickName);
        mTxtDateTitle = (TextView) view.findViewById(R.id.txtDateTitle);
        tv_msgCount = (TextView) view.findViewById(R.id.tv_msgCount);

        slideLayout = (SwipeMenuLayout) view.findViewById(R.id.slideLayout);
        tvOpen = (TextView) view.findViewById(R.id.tvOpen);
        tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        img_head = (NiceImageView) view.findViewById(R.id.img_head);
    }
}
