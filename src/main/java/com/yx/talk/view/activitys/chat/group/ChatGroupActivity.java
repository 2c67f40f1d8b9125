/*
 * Runs a group chat screen. It resolves the group from the intent or the local group table, loads
 * stored messages page by page into the shared list tblist shown by ChatGroupRecyclerAdapter, and
 * appends messages that arrive as EventBus events. Outgoing text, emoji, image, video, file,
 * location, voice, AA and withdraw messages are built with ChatUtils.buildMessage and mostly
 * handed to SocketMsgSender; its callback sendSuccess refreshes and scrolls the list on the UI
 * thread. Red packets, transfers and Alipay packets go through YunxinService. onStart restores the
 * draft and onDestroy saves it, and BaseApp.destid names this group from onResume until onStop.
 */
package com.yx.talk.view.activitys.chat.group;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.FileProEtivity;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.SwitchGroupStateEvent;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.AiteEntivity;
import com.base.baselib.entry.sugar.DraftEntry;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.KeyWords;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.socket.message.SocketMsgSender;
import com.base.baselib.utils.ActivityUtils;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.FinishActivityEvent;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.ScreenHeightUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.ValueHolder;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.lxj.xpopup.core.BasePopupView;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.contract.GroupLevelContract;
import com.yx.talk.entivity.PayString;
import com.yx.talk.entivity.UpdateGroupEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.ZfbRedPacketDetailActivity;
import com.yx.talk.view.activitys.chat.group.setting.ChatGroupMgrActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteATFriendActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.adapters.ChatGroupRecyclerAdapter;
import com.yx.talk.view.dialogs.ChatPopupDialog;
import com.yx.talk.view.dialogs.DialogHelper;
import com.yx.talk.widgets.popup.CommentMenuPopup;
import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;
import com.yx.talk.widgets.pulltorefresh.base.PullToRefreshView;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.view.RefreshHead;
import com.yx.talk.widgets.view.RefreshLoadMoreListener;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;
import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSdk;
import com.base.baselib.http.YunxinApi;
import app.emoji.panel.EmojiSendCallback;
import app.emoji.panel.EmojiTextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several subscribers share an event type: onClearEvent and onAiteisRead both receive every posted
 * String, and onUpdateList(Integer) receives every Integer, so each one filters on the value and
 * ignores the rest. This screen itself posts Integer 1003 after changing the session row, and the
 * Strings "1110" on stop and "1113" on destroy. onFinishEvent names no thread mode, so it runs on
 * whichever thread posted.
 */
@EventBusRegistered
public class ChatGroupActivity extends ChatGroupBaseActivity implements ChatGroupRecyclerAdapter.ImageClickListener, TextWatcher, View.OnLayoutChangeListener, SocketMsgSender.SendCallback {

