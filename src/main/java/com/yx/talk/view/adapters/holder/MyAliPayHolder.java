/*
 * Holds one swipeable row of a payment-account list showing a name and a phone number, and reports
 * taps on the row to the adapter's listener. Views are looked up once in the constructor. Only the
 * whole item view is made clickable here; txt_delete gets no listener in this class.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.view.adapters.MyAliPayAdapter;

public class MyAliPayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View mView;
    public final SwipeMenuLayout slideLayout;
    public final RelativeLayout relative_allview;
    public final TextView txt_delete,txt_name,txt_phone;
    private MyAliPayAdapter.AliPayItemClickListener mMessageListClickListener;
    public MyAliPayHolder(View itemView, MyAliPayAdapter.AliPayItemClickListener listener) {
        super(itemView);
        mView = itemView;
        mMessageListClickListener = listener;
        slideLayout =  itemView.findViewById(R.id.swipeMenulayout);
        relative_allview = itemView.findViewById(R.id.relative_allview);
        txt_delete =  itemView.findViewById(R.id.txt_delete);
        txt_name =  itemView.findViewById(R.id.txt_name);
        txt_phone =  itemView.findViewById(R.id.txt_phone);
        mView.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // With no listener the tap is dropped; otherwise the listener gets the tapped view and the
        // holder's current adapter position.
        if (mMessageListClickListener != null){
            mMessageListClickListener.onMessageListClick(view,getAdapterPosition());
        }
    }
}
