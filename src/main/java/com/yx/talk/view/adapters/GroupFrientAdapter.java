/*
 * Shows a group's member tiles and turns three kinds of entry, chosen by each entry's IMNo value,
 * into actions. An entry marked "1" shows an avatar that opens a friend's detail screen, "2" shows
 * an add tile and "3" a remove tile. The add and remove tiles start member-picking activities for
 * a result, passing members taken from mList. Two lists are shared state: mFriendEntivities is
 * what the adapter displays, and mList is what the tiles read when clicked. mList is only set by
 * refreshs, so refreshs must run before an add or remove tile is tapped.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.GlideUtils;
import com.base.baselib.utils.ToolsUtils;
import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.group.GroupDeleteFrientActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupFrientAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Rows being displayed: getCount, getItem and getView all index into this list.
     */
    private List<ImFriendEntivity> mFriendEntivities;
    private String groupid;
    /**
     * Member list read only inside the add and remove click handlers, not when binding rows.
     */
    private List<ImFriendEntivity> mList;

    public void setItemClickListener(GroupMemberAdpter.OnMemberClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(GroupMemberAdpter.OnMemberLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    private GroupMemberAdpter.OnMemberClickListener mItemClickListener;
    private GroupMemberAdpter.OnMemberLongClickListener mItemLongClickListener;

    private LayoutInflater inflater;

    public GroupFrientAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Only this constructor creates the inflater that getView uses to build new rows. It also sets
     * type, and type 1 makes rows show the member's nickname.
     */
    public GroupFrientAdapter(Activity context, int type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public GroupFrientAdapter(Activity context, List<ImFriendEntivity> mFriendEntivities) {
        this.context = context;
        this.mFriendEntivities = mFriendEntivities;
    }

    /**
     * Replaces only the displayed rows and leaves mList unchanged.
     */
    public void refresh(List<ImFriendEntivity> mFriendEntivities) {
        this.mFriendEntivities = mFriendEntivities;
        notifyDataSetChanged();
    }

    /**
     * Sets both the displayed rows and the member list that the add and remove tiles send to their
     * activities.
     */
    public void refreshs(List<ImFriendEntivity> mFriendEntivities, List<ImFriendEntivity> mList) {
        this.mFriendEntivities = mFriendEntivities;
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * groupid feeds the role lookup on both tiles and is passed as "groupId" to the remove
     * activity.
     */
    public void setGroupId(String groupId) {
        this.groupid = groupId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem has no such check and needs a non-null list.
        if (null != mFriendEntivities) {
            return mFriendEntivities.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mFriendEntivities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private final int YAOQING_JOIN_RESULT = 101;

    private final int YAOQING_DELECT_RESULT = 101;

    private int type = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_group_member_list, null);
                viewHolder = new ViewHolder();
                viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
                viewHolder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
                viewHolder.image_identification = (ImageView) convertView.findViewById(R.id.image_identification);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The IMNo checks are separate ifs on exact strings. An entry matching none of "1",
            // "2" or "3" keeps whatever image and listener the recycled view already had.
            if (mFriendEntivities.get(position).getIMNo().equals("1")) {
                GlideUtils.loadHeadCircularImage(context, mFriendEntivities.get(position).getHeadUrl(), viewHolder.img);
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        // The position is captured when the row is bound, so the click reads
                        // whatever entry sits at that index when it fires.
                        intent.putExtra("id", mFriendEntivities.get(position).getUserId());
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
                    }
                });
            }
            if (mFriendEntivities.get(position).getIMNo().equals("2")) {
                viewHolder.img.setImageResource(R.mipmap.ic_addpic);
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SelecteGroupFriendActivity.class);
                        intent.putExtra("type", 1);
                        // String concatenation turns a null groupid or user id into the text
                        // "null" before the role lookup.
                        intent.putExtra("role", ToolsUtils.getGroupRole("" + groupid , "" +  ToolsUtils.getMyUserId()));
                        List<ImFriendEntivity> list = new ArrayList<ImFriendEntivity>();
                        for (int i = 0; i < mList.size(); i++) {
                            ImFriendEntivity friendEntivity1 = mList.get(i);
                            // This sets currentid on the mList objects themselves, so the shared
                            // entries change as well as the list sent in the intent.
                            friendEntivity1.setCurrentid(friendEntivity1.getUserId());
                            list.add(friendEntivity1);
                        }
                        intent.putExtra("mFriendEntivities", (Serializable) list);

                        context.startActivityForResult(intent, YAOQING_JOIN_RESULT);
                        context.overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
                    }
                });
            }
            if (mFriendEntivities.get(position).getIMNo().equals("3")) {
                viewHolder.img.setImageResource(R.mipmap.ic_lesspic);
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = ToolsUtils.getMyUserId();

                        Intent intent = new Intent(context, GroupDeleteFrientActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("groupId", groupid);
                        int role = ToolsUtils.getGroupRole("" + groupid, "" +userId);
                        intent.putExtra("role", role);
                        List<ImFriendEntivity> list = new ArrayList<ImFriendEntivity>();
                        for (int i = 0; i < mList.size(); i++) {
                            ImFriendEntivity friendEntivity1 = mList.get(i);
                            // Which members may be picked for removal depends on the caller's
                            // role. For example, with members of roles "1", "2" and "3": role 2
                            // lists only the "3" member, and any other role lists the "2" and "3"
                            // members, skipping "1".
                            if(role == 2){
                                if("3".equals(friendEntivity1.getRole())){
                                    friendEntivity1.setCurrentid(friendEntivity1.getUserId());
                                    list.add(friendEntivity1);
                                }
                            }else {
                                if("1".equals(friendEntivity1.getRole())){
                                }else {
                                    friendEntivity1.setCurrentid(friendEntivity1.getUserId());
                                    list.add(friendEntivity1);
                                }
                            }
                        }
                        intent.putExtra("mFriendEntivities", (Serializable) list);
                        context.startActivityForResult(intent, YAOQING_DELECT_RESULT);
                        context.overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
                    }
                });
            }
            // Names are only written when type is 1. Otherwise the label keeps its layout default
            // or its recycled text.
            if (type == 1) {
                viewHolder.txt_name.setText(ToolsUtils.getNick(mFriendEntivities.get(position)));
                viewHolder.txt_name.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView txt_name;
        ImageView image_identification;
    }

    public interface GroupMemberListClickListener {
        void onGroupMemberListClick(View mView, int position);
    }

    public interface GroupMemberListLongClickListener {
        void onGroupMemberListLongClick(View mView, int position);
    }

}