    /**
     * Singleton sender taken in getTitleText, which also registers this activity as its
     * SendCallback. Most outgoing messages end in handleSendResult(message, isCanNotSendMsg()).
     * Red packets and transfers built in onActivityResult are instead saved and queued through
     * ReplyListManager.
     */
    private SocketMsgSender sendMsgManager;
    /**
     * Codes for the what argument of sendSuccess, which switches on them on the UI thread.
     * SEND_CLEAN empties the input, and COMMIT_FINISH and VEDIO_FINISH hand an uploaded file or
     * video message to the sender. UP_ERROR drops the last list row, and FILE_DOWNLOAD_OK redraws
     * the rows. The bare values 17, 18, 273 and 4369 are handled in the same switch.
     */
    private static final int SEND_CLEAN = 1000;
    private static final int UP_ERROR = 3209;
    public static final int COMMIT_FINISH = 202;
    public static final int VEDIO_FINISH = 212;
    public static final int FILE_DOWNLOAD_OK = 222;
    /**
     * Time of the previous ACTION_UP on the message list. A release less than 200 ms after it
     * counts as a double tap and opens the more panel. The value is then set to 0, so a third
     * quick tap starts a new pair.
     */
    private long lastClickedTime;
    private int height;
    private static final int RESULT_RED_PACKET_SEND = 101;
    private static final int RESULT_TRANSFER_GET = 103;
    /**
     * Static page-load counter. It is -1 until the first page has been laid out and rises by one
     * at the end of each sendSuccess(273). While it is -1, the list that init made transparent is
     * faded back in. Because it is static it outlives this activity, so onDestroy puts it back to
     * -1.
     */
    private static int firstTag = -1;
    /**
     * Row view and position of the first visible item. loadmoreMessage takes them just before
     * older messages are put in front, so that sendSuccess(273) can use the view's top offset to
     * keep the reader's place. They are static like firstTag and cleared in onDestroy.
     */
    private static View firstVisibleItemView;
    private static int visibPosition;
    protected View relative;
    protected PullToRefreshRecyclerView myList;
    /**
     * Static layout manager. init builds and attaches one only while this is null. onDestroy nulls
     * it, so the next screen creates a manager for its own list instead of reusing one tied to a
     * destroyed view.
     */
    private static WrapContentLinearLayoutManager wcLinearLayoutManger;
    String[] groupHead;
    protected int unReadNumber;
    /**
     * Used both as the request code when forwarding and as the result code the picker returns.
     * When both match, onActivityResult closes this screen.
     */
    public static final int REQUST_SENDTOFRIEND = 111;
    public static final int RESULT_SEND_FILE = 112;
    @BindView(R.id.right)
    ImageView right;
    private String TAG = "ChatGroupActivity";
    /**
     * Id of the last packet passed to openRedPacket. Handler message 99 reads it when it fires to
     * fetch that packet's claim history.
     */
    private String redPackageId;
    /**
     * Order id of the Alipay packet last tapped (types 7 and 8 in the red packet listener). It is
     * read later by the auth, bind and state callbacks, which complete after the tap handler has
     * returned.
     */
    private String zfbRedPackageId;
    /**
     * True while the input holds a draft restored as exactly "@". setDraft sets it before setText
     * so the TextWatcher does not open the @ picker for old text. afterTextChanged resets it once
     * the input is empty.
     */
    private boolean isDraftAT = false;
    private YunxinService mPgService;
    private UserEntivity userEntivity;
    private Gson gson;
    /**
     * When true, loadmoreMessage keeps only the newest five messages of a page and disables
     * pulling. In this mode list touches go to sendTouchEvent instead of this screen's own gesture
     * handling.
     */
    protected boolean isBottomSheet = false;
    private EmojiSdk bqmm;
    private ImMessage mredPacketImMessage;// 当前待开启的口令红包消息
    private CommentMenuPopup mChatBubblePopup;
    private SocketClient mSocket;
    private PopupMenu popupMenu;
    private ChatGroupRecyclerAdapter tbAdapter;
    /**
     * Group id read from the "groupid" extra in getTitleText, or 0 when the extra is absent. It is
     * kept apart from groupId, which comes from the group entity. Group reload on 9010, the
     * closure event and the @ picker use this one.
     */
    private long id;
    private int screenHeight;
    /**
     * Database row id of the message last long-pressed. The popup's delete and withdraw actions
     * look the stored row up by it.
     */
    private long sendMsgId;
    /**
     * Message id string of the same long-pressed message. Withdraw notices carry it in
     * content.msgId.
     */
    private String sendmsgId;
    /**
     * Audio route flag for voice messages. It is true after the popup switched output away from
     * the speaker (speaker off, MODE_IN_COMMUNICATION) and false after it turned the speakerphone
     * on. It is passed to updateMenu each time the popup is built.
     */
    private boolean isspeakerphone;
    List<String> strings;
    private int groupmembersizes = 0;


    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.linear_bottom_kl)
    LinearLayout linear_bottom_kl;
    @BindView(R.id.txt_kl_content)
    TextView txt_kl_content;
    @BindView(R.id.relative_level_all)
    RelativeLayout relative_level_all;
    @BindView(R.id.level_clean)
    Button level_clean;
    @BindView(R.id.level_ok)
    Button level_ok;
    @BindView(R.id.txt_nospick)
    TextView txt_nospick;
    @BindView(R.id.txt_nospick_all)
    TextView txt_nospick_all;
    @BindView(R.id.bottom_container_ll)
    LinearLayout bottom_container_ll;
    @BindView(R.id.bottom_dismiss_ll)
    LinearLayout bottom_dismiss_ll;
    @BindView(R.id.tvAite)
    Button tvAite;
    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Message last long-pressed, set by the adapter's long-click callback before initToPopup runs.
     * The copy, forward and collect actions read this field rather than a parameter.
     */
    private ImMessage choseimMessage;
    private String head;


    private String transFromId = "";

    /**
     * Runs on a new thread because it queries and writes the session table. It is called from
     * onStop. When the group session holds a positive unread count, the count is set to 0, saved,
     * and Integer 1003 is posted. A session already at 0 causes no write and no event.
     */
    private void clearMessage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //如果当前有对应会话数量  清零
                MessageEntivity messageEntivity = ReplyListManager.getInstance().findGroupSession("" + groupId, "" + myId);
                if (messageEntivity != null && messageEntivity.getMessageNum() > 0L) {
                    messageEntivity.setMessageNum(0L);
                    SugarRecord.save(messageEntivity);
                    EventBus.getDefault().post(1003);
                }
            }
        }).start();
    }

    /**
     * Main-thread handler used by openRedPacket. Message 99 is sent with a delay, 10 ms after a
     * failed open and 2000 ms after a successful one. When it fires, it loads the claim history
     * for redPackageId and opens the details screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 99:
                    // Reads redPackageId at delivery time, so an openRedPacket call made before
                    // the delay ends changes which packet is shown.
                    mPgService.getRedPacketHistory(redPackageId, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<RedPacketHistoryEntivity>() {
                        @Override
                        protected void onApiError(ApiException ex) {
                            ToastUtils2.show(ex.getDisplayMessage());
                            hideProgress();
                        }

                        @Override
                        protected void onSuccess(RedPacketHistoryEntivity value) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redPacketId", value);
                            bundle.putInt("type", 1);
                            startActivity(RedPackageDetailsActivity.class, bundle);
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Request code for the @ member picker and also the result code it must return. The "case
     * 1212" in onActivityResult is this value.
     */
    public static final int AITE_FRIENDS = 1212;
    private boolean isfirsttag = true;
    /**
     * Member ids picked with @ since the last send, one added per picker result. The emoji panel's
     * text send attaches the list and then empties it.
     */
    private List<Long> friendids = new ArrayList<>();
    private String friendname;
    private String redPacketInfo;

    /**
     * 验证群是否可以发言*
     */
    private void getGroupLevelState() {
        // Paid-group expiry check, run on resume and on Integer 9019. For a group with a numeric
        // level above 0 and an expire time (epoch milliseconds) not after now, the renewal overlay
        // is shown and the emoji panel and soft keyboard close. Otherwise the overlay is hidden,
        // unless parsing throws, which leaves it as it was. Example: level "2" with expire one
        // second in the past gives the overlay, while level "0" skips the expiry test.
        try {
            ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupId);
            if (imGroupEntivity != null) {
                String level = imGroupEntivity.getLevel();
                // A null or empty level counts as a free group. A level that is not a number
                // throws NumberFormatException, which is caught below before the overlay is
                // touched.
                if (level != null && !TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {//只有收费群才需要考虑到期的问题
                    String expire = imGroupEntivity.getExpire();
                    if (Long.parseLong(expire) <= System.currentTimeMillis()) {//群到期了
                        relative_level_all.setVisibility(View.VISIBLE);
                        state = 0;
                        bqmmKeyboard.setVisibility(View.GONE);
                        emoji.setImageResource(R.mipmap.emoji);
                        KeyboardUtils.closeSoftInput(this, mEditTextContent);
                        return;
                    }
                }
            }
            relative_level_all.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the member list for the given group from the server. On success, a worker thread
     * saves the members and recomputes myRoleCode, then sets the title on the main thread to the
     * name with the server-reported member count. Errors are dropped, so the title keeps what it
     * showed.
     */
    private void getGroupMember(final long id, final String newMyId) {
        String groupId = "" + id;
        mPgService.getGroupMember(groupId, newMyId, mGroupEntivity.getQid()).subscribe(new ErrorObserver<SearchGroupUserEntity>() {

            @Override
            protected void onApiError(ApiException ex) {
                String s = "" + ex.getDisplayMessage();
            }

            @Override
            protected void onSuccess(SearchGroupUserEntity value) {
                String s = "查询到的群成员==" + value.getInfo().toString();
                strings = new ArrayList<>();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // getGroupRole reads the member rows, so it has to run after
                        // saveGroupFriends has written them.
                        ChatUtils.saveGroupFriends(value.getInfo(), id);
                        myRoleCode = ChatUtils.getGroupRole("" + id, "" + ChatUtils.getCurrentUserId());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mGroupEntivity != null) {
                                    preTvTitle.setText(mGroupEntivity.getName() + "(" + value.getInfo().size() + ")");
                                }
                            }
                        });
                    }
                }).start();

            }
        });
    }

    private AnimatorSet set;

    /**
     * 验证我在群里的禁言状太*
     */
    private boolean getMyNoSpickState() {
        // Returns false when this user's member row holds a silence time (epoch milliseconds)
        // later than now, and closes the emoji panel and keyboard as it does. Returns true when
        // there is no row, no silence value, an expired one, or a parse error. Example: silence =
        // now + 60000 gives false for the next minute.
        try {
            List<GroupFriendEntivity> list = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", new String[]{"" + groupId, "" + myId});
            if (list != null && list.size() > 0) {
                GroupFriendEntivity groupFriendEntivity = list.get(0);
                String Silence = "" + groupFriendEntivity.getSilence();
                if (groupFriendEntivity.getSilence() != null && !TextUtils.isEmpty(groupFriendEntivity.getSilence())) {
                    if (Long.parseLong(groupFriendEntivity.getSilence()) > System.currentTimeMillis()) {
                        state = 0;
                        bqmmKeyboard.setVisibility(View.GONE);
                        emoji.setImageResource(R.mipmap.emoji);
                        KeyboardUtils.closeSoftInput(this, mEditTextContent);
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 我是否被禁言
     */
    private boolean isCantSpeak;

    /**
     * 验证我在群里的禁言状太*
     */
    private void getMySpickState() {
        // Works like getMyNoSpickState but updates the screen. A future silence time shows the
        // muted notice, sets isCantSpeak and closes the input panels. A past time hides the notice
        // and clears isCantSpeak. With no member row or an empty silence value, both stay as they
        // were. Runs on resume and on Integer 9016.
        try {
            List<GroupFriendEntivity> list = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", new String[]{"" + groupId, "" + myId});
            if (list != null && list.size() > 0) {
                GroupFriendEntivity groupFriendEntivity = list.get(0);
                String Silence = "" + groupFriendEntivity.getSilence();
                if (groupFriendEntivity.getSilence() != null && !TextUtils.isEmpty(groupFriendEntivity.getSilence())) {
                    if (Long.parseLong(groupFriendEntivity.getSilence()) > System.currentTimeMillis()) {
                        txt_nospick.setVisibility(View.VISIBLE);
                        isCantSpeak = true;
                        state = 0;
                        bqmmKeyboard.setVisibility(View.GONE);
                        emoji.setImageResource(R.mipmap.emoji);
                        KeyboardUtils.closeSoftInput(this, mEditTextContent);
                    } else {
                        txt_nospick.setVisibility(View.GONE);
                        isCantSpeak = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This user's role code in the group. It starts at 3 until ChatUtils.getGroupRole sets it in
     * init or after a member refresh. Codes 1 and 2 get the 720-minute window for withdrawing
     * others' messages in the long-press callback. updateNoSeekAll blocks input for mute-all only
     * when the code is above 2.
     */
    private int myRoleCode = 3;

    /**
     * 处理未读的群公告消息
     */
    private void getNoReadNotice() {
        // Runs on a worker from init. It collects this group's stored messages of types 48 and 47,
        // newest first, and walks them once. The first one not yet flagged payed is shown as a
        // dialog, posted to the UI thread. Later unflagged ones are flagged and saved, so the next
        // run deletes them instead of showing them. Already flagged ones are deleted. Example:
        // unflagged notices at t3 > t2 > t1 show t3 and flag t2 and t1.
        try {
            List<ImMessage> allmsg = new ArrayList<>();
            List<ImMessage> noReadmsg = SugarRecord.find(ImMessage.class, "DEST_ID =? and MESSAGE_TYPE = ?", new String[]{"" + groupId, "48"});
            List<ImMessage> yesReadmsg = SugarRecord.find(ImMessage.class, "DEST_ID =? and MESSAGE_TYPE = ?", new String[]{"" + groupId, "47"});
            if (noReadmsg != null && noReadmsg.size() > 0) {
                allmsg.addAll(noReadmsg);
            }
            if (yesReadmsg != null && yesReadmsg.size() > 0) {
                allmsg.addAll(yesReadmsg);
            }

            // Sorts by descending send time, so index 0 is the newest notice and the one shown.
            Collections.sort(allmsg, new MessageSendTimeComparator());
            if (allmsg.size() > 0) {
                boolean isReady = false;
                for (int i = 0; i < allmsg.size(); i++) {
                    final ImMessage notice = allmsg.get(i);
                    if (!notice.isPayed()) {
                        if (!isReady) {
                            if (dialog == null || !dialog.isShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog = DialogHelper.showMessageDialog(ChatGroupActivity.this, notice, null);
                                    }
                                });
                                isReady = true;
                            }
                        } else {
                            notice.setPayed(true);
                            notice.save();
                        }
                    } else {
                        allmsg.get(i).delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the first length entries of strings. length must not exceed strings.size(), or
     * System.arraycopy throws IndexOutOfBoundsException.
     */
    private String[] getUrls(int length) {
        String urls[] = new String[length];
        System.arraycopy(strings.toArray(), 0, urls, 0, length);
        return urls;
    }

    /**
     * Fetches one member that the local table does not have yet; onImMessageEvent calls it for
     * incoming type 8 system messages. The member is saved under this group and the title is then
     * recounted. Errors are ignored.
     */
    private synchronized void getUserById(final String userID, final String mYxId) {
        mPgService.getUserById(myId, userID, mYxId)
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onSuccess(ImFriendEntivity value) {
                        ChatUtils.saveGroupFriend(value, mGroupEntivity.getGroupId());
                        groupFriendsNumber();
                    }

                    @Override
                    protected void onApiError(ApiException ex) {
                    }
                });
    }

    /**
     * Sets up the emoji SDK against this screen's input, keyboard view and send button. onResume
     * calls it on each resume and onPause releases the SDK, so the bindings are rebuilt every time
     * the screen comes back. Both callbacks end in sendMsg, which builds a type 34 message.
     */
    private void initBQmm() {
        bqmm = EmojiSdk.getInstance();
        bqmm.initialize(this, YunxinApi.BQMM_APP_ID, YunxinApi.BQMM_APP_SECRET);
        bqmm.bindEditView(mEditTextContent);
        bqmm.bindKeyboardView(bqmmKeyboard);
        bqmm.setSendButton(sendBtn);
        bqmm.bindViews();
        // Selecting an emoji sends it at once as a message of its own rather than inserting it
        // into the input. The codes, the bracket text and the "facetype" marker all go into one
        // MessageContent.
        bqmm.setSendListener(new EmojiSendCallback() {
            @Override
            public void onEmojiSelected(Emoji face) {
                JSONArray codes = EmojiTextUtils.toJsonArray(face);
                String count = "" + codes.length();
                for (int i = 0; i < codes.length(); i++) {
                    try {
                        String item = "array==" + codes.getJSONArray(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                MessageContent content = new MessageContent();
                content.setMsgCodes(codes.toString());
                content.setMsgString(EmojiTextUtils.toBracketText(face));
                content.setMsgType("facetype");
                sendMsg(content, 34);
            }

            @Override
            public void onContentChanged(List<Object> list, boolean isTooLong) {
                String text = EmojiTextUtils.listToText(list);
                MessageContent content = new MessageContent();
                // Content that the SDK flags as too long is refused with a toast and nothing is
                // sent; friendids stays as it is for the next attempt.
                if (isTooLong) {
                    ToastUtils2.show(getResources().getString(R.string.content_emoje_no));
                } else {
                    content.setMsgString(text);
                    // Attaches the @ ids collected since the last send; friendids is emptied right
                    // after sendMsg returns.
                    content.setAiteId(friendids);
                    sendMsg(content, 34);
                    friendids.clear();
                }
            }
        });
    }

    /**
     * Adds this screen's views after the inherited lookup. The list allows pulling for older pages
     * but not loading more at the bottom. The activity registers as a layout listener so
     * onLayoutChange can detect the keyboard, and screenHeight is captured here for that
     * comparison.
     */
    @Override
    protected void findView() {
        super.findView();
        relative = findViewById(R.id.relative);
        pullList.setSlideView(new PullToRefreshView(this).getSlideView(1));
        myList = (PullToRefreshRecyclerView) findViewById(R.id.list);
        activityRootView.addOnLayoutChangeListener(this);
        screenHeight = ScreenHeightUtils.getScreenHeight(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        myList.setLoadingMoreEnabled(false);
        myList.setPullRefreshEnabled(true);
        myList.setPullToRefreshListener(new RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // loadmoreMessage queries the database, so the pull runs it on a new thread; it
                // posts its own list changes to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadmoreMessage();
                    }
                }).start();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }


    /**
     * Wraps the context so AUDIO_SERVICE lookups go to the application context, while every other
     * service comes from the wrapped context as usual. The AudioManager fetched in findView is
     * therefore bound to the application rather than to this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Runs on a worker after an open attempt on packet redPacketId. It clears mredPacketImMessage
     * and marks as opened (isklopen) each of the newest 200 unopened type 17 messages of this
     * group whose packet id matches. It then removes the first matching entry from mRedMessages,
     * so openklRed stops matching that command. Example: two stored copies of packet 55 are both
     * marked, and one list entry is removed.
     */
    private void initRedKLOpenFns(String redPacketId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;
                // Query arguments in order: from type "2", this group, message type 17, isklopen
                // "0", owned by myId. Rows are sorted newest first, and the last argument limits
                // the result to 200 rows starting at offset 0.
                List<ImMessage> list = SugarRecord.find(ImMessage.class, "FROM_TYPE = ? and DEST_ID = ? and MESSAGE_TYPE = ? and isklopen=? and BELONG_TO = ?", new String[]{"2", "" + groupId, "" + 17, "0", myId}, null, "send_time desc", " 0, 200");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ImMessage message = list.get(i);
                        if (message != null) {
                            try {
                                if (message.getContent() != null) {
                                    if (redPacketId.equals("" + message.getContent().getRedPacketId())) {
                                        message.setIsklopen(true);
                                        message.save();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (mRedMessages != null && mRedMessages.size() > 0) {
                    try {
                        for (int i = 0; i < mRedMessages.size(); i++) {
                            ImMessage message = mRedMessages.get(i);
                            if (message != null) {
                                if (message.getContent() != null) {
                                    if (redPacketId.equals("" + message.getContent().getRedPacketId())) {
                                        mRedMessages.remove(i);
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Unopened command packets (redPacketType "3") of this group. initRedKLMessage rebuilds the
     * list on each resume, initRedKLOpenFns prunes it, and openklRed scans it when no packet is
     * pending.
     */
    private List<ImMessage> mRedMessages = new ArrayList<>();

    /**
     * 处理群成员重复问题
     */
    private void initRemovalRemove() {
        try {
            List<GroupFriendEntivity> list = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? ", new String[]{"" + groupId});
            list = ChatUtils.removeDuplicateMembers(list);
            String json = new Gson().toJson(list);
            int i = 0;
            if (list != null && list.size() > 0)
                for (GroupFriendEntivity outei : list) {
                    for (GroupFriendEntivity inei : list) {
                        if (("" + outei.getUid()).equals(inei.getUid())) {
                            outei.delete();
                            list.remove(i);
                        }
                    }
                    i++;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化群等级提示按钮
     */
    private void initGroupLevel() {
        try {
            ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupId);
            if (imGroupEntivity != null && ("" + imGroupEntivity.getCreaterId()).equals(ChatUtils.getCurrentUserId())) {//当前用户为群主
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        level_ok.setText("");
                    }
                });
            } else {//当前用户不是群主
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        level_ok.setText("");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds mRedMessages on the UI thread from the same query that initRedKLOpenFns uses,
     * keeping messages whose redPacketType is "3". The list is cleared first so repeated resumes
     * do not add the same message twice. A message whose content throws while being read is
     * skipped.
     */
    private void initRedKLMessage() {
        mRedMessages.clear();
        List<ImMessage> list = SugarRecord.find(ImMessage.class, "FROM_TYPE = ? and DEST_ID = ? and MESSAGE_TYPE = ? and isklopen=? and BELONG_TO = ?", new String[]{"2", groupId + "", "" + 17, "0", myId}, null, "send_time desc", " 0, 200");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImMessage message = list.get(i);
                if (message != null) {
                    try {
                        if (message.getContent() != null) {
                            if (message.getContent().getRedPacketType() != null) {
                                if ("3".equals(message.getContent().getRedPacketType())) {
                                    mRedMessages.add(message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shown next to the full-size image of a type 31 message and hidden again when the press on
     * that message ends.
     */
    @BindView(R.id.imgDelete)
    ImageView imgDelete;

    /**
     * Builds the long-press menu for a message and anchors it below the pressed view. isNeedRead
     * says the message is still inside its withdraw window, and isChek says this user sent it;
     * both steer the edit action. The listener's method names do not match their actions: onReply
     * forwards or switches the audio route, onCollect and onDelete copy text, onCopy collects to
     * the server, and onEdit deletes or withdraws.
     */
    public void initToPopup(View v, boolean isNeedRead, final int msgType, final boolean isChek) {
        mChatBubblePopup = new CommentMenuPopup(ChatGroupActivity.this, isChek);
        mChatBubblePopup.updateMenu(ChatGroupActivity.this, isNeedRead, isChek, msgType, isspeakerphone
                , "");
        mChatBubblePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChatBubblePopup.setOutSideTouchable(true);
        mChatBubblePopup.setOutSideDismiss(true);
        mChatBubblePopup.setBackgroundColor(Color.TRANSPARENT);
        mChatBubblePopup.showPopupWindow(v);
        mChatBubblePopup.setOnCommentPopupClickListener(new CommentMenuPopup.CommentMenuListener() {
            @Override
            public void onReply(View v2, TextView item) {
                // Types 2, 3, 4, 34, 29 and 30 open the local friend picker with tag 11 and the
                // message to forward. Type 16 instead toggles how voice audio is routed.
                if (msgType == 2 || msgType == 3 || msgType == 4 || msgType == 34 || msgType == 29 || msgType == 30) {
                    Intent intent = new Intent(ChatGroupActivity.this, SelecteLocalFriendActivity.class);
                    intent.putExtra("tag", 11);
                    intent.putExtra("msg", choseimMessage);
                    startActivityForResult(intent, REQUST_SENDTOFRIEND);
                } else if (msgType == 16) {
                    // The toggle works in two directions. If isspeakerphone is set, the
                    // speakerphone is turned on. Otherwise the speakerphone is turned off and the
                    // volume stream and audio mode are set to voice call and communication.
                    // setSpeakerphoneOn below performs the same pair of steps.
                    if (isspeakerphone) {
                        isspeakerphone = false;
                        audioManager.setSpeakerphoneOn(true);
                        ToastUtils2.show(getResources().getString(R.string.goto_tt));
                    } else {
                        isspeakerphone = true;
                        audioManager.setSpeakerphoneOn(false);
                        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        ToastUtils2.show(getResources().getString(R.string.goto_mt));
                    }
                }
            }

            @Override
            public void onCancel(View v, TextView item) {

            }

            @Override
            public void onCollect(View v, TextView item) {
                // Copies the text of a type 34 message to the clipboard; other types do nothing
                // here. The clip is set even when the text is empty, but the toast appears only
                // for non-empty text.
                if (msgType == 34) {//文本信息
                    if (choseimMessage != null) {
                        try {
                            String copy = "";
                            if (choseimMessage.getContent() != null) {
                                copy = choseimMessage.getContent().getMsgString();
                            }
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", copy));
                            if (copy != null && !"".equals(copy)) {
                                ToastUtils2.show(getResources().getString(R.string.copy_to_jqb));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            /**
             * 删除或撤回消息
             *
             * @param v2
             * @param item
             */
            @Override
            public void onEdit(View v2, TextView item) {
                // Outside the withdraw window, the message is only removed locally: its row is
                // deleted and the first list entry with the same msgId is dropped. Inside the
                // window, own messages go to withdrawMsg and others' messages go to
                // groupManagerWithdrawMsg. Both of those also send a notice to the group.
                if (!isNeedRead) {
                    ImMessage imMessage = SugarRecord.findById(ImMessage.class, sendMsgId);
                    if (imMessage == null) {
                        return;
                    }
                    imMessage.delete();
                    for (int i = 0; i < tblist.size(); i++) {
                        ImMessage imMessage2 = tblist.get(i);
                        if (imMessage.getMsgId().equals(imMessage2.getMsgId())) {
                            tblist.remove(i);
                            break;
                        }
                    }
                    tbAdapter.notifyDataSetChanged();
                } else {
                    if (isChek) {
                        withdrawMsg(sendMsgId);
                    } else {
                        groupManagerWithdrawMsg(sendMsgId);
                    }
                }
            }

            /**复制文本消息*/
            @Override
            public void onDelete(View v2, TextView item) {
                // Performs the same clipboard copy as onCollect for type 34. Any other type shows
                // the more-functions toast instead of copying.
                if (msgType == 34) {//文本信息
                    if (choseimMessage != null) {
                        try {
                            String copy = "";
                            if (choseimMessage.getContent() != null) {
                                copy = choseimMessage.getContent().getMsgString();
                            }
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", copy));
                            if (copy != null && !"".equals(copy)) {
                                ToastUtils2.show(getResources().getString(R.string.copy_to_jqb));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    ToastUtils2.show(getResources().getString(R.string.more_faction_l));
                }
            }

            /**收藏消息*/
            @Override
            public void onCopy(View v2, TextView item) {
                // Adds the pressed message to the server collection. The URL sent depends on the
                // type: 2, 34 and 16 send the stored content string, 30 sends the video URL, and 3
                // keeps the content file URL. Any other type gets a toast and no request. The
                // sender's avatar, name and ids go along with it.
                if (choseimMessage != null) {
                    String fileUrl = choseimMessage.getContent().getFileUrl();
                    String copyString = "";
                    Integer msgType = choseimMessage.getMessageType();
                    if (msgType == 2 | msgType == 34) {
                        fileUrl = choseimMessage.getContentString();
                    } else if (msgType == 3) {
                        copyString = "";
                    } else if (msgType == 16) {
                        fileUrl = choseimMessage.getContentString();
                    } else if (msgType == 30) {
                        fileUrl = choseimMessage.getContent().getVideoUrl();
                    } else {
                        ToastUtils2.show(getResources().getString(R.string.message_nocoll));
                        return;
                    }
                    mPgService.addcolaction(copyString, choseimMessage.getContent().getImageIconUrl(), fileUrl, choseimMessage.getContent().getFromName(), myId, "" + choseimMessage.getFromId()).subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException ex) {
                            // The error text is expected to be a JSON body with data.info, and
                            // that text is shown. Anything that does not parse shows nothing.
                            if (ex != null) {
                                String exMsg = ex.getDisplayMessage();
                                JSONObject jsob = null;
                                try {
                                    jsob = new JSONObject(exMsg);
                                    JSONObject data = jsob.getJSONObject("data");
                                    String info = data.getString("info");
                                    ToastUtils2.show(info);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity value) {
                            if (value != null) {
                                ToastUtils2.show(value.getInfo());
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Initial load hook; it runs loadmoreMessage on the calling thread.
     */
    @Override
    protected void loadRecords() {
        loadmoreMessage();
    }

    /**
     * Loads one page (page, number) of stored group messages and puts it in front of tblist. Data
     * access runs on the calling thread, and list changes are posted to the UI thread. After a
     * non-empty page, page steps down by one and pulling stays on, except at page 0, after which
     * the pull header is hidden. An empty page above 0 steps down and loads again at once.
     */
    protected void loadmoreMessage() {
        isDown = true;
        List<ImMessage> list = GroupMessageManager.getInstance().getChatList(myId, String.valueOf(groupId), page, number);
        // In bottom-sheet mode only the last five rows of a page are kept; for a page of 20, that
        // is indices 15 to 19.
        if (list != null && isBottomSheet) {
            List<ImMessage> lastMessages = new ArrayList<>();
            if (list.size() > 5) {
                for (int i = list.size() - 5; i < list.size(); i++) {
                    lastMessages.add(list.get(i));
                }
                list.clear();
                list.addAll(lastMessages);
            }
        }
        position = list.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (list.size() != 0) {
                    // Order matters: adding tblist after the fetched page keeps older rows first.
                    // Example: tblist [m21..m40] plus page [m1..m20] becomes [m1..m40].
                    list.addAll(tblist);
                    tblist.clear();
                    tblist.addAll(list);
                    if (tblist != null && tblist.size() > 0) {
                        // Updates the names and avatars of earlier rows from the same sender to
                        // match the newest row.
                        newUserNameUpdateMSG(tblist.get(tblist.size() - 1));
                    }
                    // Records the first visible row before the adapter refreshes, so that
                    // sendSuccess(273) can restore the reading position.
                    if (wcLinearLayoutManger != null) {
                        visibPosition = wcLinearLayoutManger.findFirstVisibleItemPosition();
                        firstVisibleItemView = myList.getChildAt(visibPosition);
                    }
                    sendSuccess(273, null);
                    if (!isBottomSheet) {
                        if (page == 0) {
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            pullList.setPull();
                            myList.setPullRefreshEnabled(true);
                            page--;
                        }
                    } else {
                        myList.setPullRefreshEnabled(false);
                    }
                } else if (!isBottomSheet) {
                    if (page <= 0) {
                        pullList.refreshComplete();
                        pullList.setPullGone();
                        myList.setPullRefreshEnabled(false);
                    } else {
                        // An empty page is skipped by moving to the previous page index and
                        // loading again immediately, still on the UI thread.
                        page = page - 1;
                        loadmoreMessage();
                    }
                } else {
                    myList.setPullRefreshEnabled(false);
                }
                // An empty conversation shows the first-message tip and records in SpUtils that
                // the tip was shown.
                if (tblist.size() == 0) {
                    tvCanSpeakTip.setVisibility(View.VISIBLE);
                    SpUtils.put(ChatGroupActivity.this, "tvCanSpeakTipIsShow", true);
                } else {
                    tvCanSpeakTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles results from screens started here, keyed by request code; most branches also require
     * a specific result code. The red packet and transfer branches append, save and queue the
     * message themselves. The contact, incoming-message and media branches go through
     * SocketMsgSender.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUST_SENDTOFRIEND:// 转发
                if (resultCode == REQUST_SENDTOFRIEND) {
                    scrollToFinishActivity();
                }
                break;
            // Handles result 10 from the red packet screen. The message gets a random UUID as its
            // id, redPacketType as its message type, and the group id returned in the extras. For
            // type 3, the command is stored both as msg and as command, with redPacketType "3",
            // which is what initRedKLMessage later selects.
            case RESULT_RED_PACKET_SEND:// 发送红包
                if (resultCode == 10) {
                    final String groupId = data.getStringExtra("groupId");
                    String money = data.getStringExtra("money");
                    String transInfo = data.getStringExtra("");
                    String command = data.getStringExtra("command");
                    int type = data.getIntExtra("type", 0);
                    String redPacketId = data.getStringExtra("redPacketId");
                    int redPacketType = data.getIntExtra("redPacketType", 0);
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setRedPacketId(redPacketId);
                    content.setOrderId(redPacketId);
                    if (3 == type) {
                        content.setMsg(command);
                        content.setCommand(command);
                        content.setRedPacketType("3");
                    } else {
                        content.setMsg(transInfo);
                    }
                    ImMessage imMessage6 = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), userEntivity.getUserId(), 2, Long.parseLong(groupId), ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, redPacketType, System.currentTimeMillis());
                    tblist.add(imMessage6);
                    imMessage6.save();
                    // The message is saved before queueing so the local row exists.
                    // sendSuccess(4369) then refreshes the list and scrolls to the end.
                    ReplyListManager.getInstance().enqueueMessage(imMessage6);
                    sendSuccess(4369, null);
                }
                break;
            // Handles the @ picker result. The chosen id goes into friendids, and the display name
            // (or the id when the name is empty) is appended to the input followed by a space.
            // Because the text then ends with a space instead of "@", afterTextChanged does not
            // reopen the picker.
            case 1212:
                if (resultCode == AITE_FRIENDS) {
                    friendname = data.getStringExtra("friendname");
                    long firendids = data.getLongExtra("friendid", 0);
                    friendids.add(firendids);
                    String ss = "" + friendname + "" + String.valueOf(friendids.get(0));
                    String firendnamep = "";
                    if (friendname != null && !"".equals(friendname)) {
                        firendnamep = friendname;
                    } else {
                        firendnamep = "" + data.getLongExtra("friendid", 0);
                    }
                    mEditTextContent.append(firendnamep + " ");
                }
                break;
            // Result 10 shares a member as type 28 content (contact id, head URL and nickname).
            // The message id is group-me-time, and a blank myId is sent as sender 0.
            case 14:
                if (resultCode == 10) {
                    String friendnick = data.getStringExtra("friendname");
                    String friendid = data.getStringExtra("friendid");
                    String imageurl = data.getStringExtra("headurl");
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFromName(userEntivity.getNickName());
                    content.setContactId(friendid);
                    content.setHeadUrl(imageurl);
                    content.setNickName(friendnick);
                    String messageId = "" + groupId + "-" + myId + "-" + System.currentTimeMillis();
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, messageId, Long.parseLong(myId == null || "".equals(myId) ? "0" : myId), 2, groupId, ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 28, System.currentTimeMillis());
                    if (imMessage != null) {
                        String s = "发送的消息为==" + imMessage.toString();
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                    }
                }
                break;
            // Result 112211 returns a ready-made message; only its sender and destination yx ids
            // are restamped before it is sent.
            case 13:
                if (resultCode == 112211) {
                    final ImMessage imMessage = (ImMessage) data.getSerializableExtra("imessage");
                    if (imMessage != null) {
                        String smm = "" + imMessage.toString();
                        imMessage.setFromYxId(ChatUtils.getCurrentUser().getYxId());
                        imMessage.setDestYxId(mGroupEntivity.getQid());
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                    }
                }
                break;
            // Results from the SMALL_VEDIO screen, told apart by result code: 101 carries an image
            // path and 102 a video.
            case SMALL_VEDIO:// 编辑图片
                File file = null;
                switch (resultCode) {
                    case 101://返回原图或者压缩
                        String picturePath = data.getStringExtra("path");
                        try {
                            Bitmap bitmap = BitmapUtils.decodeSampledFile(picturePath);
                            file = BitmapUtils.saveBitmap(bitmap, picturePath);
                            if (file.exists()) {
                                // Bitmaps over 100 × 1024 = 102400 bytes go through showDialog
                                // with their path, and smaller ones are sent straight away.
                                // Example: a bitmap measuring 153600 bytes opens the dialog, while
                                // one of 81920 bytes is sent. If the file was not written, the
                                // missing-file toast is shown.
                                if (BitmapUtils3.getBitmapSize(bitmap) > 100 * 1024) {//图片大于100K需要压缩处理
                                    showDialog(picturePath);
                                } else {
                                    sendImage(file);
                                }
                            } else {
                                ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // For video, the duration metadata (milliseconds, as a string) is parsed into
                    // size and stored as vedioSize together with the video and first-frame paths.
                    // Any failure, including a missing duration, shows the path-failure toast.
                    case 102://发送视频
                        try {
                            String vedioPath = data.getStringExtra("videoUrl");
                            String firstfreamPath = data.getStringExtra("path");
                            String videoUrl = "" + vedioPath;
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            //根据path设置地址
                            media.setDataSource(vedioPath);
                            int size = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            media.release();

                            MessageContent content = new MessageContent();
                            content.setVedioPath(vedioPath);
                            content.setVedioSize(size);
                            content.setVedioBitmappath(firstfreamPath);
                            sendVedio(content);

                        } catch (Exception e) {
                            ToastUtils2.show(getResources().getString(R.string.sp_hetpath_fail));
                        }
                        break;
                    case 103:
                        ToastUtils2.show("");
                        break;
                }
                break;

            // Handles the transfer result. The more panel closes whatever the result. With result
            // 10, a type 18 message carrying the transfer id, note and amount is saved, queued
            // through ReplyListManager and shown.
            case 102:
                tbbv.setVisibility(View.GONE);
                mess_iv.setImageResource(R.mipmap.tb_more);
                if (resultCode == 10) {
                    TransfreCreateEntivity transfreCreateEntivity = (TransfreCreateEntivity) data.getSerializableExtra("transfreCreate");
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFromName(userEntivity.getNickName());
                    content.setTransId(transfreCreateEntivity.getId());
                    content.setMsg(transfreCreateEntivity.getMsg());
                    content.setAmount(transfreCreateEntivity.getAmount());
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), Long.parseLong(myId), 2, groupId, ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 18, System.currentTimeMillis());
                    tblist.add(imMessage);
                    imMessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imMessage);
                    sendSuccess(4369, null);
                }
                break;
        }
    }

    /**
     * Butter Knife click handler. The command bar (linear_bottom_kl) copies its command text into
     * the input and hides itself; sending that text later lets openklRed open the matching packet.
     * level_ok opens the level screen for the group creator and closes the chat for anyone else.
     * level_clean and the back view both close the chat.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.pre_v_back, R.id.right, R.id.linear_bottom_kl, R.id.txt_nospick, R.id.txt_nospick_all, R.id.level_clean, R.id.level_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_nospick:
                break;
            case R.id.linear_bottom_kl:
                String content = txt_kl_content.getText().toString();
                if (content != null && !"".equals(content)) {
                    mEditTextContent.setText(content);
                }
                linear_bottom_kl.setVisibility(View.GONE);
                break;
            case R.id.pre_v_back:
                ActivityUtils.hideKeyboard(this);
                scrollToFinishActivity();
                break;
            case R.id.level_clean:
                scrollToFinishActivity();
                break;
            case R.id.level_ok:
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupId);
                String poermid = "" + imGroupEntivity.getCreaterId();
                if (poermid.equals(myId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupid", groupId + "");
                    bundle.putInt("type", 1);
                    startActivity(GroupLevelContract.class, bundle);
                } else {
                    scrollToFinishActivity();
                }
                break;
            case R.id.txt_nospick_all:
                break;
            case R.id.right:
                Bundle bundle = new Bundle();
                bundle.putLong("groupid", groupId);
                startActivity(ChatGroupMgrActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    int listIndex = 0;

    /**
     * Main-thread entry point for every ImMessage event, filtered in stages. Type 3 senders get
     * system handling first, and any from type other than 2 or 3 is dropped. Messages whose fromId
     * is the group itself update group data. Types 309–312 addressed to this group flip the
     * speaking and adding flags. Anything not addressed to this group is dropped, and the rest are
     * appended by type before the empty-chat tip is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(final ImMessage imMessage) {
        String s = "" + imMessage.toString();
        // From type 3 is handled here and then falls through to the checks below, since no return
        // follows this block.
        if (imMessage.getFromType() == 3) {
            int messageType = imMessage.getMessageType();
            switch (messageType) {
                // A type 8 message is shown. When no local member row exists for its sender, that
                // member is fetched from the server.
                case 8:
                    tblist.add(imMessage);
                    sendSuccess(4369, null);
                    List<GroupFriendEntivity> l = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", new String[]{groupId + "", "" + imMessage.getFromId()});
                    if (l == null || l.size() <= 0) {
                        getUserById("" + imMessage.getFromId(), imMessage.getFromYxId());
                    }
                    break;
                // For this group, types 47 and 48 are flagged as not payed and any open notice
                // dialog is closed. Only the event object changes; no stored row is saved.
                case 47:
                case 48:
                    String msg = "onImMessageEvent: ------群公告有通知来了？？？？------------destid-" + groupId;
                    String msg0 = "onImMessageEvent: ------群公告有通知来了？？？？-------------" + imMessage.toString();
                    if ((groupId + "").equals(imMessage.getDestId() + "")) {//消息接收人就是正在聊天的群
                        imMessage.setPayed(false);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    break;
            }

        } else if (imMessage.getFromType() != 2) {
            return;
        }
        String msgss = "聊天界面接收到消息11111==" + imMessage.toString();
        // Handles messages whose fromId equals this group's id. Type 56 saves the new description
        // and posts 9008, type 27 saves a new mark name, 55 does nothing, and other types are
        // appended without a redraw. This branch returns in every case.
        if ((imMessage.getFromId() + "").equals(groupId + "")) {
            switch (imMessage.getMessageType()) {
                case 55:
                    String s1 = "onMessage: ===55====" + imMessage.toString();
                    break;
                case 56:
                    String s2 = "onMessage: ===56====" + imMessage.toString();
                    try {
                        ImGroupEntivity groupEntivity = ImGroupDao.getInstance().getGroupItem("" + imMessage.getFromId());
                        groupEntivity.setDescriptions(imMessage.getContent().getDescriptions());
                        groupEntivity.save();
                        EventBus.getDefault().post(9008);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 27:
                    if (mGroupEntivity != null) {
                        mGroupEntivity.setMarkName(imMessage.getContent().getFromName());
                        mGroupEntivity.save();
                    }
                    break;
                default:
                    tblist.add(imMessage);
                    break;
            }
            return;
        }
        // Flag changes for this group. 309 and 310 set speakStatus to "1" or "0" and update the
        // mute-all banner; 311 and 312 set prohibitAddEach to "1" or "0", which headImageClick
        // checks. Only the in-memory entity changes.
        if ((imMessage.getDestId() + "").equals(groupId + "")) {
            switch (imMessage.getMessageType()) {
                case 309:
                    mGroupEntivity.setSpeakStatus("1");
                    updateNoSeekAll(true);
                    return;
                case 310:
                    mGroupEntivity.setSpeakStatus("0");
                    updateNoSeekAll(false);
                    return;
                case 311:
                    mGroupEntivity.setProhibitAddEach("1");
                    return;
                case 312:
                    mGroupEntivity.setProhibitAddEach("0");
                    return;
                default:
                    break;
            }
        }
        // Compares the ids numerically; a message for another group stops here.
        if (imMessage.getDestId() != groupId) {
            return;
        }
        // Updates the names and avatars of the sender's earlier rows before the new row is added.
        newUserNameUpdateMSG(imMessage);
        switch (imMessage.getMessageType()) {
            case 2:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 3:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            // For type 4, when storage permission is granted and the file is not yet local, it is
            // downloaded on a worker. The resulting path is written into both this object and the
            // stored row with the same msgId, and the list is refreshed again. The refresh below
            // runs immediately, so the row appears before the download ends.
            case 4:
                tblist.add(imMessage);
                if (PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    if (imMessage.getContent() != null) {
                        final String filistr = imMessage.getContent().getFileUrl();
                        if (!ChatUtils.isLocalFileExists(filistr)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String path = FileTransfer.download(filistr, 1314, imMessage.getMsgId());
                                        imMessage.getContent().setFilished(true);
                                        imMessage.getContent().setFileUrl(path);

                                        List<ImMessage> imMessageList = SugarRecord.find(ImMessage.class, "MSG_ID = ?", imMessage.getMsgId());
                                        if (imMessageList != null && imMessageList.size() > 0) {
                                            imMessageList.get(0).getContent().setFilePath(path);
                                            imMessageList.get(0).save();
                                        }
                                        imMessage.getContent().setFilePath(path);
                                        sendSuccess(4369, null);
                                    } catch (Exception e) {

                                    }
                                }
                            }).start();
                        } else {
                            imMessage.getContent().setFilished(true);
                            imMessage.setContent(imMessage.getContent());
                        }
                    }
                }
                sendSuccess(4369, null);
                break;
            // A type 9 message is shown only when someone else sent it; this user's own is deleted
            // from the database. In both cases the title's member count is recomputed.
            case 9:
                String st = "onImMessageEvent: getCreaterId=" + mGroupEntivity.getCreaterId() + "" + ChatUtils.getCurrentUserId();

                if (mGroupEntivity != null && !("" + imMessage.getFromId()).equals(ChatUtils.getCurrentUserId() + "")) {

                    tblist.add(imMessage);
                    sendSuccess(4369, null);
                } else {
                    imMessage.delete();
                }

                groupFriendsNumber();
                break;
            case 16:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 17:// 收到红包
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 18:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 19:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 20:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 21:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 22:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 24:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 28:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 29:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 30:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 31:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            // For a type 32 withdraw notice, the first row whose msgId equals content.msgId is
            // removed from the list and deleted. The notice itself is then appended at the end.
            case 32:
                for (int i = 0; i < tblist.size(); i++) {
                    ImMessage imMessage1 = tblist.get(i);
                    String s1 = "" + imMessage1.getMsgId() + "---" + imMessage.getContent().getMsgId();
                    if (imMessage1.getMsgId().equals(imMessage.getContent().getMsgId())) {
                        tblist.remove(i);
                        imMessage1.delete();
                        break;
                    }
                }
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 34:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 40:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 307:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 308:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            case 444444:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;

        }
        saveGroupFriendInfo(imMessage);
        if (tblist.size() == 0) {
            tvCanSpeakTip.setVisibility(View.VISIBLE);
            SpUtils.put(this, "tvCanSpeakTipIsShow", true);
        } else {
            tvCanSpeakTip.setVisibility(View.GONE);
        }
    }

    /**
     * 更新用户昵称
     */
    private void newUserNameUpdateMSG(final ImMessage imMessage) {
        /**更新显示列表*/
        if (tblist != null && tblist.size() > 0) {
            // Every displayed row from the same sender is updated to the incoming message's name
            // and avatar, but only when either one differs. The adapter refresh is posted to the
            // UI thread.
            for (int i = 0; i < tblist.size(); i++) {
                ImMessage msgInList = tblist.get(i);
                if (imMessage != null && msgInList != null && TextUtils.equals("" + imMessage.getFromId(), "" + msgInList.getFromId())) {
                    if (!TextUtils.equals(imMessage.getContent().getFromName(), msgInList.getContent().getFromName())
                            || !TextUtils.equals(msgInList.getContent().getImageIconUrl(), imMessage.getContent().getImageIconUrl())) {
                        //更新昵称
                        msgInList.getContent().setFromName(imMessage.getContent().getFromName());
                        msgInList.getContent().setImageIconUrl(imMessage.getContent().getImageIconUrl());
                        tblist.set(i, msgInList);
                        //不需要更新数据库 只需要更新显示列表
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tbAdapter.notifyDataSetChanged();
                }
            });
        }
        // The database side runs on a worker. The sender's member row and friend row take the
        // incoming avatar when it is non-empty and different. Each stored message of this user
        // from that sender in this group is then checked and saved on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    /**更新本地群成员头像*/
                    List<GroupFriendEntivity> friendlist = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", new String[]{"" + imMessage.getDestId(), "" + imMessage.getFromId()});
                    if (friendlist != null && friendlist.size() > 0) {
                        for (int i = 0; i < friendlist.size(); i++) {
                            GroupFriendEntivity entivity = friendlist.get(listIndex);
                            if (entivity != null) {
                                //TODO---------------这块逻辑有问题--------待优化
                                if (!"".equals(imMessage.getContent().getImageIconUrl()) && !TextUtils.equals(imMessage.getContent().getImageIconUrl(), entivity.getHeadUrl())) {
                                    entivity.setHeadUrl(imMessage.getContent().getImageIconUrl());
                                    entivity.save();
                                }

                            }
                        }
                    }
                    /**更新本地好友头像*/
                    ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem("" + imMessage.getFromId());
                    if (!"".equals(imMessage.getContent().getImageIconUrl()) && !TextUtils.equals(imMessage.getContent().getImageIconUrl(), friendEntivity.getHeadUrl())) {
                        friendEntivity.setHeadUrl(imMessage.getContent().getImageIconUrl());
                        friendEntivity.save();
                    }
                    /**更新数据库*/
                    final List<ImMessage> list = SugarRecord.find(ImMessage.class, "FROM_TYPE = ? and DEST_ID = ? and BELONG_TO = ? and FROM_ID = ?", new String[]{"2", "" + groupId, myId, String.valueOf(imMessage.getFromId())});
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            int finalI = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImMessage msgInList = list.get(finalI);
                                    String issx = "onImMessageEvent: -----更新用户群昵称-----" + msgInList.toString();
                                    if (imMessage != null && msgInList != null && TextUtils.equals("" + imMessage.getFromId(), "" + msgInList.getFromId())) {
                                        // A stored row is saved only when its name differs; its
                                        // avatar is changed only together with a name change.
                                        if (!TextUtils.equals(imMessage.getContent().getFromName(), msgInList.getContent().getFromName())) {
                                            msgInList.getContent().setFromName(imMessage.getContent().getFromName());
                                            if (!TextUtils.equals(msgInList.getContent().getImageIconUrl(), imMessage.getContent().getImageIconUrl())) {
                                                msgInList.getContent().setImageIconUrl(imMessage.getContent().getImageIconUrl());
                                            }
                                            msgInList.save();
                                        }

                                    }
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void saveGroupFriendInfo(ImMessage imMessage) {
        String fromId = "" + imMessage.getFromId();
        String ss = "saveGroupFriendInfo: =============" + imMessage.getDestId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Teardown. The draft is saved from the input, screen-on is cleared and the list is emptied.
     * The static layout manager, firstTag and first-visible view are reset so a later screen
     * starts fresh. The refresh header animation is cancelled and the shared DialogHelper dialog
     * is dismissed and cleared. String "1113" is posted before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().release();
        setDraft(true);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tblist.clear();
        tbAdapter.notifyDataSetChanged();
        wcLinearLayoutManger = null;
        RefreshHead rh = myList.refreshHeader;
        if (rh != null) {
            ValueAnimator valueAnimator = rh.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
        if (DialogHelper.commonDialog != null) {
            DialogHelper.commonDialog.dismiss();
            DialogHelper.commonDialog = null;
        }

        firstTag = -1;
        firstVisibleItemView = null;
        myList.setheadNull();
        myList.removeAllHeaderViews();
        myList.removeAllFooterViews();
        audioManager = null;
        EventBus.getDefault().post("1113");
        super.onDestroy();
    }

    /**
     * Releases the emoji SDK; onResume initialises it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bqmm != null) {
            bqmm.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.destid = groupId;
        initBQmm();
        initRedKLMessage();
        getMySpickState();
        getGroupLevelState();

    }

    /**
     * Restores the saved draft into the input each time the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        setDraft(false);
    }

    /**
     * Posts "1110", sets destid to -1 and zeroes the unread count on a worker.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().post("1110");
        BaseApp.destid = -1L;
        clearMessage();
        super.onStop();
    }

    /**
     * Finishes directly, without the inherited back handling. onKeyDown sees BACK first and closes
     * an open image preview or the more panel instead of finishing.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Saves or restores the draft on a worker. Saving writes the input text to both the group
     * session row and a DraftEntry, or clears both when the text is empty; any session change
     * posts 1003. Restoring reads the DraftEntry and applies it on the UI thread. An empty stored
     * draft is deleted, and any session draft is cleared.
     */
    private void setDraft(final boolean isSave) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isSave) {
                        DraftEntry draftEntry = DraftEntry.getDraft(groupId, myId + "");
                        String content = mEditTextContent.getText().toString();
                        MessageEntivity messageEntivity = ReplyListManager.getInstance().findGroupSession("" + groupId, myId);
                        if (TextUtils.isEmpty(content)) {
                            if (messageEntivity != null) {
                                messageEntivity.setDraft("");
                                SugarRecord.save(messageEntivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draftEntry != null) {
                                draftEntry.delete();
                            }
                        } else {
                            if (messageEntivity != null) {
                                messageEntivity.setDraft("" + content);
                                SugarRecord.save(messageEntivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draftEntry != null) {
                                draftEntry.setMsgString(content);
                                draftEntry.save();
                            } else {
                                DraftEntry.setDraft(groupId, "" + myId, content);
                            }
                        }
                    } else {
                        final DraftEntry draftEntry = DraftEntry.getDraft(groupId, myId + "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (draftEntry != null) {
                                    if (!TextUtils.isEmpty(draftEntry.getMsgString())) {
                                        // Set before setText because setText runs afterTextChanged
                                        // synchronously; a draft of exactly "@" would otherwise
                                        // reopen the @ picker.
                                        isDraftAT = TextUtils.equals("@", draftEntry.getMsgString());
                                        mEditTextContent.setText(draftEntry.getMsgString());
                                        tv_press_to_send_voice_tip.setVisibility(View.GONE);

                                    } else {
                                        SugarRecord.delete(draftEntry);
                                        MessageEntivity messageEntivity = ReplyListManager.getInstance().findGroupSession("" + groupId, myId);
                                        if (messageEntivity != null && !TextUtils.isEmpty(messageEntivity.getDraft())) {
                                            messageEntivity.setDraft("");
                                            SugarRecord.save(messageEntivity);
                                            EventBus.getDefault().post(1003);
                                        }
                                    }
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same two routes as the popup's toggle. Turning the speakerphone on sets isspeakerphone to
     * false. Turning it off switches the stream and audio mode to voice call and communication and
     * sets the flag to true.
     */
    private void setSpeakerphoneOn(boolean on) {
        if (on) {
            audioManager.setSpeakerphoneOn(true);
            isspeakerphone = false;
        } else {
            audioManager.setSpeakerphoneOn(false);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            isspeakerphone = true;
        }
    }

    /**
     * String events. "1104" empties the shown history and stops pulling for older pages, "1112"
     * closes the screen, "1114" marks this group as open again in BaseApp.destid, and "11102"
     * stops voice playback. "11101" and any other string are ignored.
     */
    @SuppressLint("RestrictedApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearEvent(String msg) {
        if (msg.equals("1104")) {
            try {
                tblist.clear();
                myList.setPullRefreshEnabled(false);
                tbAdapter.notifyDataSetChanged();
                ToastUtils2.show(getString(R.string.chat_history_clean_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.equals("1112")) {
            scrollToFinishActivity();
        } else if (msg.equals("1114")) {
            BaseApp.destid = groupId;
        } else if (msg.equals("11101")) {

        } else if (msg.equals("11102")) {
            tbAdapter.stopPlayVoice(false);
        }
    }

    /**
     * Copies the posted ban status into the in-memory group when the event's group id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchGroupStatesEvent(SwitchGroupStateEvent switchGroupStateEvent) {
        if(TextUtils.equals(""+mGroupEntivity.getGroupId(),switchGroupStateEvent.getGroupId())){
            mGroupEntivity.setBan_status(switchGroupStateEvent.getStatus());
        }
    }


    /**
     * Also receives every posted String. The aite-read text hides the @ banner. "thisGroupClosure"
     * followed by a group id shows a toast and finishes when that id equals the intent id held in
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAiteisRead(String msg) {
        if (msg.equals(getString(R.string.aiteisread))) {
            tvAite.setVisibility(View.GONE);
        } else if (msg.startsWith("thisGroupClosure")) {
             String triples=   msg.replace("thisGroupClosure","");
            if(TextUtils.equals(""+id,triples)){
                ToastUtils2.show(getString(R.string.tip_group_closure));
                finish();
            }
        }
    }


    /**
     * Notice dialog shown by getNoReadNotice. It is closed when a new notice for this group
     * arrives.
     */
    private Dialog dialog;

    /**
     * Any member event refreshes the title count from local storage for this group; the event's
     * own group is not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupUser(GroupFriendEntivity entivity) {
        preTvTitle.setText(mGroupEntivity.getName() + "(" + GroupMessageManager.getInstance().countGroupMembers("" + groupId) + ")");
    }

    /**
     * Marks the message with the posted id as payed, in the database (first match) and in every
     * list row that has that id. The adapter refreshes once per match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaystring(PayString payString) {
        if (payString != null) {
            String msgid = payString.getMsgid();
            List<ImMessage> list = SugarRecord.find(ImMessage.class, "MSG_ID=?", new String[]{msgid});
            if (list.size() > 0) {
                list.get(0).setPayed(true);
                list.get(0).save();
            }
            for (int i = 0; i < tblist.size(); i++) {
                if (tblist.get(i).getMsgId().equals(msgid)) {
                    tblist.get(i).setPayed(true);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Integer events. 53 finishes, 9010 reloads the group by the intent id and hands it to the
     * adapter, 9016 rechecks the mute, 9019 rechecks the expiry, and 9022 refetches members on a
     * new thread. Integer 1003, which this screen posts itself, matches none of these and does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(Integer msg) {
        if (msg == 53) {
            finish();
        } else if (msg == 9010) {
            try {
                ImGroupEntivity entivity = ImGroupDao.getInstance().getGroupItem("" + id);
                mGroupEntivity = entivity;
                // A stored group without a groupId is given the intent id before it reaches the
                // adapter.
                if (entivity != null && entivity.getGroupId() == null) {
                    mGroupEntivity.setGroupId(id);
                }
                tbAdapter.setGroupEntivity(mGroupEntivity);
                tbAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg == 9016) {
            try {
                getMySpickState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg == 9019) {
            try {
                getGroupLevelState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg == 9022) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getGroupMember(groupId, myId);
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Id 9020 carries a group id as its text: when it matches this group, the removed-from-group
     * toast is shown and the screen closes. Id 9021 refreshes the member count in the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(IdTextPair textPair) {
        if (textPair != null) {
            switch (textPair.getId()) {
                case 9020:
                    String s = textPair.getText();
                    if (s.equals("" + groupId)) {
                        ToastUtils2.show("您已被踢出群组！");
                        scrollToFinishActivity();
                    }
                    break;
                case 9021:
                    preTvTitle.setText(mGroupEntivity.getName() + "(" + GroupMessageManager.getInstance().countGroupMembers("" + groupId) + ")");
                    break;
            }
        }
    }

    /**
     * Code 2001 renames the group in memory and resets the title with the local member count;
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupName(UpdateGroupEntivity msg) {
        if (msg.getCode() == 2001) {
            if (mGroupEntivity != null) {
                mGroupEntivity.setName(msg.getName());
            }
            preTvTitle.setText(msg.getName() + "(" + GroupMessageManager.getInstance().countGroupMembers("" + groupId) + ")");
        }
    }

    /**
     * Code 9011 whose data equals this group id closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {

        if (msg != null) {
            if (msg.getCode() == 9011 && msg.getData().equals("" + groupId)) {
                scrollToFinishActivity();
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread; any FinishActivityEvent
     * finishes this screen.
     */
    @Subscribe
    public void onFinishEvent(FinishActivityEvent event) {
        finish();
    }

    /**
     * Reports upload progress for the row with msgID. Multiplying by 100L keeps the product in
     * long arithmetic: 600000 of 2400000 gives 60000000 / 2400000 = 25. A length of 0 throws
     * ArithmeticException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oncommitLenght(FileProEtivity fileProEtivity) {
        // The event carries the bytes sent and the file's length; the rows show a percent.
        int percent = (int) (fileProEtivity.getCommitsize() * 100L / fileProEtivity.getLenth());
        String s = percent + "";
        tbAdapter.setProgressint(percent, s, fileProEtivity.getMsgID());
    }

    /**
     * A posted MessageContent is sent as a video through sendVedio, just like a locally chosen
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsendvedio(MessageContent c) {
        if (c != null) {
            sendVedio(c);
        } else {
            ToastUtils2.show(getResources().getString(R.string.get_smallsp_fail));
        }
    }

    /**
     * Taken in findView through the wrapped, application-bound context, and nulled in onDestroy.
     */
    private AudioManager audioManager = null;
    private NoAutoDismissDialog noAutoDismissAlertDialog = null;

    /**
     * Value "0" closes the auth dialog. Value "1" shows it unless one is already visible, so
     * repeated posts do not stack dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEventCheckAuth(ValueHolder valueHolder) {
        if (TextUtils.equals("0", valueHolder.getValue())) {
            if (noAutoDismissAlertDialog != null) {
                noAutoDismissAlertDialog.dismiss();
            }
        } else if (TextUtils.equals("1", valueHolder.getValue())) {
            if (noAutoDismissAlertDialog != null && noAutoDismissAlertDialog.isShowing()) {
                return;
            }
            noAutoDismissAlertDialog = PermissionUtils.showAuthDialog(ChatGroupActivity.this);
        }

    }

    /**
     * Resolves the group as well as the title, which is why initViews calls it first. It also
     * shows the member-list button and registers this activity as the sender callback. The group
     * is looked up in the local table by the "groupid" extra, then taken from the serialized
     * "groupSeri" extra. With neither, the title falls back to the "groupName" extra and groupId
     * keeps its previous value.
     */
    @Override
    protected String getTitleText() {
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.double_people);
        sendMsgManager = SocketMsgSender.getInstance();
        sendMsgManager.setCallback(this);
        String tiitle = null;
        try {
            id = getIntent().getLongExtra("groupid", 0);
            if (mGroupEntivity == null) {
                mGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + id);
            }
            if (mGroupEntivity == null) {
                mGroupEntivity = (ImGroupEntivity) getIntent().getSerializableExtra("groupSeri");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mGroupEntivity != null) {
            // A group missing its id gets the intent id before groupId is taken from it.
            if (mGroupEntivity.getGroupId() == null) {
                mGroupEntivity.setGroupId(id);
            }
            tiitle = mGroupEntivity.getName();
            groupId = mGroupEntivity.getGroupId();
        } else {
            tiitle = getIntent().getStringExtra("groupName");
        }
        return tiitle;
    }

    /**
     * Counts members from local storage and sets the title on the UI thread. A count of 0 shows
     * the bare name and starts a server fetch, whose success sets name(count). Example: 12 stored
     * members give "Name(12)".
     */
    public void groupFriendsNumber() {
        final long count = GroupMessageManager.getInstance().countGroupMembers("" + groupId);
        // the screen's opening calls this on a worker: the title is set on the main thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count == 0L) {
                    if (mGroupEntivity != null) {
                        preTvTitle.setText(mGroupEntivity.getName());
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getGroupMember(groupId, myId);
                        }
                    }).start();
                } else if (mGroupEntivity != null) {
                    preTvTitle.setText(mGroupEntivity.getName() + "(" + count + ")");
                }
            }
        });
    }

    /**
     * Handles member avatar taps. When prohibitAddEach is "1", a toast replaces the detail screen.
     * Otherwise type 0 opens details with type 0, and type 1 opens them with type 4.
     */
    @Override
    public void headImageClick(View view, int type, long userId) {
        if ("1".equals(mGroupEntivity.getProhibitAddEach())) {
            ToastUtils2.show("群主设置了禁止相互加好友");
            return;
        }
        if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", userId);
            bundle.putInt("type", 0);
            startActivityForResult(FriendDetailActivity.class, 1008, bundle);
        } else if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", userId);
            bundle.putInt("type", 4);
            startActivityForResult(FriendDetailActivity.class, 1008, bundle);
        }
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        getTitleText(); // finds the group before findView() and init() run, as onNewIntent does
    }

    /**
     * Main setup once the views exist. It reads the role, dismissed and mute-all state from the
     * group; without a group, it shows a dialog whose only button finishes. It creates the adapter
     * once with its long-press, touch, resend, voice, red packet and @ callbacks. It then wires
     * voice recording and list gestures, hides the list until the first page arrives, and sends
     * any message from the "msg" extra after the inherited init.
     */
    @Override
    protected void init() {
        if (mGroupEntivity != null) {
            tvTitle.setText(mGroupEntivity.getName());
            myRoleCode = ChatUtils.getGroupRole("" + groupId, "" + ChatUtils.getCurrentUserId());
            if (TextUtils.equals(mGroupEntivity.getIsDismiss(), "1")) {//解散了
                bottom_container_ll.setVisibility(View.GONE);
                bottom_dismiss_ll.setVisibility(View.VISIBLE);
                txt_nospick.setVisibility(View.GONE);
            }
            if ("1".equals(mGroupEntivity.getSpeakStatus())) {//全员禁言
                updateNoSeekAll(true);
            }
        } else {
            final AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.buildAlertView();
            builder.setCancelable(false);
            builder.setTitle("");
            builder.setMessage("");
            builder.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            builder.show();
        }
        // Notice handling, level setup and member cleanup touch the database, so they run on a
        // worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getNoReadNotice();
                initGroupLevel();
                initRemovalRemove();
            }
        }).start();
        mEditTextContent.addTextChangedListener(this);
        Display display = getWindowManager().getDefaultDisplay();
        height = display.getHeight();
        mPgService = YunxinService.getInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().post(1003);
        gson = new Gson();
        userEntivity = ChatUtils.getCurrentUser();
        // myId comes from the current user here; the message builders parse it with
        // Long.parseLong.
        myId = "" + userEntivity.getUserId();


        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the system notification whose id is this group id narrowed to int.
        nm.cancel((int) groupId);
        BaseApp.getInstance();
        mSocket = BaseApp.getClient();
        Collections.reverse(tblist);
        // The adapter is built once. Its long-press callback records the chosen message and both
        // of its ids, then decides the withdraw window and which menu to show.
        if (tbAdapter == null) {// 首次初始化
            tbAdapter = new ChatGroupRecyclerAdapter(this, tblist, (view, position, type) -> {
                try {
                    choseimMessage = tblist.get(position);
                    sendmsgId = choseimMessage.getMsgId();
                    sendMsgId = choseimMessage.getId();
                    boolean isNeedRead = false;
                    //判断该条消息是不是我发送的 如果是在5分钟内
                    if (choseimMessage.isSendBySelf()) {
                        Long time = choseimMessage.getSendTime();
                        // Own messages can be withdrawn for 5 whole minutes. The division
                        // truncates, so 5 min 59 s gives 5 and is still allowed, while 6 minutes
                        // is not.
                        isNeedRead = ((System.currentTimeMillis() - time) / (1000 * 60)) > 5 ? false : true;
                    } else {//如果不是自己，要看我是不是有管理权限，如果有在12小时内可以
                        if (myRoleCode == 1 || myRoleCode == 2) {
                            Long time = choseimMessage.getSendTime();
                            // Roles 1 and 2 can withdraw others' messages for 720 minutes,
                            // measured the same way; other roles cannot.
                            isNeedRead = ((System.currentTimeMillis() - time) / (1000 * 60)) > 720 ? false : true;
                        } else {
                            isNeedRead = false;
                        }
                    }
                    // Types 2, 3, 4, 20, 34, 40, 306, 30, 16, 17 and 18 get the long-press menu.
                    // Type 31 opens a full-size view of its image instead, and other types do
                    // nothing.
                    boolean isoneBoolean1 = type == 2 || type == 3 || type == 4;
                    boolean isoneBoolean2 = type == 20 || type == 34 || type == 40;
                    boolean isoneBoolean3 = type == 306 || type == 30;
                    if (isoneBoolean1 || isoneBoolean2 || isoneBoolean3) {
                        initToPopup(view, isNeedRead, type, choseimMessage.isSendBySelf());
                    } else {
                        boolean isthreeBoolean2 = type == 16 || type == 17 || type == 18;
                        if (isthreeBoolean2) {
                            initToPopup(view, isNeedRead, type, choseimMessage.isSendBySelf());
                        } else if (type == 31) {
                            final ImMessage imMessage = tblist.get(position);
                            String url = "";
                            // Image source for type 31, in order of preference: an existing local
                            // file path, then the file URL, then the message string.
                            if (!TextUtils.isEmpty(imMessage.getContent().getFilePath()) && new File(imMessage.getContent().getFilePath()).exists()) {
                                url = imMessage.getContent().getFilePath();
                            } else if (!TextUtils.isEmpty(imMessage.getContent().getFileUrl())) {
                                url = imMessage.getContent().getFileUrl();
                            } else {
                                url = imMessage.getContent().getMsgString();
                            }
                            imgDelete.setVisibility(View.VISIBLE);
                            ImageLoader.showImage(this, ImageLoader.getImagePath(url), loading, imgDelete);
                        }
                    }
                    String st = TAG;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // When the press on a type 31 image ends, the view closes, the message is removed from
            // the list and its stored row is deleted.
            tbAdapter.setOnTouchUplistener(new ChatGroupRecyclerAdapter.OnTouchUpListener() {
                @Override
                public void onTouchUp(int postion) {
                    ImMessage imMessage = tblist.get(postion);
                    imgDelete.setVisibility(View.GONE);
                    tblist.remove(postion);
                    tbAdapter.notifyDataSetChanged();
                    List<ImMessage> imMessageList = SugarRecord.find(ImMessage.class, "MSG_ID=?", imMessage.getMsgId());
                    if (imMessageList.size() > 0) {
                        imMessageList.get(0).delete();
                    }
                }
            });
            // Passes the title text as it reads at this moment.
            tbAdapter.setFriendnicknames(preTvTitle.getText().toString());
            tbAdapter.setImageClickBack(this);
        }
        // Created only while the static field is null; onDestroy clears it for the next screen.
        if (wcLinearLayoutManger == null) {
            wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            myList.setLayoutManager(wcLinearLayoutManger);
        }
        // Change animations are switched off below, so notifyDataSetChanged redraws rows without
        // the change cross-fade.
        myList.setAdapter(tbAdapter);
        ((SimpleItemAnimator) myList.getItemAnimator()).setSupportsChangeAnimations(false);
        tbAdapter.setMyId(myId);
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();
        // Tapping a failed message saves it and passes it to the sender again.
        tbAdapter.setSendErrorListener(new ChatGroupRecyclerAdapter.OnSendErrorListener() {
            @Override
            public void onSendError(int pos) {
                ImMessage sendError = tblist.get(pos);
                sendError.save();
                sendMsgManager.handleSendResult(sendError, isCanNotSendMsg());
            }
        });
        tbAdapter.setVoiceIsReadListener(new ChatGroupRecyclerAdapter.OnVoiceReadListener() {
            @Override
            public void onVoiceRead(int pos) {
                // unReadPosition keeps positions as strings; the first entry equal to the played
                // position is removed.
                for (int i = 0; i < tbAdapter.unReadPosition.size(); i++) {
                    String s = tbAdapter.unReadPosition.get(i);
                    if (s.equals((pos + ""))) {
                        tbAdapter.unReadPosition.remove(i);
                        break;
                    }
                }
            }
        });
        // Red packet, transfer and Alipay taps by type. 0 and 1 fetch the claim history and then
        // decide what to open, and 3 views a transfer. 2 receives a transfer, but is refused with
        // a toast when content.destId names someone else. 7 checks the network and then Alipay
        // auth, and 8 shows Alipay details.
        tbAdapter.setRedPacketListener(new ChatGroupRecyclerAdapter.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(ImMessage message, int type) {
                Bundle bundle = new Bundle();
                switch (type) {
                    case 0:
                    case 1:// 红包
                        redPacketInfo = message.getContent().getRedPacketId();
                        getRedPacketHistory(redPacketInfo, message);
                        break;
                    case 3://转账
                        bundle.putString("transferId", message.getContent().getTransId());
                        bundle.putInt("type", 0);
                        startActivity(AffirmReceiveTransferActivity.class, bundle);
                        break;
                    case 2://点击收转账
                        transFromId = message.getContent().getTransId() + "";
                        if(message.getContent()!=null){
                            if(message.getContent().getDestId()!=null&&!TextUtils.isEmpty(message.getContent().getDestId())){
                                if(!message.getContent().getDestId().equals(ChatUtils.getCurrentUserId())){
                                    ToastUtils2.show("您不是收款人！");
                                    break;
                                }
                            }
                        }
                        bundle.putString("transferId", message.getContent().getTransId());
                        bundle.putInt("type", 1);
                        startActivityForResult(AffirmReceiveTransferActivity.class, RESULT_TRANSFER_GET, bundle);
                        break;
                    case 7://点击支付宝红包
                        zfbRedPackageId = "" + message.getContent().getOrderId();
                        if (ChatUtils.checkNetwork(ChatGroupActivity.this)) {
                            checkIsAuthZfb();

                        } else {
                            return;
                        }
                        break;
                    case 8://查看支付宝红包详情
                        zfbRedPackageId = "" + message.getContent().getOrderId();
                        showProgress(getResources().getString(R.string.now_open));
                        mPgService.getZfbRedPacketState(zfbRedPackageId).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                            @Override
                            protected void onApiError(ApiException ex) {
                                hideProgress();
                                ToastUtils2.show(getResources().getString(R.string.net_error));
                            }

                            @Override
                            protected void onSuccess(ZfbRedPacketStateEntity value) {
                                hideProgress();
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("redPacketEntity", value);
                                startActivity(ZfbRedPacketDetailActivity.class, bundle1);
                            }
                        });
                        break;
                }
            }
        });
        tbAdapter.setFanYiListener(new ChatGroupRecyclerAdapter.OnFanYiClickListener() {
        });
        tbAdapter.setOnReadAiteListenler(new ChatGroupRecyclerAdapter.OnReadAiteListener() {
            @Override
            public void onReadAite(ImMessage imMessage) {

                // Walks all stored @ records and deletes the ones for this message. The banner
                // shows the sender's name as soon as a record's destId equals the message's
                // fromId. If no record matches, the banner ends up hidden.
                Iterator<AiteEntivity> it = SugarRecord.findAll(AiteEntivity.class);
                if (it.hasNext()) {
                    while (it.hasNext()) {
                        AiteEntivity aiteEntivity = it.next();
                        if (aiteEntivity != null && aiteEntivity.getMsgId().equals(imMessage.getMsgId())) {
                            aiteEntivity.delete();
                        }
                        if (aiteEntivity.getDestId().equals(imMessage.getFromId())) {
                            tvAite.setVisibility(View.VISIBLE);
                            tvAite.setText(imMessage.getContent().getFromName() + getResources().getText(R.string.ti_you));
                            return;
                        }
                        tvAite.setVisibility(View.GONE);
                    }
                } else {
                    tvAite.setVisibility(View.GONE);
                }
            }
        });
        tbAdapter.setOnclickDownloadListenler(new ChatItemClickListener(this));
        voiceBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {

                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();

                    // getDuration returns milliseconds, and the integer division happens before
                    // the float conversion, so 3800 ms becomes 3.0 seconds.
                    float duration = mediaPlayer.getDuration() / 1000;
                    sendVoice(duration, audioPath);
                    mediaPlayer.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActionDown() {
            }

            @Override
            public void onActionMove() {
            }

            @Override
            public void onActionUp() {
            }

            @Override
            public void noCancel() {
            }

            @Override
            public void readCancel() {
            }
        });
        // Dragging cancels the adapter's pending handler work, pauses GIFs, and closes the input
        // panels and keyboard. Coming to rest resumes GIFs. Any scroll state change resets state
        // to 0.
        myList.setOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        state = 0;
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                tbAdapter.handler.removeCallbacksAndMessages(null);
                                tbAdapter.setIsGif(false);
                                tbAdapter.isPicRefresh = true;
                                reset();
                                KeyboardUtils.hideSoftInput(ChatGroupActivity.this, mEditTextContent);
                                break;
                            case RecyclerView.SCROLL_STATE_IDLE:
                                tbAdapter.handler.removeCallbacksAndMessages(null);
                                tbAdapter.setIsGif(true);
                                tbAdapter.isPicRefresh = false;
                                break;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
        // The list stays invisible until the first page lands. While firstTag is -1, sendSuccess
        // cases 273, 4369 and 17 restore alpha, with 273 doing so after a short delay.
        myList.setAlpha(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                groupFriendsNumber();
            }
        }).start();
        // A message passed in the "msg" extra is read before super.init and sent after it.
        ImMessage sendImMsg = (ImMessage) getIntent().getSerializableExtra("msg");
        super.init();
        if (sendImMsg != null) {
            sendMessagefromother(sendImMsg);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                searchAiteNums();
            }
        }).start();
        tbAdapter.setGroupEntivity(mGroupEntivity);
        customClickUtil = new CustomClickUtil(myList, null);
        // A long press on the list starts voice recording when sending is allowed and both
        // permissions are granted. An ACTION_DOWN built from the last touch's x and downY is fed
        // to the record button. triggerRecording then makes the touch listener forward the
        // following moves and the release.
        customClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {
            @Override
            public void onLongPress(View view) {
                if (!checkGroupState()) return;
                /**
                 * 申请录音权限和存储权限
                 */
                PermissionRequest permissionRequest = PermissionRequest.with(ChatGroupActivity.this);
                // The permissions are requested on every long press. The callbacks are empty, so
                // the isGranted check below decides whether recording starts.
                permissionRequest.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
                    }

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean AllGranted) {
                    }
                });
                // Records only with both granted; after the request the user long-presses again.
                if (!PermissionRequest.isGranted(ChatGroupActivity.this, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")) return;
                triggerRecording = true;
                long downTime = SystemClock.uptimeMillis();
                final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, ChatGroupActivity.this.downEvent.getX(), downY, 0);
                voiceBtn.onTouchEvent(downEvent);//传递按压事件给RecordButton
            }

            @Override
            public void onClick(View view) {

            }

            @Override
            public void onDoubleTap(MotionEvent e) {

            }
        });
        // This button does nothing while this user is muted or the group is dismissed. Otherwise
        // it hides the keyboard, sets state to 2 and opens ChatPopupDialog for this group with 90
        // dp and 45 dp sizes.
        iv_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCantSpeak || TextUtils.equals(mGroupEntivity.getIsDismiss(), "1")) {
                    return;
                }
                KeyboardUtils.hideSoftInput(ChatGroupActivity.this, mEditTextContent);
                state = 2;
                mEditTextContent.setVisibility(View.VISIBLE);
                mEditTextContent.setFocusable(true);
                new ChatPopupDialog(ChatGroupActivity.this, (int) groupId,
                        DensityUtils2.dp2px(90.0F),
                        DensityUtils2.dp2px(45.0F), true).setIsGroup(true).show(getSupportFragmentManager());

            }
        });
        // Touch routing for the list. In bottom-sheet mode, every event goes to sendTouchEvent
        // unless a recording is running. Otherwise the down event and its y are kept for a
        // long-press recording, and events are forwarded to the record button while recording. Two
        // releases within 200 ms open the more panel unless muted or dismissed. Returning false
        // lets the list scroll.
        myList.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isBottomSheet && !triggerRecording) {
                    sendTouchEvent(v, event);
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        triggerRecording = false;
                    }
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A copy is kept because the framework recycles the event object once dispatch
                    // returns.
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }
                if (triggerRecording) {
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickedTime < 200) {
                        if (isCantSpeak || TextUtils.equals(mGroupEntivity.getIsDismiss(), "1")) {
                            return false;
                        }
                        mess_iv.performClick();
                        lastClickedTime = 0;
                    } else {
                        lastClickedTime = System.currentTimeMillis();
                    }
                }
                customClickUtil.onTouchEvent(event);
                return false;

            }
        });
    }

    /**
     * 发送从其他页面传入的消息
     */
    private void sendMessagefromother(ImMessage sendImMsg) {
        // Re-sends a message passed in from the intent as this user in this group. The
        // destination, name and avatar are set, and a new message is built with a fresh
        // "2-group-me-time" id and the original type.
        sendImMsg.setDestId(groupId);
        sendImMsg.getContent().setFromName(userEntivity.getNickName());
        sendImMsg.getContent().setImageIconUrl(userEntivity.getHeadUrl());
        sendImMsg.getContent().setUserVoiceTime(sendImMsg.getContent().getUserVoiceTime());
        ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId),
                2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), sendImMsg.getContent(),
                sendImMsg.getMessageType(), System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
    }

    /**
     * SendCallback entry point, also called from this screen's own code. The work is posted to the
     * UI thread so upload threads can call it. Cases 17 and 4369 refresh pictures and scroll to
     * the end, 18 only refreshes, and 273 finishes a page load.
     */
    @Override
    public void sendSuccess(int what, final ImMessage imMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case SEND_CLEAN:
                        mEditTextContent.setText("");
                        break;
                    // Uses the vedioMessage field, so the message sent is the one sendVedio built
                    // most recently.
                    case VEDIO_FINISH:
                        sendMsgManager.handleSendResult(vedioMessage, isCanNotSendMsg());

                        break;
                    case COMMIT_FINISH:
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                        break;
                    // Drops the last list row and tells the user the file upload failed.
                    case UP_ERROR:
                        ToastUtils2.show(getResources().getString(R.string.nofile_fail));
                        tblist.remove(tblist.size() - 1);
                        tbAdapter.notifyDataSetChanged();
                        break;
                    case FILE_DOWNLOAD_OK:
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyDataSetChanged();
                        break;
                    case 17:
                        if (firstTag == -1) {
                            myList.setAlpha(1);
                        }
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyDataSetChanged();
                        int position = 0;
                        if (tbAdapter.getItemCount() >= 0) {
                            position = tbAdapter.getItemCount();
                        }
                        myList.smoothScrollToPosition(position);
                        break;
                    case 18:
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyDataSetChanged();
                        break;
                    case 4369:
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyDataSetChanged();
                        myList.smoothScrollToPosition(tbAdapter.getItemCount());
                        if (firstTag == -1) {
                            myList.setAlpha(1);
                        }
                        break;
                    // Finishes a page load. The pull state is reset, and on the first load the
                    // list fades in after 80 ms for up to 5 rows, 180 ms for 6–10 rows and 400 ms
                    // beyond that; for example, 8 rows wait 180 ms. If the adapter holds at most
                    // one page, the list scrolls to the end. Otherwise, after the first load,
                    // scrollToPositionWithOffset uses the saved row's top. isDown is cleared and
                    // firstTag advances.
                    case 273:
                        pullList.refreshComplete();
                        tbAdapter.notifyDataSetChanged();
                        myList.setRefreshComplete();
                        String tag = "" + firstTag;
                        int time = 0;
                        if (tblist.size() <= 5) {
                            time = 80;
                        } else if (tblist.size() <= 10) {
                            time = 180;
                        } else time = 400;
                        if (firstTag == -1) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.setAlpha(1);
                                }
                            }, time);
                        }
                        int canshucount = tbAdapter.getItemCount();
                        if (canshucount <= number) {
                            myList.smoothScrollToPosition(tbAdapter.getItemCount());
                        } else {
                            if (firstVisibleItemView != null) {
                                if (firstTag != -1) {
                                    int top = firstVisibleItemView.getTop();
                                    wcLinearLayoutManger.scrollToPositionWithOffset(15, top);
                                }
                            }
                        }
                        isDown = false;
                        firstTag++;
                        break;
                }
            }
        });
    }


    public void sendError(int what, final ImMessage imMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 17:
                        break;
                }
            }
        });
    }

    /**
     * Protected and empty here; in bottom-sheet mode, list touches are sent to this method.
     */
    protected void sendTouchEvent(View view, MotionEvent motionEvent) {
    }

    /**
     * Keyboard detection. When the root's bottom sits more than a quarter of the screen above the
     * screen bottom, or the emoji or more panel is open, the list scrolls to its end once the
     * first page has loaded. Example: with a 2000 px screen and bottom at 1300, the gap is 700 >
     * 500, so it scrolls.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int keyHeight = screenHeight / 4;
        // This local screenHeight holds the gap below the root view, not the field of the same
        // name.
        int screenHeight = ChatGroupActivity.this.screenHeight - bottom;
        if (keyHeight < screenHeight || bqmmKeyboard.getVisibility() == View.VISIBLE || tbbv.getVisibility() == View.VISIBLE) {
            if (tblist.size() > 0 && firstTag != -1) {
                myList.smoothScrollToPosition(tblist.size());
            }
        }
    }

    /**
     * Back closes an open image preview first, then the more panel, consuming the key. Other keys,
     * and a back press with nothing to close, go to the inherited handler, and the method returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BasePopupView imagePreviewPopupView = tbAdapter.getImagePreviewPopupView();
            if (imagePreviewPopupView != null && imagePreviewPopupView.isShow()) {
                imagePreviewPopupView.dismiss();
                return true;
            } else {
                if (tbbv.getVisibility() == View.VISIBLE) {
                    tbbv.setVisibility(View.GONE);
                    mess_iv.setImageResource(R.mipmap.tb_more);
                    return true;
                }
            }
        }
        super.onKeyDown(keyCode, event);
        return false;
    }


    /**
     * Puts the text of a withdrawn message back into the input.
     */
    @Override
    public void WithDrawReEdit(String addr) {
        mEditTextContent.setText(addr);
    }


    /**
     * Orders messages newest first. It never returns 0: equal times give -1, and a read that
     * throws leaves the unread times at 0. Example: times 100 and 200 return 1, so the message at
     * 200 sorts first.
     */
    public static final class MessageSendTimeComparator implements Comparator<ImMessage> {
        @Override
        public int compare(ImMessage item1, ImMessage item2) {
            // comparator.compare(x, y)==1 可理解为 x > y
            long item1Time = 0;
            long item2Time = 0;
            try {
                item1Time = item1.getSendTime();
                item2Time = item2.getSendTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (item1Time < item2Time) {
                return 1;
            }
            return -1; //按发送时间降序
        }
    }

    /**
     * Calls uploadAuth on the server. On success, the local user is saved with mAuth 1 and the
     * auth dialog is shown unless it is already up. AutoDispose drops the result once the screen
     * is destroyed.
     */
    private void uploadAuth() {
        YunxinService.getInstance().uploadAuth().compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        UserEntivity userEntivity = ChatUtils.getCurrentUser();
                        userEntivity.setmAuth(1);
                        userEntivity.save();
                        if (noAutoDismissAlertDialog == null || !noAutoDismissAlertDialog.isShowing()) {
                            noAutoDismissAlertDialog = PermissionUtils.showAuthDialog(ChatGroupActivity.this);
                        }
                    }
                });

    }

    /**
     * Reports the text to the server, with a reason taken from local keyword rows. Each row's
     * keyword field is split on commas; a row matches when the text contains any part, and that
     * row's tips become the reason. The break exits only the inner loop, so a later matching row
     * overwrites an earlier reason. Example: rows "x,y"→A and "y"→B with the text "y" give reason
     * B.
     */
    private void uploadAuthMsg(String string) {
        List<KeyWords> list = SugarRecord.listAll(KeyWords.class);
        String reason = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                KeyWords keyWords = list.get(i);
                if (keyWords != null) {
                    String keyword = keyWords.getKeyword();
                    String[] keywordsq = keyword.split(",");
                    for (int k = 0; k < keywordsq.length; k++) {
                        String ickey = keywordsq[k];
                        if (string.contains(ickey)) {
                            reason = keyWords.getTips();
                            break;
                        }
                    }
                }

            }
        }
        YunxinService.getInstance().uploadAuthMsg(2, "" + groupId, mGroupEntivity.getQid(), string, reason)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {

                    }
                });
    }


    private Menu menu;
    /**
     * Last video message built by sendVedio. Its upload thread fills it in, and
     * sendSuccess(VEDIO_FINISH) sends it.
     */
    private ImMessage vedioMessage;

    /**更新全群禁言状态显示*/
    private void updateNoSeekAll(boolean isOpen) {
        // Mute-all affects members whose role is above 2: the banner replaces the personal mute
        // notice, and the more panel, emoji panel and keyboard close. Turning mute-all off, or a
        // role of 1 or 2, hides the banner.
        if (isOpen && myRoleCode > 2) {
            txt_nospick_all.setVisibility(View.VISIBLE);
            txt_nospick.setVisibility(View.GONE);
            tbbv.setVisibility(View.GONE);
            bqmmKeyboard.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(this, mEditTextContent);
        } else {
            txt_nospick_all.setVisibility(View.GONE);
        }
    }

    /**
     * 发送文件
     */
    @Override
    protected void sendFile(String mFilePath) {
        // Builds a type 4 message from the path. The name is the part after the last '/', and the
        // size is in megabytes with two decimals. The upload then runs on a worker, and a null or
        // "0" result marks the message with send state 2.
        final MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFromName(userEntivity.getNickName());
        String[] filenames = mFilePath.split("/");
        content.setFileName(filenames[filenames.length - 1]);
        content.setFilePath(mFilePath);
        String filesize = null;
        float fileExiSize = 0;
        try {
            File file = new File(mFilePath);
            FileInputStream fis = new FileInputStream(file);
            // available() gives the byte count read here; 1572864 bytes / 1024 / 1024 = 1.5,
            // formatted as "1.50".
            fileExiSize = fis.available() / 1024f / 1024f;
            DecimalFormat df = new DecimalFormat("0.00");
            filesize = df.format(fileExiSize);
            content.setFileSize(filesize + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ImMessage imMessage = ChatUtils.buildMessage(
                0, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content,
                4,
                System.currentTimeMillis());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = FileTransfer.upload(new File(mFilePath),
                        imMessage.getMsgId(), ChatUtils.getCurrentUserId(), true, true);
                if (result != null && !result.equals("0") && !result.equals("")) {
                    if (result.contains("")) {
                        sendSuccess(UP_ERROR, null);
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        ImageEntity imageEntity = gson.fromJson(result, ImageEntity.class);
                        imMessage.getContent().setFileUrl(imageEntity.getData().get(0));
                        imMessage.getContent().setFilished(true);
                        sendSuccess(COMMIT_FINISH, imMessage);
                    } catch (Exception e) {

                    }
                } else {
                    ToastUtils2.show(getResources().getString(R.string.send_faild));
                    imMessage.setSendState(2);
                }
            }
        }).start();

    }

    /**
     * 发送图片
     *
     * @param mFile
     */
    @Override
    protected void sendImage(final File mFile) {
        // Image message of type 3 carrying the local file path; it goes to SocketMsgSender
        // straight away.
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(mFile.getPath());
        content.setFromName(userEntivity.getNickName());
        ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 3,
                System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());

    }

    /**
     * The groupId parameter hides the field of the same name. The request's second argument is
     * this.groupId, while the later groupId argument is the value passed in. On success, a type 40
     * message with the returned amounts and transfer id is sent; on error, a network toast
     * appears.
     */
    @Override
    protected void sendAAcollection(String amount, String groupId, String myId, String leveled) {
        mPgService.aaTrans(amount, "" + this.groupId, "2", myId, groupId, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<AAentivity>() {
            @Override
            protected void onApiError(ApiException ex) {
                hideProgress();
                ToastUtils2.show(getResources().getString(R.string.net_error));
            }

            @Override
            protected void onSuccess(AAentivity value) {
                hideProgress();
                MessageContent content = new MessageContent();
                content.setImageIconUrl(userEntivity.getHeadUrl());
                content.setFromName(userEntivity.getNickName());
                content.setAmt(value.getAmt());
                content.setMsg(value.getMsg());
                content.setCounts(value.getCounts());
                content.setTotalAmt(value.getTotalAmt());
                content.setTransId(value.getTransId());
                ImMessage imMessage = ChatUtils.buildMessage(
                        0, 1,
                        "2-" + ChatGroupActivity.this.groupId + "-" + ChatGroupActivity.this.myId + "-" + System.currentTimeMillis(),
                        Long.parseLong(ChatGroupActivity.this.myId),
                        2, ChatGroupActivity.this.groupId,
                        ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 40,
                        System.currentTimeMillis());

                sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
            }
        });
    }

    /**
     * 发送位置
     *
     * @param district
     * @param addr
     * @param lat
     * @param lut
     */
    @Override
    protected void sendLocation(final File mFile, String district, String addr, double lat,
                                double lut) {

        // Location message of type 29 carrying a file path, the address, district and coordinates.
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(mFile.getPath());
        content.setAddr(addr);
        content.setDistrict(district);
        content.setLat(lat);
        content.setLut(lut);
        content.setFromName(userEntivity.getNickName());
        content.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 29,
                System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
    }

    /**
     * 发送位置（带地址链接）
     *
     * @param url
     * @param district
     * @param addr
     * @param lat
     * @param lut
     */
    @Override
    protected void sendLocation(String url, String district, String addr, double lat,
                                double lut) {

        // Same as the file variant, but the content carries a URL instead of a file path.
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setUrl(url);
        content.setAddr(addr);
        content.setDistrict(district);
        content.setLat(lat);
        content.setLut(lut);
        content.setFromName(userEntivity.getNickName());
        content.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 29,
                System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
    }


    /**
     * 发送文本消息
     */
    @Override
    protected void sendMessage() {
        // Typed text send. The input is cleared before the empty check, so an empty send only
        // clears it. Non-empty text becomes a type 2 message, and openklRed then compares it with
        // pending command packets.
        final String sendAuthMsg = mEditTextContent.getText().toString();
        sendSuccess(SEND_CLEAN, null);
        if (sendAuthMsg == null || sendAuthMsg.equals("")) {
            return;
        }
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFromName(userEntivity.getNickName());
        content.setMsgString(sendAuthMsg);
        ImMessage imMessage = ChatUtils.buildMessage(
                0, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 2,
                System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());

        try {
            openklRed(sendAuthMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送消息
     */
    protected void sendMsg(final MessageContent content, int chattype) {
        // Emoji-panel send. A null content sends nothing. The sensitivity level is checked first:
        // level 1 reports the text, and level 2 also calls uploadAuth when isAuth is not 1. The
        // report runs before checkGroupState, so text that the group state then blocks has still
        // been reported.
        if (content == null) {
            return;
        }
        final String sendAuthMsg = content.getMsgString();
        int level = ChatUtils.checkSensitiveLevel(sendAuthMsg);
        if (level == 1) {//提交后端审核
            uploadAuthMsg(sendAuthMsg);
        } else if (level == 2) {//提交后端并且我提交认证
            if (ChatUtils.getCurrentUser().getIsAuth() != 1) {
                uploadAuth();
            }
            uploadAuthMsg(sendAuthMsg);//提交后端认证
        }
        // checkGroupState can stop the send here, before the input is cleared and the message is
        // built.
        if (!checkGroupState()) return;
        sendSuccess(SEND_CLEAN, null);
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFromName(userEntivity.getNickName());
        // Built as type 34 with the current user's name and avatar; the command packet check
        // follows.
        ImMessage imMessage = ChatUtils.buildMessage(
                0, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 34,
                System.currentTimeMillis());
        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
        try {
            openklRed(sendAuthMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 发送阅后即焚消息
     */
    @Override
    protected void sendReadDelete(File imageUri) {
        // Type 31 image message; the list removes this kind of message once the press on its image
        // ends.
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(imageUri.getPath());
        content.setFromName(userEntivity.getNickName());
        ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 31,
                System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
    }

    /**
     * 发送语音
     */
    @Override
    protected void sendVoice(final float duration, String audioPath) {

        // Voice message of type 16 with the recorded path and the duration in whole seconds from
        // the recorder callback.
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(audioPath);
        content.setUserVoiceTime(duration);
        content.setFromName(userEntivity.getNickName());
        ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 16,
                System.currentTimeMillis());

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());


    }

    /**
     * Builds the video message into vedioMessage, then uploads the first-frame image and then the
     * video on a worker. A "0" from either upload, or a result that parses to null, ends the work
     * silently. Otherwise both returned URLs are stored, and VEDIO_FINISH sends the message from
     * the UI thread.
     */
    @Override
    protected void sendVedio(MessageContent content) {
        final String yuavepath = content.getVedioPath();
        final String bitmappath = content.getVedioBitmappath();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFromName(userEntivity.getNickName());
        content.setVideoPath(yuavepath);
        content.setVideoUrl(content.getVedioUrl());
        content.setVedioSize(content.getVedioSize());
        content.setVedioBitmappath(content.getVedioBitmappath());
        content.setGetVedioBitmapUrl(content.getGetVedioBitmapUrl());
        vedioMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 30,
                System.currentTimeMillis());

        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = FileTransfer.upload(new File(bitmappath), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String result1 = FileTransfer.upload(new File(yuavepath), vedioMessage.getMsgId(), myId, false, true);
                if ("0".equals(result) || "0".equals(result1)) return;

                ImageEntity imageEntity = new Gson().fromJson(result, ImageEntity.class);
                ImageEntity imageEntity1 = new Gson().fromJson(result1, ImageEntity.class);
                if (imageEntity == null || imageEntity1 == null) return;
                content.setVedioUrl(imageEntity1.getData().get(0));
                content.setGetVedioBitmapUrl(imageEntity.getData().get(0));
                vedioMessage.setContent(content);
                sendSuccess(VEDIO_FINISH, null);
            }
        }).start();
    }

    /**
     * 撤回消息
     */
    @Override
    protected void withdrawMsg(final long msgId) {
        // Withdraws this user's own message. The stored row, found by row id, is deleted and
        // dropped from the list. A type 32 notice carrying sendmsgId is sent to the group, and the
        // server is asked to cancel the original. For types 34 and 2, the notice also carries the
        // text and the withdraw time.
        ImMessage message = SugarRecord.findById(ImMessage.class, msgId);
        if (message == null) {
            return;
        }
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFromName(userEntivity.getNickName());
        // sendmsgId comes from the long-press callback, so it names the message last pressed.
        content.setMsgId(sendmsgId);
        if (message.getMessageType() == 34 || message.getMessageType() == 2) {
            content.setWithdrawTimeStep(System.currentTimeMillis());
            content.setWithdrawMsgString(message.getContent().getMsgString());
        }
        final ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 32,
                System.currentTimeMillis());
        imMessage.getContent().setFromName(userEntivity.getNickName());
        message.delete();
        for (int i = 0; i < tblist.size(); i++) {
            ImMessage imMessage2 = tblist.get(i);
            if (message.getMsgId().equals(imMessage2.getMsgId())) {
                tblist.remove(i);
                break;
            }
        }

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
        mPgService.cancelMsg(message.getMsgId())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                    }
                });
    }

    /**
     * 管理者撤回消息
     */
    private void groupManagerWithdrawMsg(final long msgId) {
        // Manager version of withdrawMsg. It does the same local removal and sends the same type
        // 32 notice, with isManagerReback set to "1". On the server it calls groupManagerBackMsg
        // instead of cancelMsg.
        ImMessage message = SugarRecord.findById(ImMessage.class, msgId);
        if (message == null) {
            return;
        }
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFromName(userEntivity.getNickName());
        content.setMsgId(sendmsgId);
        content.setIsManagerReback("1");
        if (message.getMessageType() == 34 || message.getMessageType() == 2) {
            content.setWithdrawTimeStep(System.currentTimeMillis());
            content.setWithdrawMsgString(message.getContent().getMsgString());
        }
        final ImMessage imMessage = ChatUtils.buildMessage(
                2, 1,
                "2-" + groupId + "-" + myId + "-" + System.currentTimeMillis(),
                Long.parseLong(myId), 2, groupId,
                ChatUtils.getCurrentUser().getYxId(), mGroupEntivity.getQid(), content, 32,
                System.currentTimeMillis());
        imMessage.getContent().setFromName(userEntivity.getNickName());
        message.delete();
        for (int i = 0; i < tblist.size(); i++) {
            ImMessage imMessage2 = tblist.get(i);
            if (message.getMsgId().equals(imMessage2.getMsgId())) {
                tblist.remove(i);
                break;
            }
        }

        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
        mPgService.groupManagerBackMsg("" + groupId, message.getMsgId())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        String s = TAG + "" + "onResultError() called with: ex = [" + ex + "]";
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        String s = TAG + "" + "onSuccess() called with: value = [" + value + "]";
                    }

                });
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Swaps the more button for the send button while the input has text. When the text ends with
     * "@", the member picker opens, unless the text came from an "@" draft. Example: "hi @" opens
     * it, but "a@b" does not.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            mess_iv.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            mess_iv.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);
            isDraftAT = false;
        }
        String text = mEditTextContent.getText().toString();
        if (text != null && text.length() > 0 && text.contains("@")) {
            if ((text.lastIndexOf("@")) == text.length() - 1) {
                if (!isDraftAT) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tags", "@");
                    bundle.putString("groupId", id + "");
                    startActivityForResult(SelecteATFriendActivity.class, AITE_FRIENDS, bundle);
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_group;
    }

    /**
     * Alipay packet flow. If the server reports code 2, Alipay authorisation runs and its code is
     * bound before the packet state is loaded. Other errors show their message, and success goes
     * straight to the packet state.
     */
    public void checkIsAuthZfb() {
        YunxinService.getInstance().checkIsAuthZfb().subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException ex) {
                if (ex.getCode() == 2) {
                    AlipayHelper.auth(ChatGroupActivity.this, ex.getDisplayMessage(), new AlipayHelper.AuthCallback() {
                        @Override
                        public void onSuccess(String authCode) {
                            bindingZfb(authCode);
                        }

                        @Override
                        public void onFailure(String errorMsg) {

                        }
                    });
                } else {
                    ToastUtils2.show(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onSuccess(InfoStringModel value) {
                getZfbRedPacketHistory(zfbRedPackageId);
            }
        });
    }

    private void bindingZfb(String authCode) {
        YunxinService.getInstance().bindingZfb(authCode).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel value) {
                getZfbRedPacketHistory(zfbRedPackageId);
            }
        });
    }

    /**
     * Status "1" shows the open dialog, whose image tap spins the image and opens the packet.
     * Status "2" shows the details screen, and any other status shows the expired toast.
     */
    public void getZfbRedPacketHistory(String id) {
        mPgService.getZfbRedPacketState(id).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ZfbRedPacketStateEntity value) {
                if ("1".equals(value.getStatus())) { //可领取
                    redDialog = DialogHelper.showCommonDialog(ChatGroupActivity.this, value.getHeadUrl(), userEntivity.getNickName(), value.getRedPacketContent(), "5", new DialogHelper.ImageClickListener() {
                        @Override
                        public void onImageClick(ImageView imageView) {
                            ChatUtils.startRotateAnimation(imageView);
                            openZfbRedPacket(zfbRedPackageId);
                        }
                    });
                } else if ("2".equals(value.getStatus())) { //不可领取
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("redPacketEntity", value);
                    startActivity(ZfbRedPacketDetailActivity.class, bundle1);
                } else {
                    ToastUtils2.show(getString(R.string.red_package_already_overtime));
                }
            }
        });
    }

    private Dialog redDialog;

    /**
     * Requires a network connection. It shows progress, loads the claim history and passes it,
     * together with the tapped message, to gotoreddetail.
     */
    public void getRedPacketHistory(final String redPacketId, final ImMessage message) {
        if (!ChatUtils.checkNetwork(this)) {
            ToastUtils2.show(getResources().getString(R.string.net_error));
            return;
        }
        showProgress(getResources().getString(R.string.now_open));
        mPgService.getRedPacketHistory(redPacketId, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<RedPacketHistoryEntivity>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
                hideProgress();
            }

            @Override
            protected void onSuccess(RedPacketHistoryEntivity value) {
                hideProgress();
                gotoreddetail(value, redPacketId, message);
            }

        });
    }

    /**
     * 如果是自己手动领取了
     * 再次重新获取
     *
     * @param redPacketData
     */
    private void gotoreddetail(final RedPacketHistoryEntivity redPacketData, String id, final ImMessage mredPacketImMessage) {
        // Decides what a tap on a packet opens. A packet that exists with a status other than "3"
        // continues; otherwise the expired toast is shown. When the count equals the number of
        // claims (compared as text, e.g. "5" with 5 claims), or this user is among the claimers,
        // the details screen opens. Otherwise a command packet shows the command bar, and any
        // other packet shows the open dialog.
        if (redPacketData.getRedPacket() != null && !"3".equals(redPacketData.getRedPacket().getStatus())) {//红包存在
            if (redPacketData.getRedPacket().getRedPacketCount().equals((redPacketData.getRedPacketHistory().size() + ""))) {//红包领取完了
                Bundle bundle = new Bundle();
                bundle.putSerializable("redPacketId", redPacketData);
                bundle.putInt("type", 1);
                startActivity(RedPackageDetailsActivity.class, bundle);
            } else {//判断红包是不是已经领取了
                boolean haveBeenOpen = false;
                if (redPacketData.getRedPacketHistory() != null && redPacketData.getRedPacketHistory().size() != 0) { //已有人领取
                    //再次判断我是否领取过
                    for (int i = 0; i < redPacketData.getRedPacketHistory().size(); i++) {
                        if (redPacketData.getRedPacketHistory().get(i).getUserId().equals(ChatUtils.getCurrentUserId() + "")) {
                            haveBeenOpen = true;
                            break;
                        }
                    }
                    if (haveBeenOpen) {//显示我的红包记录
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("redPacketId", redPacketData);
                        bundle.putInt("type", 1);
                        startActivity(RedPackageDetailsActivity.class, bundle);
                    } else {//如果不为空，表置领取人 列表无我
                        if (mredPacketImMessage.getContent() != null && "3".equals(mredPacketImMessage.getContent().getRedPacketType())) {//判断红包类型
                            this.mredPacketImMessage = mredPacketImMessage;
                            String command = "";
                            // An empty or missing command falls back to the gx_facai string.
                            if (!(mredPacketImMessage.getContent().getCommand() != null && !"".equals(mredPacketImMessage.getContent().getCommand()))) {
                                command = getResources().getString(R.string.gx_facai);
                            } else {
                                command = mredPacketImMessage.getContent().getCommand();
                            }
                            txt_kl_content.setText(command);
                            linear_bottom_kl.setVisibility(View.VISIBLE);
                        } else {
                            // Tapping the dialog image spins it and opens the packet by id.
                            redDialog = DialogHelper.showCommonDialog(ChatGroupActivity.this, redPacketData.getRedPacket().getHeadUrl(), redPacketData.getRedPacket().getName(), redPacketData.getRedPacket().getRedPacketContent(), redPacketData.getRedPacket().getRedPacketType(), new DialogHelper.ImageClickListener() {
                                @Override
                                public void onImageClick(ImageView imageView) {
                                    ChatUtils.startRotateAnimation(imageView);
                                    openRedPacket(id);
                                }
                            });
                        }
                    }
                } else {  //领取记录为空
                    if (mredPacketImMessage.getContent() != null && "3".equals(mredPacketImMessage.getContent().getRedPacketType())) {//判断红包类型
                        this.mredPacketImMessage = mredPacketImMessage;

                        String command = "";
                        if (!(mredPacketImMessage.getContent().getCommand() != null && !"".equals(mredPacketImMessage.getContent().getCommand()))) {
                            command = getResources().getString(R.string.gx_facai);
                        } else {
                            command = mredPacketImMessage.getContent().getCommand();
                        }
                        txt_kl_content.setText(command);
                        linear_bottom_kl.setVisibility(View.VISIBLE);
                    } else {
                        redDialog = DialogHelper.showCommonDialog(ChatGroupActivity.this, redPacketData.getRedPacket().getHeadUrl(), redPacketData.getRedPacket().getName(), redPacketData.getRedPacket().getRedPacketContent(), redPacketData.getRedPacket().getRedPacketType(), new DialogHelper.ImageClickListener() {
                            @Override
                            public void onImageClick(ImageView imageView) {
                                ChatUtils.startRotateAnimation(imageView);
                                openRedPacket(id);
                            }
                        });
                    }
                }

            }
        } else {
            ToastUtils2.show(getResources().getString(R.string.red_package_already_overtime));
        }
    }

    /**
     * Opens an Alipay packet. On success the dialog closes, and freshly loaded state opens the
     * details screen. Without a network connection it returns silently.
     */
    public void openZfbRedPacket(final String id) {
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        mPgService.openZfbRedPacket(id).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel value) {
                if (redDialog != null) {
                    redDialog.dismiss();
                }
                mPgService.getZfbRedPacketState(id).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ZfbRedPacketStateEntity value) {
                        if (value != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redPacketEntity", value);
                            startActivity(ZfbRedPacketDetailActivity.class, bundle);
                        }
                    }
                });
            }
        });
    }

    /**
     * 拆开红包
     *
     * @param id
     */
    public void openRedPacket(final String id) {
        // Opens a packet and then shows its claim history through handler message 99. Error 3
        // shows a toast, marks the packet opened and opens details after 10 ms. Error 4 opens
        // details after 10 ms, and other errors only show a toast. Success marks the packet opened
        // and opens details after 2000 ms.
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        redPackageId = "" + id;
        mPgService.openRedPacket(id, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<String>() {
            @Override
            protected void onApiError(ApiException ex) {
                int errorCode = ex.getCode();
                if (redDialog != null) {
                    redDialog.dismiss();
                }
                if (errorCode == 3) { //手慢了
                    ToastUtils2.show(getResources().getString(R.string.red_is_old));
                    initRedKLOpenFns(id);
                    handler.sendEmptyMessageDelayed(99, 10);
                } else if (errorCode == 4) { //已领取
                    handler.sendEmptyMessageDelayed(99, 10);
                } else {
                    ToastUtils2.show(getResources().getString(R.string.open_fail));
                }
            }

            @Override
            protected void onSuccess(String value) {
                if (redDialog != null) {
                    redDialog.dismiss();
                }
                initRedKLOpenFns(id);
                handler.sendEmptyMessageDelayed(99, 2000);
            }

        });
    }

    /**
     * Matches sent text against a command packet. With a pending packet, set when its command bar
     * was shown, only that packet is checked. Otherwise the first entry in mRedMessages whose
     * command equals the text is opened.
     */
    private void openklRed(String content) {
        if (mredPacketImMessage != null) {
            try {
                if (mredPacketImMessage.getContent() != null) {
                    if (content.equals(mredPacketImMessage.getContent().getCommand())) {//快乐红包
                        openRedPacket(mredPacketImMessage.getContent().getRedPacketId() + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mRedMessages != null && mRedMessages.size() > 0) {
                try {
                    for (int i = 0; i < mRedMessages.size(); i++) {
                        ImMessage message = mRedMessages.get(i);
                        if (message != null) {
                            if (message.getContent() != null) {
                                if (content.equals(message.getContent().getCommand())) {//快乐红包
                                    openRedPacket("" + mRedMessages.get(i).getContent().getRedPacketId());
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据@记录显示提示
     */
    private void searchAiteNums() {
        // Reads all stored @ records on a worker. On the UI thread, the @ banner is shown if at
        // least one record exists, regardless of group.
        Iterator<AiteEntivity> it = SugarRecord.findAll(AiteEntivity.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (it.hasNext()) {
                    tvAite.setVisibility(View.VISIBLE);
                } else {
                    tvAite.setVisibility(View.GONE);
                }
            }
        });

    }


}
