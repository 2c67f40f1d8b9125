/*
 * Holds one card in a list of issued billing records and routes taps on two of its text views to
 * two different adapter listeners. The constructor looks up the card's fields and registers this
 * holder's onClick on issueBillingstatus and txtModify only. onClick then tells the two views
 * apart by view id and calls the matching listener with the current adapter position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.MyIssueBillingAdapter;

public class MyIssueBillingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View mView;
    public final CardView cardView;
    public final TextView enterpriseName,issueBillingstatus,txtTitle,txtMsgString,txtAdveType,txtPushTotal,txtContentType,
            txtToalPrice,txtPushType,txtReviewStatus,txtCreateTime,txtModify;
    public final RelativeLayout layoutCheckDetails;
    private MyIssueBillingAdapter.IssueBillingClickListener mListener;
    /**
     * Receives taps on txtModify through onCanlClickListener, but only while it is non-null.
     */
    private MyIssueBillingAdapter.IssueBillingCancelListener mClickListener;
    public MyIssueBillingHolder(View mView, MyIssueBillingAdapter.IssueBillingClickListener listener) {
        super(mView);
        this.mView=mView;
        cardView = (CardView) mView.findViewById(R.id.cardView);
        enterpriseName = (TextView) mView.findViewById(R.id.enterpriseName);
        issueBillingstatus = (TextView) mView.findViewById(R.id.issueBillingstatus);
        txtTitle =(TextView) mView.findViewById(R.id.txtTitle);
        txtMsgString =(TextView) mView.findViewById(R.id.txtMsgString);
        txtAdveType = (TextView) mView.findViewById(R.id.txtAdveType);
        txtPushTotal = (TextView) mView.findViewById(R.id.txtPushTotal);
        txtContentType = (TextView) mView.findViewById(R.id.txtContentType);
        txtToalPrice = (TextView) mView.findViewById(R.id.txtToalPrice);
        txtPushType =(TextView)mView.findViewById(R.id.txtPushType);
        txtReviewStatus = (TextView) mView.findViewById(R.id.txtReviewStatus);
        txtCreateTime = (TextView) mView.findViewById(R.id.txtCreateTime);
        layoutCheckDetails =(RelativeLayout) mView.findViewById(R.id.layoutCheckDetails);
        txtModify = (TextView) mView.findViewById(R.id.txtModify);
        this.mListener=listener;
        // The method reference binds this holder's onClick, which is the same as passing this, so
        // both views share one handler.
        issueBillingstatus.setOnClickListener(this::onClick);
        txtModify.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // A view id that matches neither case is ignored.
        switch (view.getId()){
            case R.id.issueBillingstatus:
                if (mListener != null){
                    // Each branch passes the tapped view and the current adapter position, and is
                    // skipped when its own listener is null.
                    mListener.onMyIssueBillingClickListener(view,getAdapterPosition());
                }
                break;
            case R.id.txtModify:
                if (mClickListener != null){
                    mClickListener.onCanlClickListener(view,getAdapterPosition());
                }
                break;
        }
    }
}
