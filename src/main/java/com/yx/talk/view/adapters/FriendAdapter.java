/*
 * Lists friends as avatar rows, with data supplied through setFriends, which also refreshes the
 * list. Each row reuses its views through a FriendViewHolder kept in the view tag, and the avatar
 * image is loaded through ImageLoader from the friend's head URL.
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
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;

import java.util.List;

public class FriendAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Activity activity;

    List<ImFriendEntivity> friends;

    public FriendAdapter(Activity activity){
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setFriends(List<ImFriendEntivity> friends){
        this.friends = friends;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setFriends is called the list is null and the adapter reports zero rows, so
        // getItem and getView are never reached with a null list.
        return friends != null ? friends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendViewHolder friendViewHolder;

        // A recycled row takes its holder from the tag; a new row inflates the layout, looks up
        // its views once and stores the holder for reuse.
        if (convertView != null) {
            friendViewHolder = (FriendViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_group_member_list, null);
            friendViewHolder = new FriendViewHolder();
            friendViewHolder.avatar = convertView.findViewById(R.id.selecteAvatar_iv);
            friendViewHolder.nickname = convertView.findViewById(R.id.selecteNickname_tv);
            ImageView checkIve = convertView.findViewById(R.id.selecte_iv);
            convertView.setTag(friendViewHolder);
        }
        ImFriendEntivity friendEntivity = friends.get(position);
        // The nickname text is filled in and then the label is hidden, so only the avatar is
        // visible in each row.
        friendViewHolder.nickname.setText(friendEntivity.getNickName());
        friendViewHolder.nickname.setVisibility(View.GONE);
        ImageLoader.loadImage(activity, friendEntivity.getHeadUrl(), friendViewHolder.avatar);

        return convertView;
    }

    static class FriendViewHolder {
        ImageView avatar;
        TextView nickname;
    }
}
