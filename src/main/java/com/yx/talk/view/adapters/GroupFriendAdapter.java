/*
 * Shows a group's member avatars together with add and remove cells, chosen by getIMNo() on each
 * entry. "1" is a member whose avatar opens FriendDetailActivity, "2" is an add cell that starts
 * SelecteGroupFriendActivity for a result, and "3" is a remove cell that starts
 * GroupDeleteFrientActivity for a result. Both action handlers iterate the admins list, so
 * setMembersAndAdmins must have supplied it before those cells are tapped. setGroupId supplies the
 * group used for the role lookup and the member-detail check. Each setter refreshes the list.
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

import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.group.GroupDeleteFrientActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class GroupFriendAdapter extends BaseAdapter {
    /**
     * Only the value 1 is checked; it turns on the name label under each avatar in getView.
     */
    private int mode = 0;

    private LayoutInflater inflater;
    private Activity activity;

    /**
     * This list is separate from members: it is what the add and remove screens receive, and in
     * the remove case it is filtered by role.
     */
    private List<ImFriendEntivity> admins;
    private List<ImFriendEntivity> members;
    private String groupId;

    public GroupFriendAdapter(Activity activity, int mode){
        this.activity = activity;
        this.mode = mode;
        this.inflater = LayoutInflater.from(activity);
    }

    public void bindMember(GroupMemberAdpter.OnMemberClickListener listener) {

    }

    public void setMembers(List<ImFriendEntivity> members){
        this.members = members;
        this.notifyDataSetChanged();
    }

    public void setMembersAndAdmins(List<ImFriendEntivity> members, List<ImFriendEntivity> admins) {
        this.members = members;
        this.admins = admins;
        this.notifyDataSetChanged();
    }


    public void setGroupId(String groupId){
        this.groupId = groupId;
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
        // Any exception while binding is printed and swallowed, so a bad entry leaves the row with
        // whatever the view already held instead of ending the app.
        try {
            FriendViewHolder friendViewHolder;

            if (convertView != null) {
                friendViewHolder = (FriendViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_group_member_list, null);
                friendViewHolder = new FriendViewHolder();
                friendViewHolder.avatar = convertView.findViewById(R.id.selecteAvatar_iv);
                friendViewHolder.label = convertView.findViewById(R.id.selecteNickname_tv);
                ImageView checkIve = convertView.findViewById(R.id.selecte_iv);
                convertView.setTag(friendViewHolder);
            }
            // As with the other checks below, a value other than "1", "2" or "3" leaves a recycled
            // cell with the image and listener of its previous row.
            if(members.get(position).getIMNo().equals("1")) {
                ImageLoader.loadImage(activity, members.get(position).getHeadUrl(), friendViewHolder.avatar);
                friendViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group is looked up when the avatar is tapped, not when the row is
                        // bound, so the latest stored setting is used; if no group is stored, the
                        // tap does nothing.
                        ImGroupEntivity ex_groupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupId);
                        if(ex_groupEntivity != null) {
                            // When the group's getProhibitAddEach() is "1", a toast is shown
                            // instead of opening the member's detail screen.
                            if (!"1".equals(ex_groupEntivity.getProhibitAddEach())) {
                                Intent intent = new Intent(activity, FriendDetailActivity.class);
                                intent.putExtra("id", members.get(position).getUserId());
                                intent.putExtra("yxId", members.get(position).getYxId());
                                activity.startActivity(intent);
                                activity.overridePendingTransition(2130772042, 2130772041);
                            } else ToastUtils2.showToast("群主设置了禁止互加好友");
                        }
                    }
                });
            }
            if(members.get(position).getIMNo().equals("2")) {
                friendViewHolder.avatar.setImageResource(R.mipmap.ic_addpic);
                friendViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SelecteGroupFriendActivity.class);
                        intent.putExtra("type", 1);
                        // groupId + "" turns a null id into the string "null" instead of throwing;
                        // the current user's role in the group is passed to the selection screen.
                        int role = ChatUtils.getGroupRole(groupId+"", ChatUtils.getCurrentUserId()+"");
                        intent.putExtra("role", role);

                        ArrayList<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
                        // Every admins entry is added, after its currentid is set to its own user
                        // id; this changes the same objects that the admins list holds.
                        int admin_size = admins.size();
                        for (int i = 0; i < admin_size; i++){
                            ImFriendEntivity friendEntivity = admins.get(i);
                            friendEntivity.setCurrentid(friendEntivity.getUserId());
                            mFriendEntivities.add(friendEntivity);
                        }
                        intent.putExtra("mFriendEntivities", mFriendEntivities);

                        // Request code 101 lets the hosting activity tell this result apart in
                        // onActivityResult; the remove cell uses the same code.
                        activity.startActivityForResult(intent, 101);
                        activity.overridePendingTransition(2130772042, 2130772041);
                    }
                });
            }
            if(members.get(position).getIMNo().equals("3")) {
                friendViewHolder.avatar.setImageResource(R.mipmap.ic_lesspic);
                friendViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentId = ChatUtils.getCurrentUserId();
                        Intent intent = new Intent(activity, GroupDeleteFrientActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("groupId", groupId);
                        int role = ChatUtils.getGroupRole(groupId+"", currentId+"");
                        intent.putExtra("role", role);

                        ArrayList<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
                        int admin_size = admins.size();
                        for (int i = 0; i < admin_size; i++){
                            ImFriendEntivity friendEntivity = admins.get(i);
                            // With role 2, only admins whose getRole() is "3" are offered for
                            // removal; with any other role, every entry except role "1" is
                            // offered. For roles ["1", "2", "3"], role 2 keeps only the "3" entry,
                            // while role 1 keeps "2" and "3".
                            if (role == 2) {
                                if ("3".equals(friendEntivity.getRole())) {
                                    friendEntivity.setCurrentid(friendEntivity.getUserId());
                                    mFriendEntivities.add(friendEntivity);
                                }
                            } else {
                                if (!"1".equals(friendEntivity.getRole())) {
                                    friendEntivity.setCurrentid(friendEntivity.getUserId());
                                    mFriendEntivities.add(friendEntivity);
                                }
                            }
                        }
                        intent.putExtra("mFriendEntivities", mFriendEntivities);

                        activity.startActivityForResult(intent, 101);
                        activity.overridePendingTransition(2130772042, 2130772041);
                    }
                });
            }
            // Only mode 1 fills and shows the label; in other modes the label is left as it was
            // inflated.
            if (mode == 1) {
                friendViewHolder.label.setText(ChatUtils.getFriendDisplayName(members.get(position)));
                friendViewHolder.label.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    static class FriendViewHolder {
        ImageView avatar; // 头像
        TextView label; // 昵称
    }
}
