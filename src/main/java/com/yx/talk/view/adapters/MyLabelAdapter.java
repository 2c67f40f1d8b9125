/*
 * Shows a header row for creating a new label, followed by one swipeable row per label with its
 * name, member count and member names. refresh supplies the label list, and each label row sits
 * one adapter position below its list index. Member names come from looking up each
 * comma-separated friend id through ImFriendDao while the row binds. Tapping a row opens
 * LabelSettingActivity with the resolved friends and the label, and the delete action hands the
 * label's list index and id to the listener registered with setListener.
 */
package com.yx.talk.view.adapters;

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

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.view.activitys.friend.CreateLableActivity;
import com.yx.talk.view.activitys.friend.LabelSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：标签说明
 */

public class MyLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    /**
     * Stays null until refresh is called, and in that state the adapter shows only the header row.
     */
    private List<LableEntivity> mLableEntivity;
    /**
     * Written while a row binds and left holding the last friend resolved for the most recently
     * bound label.
     */
    private ImFriendEntivity mFriendEntivities;
    private LabelClickListener mListener;

    public MyLabelAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.label_add_item, parent, false);
                return new HeaderViewHolder(view);

            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.lable_friend_item, parent, false);
                return new LabelViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // One header plus one row per label, so a null or empty list still yields the header
        // (count 1).
        return mLableEntivity != null ? 1 + mLableEntivity.size() : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the header, and position n binds the label at list index n − 1.
        switch (position) {
            case 0:
                setheadlayout((HeaderViewHolder) holder,position);
                break;
            default:
                setitemlayout((LabelViewHolder) holder,position);
                break;
        }
    }

    private void setheadlayout(HeaderViewHolder holder, int position) {
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标签创建
                mContext.startActivity(new Intent(mContext, CreateLableActivity.class));
                mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);
            }
        });
    }

    private void setitemlayout(final LabelViewHolder holder, final int position) {
        // Subtracts one to skip the header, so adapter position 1 reads mList index 0.
        final LableEntivity label = mLableEntivity.get(position - 1);
        StringBuffer sb = new StringBuffer();
        holder.nameText.setText(label.getLableName());
        String[] friendids = new String[0];
        // If getFriendIds is null, split throws, the array stays empty, and the count below falls
        // back to the isEmpty branch.
        try {
            friendids = label.getFriendIds().split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(label.getFriendIds())) {
            holder.countText.setText("(" + 0 + ")");
        } else {
            // The count is the number of ids, including ids with no local friend record: "1,2,9"
            // shows "(3)" even if friend 9 is not found.
            holder.countText.setText("(" + friendids.length + ")");
        }

        // Built fresh for each bind and captured by the settings click handler, so every row
        // passes its own member list.
        final List<ImFriendEntivity> friends = new ArrayList<>();
        friends.clear();
        if (!TextUtils.isEmpty(label.getFriendIds())) {
            for (String friendid : friendids) {
                ImFriendEntivity item = ImFriendDao.getInstance().getFriendItem(friendid);
                // Ids that ImFriendDao cannot resolve are left out of the names and of the list
                // passed to the settings screen.
                if (item != null) {
                    mFriendEntivities = item;
                    friends.add(mFriendEntivities);
                }
            }
            // A non-empty remark wins over the nickname, and commas go only between names: remark
            // "Ann" plus nickname "Bob" gives "Ann,Bob", with no trailing comma.
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).getRemark() != null && !friends.get(i).getRemark().equals("")) {
                    sb.append(friends.get(i).getRemark());
                } else {
                    sb.append(friends.get(i).getNickName());
                }
                if (friends.size() > 1) {
                    if (!(i == friends.size() - 1)) {
                        sb.append(",");
                    }
                }

            }
        }
        // Set also when the label has no members, so a reused row drops the names it showed before.
        holder.memberText.setText(sb.toString());
        holder.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LabelSettingActivity.class);
                // The ArrayList is passed as a Serializable extra under "info", and the label goes
                // under "label".
                intent.putExtra("info",(Serializable) friends);
                intent.putExtra("label",label);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the swipe menu before reporting, so the row is not left open. The
                // position reported is the list index captured at bind time (position − 1).
                holder.swipeLayout.quickClose();
                mListener.onLabelClick(view, position - 1, label.getLableId());
            }
        });

    }

    public void refresh(List<LableEntivity> lableEntivity) {
        // Keeps the caller's list reference and redraws every row, header included.
        this.mLableEntivity = lableEntivity;
        notifyDataSetChanged();
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout addLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            addLayout = itemView.findViewById(R.id.ll_address_layout);
        }
    }

    private class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText,countText,memberText,deleteText;
        private LinearLayout settingLayout;
        private SwipeMenuLayout swipeLayout;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_lable_name);
            countText = itemView.findViewById(R.id.tv_lable_count);
            memberText = itemView.findViewById(R.id.tv_lable_member);
            settingLayout = itemView.findViewById(R.id.ll_setting);
            swipeLayout = itemView.findViewById(R.id.swipe_menu);
            deleteText = itemView.findViewById(R.id.tv_delete);
        }
    }
    /**
     * mListener is called without a null check when delete is tapped, so setListener has to be
     * called before any label row can be deleted.
     */
    public interface LabelClickListener {
        void onLabelClick(View view, int position, String label1id);

    }

    public void setListener(LabelClickListener listener) {
        this.mListener = listener;
    }
}
