/*
 * Shows the settings for one contact and lets the user change them: the remark, the blacklist and
 * star flags, the complaint screen, and deleting the contact. The contact's id, remark, phone and
 * flags arrive as intent extras. The star switch calls the server directly and writes the local
 * friend record only after the server succeeds. The blacklist switch and the delete dialog go
 * through FriendRelationPresenter, which answers through the FriendBlockView callbacks; those
 * update the local friend and message tables, post EventBus notices so other screens refresh, and
 * close the screen. initView must run first, since it creates the presenter and reads destid.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.FriendBlockView;
import com.yx.talk.presenter.FriendRelationPresenter;
import com.yx.talk.view.activitys.chat.chat.AlterRemarkActivity;
import com.yx.talk.view.activitys.complaint.ComplaintActivity;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 朋友信息
 */
public class FriendDetailMrcActivity extends BaseMvpActivity<FriendRelationPresenter> implements FriendBlockView {

    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.layout_remarks)
    RelativeLayout layoutRemarks;
    @BindView(R.id.layout_circle)
    RelativeLayout layoutCircle;
    @BindView(R.id.switch_black)
    Switch switchBlack;
    @BindView(R.id.switch_star)
    Switch switch_star;
    @BindView(R.id.layout_complaint)
    RelativeLayout layoutComplaint;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;

    //对方id
    private String destid;
    //备注名
    private String remark;
    //手机号
    private String phone;
    //黑名单状态
    private String isBlack;
    //是否收藏
    private String isStar;
    //是否是好友
    private boolean isFriend;

    /**
     * Read from the "isBeDel" extra; when the contact is not a friend, this flag alone decides
     * whether the delete row is shown.
     */
    private boolean isBeDel;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;


    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_detail_mrc;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // The presenter is created and attached before any listener is set, so the switch and
        // dialog handlers below can call it.
        mPresenter = new FriendRelationPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("资料设置");
        destid = getIntent().getStringExtra("destid");
        remark = getIntent().getStringExtra("remark");
        phone = getIntent().getStringExtra("phone");
        isBlack = getIntent().getStringExtra("isBlack");
        isStar = getIntent().getStringExtra("isStar");
        // Both booleans default to false when the extra is absent.
        isFriend = getIntent().getBooleanExtra("isFriend", false);
        isBeDel = getIntent().getBooleanExtra("isBeDel", false);

        tvRemarks.setText(remark);
        // These setChecked calls run before the listeners are attached below, so showing the
        // stored state sends no block or star request.
        switchBlack.setChecked(judgeValue(isBlack));
        switch_star.setChecked(judgeValue(isStar));

        // The delete row shows for friends, and for non-friends only when isBeDel is true; for
        // example, isFriend false with isBeDel false hides it.
        if (isFriend) {
            layoutDelete.setVisibility(View.VISIBLE);
        } else {
            layoutDelete.setVisibility(isBeDel ? View.VISIBLE : View.GONE);
        }

        // isBlack is set first and then handed to update, which sends setBlock for "1" and
        // removeBlack for "0".
        switchBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isBlack = "1";
                } else {
                    isBlack = "0";
                }
                ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
                if (imFriendEntivity != null) {
                    update(isBlack);
                } else {
                    // Without a local friend record the change is undone. isBlack is restored, and
                    // the switch is flipped back with its listener detached, so the revert does
                    // not fire this handler again.
                    ToastUtils("未获取到好友信息");
                    isBlack = isChecked ? "0" : "1";
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener(this);
                }
            }
        });
        // Star changes go to the server at once, and each request restores the switch from isStar
        // if it fails.
        switch_star.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setStar();
                } else {
                    cancelStar();
                }
            }
        });

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.layout_remarks, R.id.layout_circle, R.id.layout_complaint, R.id.layout_delete})
    public void onClick(View view) {
        // One handler serves all five bound views. The remark, circle and complaint cases open
        // another screen with destid, under the key "friendId" for the circle screen and "destid"
        // for the others.
        switch (view.getId()) {

            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.layout_remarks: {
                Bundle bundle = new Bundle();
                bundle.putString("destid", destid);
                bundle.putString("phone", phone);
                startActivity(AlterRemarkActivity.class, bundle);
            }
            break;
            case R.id.layout_circle: {
                Bundle bundle = new Bundle();
                bundle.putString("friendId", destid);
                startActivity(SetCircleComplaintActivity.class, bundle);
            }
            break;
            case R.id.layout_complaint: {
                Bundle bundle = new Bundle();
                bundle.putString("destid", destid);
                startActivity(ComplaintActivity.class, bundle);
            }
            break;
            case R.id.layout_delete: {
                // The delete request is sent only from the positive button; cancelling the dialog
                // leaves everything unchanged.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.buildAlertView();
                builder.setTitle("重要提示");
                builder.setMessage("删除联系人，将同时删除与该联系人的聊天记录");
                builder.setCancelable(true);
                builder.setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delFriend("" + destid);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), null);
                builder.show();
            }
            break;


        }
    }

    //是否为真
    public boolean judgeValue(String value) {

        // Only the exact string "1" counts as true; null, "0" or any other value gives false, so a
        // missing extra leaves the switch off.
        return "1".equals(value);
    }


    /**
     * 删除好友
     */
    private void delFriend(String friendId) {
        // The result comes back in onDelFriendSuccess, or in onError on failure.
        mPresenter.deleteFriend(friendId, ChatUtils.getCurrentUserId());
    }


    private void setBlock(String friendId, String userid) {
        mPresenter.setBlock(friendId, userid);
    }

    private void update(String isBlack) {
        // Only "1" blocks; any other value removes the contact from the blacklist. The results
        // arrive in onBlockSuccess and onRemoveBlack.
        if (isBlack.equals("1")) {
            setBlock(destid, ChatUtils.getCurrentUserId());
        } else {
            mPresenter.removeBlack(destid, ChatUtils.getCurrentUserId());
        }
    }

    //取消收藏
    public void cancelStar() {
        // cancelStar goes through fetchCheck. The local record is set to "0" only after the server
        // succeeds. On an API error the switch returns to the last confirmed isStar value.
        ServerConfig.getInstance().fetchCheck(destid).compose(RxSchedulers.<InfoStringModel>ioToMain()).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException exception) {
                ToastUtils2.showToast(exception.getDisplayMessage());
                switch_star.setChecked(judgeValue(isStar));
            }

            @Override
            protected void onSuccess(InfoStringModel o) {
                // The local record may be absent. The in-memory isStar and the switch are updated
                // either way, so the screen reflects the server's answer.
                ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
                if (imFriendEntivity != null) {
                    imFriendEntivity.setIsStar("0");
                    imFriendEntivity.save();
                }
                isStar = "0";
                switch_star.setChecked(false);
            }
        });
    }

    //设置收藏
    public void setStar() {
        // setStar goes through setChatStar and mirrors cancelStar, storing "1" only after server
        // success.
        ServerConfig.getInstance().setChatStar(destid).compose(RxSchedulers.<InfoStringModel>ioToMain()).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException exception) {
                ToastUtils2.showToast(exception.getDisplayMessage());
                switch_star.setChecked(judgeValue(isStar));
            }

            @Override
            protected void onSuccess(InfoStringModel o) {
                ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
                if (imFriendEntivity != null) {
                    imFriendEntivity.setIsStar("1");
                    imFriendEntivity.save();
                }
                isStar = "1";
                switch_star.setChecked(true);
            }
        });
    }


    @Override
    public void onError(ApiException exception) {
        // Presenter failures are reported only as a toast with the exception's display message.
        ToastUtils(exception.getDisplayMessage());
    }

    /**
     * No loading indicator is shown for presenter requests on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBlockSuccess(ValidateEntivity msg) {
        // Any exception in the local updates is caught and printed; in that case finishActivity
        // below is not reached.
        try {
            String myYxId = ChatUtils.getCurrentUserId();
            {
                // Parameters bind in order: sent by me to destid, sent by destid to me, and
                // belonging to me. Only the first matching message is deleted, and nothing is
                // deleted if none match.
                List<MessageEntivity> messages = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and BELONG_TO = ?", myYxId, destid + "", "" + destid, myYxId, "" + myYxId);
                if (messages.size() > 0) {
                    MessageEntivity message = messages.get(0);
                    message.delete();
                }
            }

            ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
            // The friend is marked as blacklisted locally only after the server has confirmed the
            // block.
            imFriendEntivity.setIsBlack("1");
            imFriendEntivity.save();
            ToastUtils(getResources().getString(R.string.add_black_list_success));
            // EventBus routes by the posted object's type, so the String "1101" and the Integer
            // 1003 reach different subscribers.
            EventBus.getDefault().post("1101");
            EventBus.getDefault().post(1003);

            try {
                // A system message with status "1" notifies the contact's side of the block. If
                // sending fails, the error is only printed and the screen still closes.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "1");
                ChatMessageSender sender = new ChatMessageSender(BaseApp.sContext);
                sender.sendSystemMessage(jsonObject.toString(), destid, ChatUtils.getCurrentUser().getYxId(), imFriendEntivity.getYxId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelFriendSuccess(ValidateEntivity entivity) {

        // The friend record is removed first. Then the messages with FROM_TYPE "1" exchanged in
        // either direction are deleted from both ImMessage and MessageEntivity.
        ImFriendDao.getInstance().deleteFriend(destid);
        EventBus.getDefault().post("need_to_refresh_user_list");

        try {
            // parseLong throws if the current user id is not numeric. The empty catch then skips
            // both deletes, but the notices and finish below still run.
            long myYxId = Long.parseLong(ChatUtils.getCurrentUserId());
            SugarRecord.deleteAll(ImMessage.class, "FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))", "1", "" + myYxId, "" + myYxId, destid, destid, "" + myYxId);
            SugarRecord.deleteAll(MessageEntivity.class, "FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))", "1", "" + myYxId, "" + myYxId, destid, destid, "" + myYxId);
        } catch (Exception e) {
        }
        // The notices are posted after the local deletion, so subscribers that reload their lists
        // no longer find the contact.
        EventBus.getDefault().post(1003);
        ToastUtils(entivity.getInfo());
        EventBus.getDefault().post("1001");
        EventBus.getDefault().post("1101");
        EventBus.getDefault().post("OnDelSuccess");
        finishActivity();
    }

    @Override
    public void onRemoveBlack(ValidateEntivity msg) {
        // Mirrors onBlockSuccess with status "0" and deletes no messages. The local record is
        // updated before the system message is sent.
        ToastUtils(msg.getInfo());
        ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
        imFriendEntivity.setIsBlack("0");
        imFriendEntivity.save();
        EventBus.getDefault().post("1101");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", "0");
            ChatMessageSender sender = new ChatMessageSender(BaseApp.sContext);
            sender.sendSystemMessage(jsonObject.toString(), destid, ChatUtils.getCurrentUser().getYxId(), imFriendEntivity.getYxId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        finishActivity();
    }
}
