/*
 * Shows a friend-request screen as a RecyclerView whose row 0 is a fixed header of shortcuts and
 * whose later rows each show one request. Row n reads entry n-1 of both mList (request entries)
 * and mGroupEntivities (message records), so refresh must supply the two lists in matching order
 * before request rows bind. Each request row shows an agreed state, an ignored state or
 * agree/ignore buttons, and groups rows under a type heading. Button taps pass through this
 * adapter's own onClick to the registered NewFriendItemClickListener with the entry index and a
 * status code. The header opens the contact, same-city, shake and soul-meet screens.
 */
package com.yx.talk.view.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.entivity.FriendHeadEntity;
import com.yx.talk.entivity.NewFrientGroupEntivity;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.friend.ContactActivity;
import com.yx.talk.view.activitys.friend.RecommendActivity;
import com.yx.talk.view.activitys.friend.SoulMeetActivity;
import com.yx.talk.view.activitys.shakeOneShake.ShakeAndShakeActivity;
import com.yx.talk.view.adapters.holder.NewFriendHolder;

import java.util.List;
import java.util.Objects;

import com.base.baselib.utils.PermissionRequest;
import org.greenrobot.eventbus.EventBus;

public class NewFriendAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener{

    private static final String TAG = NewFriendAdpter.class.getSimpleName();
    /**
     * Request entries, one per row after the header; while null, getItemCount counts only the
     * header row.
     */
    private List<NewFrientGroupEntivity> mList;
    private NewFriendItemClickListener mItemClickListener;
    private Activity context;
    /**
     * Message records read at the same index as mList; refresh zeroes their unread counts and
     * saves them.
     */
    private List<MessageEntivity> mGroupEntivities;
    /**
     * Leaves both lists null, so only the header row is counted until refresh is called.
     */
    public NewFriendAdpter(Activity context) {
        this.context = context;
    }

    /**
     * mList is still null here, so request rows appear only after refresh supplies it.
     */
    public NewFriendAdpter(Activity context, List<MessageEntivity> list) {
        this.context = context;
        this.mGroupEntivities = list;
    }

    /**
     * Holder for row 0; its four layouts are the shortcut targets wired in setTopItem.
     */
    public class NewTopFriendHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLayout ;
        private RelativeLayout layout_recommend;
        private RelativeLayout layout_shake;
        private RelativeLayout layout_soul;

