/*
 * Shows a list of friends as circular avatar images through a BaseAdapter. The list arrives later
 * through refresh, which swaps the reference and asks attached views to redraw; until then the
 * adapter reports zero rows. Each row loads the friend's head image through GlideUtils and sets
 * the nick name on a text view that is then hidden.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.GlideUtils;
import com.yx.talk.R;

import java.util.List;

public class CipherAddGroupAdapter extends BaseAdapter {
    /**
     * Null until refresh is first called. The adapter keeps the caller's list itself, so later
     * changes to that list show only after notifyDataSetChanged.
     */
    List<ImFriendEntivity> mFriendEntivities;
    private LayoutInflater inflater;
    private Activity context;

    public CipherAddGroupAdapter(Activity context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void refresh(List<ImFriendEntivity> mFriendEntivities) {
        this.mFriendEntivities = mFriendEntivities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows through getView or
        // getItem before refresh.
        return mFriendEntivities != null ? mFriendEntivities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mFriendEntivities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row inflates the layout once and caches its child views in a ViewHolder stored as
        // the tag. Recycled rows reuse that holder instead of looking the views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_member_list, null);
            mViewHolder = new ViewHolder();
            mViewHolder.img = convertView.findViewById(R.id.img);
            mViewHolder.txt_name = convertView.findViewById(R.id.txt_name);
            mViewHolder.image_identification = convertView.findViewById(R.id.image_identification);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        ImFriendEntivity entivity = mFriendEntivities.get(position);
        mViewHolder.txt_name.setText(entivity.getNickName());
        // The name is written but hidden on every bind, so only the avatar is visible.
        mViewHolder.txt_name.setVisibility(View.GONE);
        GlideUtils.loadHeadCircularImage(context,entivity.getHeadUrl(),mViewHolder.img);
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView txt_name;
        ImageView image_identification;
    }
}
