/*
 * Edits one label: row 0 is a header with the label name, the member count and an add button, and
 * each later row shows one friend in the label with a swipe-out delete. Every row's view type
 * equals its position, so type 0 gets the header layout and all others the member layout. refresh
 * must supply the friend list and label before rows are bound, and the header prefers a name set
 * through setLableName over the label's own name. The header's buttons start screens for a result
 * with request codes 102 and 101, so answers reach the hosting activity.
 */
package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.utils.ImageLoader;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.LabelSetNameActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.widgets.view.NiceImageView;

import java.io.Serializable;
import java.util.List;

public class LabelSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<ImFriendEntivity> mList;
    /**
     * Request code for the friend picker started from the header's add button.
     */
    private final int YAOQING_JOIN_RESULT = 101;
    private final int LABEL_NAME_RESULT = 102;
    private LableEntivity mLableEntivity;
    /**
     * Empty means no local rename, so the header falls back to mLableEntivity's name.
     */
    private String labelName = "";

    public LabelSettingAdapter(Activity context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Works with getItemViewType returning the position: only position 0 yields type 0 and the
        // header layout.
        if (viewType != 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.label_setting_item_view, parent, false);
            return new LabelHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.label_setting_top_layout, parent, false);
            return new TopHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; e.g. three friends give four rows. With no list even the
        // header is not shown.
        return null != mList ? mList.size() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header; other positions map to mList index position - 1.
        if (position != 0) {
            setLabelSettingItem((LabelHolder) holder, position);
        } else {
            setLabelSettingTopItem((TopHolder) holder, position);
        }
    }

    private void setLabelSettingTopItem(TopHolder holder, int position) {
        // Counts members only, not the header row; e.g. three friends show (3).
        holder.num.setText("("+mList.size()+")");
        if (!TextUtils.isEmpty(labelName)) {
            holder.tv_label_name.setText(labelName);
        } else {
            holder.tv_label_name.setText(mLableEntivity.getLableName());
        }
        holder.tv_label_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LabelSetNameActivity.class);
                // Passes the name currently on screen, which may be the local rename rather than
                // the stored label name.
                intent.putExtra("name", holder.tv_label_name.getText().toString());
                mContext.startActivityForResult(intent,LABEL_NAME_RESULT);
                mContext.overridePendingTransition(2130772042, 2130772041);
            }
        });

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelecteGroupFriendActivity.class);
                intent.putExtra("type", 1);
                // Sends the current members under the key mFriendEntivities; the cast fails at
                // runtime unless the list object is Serializable.
                intent.putExtra("mFriendEntivities", (Serializable) mList);
                mContext.startActivityForResult(intent, YAOQING_JOIN_RESULT);
                mContext.overridePendingTransition(2130772042, 2130772041);
            }
        });

    }


    @SuppressLint("RecyclerView")
    private void setLabelSettingItem(LabelHolder holder, int position) {
        // Shifts by one for the header; e.g. position 1 shows mList.get(0).
        ImFriendEntivity entivity = mList.get(position - 1);
        ImageLoader.loadImage(mContext, entivity.getHeadUrl(), holder.headImg);
        // A non-empty remark replaces the friend's name.
        if (null != entivity.getRemark() && !entivity.getRemark().equals("")) {
            holder.tvName.setText(entivity.getRemark());
        } else {
            holder.tvName.setText(entivity.getName());
        }
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FriendDetailActivity.class);
                intent.putExtra("id", entivity.getUserId());
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(2130772042, 2130772041);
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the swipe menu before removing the row. The removal edits the same list
                // object passed to refresh, at the index captured at bind time;
                // notifyDataSetChanged then rebinds every row, so all captured positions and the
                // header count are refreshed together.
                holder.slideLayout.quickClose();
                mList.remove(position - 1);
                notifyDataSetChanged();
            }
        });
    }

    public class TopHolder extends RecyclerView.ViewHolder {
        private TextView tv_label_name;
        private TextView num;
        private TextView tv_add;

        public TopHolder(View view) {
            super(view);
            tv_label_name = view.findViewById(R.id.tv_label_name);
            num = view.findViewById(R.id.num);
            tv_add = view.findViewById(R.id.tv_add);
        }
    }

    public class LabelHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutItem;
        private NiceImageView headImg;
        private TextView tvName;
        private TextView txt_delete;
        private SwipeMenuLayout slideLayout;

        public LabelHolder(View view) {
            super(view);
            layoutItem = view.findViewById(R.id.layout_item);
            headImg = view.findViewById(R.id.head_img);
            tvName = view.findViewById(R.id.tvName);
            txt_delete = view.findViewById(R.id.txt_delete);
            slideLayout = view.findViewById(R.id.swp_item);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, which onCreateViewHolder only tests against 0.
        return position;
    }

    /**
     * Must run before rows are bound: the header reads mList and, with no local name,
     * mLableEntivity.
     */
    public void refresh(List<ImFriendEntivity> list, LableEntivity lableEntivity) {
        mList = list;
        mLableEntivity = lableEntivity;
        notifyDataSetChanged();

    }

    public String getLableName() {
        return labelName;

    }

    /**
     * Sets the name the header shows in place of the label's own and redraws all rows so it
     * appears at once; getLableName returns it.
     */
    public void setLableName(String name) {
        labelName = name;
        notifyDataSetChanged();
    }
}