        public NewTopFriendHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout_contant);
            layout_recommend = itemView.findViewById(R.id.layout_recommend);
            layout_shake = itemView.findViewById(R.id.layout_shake);
            layout_soul = itemView.findViewById(R.id.layout_soul);
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position. onCreateViewHolder only tells 0 from non-zero, which puts the header holder at row
     * 0 and a request holder at every other row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder itemHolder;
        // The listener is handed to the holder when it is created, so setItemClickListener must be
        // called before request rows are first created or those holders keep the old value.
        if (viewType != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_friend_item, parent,false);
            itemHolder = new NewFriendHolder(view, mItemClickListener);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_friend_top_item, parent,false);
            itemHolder = new NewTopFriendHolder(view);
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts depend on getItemViewType returning the position, which ties row 0 to
        // NewTopFriendHolder.
        if (0 == position) {
            setTopItem((NewTopFriendHolder)holder,position);
        } else {
            setNewFriendItem((NewFriendHolder) holder, position);
        }
    }

    private void setNewFriendItem(NewFriendHolder holder, int position) {

        // Shifts past the header: position 1 reads mList index 0.
        NewFrientGroupEntivity newFriendEntivity = mList.get(position -1);
        // Looks up the local friend record by the request's destination id, converted to a string.
        ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(newFriendEntivity.getDestid() + "");

        //当处于双向好友关系时
        boolean isBoth = false;
        // Counts as a mutual friend only when the record belongs to the current user and its
        // isBeDel flag is not "1".
        if (imFriendEntivity != null && Objects.equals(imFriendEntivity.getCurrentid(),ChatUtils.getCurrentUserId())
                && !TextUtils.equals("1",imFriendEntivity.getIsBeDel())) {
            isBoth = true;
        }

        if (imFriendEntivity != null && isBoth){
            //如果该用户已处于好友关系，则隐藏同意和拒绝，显示状态
            holder.unagree.setVisibility(View.GONE);
            holder.agree.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(R.string.already_agree);
        }else {
            // When the users are not mutual friends, the paired message record at the same shifted
            // index decides the state through its isreceive code.
            MessageEntivity messageEntivity = mGroupEntivities.get(position - 1);
            if (1 == messageEntivity.getIsreceive()) {
                //同意直接显示 好友处于已同意的状态
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.unagree.setVisibility(View.GONE);
                holder.agree.setVisibility(View.GONE);
                holder.tvStatus.setText(R.string.already_agree);
            } else if (2 == messageEntivity.getIsreceive()) {
                //忽略直接显示 好友处于已忽略的状态
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.unagree.setVisibility(View.GONE);
                holder.agree.setVisibility(View.GONE);
                holder.tvStatus.setText(R.string.already_ignore);
            } else {
                //默认的情况下不显示状态，而是显示同意、忽略按钮
                holder.tvStatus.setVisibility(View.GONE);
                holder.agree.setText(R.string.options);
                holder.unagree.setText(R.string.ignore);
                holder.unagree.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.VISIBLE);
            }
        }



        // Shows the heading only when this entry's type differs from the previous one. For
        // example, position 3 compares mList[1] with mList[2] and hides the heading if they match.
        // Position 1 (index 0) always shows it.
        if (position - 1 > 0) {
            NewFrientGroupEntivity newFriendEntivity2 = mList.get(position -2);
            if (newFriendEntivity2.getType().equals(mList.get(position -1).getType())) {
                holder.textpinyin.setVisibility(View.GONE);
            } else {
                //展示当前拼音分类的 标题
                holder.textpinyin.setVisibility(View.VISIBLE);
            }
        } else {
            holder.textpinyin.setVisibility(View.VISIBLE);
        }
        //设置 拼音前缀
        holder.textpinyin.setText(newFriendEntivity.getType());

        // Content is parsed as JSON head data. A null result, which Gson gives for null or empty
        // input, falls back to showing the destination id as the nickname.
        FriendHeadEntity homeMessageEntivity = new Gson().fromJson(newFriendEntivity.getContent(), FriendHeadEntity.class);
        if(homeMessageEntivity!=null){
            ImageLoader.loadImage(context, homeMessageEntivity.getHeadUrl(),holder.head_image);
            holder.nick.setText(homeMessageEntivity.getName());
        }else{
            holder.nick.setText(newFriendEntivity.getDestid()+"");
        }

        // A non-empty imgUrl is loaded after the JSON head image into the same view, so it takes
        // precedence.
        if(newFriendEntivity.getImgUrl()!=null&&!newFriendEntivity.getImgUrl().equals("")){
            ImageLoader.loadImage(context,newFriendEntivity.getImgUrl(),holder.head_image);
        }

        // The tag stores the mList index, not the adapter position; onClick reads it back for the
        // listener.
        holder.agree.setTag(position -1);
        holder.agree.setOnClickListener(this);
        holder.unagree.setTag(position -1);
        holder.unagree.setOnClickListener(this);
    }

    private void setTopItem(NewTopFriendHolder holder, int position) {
        // Plain starts with custom enter/exit animations; only the shake shortcut uses a scene
        // transition.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ContactActivity.class));
                context.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            }
        });

        holder.layout_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSameCity();
            }
        });

        holder.layout_shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds scene-transition options from the hosting activity and launches through
                // ContextCompat with that bundle.
                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(context);
                ContextCompat.startActivity(context, new Intent(context, ShakeAndShakeActivity.class), activityOptionsCompat.toBundle());
            }
        });

        holder.layout_soul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SoulMeetActivity.class));
                context.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row; with no list the header alone is shown.
        return mList != null ? mList.size() + 1 : 1;
    }

    public void setItemClickListener(NewFriendItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * position is the index into the request lists. status is 1 for the agree button and 2 for the
     * ignore button.
     */
    public interface NewFriendItemClickListener {
        void onAgreeNewFriendClick(View view, int position,int status);
    }
    /**
     * Replaces both lists and redraws, then marks every record with a positive messageNum as read
     * and saves it. groupEntivities must be non-null because the loop reads its size.
     */
    public void refresh(final List<MessageEntivity> groupEntivities, List<NewFrientGroupEntivity> subscribeEntivities) {
        this.mGroupEntivities = groupEntivities;
        this.mList = subscribeEntivities;
        this.notifyDataSetChanged();
        //打开后将所有请求标记为已读
        for (int i = 0; i < mGroupEntivities.size(); i++) {
            MessageEntivity friendGroup = mGroupEntivities.get(i);
            if(friendGroup.getMessageNum()>0L){
                friendGroup.setMessageNum(0L);
                friendGroup.save();
            }
        }
        // Posts the integer 9023 on the default EventBus after every refresh, even when no count
        // changed.
        EventBus.getDefault().post(9023);
    }

    @Override
    public void onClick(View v) {
        // Only views given an Integer tag in setNewFriendItem may reach this; the tag is unboxed
        // to the entry index.
        int position = (int) v.getTag();
        // Maps the tapped view's id to a status code; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.agree://同意
                mItemClickListener.onAgreeNewFriendClick(v, position,1);
                break;
            case 2131298201:
                mItemClickListener.onAgreeNewFriendClick(v, position,0);
                break;
            case R.id.unagree://忽略
                mItemClickListener.onAgreeNewFriendClick(v, position,2);
                break;
        }
    }

    /**
     * Requests fine location with an explanatory message. Only onGranted is supplied, so
     * RecommendActivity starts only once the permission is granted.
     */
    private void toSameCity() {
        PermissionUtils.requestPermission(context, "使用同城需要获取您的位置，以获取与您同一城市的用户",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        context.startActivity(new Intent(context, RecommendActivity.class));
                        context.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The positive button opens the app permission settings; the negative button's handler has no
     * action.
     */
    public void normalDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.buildAlertView();
        dialog.setTitle(context.getString(R.string.friend_congratulation));
        dialog.setMessage(context.getString(R.string.are_friends_now));
        dialog.setPositiveButton(context.getString(R.string.tospeak), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionRequest.openPermissionSettings(context);
            }
        });
        dialog.setNegativeButton(context.getString(R.string.keep_private), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

}
