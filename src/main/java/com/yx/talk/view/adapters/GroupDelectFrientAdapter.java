/*
 * Shows a selectable list of friends, each with a head image, a display name and a check drawable
 * chosen from the entry's selected flag, and hides rows whose role is "1". getChecked walks the
 * same list to collect the ids of the selected entries. The selection flags live on the entries
 * themselves, so a change to them only shows once the rows are bound again.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.GroupDelectFrientHolder;

import java.util.List;

public class GroupDelectFrientAdapter extends RecyclerView.Adapter<GroupDelectFrientHolder> {
    private OnFriendAgreeClickListener mItemClickListener;
    private List<ImFriendEntivity> mList;
    private Context mContext;
    private int type = 0;

    public GroupDelectFrientAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    /**
     * Joins the user ids of selected entries with commas, then drops the trailing comma. For
     * example, selected ids 5 and 9 give "5,9". A null or empty list, or a list with nothing
     * selected, returns an empty string.
     */
    public String getChecked() {
        String str = "";
        if (mList == null || mList.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();

        for (ImFriendEntivity item : mList) {
            if (item.isSelected()) {
                sb.append(item.getUserId() + ",");
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        return sb.toString();
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void refresh(List<ImFriendEntivity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnFriendAgreeClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final GroupDelectFrientHolder holder, final int position) {
        // Role "1" rows are set to GONE rather than removed, so they still count in getItemCount
        // and keep their position index. The else branch makes recycled holders visible again.
        if ("1".equals(mList.get(position).getRole())) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }


        if (mList.get(position).isSelected()) {
            holder.state_image.setBackgroundResource(R.drawable.choose_p);
        } else {
            holder.state_image.setBackgroundResource(R.drawable.chat_choose_bor);
        }
        ImageLoader.loadUserHead(mContext, mList.get(position).getHeadUrl(), holder.head_image);
        holder.name.setText(ChatUtils.getFriendDisplayName(mList.get(position)));//好友名字
    }

    @Override
    public GroupDelectFrientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_delect_person, parent, false);
        return new GroupDelectFrientHolder(view, mItemClickListener);
    }

    public interface OnFriendAgreeClickListener {
        void onAgreeNewFriendClick(View view, int position);
    }
}
