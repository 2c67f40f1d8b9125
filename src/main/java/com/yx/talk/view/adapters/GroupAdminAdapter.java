/*
 * Shows group administrator avatars, where each entry's getIMNo() value chooses the kind of cell.
 * "1" is a real admin whose avatar is loaded from its URL, "2" is an add button that opens
 * GroupTransferActivity, and "3" is a remove button that opens DelectGroupAdminActivity. The group
 * id and qid given at construction are passed to those screens as extras. Members come from
 * setMembers, which refreshes the list.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.group.GroupTransferActivity;
import com.yx.talk.view.activitys.friend.DelectGroupAdminActivity;

import java.util.List;

public class GroupAdminAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * groupId is sent to both the add and the remove screens; qid is sent only to the remove
     * screen.
     */
    private String groupId;
    private String qid;

    private List<ImFriendEntivity> members;

    public GroupAdminAdapter(Activity activity, String groupId, String qid){
        this.activity = activity;
        this.groupId = groupId;
        this.qid = qid;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setMembers(List<ImFriendEntivity> members){
        this.members = members;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AvatarViewHolder avatarViewHolder;

        if (convertView != null) {
            avatarViewHolder = (AvatarViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_admin, null);
            avatarViewHolder = new AvatarViewHolder();
            avatarViewHolder.avatar = convertView.findViewById(R.id.inputAvatar_im);
            convertView.setTag(avatarViewHolder);
        }
        // The three checks are separate ifs on the same value, so an entry with any other
        // getIMNo() changes nothing and a recycled cell keeps the image and listener of its
        // previous row.
        if(members.get(position).getIMNo().equals("1")) {
            ImageLoader.loadImage(activity, members.get(position).getHeadUrl(), avatarViewHolder.avatar);
            // The listener is cleared so that a recycled cell which was an add or remove button no
            // longer opens a screen once it shows an admin.
            avatarViewHolder.avatar.setOnClickListener(null);
        }
        if(members.get(position).getIMNo().equals("2")) {
            // The add cell shows a fixed image instead of a loaded avatar, and its tap opens the
            // transfer screen with the group id and the "群管理员" title.
            avatarViewHolder.avatar.setImageResource(R.mipmap.ic_addpic);
            avatarViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GroupTransferActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("title","群管理员");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(2130772042, 2130772041);
                }
            });
        }
        if(members.get(position).getIMNo().equals("3")) {
            // The remove cell also passes qid, which the add cell does not.
            avatarViewHolder.avatar.setImageResource(R.mipmap.ic_lesspic);
            avatarViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DelectGroupAdminActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("title","群管理员");
                    intent.putExtra("qid", qid);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(2130772042, 2130772041);
                }
            });
        }
        return convertView;

    }

    class AvatarViewHolder {
        private ImageView avatar;
    }
}
