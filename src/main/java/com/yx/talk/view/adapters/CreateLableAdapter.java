/*
 * Shows the members of a friend label being edited: a header row at position 0 with the label
 * name, member count and add button, then one swipeable row per friend. Member rows map to list
 * index position minus one because of the header. The header's name and add taps start activities
 * for result under codes 102 and 101, so their results arrive at the hosting activity.
 * setLableName and refresh are the ways to push a new name or member list back into the adapter,
 * and each rebinds every row.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.ImageLoader;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.LabelSetNameActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;

import java.io.Serializable;
import java.util.List;

public class CreateLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    /**
     * Request codes the hosting activity receives back with the friend-picker and label-name
     * results.
     */
    private final int YAOQING_JOIN_RESULT=101;
    private final int LABEL_NAME_RESULT=102;
    private List<ImFriendEntivity> mList;
    /**
     * Empty by default, in which case the header keeps whatever text its layout provides.
     */
    private String labelName="";

    public CreateLableAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    // one extra row at the top for the label header
    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header; an empty list still shows the header
        // with a count of 0.
        return mList==null?0:mList.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(position==0){
            LableTopHolder mHeaderHolder= (LableTopHolder) holder;
            setLableTopItem(mHeaderHolder,position);
        }else{
            LableHolder mHolder= (LableHolder) holder;
            setLableItem(mHolder,position);
        }
    }

    private void setLableItem(LableHolder holder, int position) {
        // Position 1 is the first friend, at index 0.
        ImFriendEntivity entivity=mList.get(position-1);

        ImageLoader.loadHeadImage(mActivity,entivity.getHeadUrl(),holder.headImg);
        // The remark wins when set; a null or empty remark falls back to the friend's name.
        if(entivity.getRemark()==null||"".equals(entivity.getRemark())){
            holder.tvName.setText(entivity.getName());
        }else{
            holder.tvName.setText(entivity.getRemark());
        }
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.quickClose();
                // Uses the index captured at bind time, so tapping delete on position 3 removes
                // index 2. The removal changes the very list passed to refresh, and
                // notifyDataSetChanged then rebinds every row, including the header count, so
                // later rows get fresh indices.
                mList.remove(position-1);
                notifyDataSetChanged();
            }
        });

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,FriendDetailActivity.class);
                intent.putExtra("id",entivity.getUserId());
                intent.putExtra("type",1);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.act_right_in,R.anim.act_dummy);
            }
        });
    }

    private void setLableTopItem(LableTopHolder holder, int position) {
        // The count is the raw member list size, e.g. "(3)" for three friends.
        holder.num.setText("("+mList.size()+")");
        if(!TextUtils.isEmpty(labelName)){
            holder.tv_label_name.setText(labelName);
        }
        holder.tv_label_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,LabelSetNameActivity.class);
                intent.putExtra("name",labelName);
                mActivity.startActivityForResult(intent,LABEL_NAME_RESULT);
                mActivity.overridePendingTransition(R.anim.act_right_in,R.anim.act_dummy);
            }
        });
        holder.layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,SelecteGroupFriendActivity.class);
                intent.putExtra("type",1);
                // Hands the current member list to the picker; the cast needs the runtime list to
                // be serializable, as ArrayList is.
                intent.putExtra("mFriendEntivities", (Serializable) mList);
                mActivity.startActivityForResult(intent,YAOQING_JOIN_RESULT);
                mActivity.overridePendingTransition(R.anim.act_right_in,R.anim.act_dummy);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position, so only position 0 inflates the header layout and every
        // other position inflates a member row.
        if(viewType==0){
            View itemLayout= LayoutInflater.from(mActivity).inflate(R.layout.view_item_lable_top,parent,false);
            return new LableTopHolder(itemLayout);
        }else{
            View itemLayout= LayoutInflater.from(mActivity).inflate(R.layout.view_item_lable,parent,false);
            return new LableHolder(itemLayout);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later deletions change that list
     * too.
     */
    public void refresh(List<ImFriendEntivity> list){
        this.mList=list;
        notifyDataSetChanged();
    }

    public void setLableName(String name) {
        this.labelName=name;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes 0 the header type and gives each member position its own
        // type, so RecyclerView only reuses a holder for the same position.
        return position;
    }

    public class LableHolder extends RecyclerView.ViewHolder{

        public LableHolder(View itemView) {
            super(itemView);
            layoutItem=itemView.findViewById(R.id.layout_item);
            slideLayout=itemView.findViewById(R.id.slide_layout);
            headImg=itemView.findViewById(R.id.head_img);
            tvName=itemView.findViewById(R.id.tv_name);
            txtDelete=itemView.findViewById(R.id.txt_delete);
        }

        private LinearLayout layoutItem;
        private SwipeMenuLayout slideLayout;
        private NiceImageView headImg;
        private TextView tvName;
        private TextView txtDelete;
    }
    public class LableTopHolder extends RecyclerView.ViewHolder{

        public LableTopHolder(View itemView) {
            super(itemView);
            layoutAdd=itemView.findViewById(R.id.layout_add);
            tv_label_name=itemView.findViewById(R.id.tv_label_name);
            num=itemView.findViewById(R.id.num);
        }

        private LinearLayout layoutAdd;
        private TextView tv_label_name;
        private TextView num;
    }
}
