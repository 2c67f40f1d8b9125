/*
 * Shows the user's groups with head image, name and ban label. Behind each row is a swipe menu
 * whose delete action lets the user leave the group. The path runs from the delete click through a
 * confirmation dialog to either a server quit call or, for a group already flagged as dismissed,
 * straight to local cleanup. Cleanup deletes the group record and its messages from the local
 * Sugar database and posts events on the default EventBus. A parallel pair of methods confirms and
 * calls the dismiss endpoint, with its own cleanup.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.orm.SugarRecord;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.holder.GroupListHolder;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群列表
 */
public class GroupListAdpter extends RecyclerView.Adapter<GroupListHolder> {
    private OnGroupItemClickListener mItemClickListener;
    private Context context;
    /**
     * Shared by binding and by the quit and dismiss paths, which look up entries by adapter
     * position.
     */
    private List<ImGroupEntivity> mGroupEntivities;

    public GroupListAdpter(Context content, List<ImGroupEntivity> groupEntivities) {
        this.context = content;
        this.mGroupEntivities = groupEntivities;
    }

    @Override
    public int getItemCount() {
        return mGroupEntivities != null ? mGroupEntivities.size() : 0;
    }

    public void refresh(List<ImGroupEntivity> list) {
        this.mGroupEntivities = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnGroupItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Takes the group id from the entry at the given position when that entry is non-null. The
     * request runs through the shared RxSchedulers transformer, and an API error only shows its
     * display message as a toast.
     */
    private void delGroup(final int position) {
        final String groupId;
        if (mGroupEntivities.get(position) != null) {
            groupId = "" + mGroupEntivities.get(position).getGroupId();
        } else {
            groupId = "32";
        }


        YunxinService.getInstance().dismissGroup(groupId, ChatUtils.getCurrentUserId()).compose(com.base.baselib.api.RxSchedulers.<ValidateEntivity>applySchedulers()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException exception) {
                ToastUtils2.show(exception.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity result) {
                // Removes local records and posts events first, then redraws the rows.
                onDismissGroupSuccess(result, groupId);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 解散群
     *
     * @param position
     */
    private void dismissGroup(final int position) {

        // Confirm starts the server dismissal. Cancel has an empty handler, so it starts no work.
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.buildAlertView();
        builder.setTitle("提示");
        builder.setMessage("是否确认解散此群组？");
        builder.setPositiveButton(context.getString(com.base.baselib.R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delGroup(position);
            }
        });
        builder.setNegativeButton(context.getResources().getString(com.base.baselib.R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show();

    }

    /**
     * 群是否被解散
     */
    private boolean isGroupDismiss(boolean isShowToast, ImGroupEntivity group) {
        // A group counts as dismissed only when it is non-null and its dismiss flag equals "1", so
        // a null group returns false. isShowToast adds a toast only on the true path.
        final String s = "1";
        if (group != null && TextUtils.equals(group.getIsDismiss(), s)) {
            if (isShowToast) {
                ToastUtils2.show("群已解散，不能进行此操作");
            }
            return true;
        }
        return false;
    }

    /**
     * 解散群 成功后
     */
    private void onDismissGroupSuccess(ValidateEntivity dismissGroupResult, String instanceId) {


        // Sets the dismissed flag on the record just before deleting it. Messages are then matched
        // when either the sender or the destination equals the group id, with no message-type
        // filter, unlike the quit cleanup.
        ImGroupEntivity entivity = ImGroupDao.getInstance().getGroupItem("" + instanceId);
        if (entivity != null) {
            entivity.setIsDismiss("1");
            entivity.delete();
        }
        // 将群的聊天记录清空
        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "FROM_ID =? or DEST_ID = ?",
                "" + instanceId, "" + instanceId);
        for (int i = 0; i < list.size(); i++) {
            MessageEntivity m = list.get(i);
            SugarRecord.delete(m);
        }


        // Posts a string event and an integer event, so subscribers of either type are notified.
        // The quit cleanup posts the same pair.
        EventBus.getDefault().post("1101");
        EventBus.getDefault().post(1003);


        ToastUtils2.show(dismissGroupResult.getInfo());
    }

    /**
     * Builds the same request as delGroup but calls the quit endpoint. On success,
     * onQuitGroupSuccess receives the server result, so its info message is shown.
     */
    private void quickGroup(final int position) {
        final String groupId;
        if (mGroupEntivities.get(position) != null) {
            groupId = "" + mGroupEntivities.get(position).getGroupId();
        } else {
            groupId = "32";
        }

        YunxinService.getInstance().quitGroup(groupId, ChatUtils.getCurrentUserId())
                .compose(com.base.baselib.api.RxSchedulers.<ValidateEntivity>applySchedulers())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity result) {
                        onQuitGroupSuccess(result, groupId);
                        notifyDataSetChanged();
                    }
                });

    }

    /**
     * 退出群
     */
    private void quitGroup(final int position) {

        // The group is captured once, so the dialog text and the confirm handler test the same
        // entry.
        final ImGroupEntivity group = mGroupEntivities.get(position);

        String hint1 = "是否确认退出此群组？";
        String hint2 = "是否确认清除本地数据？";
        // A group already flagged as dismissed gets the clear-local-data prompt instead of the
        // quit prompt.
        String msg = isGroupDismiss(false, group) ? hint2 : hint1;

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.buildAlertView();
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(com.base.baselib.R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks at confirm time. A dismissed group skips the network and passes a null
                // result, which suppresses the success toast.
                if (isGroupDismiss(false, group)) {
                    onQuitGroupSuccess(null, "" + group.getGroupId());
                    notifyDataSetChanged();
                } else {
                    quickGroup(position);
                }
            }
        });
        builder.setNegativeButton(context.getResources().getString(com.base.baselib.R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show();

    }

    /**
     * 退出 群成功 清除本地数据
     */
    private void onQuitGroupSuccess(ValidateEntivity quitGroupResult, String instanceId) {
        // Deletes the group record if one exists, then deletes messages whose sender or
        // destination is the group id and whose FROM_TYPE is "2".
        SugarRecord group = ImGroupDao.getInstance().getGroupItem(instanceId);
        if (group != null) {
            group.delete();
        }
        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "( FROM_ID =? or DEST_ID = ? ) and FROM_TYPE =?",
                instanceId, instanceId, "2");
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MessageEntivity m = list.get(i);
                SugarRecord.delete(m);
            }
        }
        EventBus.getDefault().post("1101");
        EventBus.getDefault().post(1003);

        // The result is null when this runs from the local-only branch in quitGroup.
        if (quitGroupResult != null) {
            ToastUtils2.show(quitGroupResult.getInfo());
        }
    }

    @Override
    public void onBindViewHolder(final GroupListHolder holder, final int position) {
        ImageLoader.loadGroupHead(context, mGroupEntivities.get(position).getHeadUrl(), holder.img);
        holder.name.setText(mGroupEntivities.get(position).getName());
        if ("1".equals(mGroupEntivities.get(position).getBan_status())) {
            holder.name.setTextColor(ContextCompat.getColor(context, com.base.baselib.R.color.color_ff979797));
            holder.tvGroupStatus.setVisibility(View.VISIBLE);
            holder.tvGroupStatus.setText(context.getString(com.base.baselib.R.string.forbidden));
        } else {
            holder.tvGroupStatus.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(context, com.base.baselib.R.color.color_item_title));
        }
        final ImGroupEntivity item = mGroupEntivities.get(position);
        holder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.swipeMenuLayout.quickClose();//关闭单个
                // The position is captured at bind time, and the dialog and network callbacks
                // later index the list with that value.
                quitGroup(position);
            }
        });
    }

    @Override
    public GroupListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the context with the parent's, which binding and the confirmation dialogs then
        // use.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(com.base.baselib.R.layout.item_grouplist, parent, false);
        return new GroupListHolder(view, mItemClickListener);
    }

    public GroupListAdpter(Context content) {
        this.context = content;
    }

    public interface OnGroupItemClickListener {
        void onGroupListClick(View view, int position);
    }
}
