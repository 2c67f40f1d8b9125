/*
 * Shows ImMessage records as account entries in a RecyclerView. Each row gets the relative send
 * time, the sender name, labels chosen by message type, and an amount formatted as currency.
 * onCreateViewHolder inflates adapter_account, and the holder's fields are filled by ButterKnife
 * through the generated binding class. The adapter keeps the list it is given, not a copy, so the
 * caller must notify after changing it.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.DateUtils;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseRecycleViewAdapter {
    /**
     * The empty list is replaced by the constructor argument. That argument must not be null,
     * because getItemCount calls size on it.
     */
    private List<ImMessage> imMessages=new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    public AccountAdapter(Context context, List<ImMessage> imMessages) {
        this.context=context;
        this.imMessages=imMessages;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return imMessages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImMessage imMessage= imMessages.get(position);
        // The comparison with 39 unboxes this Integer, so the message type must not be null.
        Integer state=imMessage.getMessageType();
        String nickname= imMessage.getContent().getFromName();
        // The same relative time text goes to both tvTime and tvTimes.
        String time= DateUtils.formatRelativeTime(imMessage.getSendTime());
        // The cast holds because onCreateViewHolder only ever returns a MyViewHolder.
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        myViewHolder.tvTime.setText(time);
        myViewHolder.tvTimes.setText(time);
        myViewHolder.tvName.setText(nickname);
        // Type 39 selects the income strings, and every other type selects the withdrawal strings.
        // tvTitle2 gets the same string in both branches.
        if (state==39){
            myViewHolder.tvType.setText(context.getResources().getString(R.string.accountMoneyIn));
            myViewHolder.tvTitle.setText(context.getResources().getString(R.string.wenDaShouRu));
            myViewHolder.tvTitle2.setText(context.getResources().getString(R.string.yDao));
        }else {
            myViewHolder.tvType.setText(context.getResources().getString(R.string.accountMoneyOut));
            myViewHolder.tvTitle.setText(context.getResources().getString(R.string.tiXianJinE));
            myViewHolder.tvTitle2.setText(context.getResources().getString(R.string.yDao));
        }
        // The amount is shown with two decimals, e.g. "12.5" becomes ￥12.50. A missing or
        // non-numeric amount is caught, and tvAmt is cleared for that row.
        try {
            float money=Float.parseFloat(imMessage.getContent().getAmt());
            // String.format uses the device's default locale, so the decimal separator may be a
            // comma on some devices.
            myViewHolder.tvAmt.setText("￥"+String.format("%.2f",money));
        }catch (Exception e){
            myViewHolder.tvAmt.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.adapter_account,parent,false);
        return new MyViewHolder(view);
    }
    /**
     * The annotated fields are assigned by the generated binding class when ButterKnife.bind runs
     * in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvpinzheng)
        TextView tvpinzheng;
        @BindView(R.id.tvTimes)
        TextView tvTimes;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAmt)
        TextView tvAmt;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvName)
        TextView tvName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
