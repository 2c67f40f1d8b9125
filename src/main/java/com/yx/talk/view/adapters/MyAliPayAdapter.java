/*
 * Lists saved Alipay accounts by real name and account, with a swipe-out delete and a tappable
 * body. Delete taps close the swipe menu and then go to the AliPayMenuClickListener with the row
 * position; body taps go to the AliPayContentClickListener with the view and position. The
 * AliPayItemClickListener is only handed to each holder when it is created. Data arrives through
 * refresh, which replaces the list and redraws all rows.
 */
package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx.talk.R;
import com.yx.talk.entivity.MyAliPayEntivity;
import com.yx.talk.view.adapters.holder.MyAliPayHolder;

import java.util.List;

public class MyAliPayAdapter  extends RecyclerView.Adapter<MyAliPayHolder> {

    private Context context;
    private List<MyAliPayEntivity> mList;
    private AliPayItemClickListener mItemClickListener;
    private AliPayMenuClickListener mOnMeunClicklistener;
    private AliPayContentClickListener oncontentClicklistener;

    public MyAliPayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyAliPayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_alipay_item, parent, false);
        // The item listener is read when the holder is made, so setItemClickListener must run
        // before rows are first created for them to get it.
        return new MyAliPayHolder(view, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    /**
     * Keeps the given reference rather than a copy; null leaves the list empty.
     */
    public void refresh(List<MyAliPayEntivity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(AliPayItemClickListener listener) {
        mItemClickListener = listener;
    }


    public void setMeunClickListener(AliPayMenuClickListener listener) {
        mOnMeunClicklistener = listener;
    }
    public void setOncontentClicklistener(AliPayContentClickListener listener) {
        oncontentClicklistener = listener;
    }


    @Override
    public void onBindViewHolder(MyAliPayHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Reset on every bind, so a recycled row always starts with this background.
        holder.relative_allview.setBackgroundResource(R.drawable.forget_bgbutton_shape);

        MyAliPayEntivity aliPayEntivity = mList.get(position);
        holder.txt_name.setText(aliPayEntivity.getRealName());
        holder.txt_phone.setText(aliPayEntivity.getAccount());
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.quickClose();
                // Uses the position captured at bind; the listener is called without a null check
                // and must be set before any delete tap.
                mOnMeunClicklistener.onclickDelete(position);
            }
        });

        holder.relative_allview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also called without a check, so setOncontentClicklistener must run before a row
                // body is tapped.
                oncontentClicklistener.onclickcontent(view,position);
            }
        });
    }



    public interface AliPayItemClickListener {
        void onMessageListClick(View v, int pos);
    }

    public interface AliPayMenuClickListener {
        void onclickDelete(int pos);

    }

    public interface AliPayContentClickListener {
        void onclickcontent(View v, int pos);

    }


}
