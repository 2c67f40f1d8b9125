/*
 * Renders a list of group-related ImMessage notifications, one row per message. onBindViewHolder
 * first resolves the group name and avatar, preferring the locally stored group found by the
 * message's destId and falling back to fields in the message content. It then chooses the row text
 * and button state from the message type. Rows of types 52 and 59 show agree and decline buttons
 * whose clicks call AgreeClickListener with the row position, an action code (2 to agree, 1 to
 * decline) and an id. The list can come from the constructor or setmGroupEntivities, and neither
 * notifies the view.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.GroupTransHolder;

import java.util.List;

public class GroupTransAdpter extends RecyclerView.Adapter<GroupTransHolder> {
    private static final String TAG = "GroupTransAdpter";
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows. The list is held by reference, so
     * changes the caller makes to it appear on the next bind.
     */
    private List<ImMessage> mGroupEntivities;
    /**
     * The click handlers set in onBindViewHolder read this field when a button is tapped, so it
     * must be set before the user taps agree or decline. A separate copy is handed to each holder
     * when it is created.
     */
    private AgreeClickListener mItemClickListener;

    public GroupTransAdpter(Context context, List<ImMessage> mGroupEntivities) {
        this.context = context;
        this.mGroupEntivities = mGroupEntivities;
    }

    /**
     * Leaves the list null, so the adapter shows no rows until setmGroupEntivities supplies one.
     */
    public GroupTransAdpter(Context mContext) {
        this.context = mContext;
    }
    @Override
    public int getItemCount() {
        return mGroupEntivities != null ? mGroupEntivities.size() : 0;
    }

    /**
     * 获取群聊天数据
     */
    public List<ImMessage> getmGroupEntivities() {
        return mGroupEntivities;
    }

    public void setItemClickListener(AgreeClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 设置群聊天数据
     */
    public void setmGroupEntivities(List<ImMessage> mGroupEntivities) {
        // Only swaps the reference, so the caller must call notifyDataSetChanged afterwards for
        // the rows to redraw.
        this.mGroupEntivities = mGroupEntivities;
    }

    @Override
    public void onBindViewHolder(final GroupTransHolder holder, final int position) {
        // Any exception during binding, for example a message whose content is null, is printed
        // here. The holder keeps whatever the earlier steps had already set.
        try {
            final ImMessage message = mGroupEntivities.get(position);
            // Hidden on every row, whatever the message type.
            holder.textpinyin.setVisibility(View.GONE);
            // The destId is turned into a string key by concatenation. For example, destId 1001
            // looks up "1001".
            ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem("" + message.getDestId());
            String groupName = null;
            String headUrl = null;
            // When the group is not stored locally, the name and avatar come from the message
            // content instead.
            if (groupItem==null){
                groupName = message.getContent().getGroupName();
                headUrl = message.getContent().getHeadUrl();
            } else {
                groupName = groupItem.getName();
                headUrl = groupItem.getHeadUrl();
            }

            try {
                holder.nick.setText(groupName);
            } catch (Exception e) {
                holder.nick.setText("");
                e.printStackTrace();
            }
            // The default picture is set explicitly for null or empty URLs because holders are
            // recycled. Without it, a row could keep the previous row's avatar.
            if (TextUtils.isEmpty(headUrl)){
                holder.head_image.setImageResource(R.mipmap.default_head_pic);
            }else {
                ImageLoader.loadImage(context, headUrl, holder.head_image);
            }

            //邀请入群
            if (message.getMessageType() == 53) {
                // The sender's name from the content is prefixed to the localized invitation text.
                String inviterName = message.getContent().getFromName();
                holder.content.setVisibility(View.VISIBLE);
                // Every text-only branch hides both buttons, because a recycled holder may still
                // show them from a type 52 or 59 row.
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                holder.content.setText(inviterName + context.getResources().getString(R.string.invited_to_join_group));
            }
            //被踢出群聊
            else if (message.getMessageType() == 64) {
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                holder.content.setText("您已被踢出群组");
            }
            else if (message.getMessageType() == 60){
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                holder.content.setText("入群申请审核通过");
            }
            else if (message.getMessageType() == 61){
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                holder.content.setText("入群申请未通过");            }
            else if (message.getMessageType() == 54) {
                String inviterName = message.getContent().getFromName();
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                holder.content.setText(inviterName + context.getResources().getString(R.string.group_chat_invitationMsg));
            }
            //群角色变更
            else if (message.getMessageType() == 55) {
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                String role = null;
                // If the content is null and this throws, role stays null and the row text is
                // cleared by the final else branch below.
                try {
                    role = message.getContent().getRole();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only roles "2" and "3" show text here. For any other role, the content is
                // cleared.
                if ("2".equals(role)) {
                    holder.content.setText(context.getResources().getString(R.string.up_to_admin));
                } else if ("3".equals(role)) {
                    holder.content.setText(context.getResources().getString(R.string.up_to_praised));
                } else {
                    holder.content.setText("");
                }
            }
            //群昵称
            else if (message.getMessageType() == 9) {
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                // If reading the name throws, setText is never reached and the row keeps the text
                // it had from its previous binding.
                try {
                    String name = message.getContent().getName();
                    // A name of "Tom" gives "Tom" followed by the nickname string. A null name is
                    // rendered as the text "null" by string concatenation.
                    holder.content.setText(name + context.getResources().getString(R.string.nickname));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //群禁言
            else if (message.getMessageType() == 51) {
                holder.content.setVisibility(View.VISIBLE);
                holder.agree.setVisibility(View.GONE);
                holder.unagree.setVisibility(View.GONE);
                try {
                    holder.content.setText(context.getResources().getString(R.string.group_silent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            //新群通知
            else if (message.getMessageType() == 52) {
                // isAgree 0 shows both buttons as active. Value 1 shows only a disabled,
                // half-transparent "agreed" button, and 2 shows only a disabled "declined" button.
                // Any other value leaves the buttons as the recycled holder had them, apart from
                // agree being made visible.
                holder.agree.setVisibility(View.VISIBLE);
                if (message.getIsAgree() == 0) {
                    holder.agree.setText(R.string.agree);
                    holder.agree.setAlpha(1.0f);
                    holder.agree.setVisibility(View.VISIBLE);
                    // The position is stored as the view's tag and also captured by the click
                    // handler below.
                    holder.agree.setTag(position);
                    holder.agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id argument is always "0" for this message type.
                            mItemClickListener.onAgreeNewFriendClick(position, 2, "0");
                        }
                    });
                    holder.agree.setEnabled(true);
                    holder.unagree.setVisibility(View.VISIBLE);
                    holder.unagree.setText(R.string.decline);
                    holder.unagree.setEnabled(true);
                    holder.unagree.setAlpha(1);
                    holder.unagree.setTag(position);
                    holder.unagree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClickListener.onAgreeNewFriendClick(position, 1, "0");
                        }
                    });
                } else if (message.getIsAgree() == 1) {
                    // In states 1 and 2 no new click handler is attached. The disabled button
                    // cannot fire one, so an earlier handler left on a recycled holder does not
                    // run.
                    holder.unagree.setVisibility(View.GONE);
                    holder.agree.setVisibility(View.VISIBLE);
                    holder.agree.setText(R.string.have_agreed);
                    holder.agree.setEnabled(false);
                    holder.agree.setAlpha(0.5f);

                } else if (message.getIsAgree() == 2) {
                    holder.agree.setVisibility(View.GONE);
                    holder.unagree.setVisibility(View.VISIBLE);
                    holder.unagree.setText("已拒绝");
                    holder.unagree.setEnabled(false);
                    holder.unagree.setAlpha(0.5f);
                }

                // The group id is shown when no name was resolved. For example, with groupName ""
                // and groupId "88", the text is the applied string, then "88", then the join
                // string.
                String groupId = message.getContent().getGroupId();
                if (groupName == null || "".equals(groupName)) {
                    holder.content.setText(context.getResources().getString(R.string.applied_group_chat) + groupId + context.getResources().getString(R.string.join_group_chat));
                } else {
                    holder.content.setText(context.getResources().getString(R.string.applied_group_chat) + groupName + context.getResources().getString(R.string.join_group_chat));
                }
                holder.content.setVisibility(View.VISIBLE);
            }

            //群聊
            else if (message.getMessageType() == 59) {
                // Button states follow the same isAgree rules as type 52. Here, though, the click
                // handlers are attached inside the try below, whatever isAgree holds.
                holder.agree.setVisibility(View.VISIBLE);
                if (message.getIsAgree() == 0) {
                    holder.agree.setVisibility(View.VISIBLE);
                    holder.agree.setText(R.string.agree);
                    holder.agree.setAlpha(1.0f);
                    holder.agree.setEnabled(true);
                    holder.unagree.setVisibility(View.VISIBLE);
                    holder.unagree.setText(R.string.decline);
                    holder.unagree.setEnabled(true);
                    holder.unagree.setAlpha(1);
                } else if (message.getIsAgree() == 1) {
                    holder.agree.setVisibility(View.VISIBLE);
                    holder.unagree.setVisibility(View.GONE);
                    holder.agree.setText(R.string.have_agreed);
                    holder.agree.setEnabled(false);
                    holder.agree.setAlpha(0.5f);
                } else if (message.getIsAgree() == 2) {
                    holder.agree.setVisibility(View.GONE);
                    holder.unagree.setVisibility(View.VISIBLE);
                    holder.unagree.setText("已拒绝");
                    holder.unagree.setEnabled(false);
                    holder.unagree.setAlpha(0.5f);
                }

                String msgcontent = "onBindViewHolder: ============messageEntivity.getContent()========" + message.getContent();
                // If any content field throws, both the text and the click handlers below are
                // skipped, and the holder keeps those from its previous binding.
                try {
                    String groupId = message.getContent().getGroupId();
                    String answer = message.getContent().getUserAnswer();
                    String question = message.getContent().getQuestion();
                    String defaultAnswer = message.getContent().getAnswer();
                    String inviterId = message.getContent().getInviterId();
                    String inviterName = message.getContent().getInviterName();
                    String inviterHeadUrl = message.getContent().getInviterHeadUrl();
                    String inviteeId = message.getContent().getInviteeId();
                    String inviteeName = message.getContent().getInviteeName();
                    String inviteeHeadUrl = message.getContent().getInviteeHeadUrl();
                    String isApply = message.getContent().getIsApply();
                    holder.content.setVisibility(View.VISIBLE);
                    //区分成员邀请入群与用户申请入群
                    if (isApply.equals("0")) {
                        holder.content.setText("群成员 "+inviterName+"邀请 "+inviteeName+"进入该群聊");
                    }else {
                        holder.content.setText(inviteeName+"申请入群,验证:"+answer);
                    }
                    holder.agree.setTag(position);
                    holder.agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons pass the inviter id from the content as the third
                            // argument to the listener.
                            mItemClickListener.onAgreeNewFriendClick(position, 2, inviterId);
                        }
                    });
                    holder.unagree.setTag(position);
                    holder.unagree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClickListener.onAgreeNewFriendClick(position, 1, inviterId);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public GroupTransHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's context, which later image
        // loads and resource lookups use.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_friend, parent, false);
        // The holder gets the listener as it is at creation time, so holders created before
        // setItemClickListener receive null.
        return new GroupTransHolder(v, mItemClickListener);
    }

    public interface AgreeClickListener {
        /**
         * action is 2 for agree and 1 for decline. inserViterID is "0" for type 52 and the inviter
         * id for type 59.
         */
        public void onAgreeNewFriendClick(int position, int action, String inserViterID);
    }
}
