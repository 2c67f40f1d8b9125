/*
 * Shows and edits the settings of a one-to-one chat whose peer id arrives as the "destid" extra:
 * pinning, do-not-disturb, background, history, clearing and complaint. initView reads the local
 * TipEntity and friend records to set the two switches. Toggling a switch calls the presenter, and
 * its success callbacks write the result back into local records and post EventBus events.
 * Choosing a new background checks permissions, opens the image selector and forwards the picked
 * path to LookBGImageActivity, while the default background is saved directly as an empty BGchat
 * value. Clearing history deletes the conversation's stored rows on a worker thread.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.BitmapRepeatEntity;
import com.base.baselib.bean.RepeatEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.BGchat;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.BitmapRepeatEntityDao;
import com.base.baselib.greendao.MessageRepeatEntityDao;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ChatSettingView;
import com.yx.talk.presenter.ChatMgrPresenter;
import com.yx.talk.view.activitys.complaint.ComplaintActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.activitys.images.LookBGImageActivity;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChatMgrActivity extends BaseMvpActivity<ChatMgrPresenter> implements ChatSettingView, CompoundButton.OnCheckedChangeListener, DialogUtils.ConfirmListener {

    /**
     * Request code for the image selector; onActivityResult matches it to read the picked path.
     */
    public static final int CHOSE_IMG = 101;
    /**
     * Request code for the runtime permission request made in getPersimmions, matched again in
     * onRequestPermissionsResult.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.head_image)
    NiceImageView headImage;
    @BindView(R.id.createGroup)
    ImageView createGroup;
    @BindView(R.id.is_not_disturb)
    Switch isNotDisturb;
    @BindView(R.id.is_top_chat)
    Switch isTopChat;
    @BindView(R.id.chatBg)
    LinearLayout chatBg;
    @BindView(R.id.find_all_chat_message)
    LinearLayout findAllChatMessage;
    @BindView(R.id.clear_chat_message)
    LinearLayout clearChatMessage;
    @BindView(R.id.linear_omplaint)
    LinearLayout linearOmplaint;
    /**
     * Overwritten only when the do-not-disturb switch fires onCheckedChanged.
     */
    private int receiveTip = 0;//是否开启免打扰  0开启  1关闭
    /**
     * When false, the next do-not-disturb change event is consumed without a server call and the
     * flag goes back to true, so restoring the saved state in initView sends nothing.
     */
    private boolean isChangeTr = true;//是否会调开关的事件
    /**
     * Peer user id from the "destid" extra, 0 when the extra is absent.
     */
    private Long destid;
    private DaoSession mDaoSession;
    private UserEntivity userEntivity;
    /**
     * Local friend record for destid; when it is null, both switch handlers return without calling
     * the presenter.
     */
    ImFriendEntivity mFriendEntivity;

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                permissionsList.add(permission);
                return false;

            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Sends the current receiveTip (0 = on, 1 = off) with type "1", so onCheckedChanged must
     * update receiveTip before this runs.
     */
    private void setIgnore(String touserId) {
        String id = ChatUtils.getCurrentUserId();
        mPresenter.setIgnore(touserId, "1", String.valueOf(receiveTip), id);
    }

    /**
     * Pins the chat on the server; the local pin state is written only in onSetTopSuccess.
     */
    private void setTop(String touserId) {
        mPresenter.setTop(touserId, "1", "" + userEntivity.getUserId());
    }

    /**
     * Unpins on the server; the local TipEntity and message flags change only in
     * onCancleTopSuccess.
     */
    private void cancleTop(String cancelUserId) {
        mPresenter.cancelTop(cancelUserId, "1", "" + userEntivity.getUserId());
    }

    boolean isgo = false;

    /**
     * isgo stops the selector from opening twice; getPersimmions and selectPic clear it. Request code 101
     * equals CHOSE_IMG, so the picked image comes back in onActivityResult.
     */
    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(true);
            builder.canPreview(true);
            builder.start(this, 101);
        }
        isgo = true;
    }

    /**
     * Entry point for the "pick from album" choice (handler message 106); resets isgo so gotoPhoto
     * can open the selector once permissions are granted.
     */
    private void selectPic() {
        isgo = false;
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> grantList, boolean isAllGranted) {
                Toast.makeText(ChatMgrActivity.this, getResources().getString(R.string.go_set_permissions), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted(List<String> grantList, boolean isAllGranted) {
                gotoPhoto();
            }
        });
    }

    @TargetApi(23)
    protected void getPersimmions() {
        isgo = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            int i = 0;
            if (addPermission(permissions, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) { // 存储权限
                i++;
            }
            if (addPermission(permissions, Manifest.permission.CAMERA)) {
                i++;
            }
            if (i == 2) {
                gotoPhoto();
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        } else {
            gotoPhoto();
        }
    }

    /**
     * Receives the choice from DialogUtils.showBackgroundDialog, started by the chat background
     * row in onClick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 106: // 从相册选择背景
                    selectPic();
                    break;
                case 107: // 使用默认背景
                    try {
                        // Reuses the first background row for (current user, destid) rather than
                        // adding another one; an empty bgchat string marks the default background.
                        List<BGchat> bgchats = SugarRecord.find(BGchat.class, "creatid=? and sessionid=?"
                                , ChatUtils.getCurrentUserId(), "" + String.valueOf(destid));
                        if (bgchats != null && bgchats.size() > 0) {
                            BGchat bGchat = bgchats.get(0);
                            bGchat.setBgchat("");
                            bGchat.save();
                        } else {
                            BGchat bGchat = new BGchat();
                            bGchat.setCreatid(ChatUtils.getCurrentUserId());
                            bGchat.setSessionid("" + String.valueOf(destid));
                            bGchat.setBgchat("");
                            bGchat.save();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The toast is shown even when saving threw, because the exception is caught
                    // above.
                    ToastUtils(getResources().getString(R.string.used_default));
                    break;
            }
        }
    };
    private String choesimgpath;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ChatMgrPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.chat_mgr));
        mDaoSession = BaseApp.getDaoSession();
        destid = getIntent().getLongExtra("destid", 0);
        mFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid + "");
        userEntivity = ChatUtils.getCurrentUser();
        // A TipEntity with destType 1 marks a pinned one-to-one chat; onSetTopSuccess creates it
        // and onCancleTopSuccess deletes it.
        TipEntity tipEntity = TipEntity.getTopTip(userEntivity.getUserId() + "", destid + "", 1);
        if (tipEntity != null) {
            // The pin switch is restored before the listeners are attached below, so this
            // setChecked does not call setTop.
            if (tipEntity.getDestId().equals(destid + "") && tipEntity.getUserId().equals(userEntivity.getUserId() + "") && tipEntity.getDestType() == 1) {
                isTopChat.setChecked(true);
            }
        }
        // Listeners are attached before the do-not-disturb state is restored, which is why
        // isChangeTr is needed in the case-0 branch.
        isNotDisturb.setOnCheckedChangeListener(this);
        isTopChat.setOnCheckedChangeListener(this);
        if (mFriendEntivity != null) {
            ImageLoader.loadImage(getApplicationContext(), mFriendEntivity.getHeadUrl(), headImage);
            int receive = 0;
            // A null or empty receiveTip counts as 1 (off); numbers other than 0 or 1 leave the
            // switch as it is.
            if ("".equals(mFriendEntivity.getReceiveTip()) || mFriendEntivity.getReceiveTip() == null) {
                receive = 1;
            } else {
                receive = Integer.parseInt(mFriendEntivity.getReceiveTip());
            }
            switch (receive) {
                case 0:
                    // Clearing the flag makes the change event fired by setChecked(true) skip the
                    // server request.
                    isChangeTr = false;
                    isNotDisturb.setChecked(true);
                    break;

                case 1:
                    // The switch starts unchecked, so this normally fires no change event and
                    // isChangeTr stays true.
                    isNotDisturb.setChecked(false);
                    break;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_mgr;
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.head_image, R.id.createGroup, R.id.find_all_chat_message, R.id.clear_chat_message, R.id.linear_omplaint, R.id.chatBg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.head_image:
                Bundle bundle = new Bundle();
                bundle.putLong("id", destid);
                // Uses request code 1008; a 1008 result from the detail screen also closes this
                // screen (see onActivityResult).
                startActivityForResult(FriendDetailActivity.class, 1008, bundle);
                break;
            case R.id.create_group:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("goGroup", 1);
                startActivityForResult(SelecteGroupFriendActivity.class, 1008, bundle1);
                break;
            case R.id.find_all_chat_message:
                ImFriendEntivity im = mFriendEntivity;
                // Falls back to destid when there is no local friend record.
                Long userId = im != null ? im.getUserId() : destid;
                Bundle bun = new Bundle();
                bun.putInt("isGroup", 1);
                bun.putString("uid", userId + "");
                bun.putString("startMsgId", "");
                startActivity(ChatHistoryActivity.class, bun);
                break;
            case R.id.clear_chat_message:
                // Shows a one-option dialog; picking it calls confirm with that option's text.
                DialogUtils.showRadioDialog(this, null, new String[]{getResources().getString(R.string.clear_chat_content)}, this).show();
                break;
            case R.id.linear_omplaint:
                Bundle bundle2 = new Bundle();
                bundle2.putString("destid", destid + "");
                startActivity(ComplaintActivity.class, bundle2);
                break;
            case R.id.chat_bg:
                DialogUtils.showBackgroundDialog(this, handler);
                break;
        }
    }

    @Override
    public void confirm(String clearStr) {
        if (clearStr.equals(getResources().getString(R.string.clear_chat_content))) {
            LoadingDialogManager.getInstance().showWithMessage(this, getString(R.string.clearing_chat));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String currentUserId = ChatUtils.getCurrentUserId();
                    // Deletes this user's type-1 ImMessage rows in both directions; the arguments
                    // follow the placeholders: FROM_TYPE, BELONG_TO, (me → dest), (dest → me).
                    SugarRecord.deleteAll(ImMessage.class, "FROM_TYPE = ? and BELONG_TO = ?" +
                                    " and ((FROM_ID = ? and DEST_ID = ?) " +
                                    "or (FROM_ID = ? and DEST_ID = ?))",
                            "1", currentUserId, currentUserId
                            , "" + String.valueOf(destid), "" + String.valueOf(destid), currentUserId);
                    // Same two-way conversation filter for MessageEntivity rows, with FROM_TYPE
                    // and BELONG_TO bound last.
                    SugarRecord.deleteAll(MessageEntivity.class,
                            "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?"
                            , "" + currentUserId, "" + String.valueOf(destid), "" + String.valueOf(destid), currentUserId, "1", currentUserId
                    );
                    // These greenDAO deletes match only rows with FromId = current user and DestId
                    // = destid; executeDeleteWithoutDetachingEntities removes the rows but leaves
                    // any cached entities in the session.
                    QueryBuilder<BitmapRepeatEntity> queryBuilder = mDaoSession.getBitmapRepeatEntityDao().queryBuilder();
                    queryBuilder.where(BitmapRepeatEntityDao.Properties.FromId.eq(ChatUtils.getCurrentUserId()),
                            BitmapRepeatEntityDao.Properties.DestId.eq(destid));
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                    QueryBuilder<RepeatEntity> queryBuilder2 = mDaoSession.getMessageRepeatEntityDao().queryBuilder();
                    queryBuilder2.where(MessageRepeatEntityDao.Properties.FromId.eq(ChatUtils.getCurrentUserId()),
                            MessageRepeatEntityDao.Properties.DestId.eq(destid));
                    queryBuilder2.buildDelete().executeDeleteWithoutDetachingEntities();
                    try {
                        // Holds the loading dialog for an extra 1.5 s after the deletes finish.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Dismisses the dialog from the worker thread, then posts the string event
                    // "1103".
                    LoadingDialogManager.getInstance().dismiss();
                    EventBus.getDefault().post("1103");
                }
            }).start();
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOSE_IMG:
                if (resultCode == RESULT_OK) {
                    // The selector returns paths under "select_result"; it runs in single mode, so
                    // only the first path is used.
                    ArrayList<String> extra = data.getStringArrayListExtra("select_result");
                    if (extra.size() > 0) {
                        choesimgpath = extra.get(0);
                        String s = "返回的路径s==" + choesimgpath;
                        Bundle bundle = new Bundle();
                        bundle.putString("path", choesimgpath);
                        bundle.putInt("type", 1);
                        bundle.putString("toid", destid + "");
                        startActivity(LookBGImageActivity.class, bundle);
                    }
                }
                break;
            case 1008:
                // A 1008 result from a child screen is passed on to this screen's caller, and this
                // screen then closes.
                if (resultCode == 1008) {
                    setResult(1008);
                    finishActivity();
                }
                break;
        }
    }

    /**
     * Fires for both user taps and setChecked calls made in code, so initView relies on listener
     * order and isChangeTr.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // receiveTip changes only for the do-not-disturb switch, and only that branch sends it.
        if (buttonView.getId() == R.id.is_not_disturb) {
            if (isChecked) {
                receiveTip = 0;
            } else {
                receiveTip = 1;
            }
        }
        switch (buttonView.getId()) {
            case R.id.is_top_chat:
                if (mFriendEntivity == null) {
                    return;
                }
                // Reads the switch's current state; for this listener it matches the isChecked
                // argument.
                if (isTopChat.isChecked()) {
                    setTop("" + mFriendEntivity.getUserId());
                } else {
                    cancleTop("" + mFriendEntivity.getUserId());
                }

                break;
            case R.id.is_not_disturb:
                if (mFriendEntivity == null) {
                    return;
                }
                // The first event after initView set the switch itself is skipped once.
                if (isChangeTr) {
                    setIgnore(mFriendEntivity == null ? "32" : "" + mFriendEntivity.getUserId());
                } else {
                    isChangeTr = true;
                }
                break;
        }
    }

    // 设置置顶
    @Override
    public void onSetTopSuccess(ValidateEntivity t) {
        // Marks every local MessageEntivity of this conversation as pinned, adds the TipEntity pin
        // marker if it is missing, and posts 1003 in either case.
        ToastUtils(t.getInfo());
        // Arguments follow the placeholders: (me → friend), (friend → me), then BELONG_TO = me.
        List<MessageEntivity> messageEntivities = SugarRecord.find(MessageEntivity.class,
                "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and BELONG_TO = ?"
                , "" + userEntivity.getUserId()+"", ""+mFriendEntivity.getUserId(), "" +mFriendEntivity.getUserId(), userEntivity.getUserId()+"", "" + userEntivity.getUserId());
        for (int i = 0; i < messageEntivities.size(); i++) {
            MessageEntivity messageEntivity = messageEntivities.get(i);
            messageEntivity.setIstop(1);
            messageEntivity.save();
        }
        TipEntity topTip = TipEntity.getTopTip("" + userEntivity.getUserId(), "" + mFriendEntivity.getUserId(), 1);
        if (topTip == null) {
            TipEntity tipEntity = new TipEntity();
            tipEntity.setDestId(mFriendEntivity.getUserId() + "");
            tipEntity.setUserId(userEntivity.getUserId() + "");
            tipEntity.setDestType(1);
            tipEntity.save();
            EventBus.getDefault().post(1003);
        } else {
            EventBus.getDefault().post(1003);
        }
    }

    @Override
    public void onSetTopError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    // 设置取消置顶
    @Override
    public void onCancleTopSuccess(ValidateEntivity t) {
        // Reverses onSetTopSuccess: deletes the pin marker, sets istop to 0 on the conversation's
        // messages, then posts 1003.
        TipEntity tipEntity = TipEntity.getTopTip("" + userEntivity.getUserId(), "" + mFriendEntivity.getUserId(), 1);
        if (tipEntity != null) {
            tipEntity.delete();
        }
        List<MessageEntivity> messageEntivities = SugarRecord.find(MessageEntivity.class,
                "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and BELONG_TO = ?"
                , "" + userEntivity.getUserId(), "" + mFriendEntivity.getUserId(), "" + mFriendEntivity.getUserId(), "" + userEntivity.getUserId(), userEntivity.getUserId() + "");
        for (int i = 0; i < messageEntivities.size(); i++) {
            MessageEntivity messageEntivity = messageEntivities.get(i);
            messageEntivity.setIstop(0);
            messageEntivity.save();
        }
        EventBus.getDefault().post(1003);
        ToastUtils(t.getInfo());
    }

    @Override
    public void onCancleTopError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSetIgonreSuccess(ValidateEntivity t) {
        ToastUtils(t.getInfo());
        // Loads the friend record again and stores the new receiveTip, so the next initView
        // restores the switch to match.
        ImFriendEntivity ime = ImFriendDao.getInstance().getFriendItem(destid + "");
        if (ime != null) {
            ime.setReceiveTip(receiveTip + "");
            ime.save();
        }
    }

    @Override
    public void onSetIgonreError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onEvent(String event) {
        if ("OnDelSuccess".equals(event)) {
            finish();
        } else if ("1101".equals(event)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String finish) {
        if (TextUtils.isEmpty(finish)) {
            return;
        }
        if ("ChatActivityNeedFinish".equals(finish)) {
            finish();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                // The map collects the returned results, but the decision below checks both
                // permissions again with checkSelfPermission.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                try {
                    int i = 0;
                    if (checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        i++;
                    }
                    if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        i++;
                    }
                    // Both granted (i == 2) opens the selector; anything less shows the
                    // go-to-settings toast.
                    if (i >= 2) {
                        gotoPhoto();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.go_set_permissions), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
