/*
 * Lists the people who received a red packet, with avatar, name, receive time and amount. A best
 * marker appears when isZui is "1". refresh replaces the data and redraws.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.RedPacketUserEntivity;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;

import java.util.List;

/**
 * 红包详情adapter
 */
public class RedPackageDetailsAdapter extends RecyclerView.Adapter<RedPackageDetailsAdapter.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    private List<RedPacketUserEntivity> data;

    public RedPackageDetailsAdapter (Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void refresh(List<RedPacketUserEntivity> list){
        this.data = list;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedPacketUserEntivity entivity = data.get(position);

        //isZui为"1"时显示最佳标识
        if(entivity.getIsZui()!=null&&entivity.getIsZui().equals("1")){
            holder.linear_zuijia.setVisibility(View.VISIBLE);
        }else{
            holder.linear_zuijia.setVisibility(View.INVISIBLE);
        }
        holder.nickName.setText(entivity.getName());
        // createTime must be a numeric string of epoch milliseconds; anything else makes
        // Long.parseLong throw.
        String time = DateUtils.formatFullDateTime(Long.parseLong(entivity.getCreateTime()));
        holder.receiveTime.setText(time);
        // The amount string is shown as received, with no formatting.
        holder.receiveMoney.setText(entivity.getAmount());
        //加载红包领取人的头像
        ImageLoader.loadHeadImage(context,entivity.getHeadUrl(), holder.headImg);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.red_package_detail_item, parent,false);
        return new ViewHolder(view);
    }


    /**
     * Holds the five views of one recipient row, looked up once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView headImg;
        TextView nickName;
        TextView receiveTime;
        TextView receiveMoney;
        LinearLayout linear_zuijia;
        public ViewHolder(View view) {
            super(view);
            headImg =(ImageView)view.findViewById(R.id.receive_head);
            nickName =(TextView)view.findViewById(R.id.nick_name);
            receiveTime =(TextView)view.findViewById(R.id.receive_time);
            receiveMoney =(TextView) view.findViewById(R.id.money);
            linear_zuijia =(LinearLayout) view.findViewById(R.id.linear_zuijia);
        }
    }
}
