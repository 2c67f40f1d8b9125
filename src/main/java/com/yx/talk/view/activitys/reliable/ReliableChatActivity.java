/*
 * Runs a one-to-one chat screen: the shared list tblist, filled page by page from local storage
 * and by EventBus message events, is drawn by ChatRecyclerAdapter. Most outgoing items (text,
 * emoji, image, file, voice, video, location, card, withdraw notice, read receipt, AA request) are
 * built with ChatUtils.buildMessage and handed to SocketMsgSender.handleSendResult. This activity
 * registers itself as the sender's callback in init, and sendSuccess turns a numeric code into a
 * plain refresh, a scroll to the bottom, or the end of a history load. Red packets and transfers
 * return through onActivityResult, where they are saved and queued directly, and they are opened
 * or checked through YunxinService calls. Several steps run on plain worker threads and come back
 * with runOnUiThread, so tblist is touched from more than one thread, and the lifecycle hooks set
 * and clear static and BaseApp state in a fixed order.
 */
package com.yx.talk.view.activitys.reliable;

import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSdk;
import app.emoji.panel.EmojiSendCallback;
import app.emoji.panel.EmojiTextUtils;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.BitmapRepeatEntity;
import com.base.baselib.bean.RepeatEntity;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.AliTransferListBean;
import com.base.baselib.entry.FileProEtivity;
import com.base.baselib.entry.ImMessageData;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.sugar.BGchat;
import com.base.baselib.entry.sugar.BGsetAll;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.entry.sugar.DraftEntry;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.ReadedEntity;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.BitmapRepeatEntityDao;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.socket.message.SocketMsgSender;
import com.base.baselib.utils.ActivityUtils;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.ScreenHeightUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.orm.SugarRecord;
import com.yx.talk.entivity.PayString;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.ZfbRedPacketDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.user.pay.AliTransferDetail;
import com.yx.talk.view.adapters.ChatRecyclerAdapter;
import com.yx.talk.view.dialogs.ChatPopupDialog;
import com.yx.talk.view.dialogs.DialogHelper;
import com.yx.talk.widgets.popup.CommentMenuPopup;
import com.yx.talk.widgets.popup.DualInputPopup;
import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;
import com.yx.talk.widgets.pulltorefresh.base.PullToRefreshView;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.view.RefreshLoadMoreListener;
import com.yx.talk.widgets.widget.AudioRecordButton;
import com.yx.talk.widgets.widget.SpaceItemDecoration;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat screen for one peer (destid). Through its interfaces, typing toggles the send button
 * (afterTextChanged), layout changes keep the list at the bottom while the keyboard or a panel is
 * open (onLayoutChange), pull-to-refresh loads an earlier page (onRefresh), a finished recording
 * is sent as voice (onFinished), and the socket sender reports results through sendSuccess and
 * sendError.
 */
public class ReliableChatActivity extends BaseReliableChatActivity implements TextWatcher, View.OnLayoutChangeListener, RefreshLoadMoreListener,
        AudioRecordButton.AudioFinishListener, SocketMsgSender.SendCallback {

    protected ViewGroup relative;
    protected PullToRefreshRecyclerView myList;
    ChatRecyclerAdapter tbAdapter;
    Dialog redDialog;
    /**
     * When non-null, openklRed tests typed text only against this message's command and ignores
     * mRedMessages; both open callbacks reset it to null on their worker threads.
     */
    ImMessage mredPacketImMessage;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;
    protected int unReadNumber;
    /**
     * Message handed in through the "msg" extra by getTitleText. pulltoLoadmore forwards it to
     * this chat once after the first history load, and senmsgtoFriend nulls it so a later refresh
     * does not send it again; onDestroy clears it as well.
     */
    private ImMessage getimsg;
    private boolean status = false;
    /**
     * Comma-separated peer ids from the "ids" extra; sendGroupAssistant sends one copy of a
     * message to each of them, e.g. "12,34" gives two sends, to 12 and to 34.
     */
    private String ids;
    @BindView(R.id.linear_bottom_kl)
    LinearLayout linear_bottom_kl;
    @BindView(R.id.txt_kl_content)
    TextView txt_kl_content;
    private CommentMenuPopup mChatBubblePopup;
    private String TAG = "-----";
    private DualInputPopup mPopup;

    private UserEntivity userEntivity;
    private boolean mIsRefreshing = false;
    /**
     * Adapter position of the voice item most recently started, or -1 when none has been; the
     * "11102" event uses it to stop that item's playback.
     */
    private int playingItemvoice = -1;
    private Gson gson;
    private SocketMsgSender sendMsgManager;
    private DaoSession mDaoSession;
    private int screenHeight;
    private EmojiSdk bqmm;
    /**
     * Unopened command red packets of this chat, rebuilt on every resume by initRedKLMessage and
     * scanned by openklRed whenever text is sent; the open callbacks remove an entry once its
     * packet has been opened.
     */
    private List<ImMessage> mRedMessages = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen. It stays -1 until the first
     * history load finishes in sendSuccess (code 273), and while it is -1 the list is faded in and
     * no scroll offset is restored. onDestroy puts it back to -1 so the next chat starts hidden
     * again.
     */
    private static int firstTag = -1;
    /**
     * Display height in pixels from init; shuxingSet moves a view down by this amount plus 150.
     */
    private int height;

    /**
     * 网络接口实例
     */
    YunxinService mPgService;

    protected boolean isBottomSheet = false;
    String filepath = "";
    int index = 0;
    String imgfilePath = "";
    float seconds = 0;
    private ImMessage fileimMessage;
    String voiceFilePath = "";
    /**
     * Request codes for the result branches of onActivityResult. RESULT_TRANSFER_SEND has two
     * branches, told apart by result code: 10011 builds a type 17 red packet message, 10 builds a
     * type 18 transfer message.
     */
    private static final int RESULT_RED_PACKET_SEND = 101;
    public static final int RESULT_TRANSFER_SEND = 102;
    private static final int RESULT_TRANSFER_GET = 103;
    public static final int RESULT_LOCATION = 104;
    private AnimatorSet set;
    private ImMessage vedioMessage;
    public static final int REQUST_SENDTOFRIEND = 111;//转发消息给好友
    public static final int RESULT_SEND_FILE = 112;
    /**
     * Database id (getId) of the long-pressed message, unlike sendmsgId which holds its message id
     * string; onEdit and withdrawMsg look the stored row up with it.
     */
    private long sendMsgId;
    /**
     * Message chosen by the last long press; every action in the popup built by initToPopup works
     * on it, so it must be set before initToPopup is called.
     */
    private ImMessage choseimMessage;


    /**
     * Static like the fields below, so onDestroy nulls them to stop a finished screen from
     * outliving itself through them.
     */
    private static LinearLayoutManager layoutManager;
    private int lastVisibleItemPosition;  // ListView的最后一项位置
    private long lastClickedTime;  // 上一次点击时间


    private boolean isspeakerphone;

    private static int tarPosition;
    /**
     * visibPosition and firstVisibleChild are captured in loadIMmessage just before older rows are
     * prepended, so that the 273 branch of sendSuccess can keep the visible row at its previous
     * top offset.
     */
    private static int visibPosition;
    private static View firstVisibleChild;
    /**
     * Set in init and used by loadIMmessage and sendSuccess; null after onDestroy, which is why
     * loadIMmessage checks it first.
     */
    private static WrapContentLinearLayoutManager wcLinearLayoutManger;
    /**
     * isShowFY value of the long-pressed message, passed to the popup as its showFY argument.
     */
    private String fanyiId;
    /**
     * Both ids are taken from the tapped red packet message with + "", so a null id becomes the
     * text "null". zfbRedPackageId is also read later by the authorization and dialog callbacks,
     * after the tap handler has returned.
     */
    private String redPackageId;
    private String zfbRedPackageId;
    /**
     * Message id string of the long-pressed message; withdrawMsg writes it into the withdraw
     * notice so the peer can find the row to remove.
     */
    private String sendmsgId;

    @Override
    protected void sendAAcollection(String transTo, String totalAmount, String msg, String saying) {
        mPgService.aaTrans(transTo, destid + "", "1", msg, totalAmount,
                ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<AAentivity>() {
            @Override
            protected void onApiError(ApiException e) {
                hideProgress();
                ToastUtils2.show(getResources().getString(R.string.toast_network_error));
            }

            @Override
            protected void onSuccess(AAentivity aAentivity) {
                hideProgress();
                MessageContent content = new MessageContent();
                content.setUserVoiceTime(seconds);
                content.setAmt(aAentivity.getAmt());
                content.setMsg(aAentivity.getMsg());
                content.setCounts(aAentivity.getCounts());
                content.setTotalAmt(aAentivity.getTotalAmt());
                content.setTransId(aAentivity.getTransId());
                content.setFromName(ChatUtils.getCurrentUser().getNickName());
                content.setImageIconUrl(userEntivity.getHeadUrl());
                // Unlike the other builders in this class, this id has no leading "1-": dest 7,
                // from 3 at time T gives "7-3-T".
                String uuid = destid + "-" + fromid + "-" + System.currentTimeMillis();
                ImMessage aaMessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                        destid, "", "", content, 40, System.currentTimeMillis());

                aaMessage.setBizType(2);
                // The sender receives the message along with the base class's isCanNotSendMsg()
                // flag; this activity is registered as its callback in init.
                sendMsgManager.handleSendResult(aaMessage, isCanNotSendMsg());
            }
        });
    }

    @Override
    protected void sendMessage(String body) {
    }


    @Override
    protected void sendFile(final String realfilePath) {
        final MessageContent content = new MessageContent();
        String[] str = realfilePath.split("/");
        content.setFileName(str[str.length - 1]);
        try {
            InputStream in = new FileInputStream(new File(realfilePath));
            DecimalFormat df = new DecimalFormat("0.00");
            // available() on a freshly opened FileInputStream is taken as the file size in bytes.
            int size = in.available();
            String size2;
            // Sizes under 1 MiB are written in KiB, larger ones in MiB, both with two decimals and
            // no unit: 524288 bytes gives "512.00", 3145728 bytes gives "3.00".
            if (size < 1024 * 1024) {
                size2 = df.format((float) size / 1024) + "";
                content.setFileSize(size2);
            } else {
                size2 = df.format((float) size / 1024 / 1024) + "";
                content.setFileSize(size2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        content.setFilePath(realfilePath);
        content.setImageIconUrl(userEntivity.getHeadUrl());
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        fileimMessage = ChatUtils.buildMessage(2,
                1, uuid, fromid,
                1, destid, "", "",
                content, 4, System.currentTimeMillis());
        fileimMessage.setBizType(2);
        // The worker thread reads the field fileimMessage when it runs, not a local copy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMsgManager.handleSendResult(fileimMessage, isCanNotSendMsg());

            }
        }).start();

    }

    @Override
    protected void sendImage(File file) {
        BitmapRepeatEntity repeatEntity = new BitmapRepeatEntity();
        repeatEntity.setDate(System.currentTimeMillis());
        repeatEntity.setDestId("" + destid);
        repeatEntity.setFromId(ChatUtils.getCurrentUserId());
        repeatEntity.setMd5(file.getPath());
        mDaoSession.getBitmapRepeatEntityDao().insertOrReplaceInTx(repeatEntity);
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(file.getPath());
        String path = "" + file.getPath();
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        ImMessage imessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                destid, "", "", content, 3, System.currentTimeMillis());
        imessage.setBizType(2);
        // imgfilePath keeps the last image sent; the red packet and transfer branches of
        // onActivityResult copy it into their content as filePath.
        imgfilePath = file.getPath();
        sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
    }

    @Override
    protected void sendimgs(final List<File> data) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < data.size(); i++) {
                    String tag = TAG;
                    String log = "sendImage: ===\u56fe\u7247\u53d1\u9001==filePath.getPath()=" + data.get(i).getPath();
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(data.get(i).getPath());
                    String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
                    ImMessage imessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                            destid, "", "", content, 3, System.currentTimeMillis());
                    imessage.setBizType(2);
                    imgfilePath = data.get(i).getPath();
                    sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
                }
            }
        }).start();

    }

    @Override
    protected void sendLocation(File pictuir, String name, String address, double lari, double logi) {
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(pictuir.getPath());

        content.setDistrict(name);
        content.setAddr(address);
        content.setLat(lari);
        content.setLut(logi);
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        ImMessage imessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                destid, "", "", content, 29, System.currentTimeMillis());
        imessage.setBizType(2);
        imessage.toString();
        sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected String getTitleText() {
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.user_details_more);
        //destid fromid是必传参数
        destid = getIntent().getLongExtra("destid", 0);
        fromid = getIntent().getLongExtra("fromid", 0);
        ids = getIntent().getStringExtra("ids");
        // Normalises the pair so destid is always the peer: destid 5 (me) with fromid 9 becomes
        // destid 9, fromid 5.
        if (destid == myID) {
            destid = fromid;
            fromid = myID;
        }
        // A missing "fromid" extra reads as 0 and is replaced by the current user.
        if (fromid == 0) {
            fromid = myID;
        }
        String sdest = destid + "";
        try {
            // A missing or non-matching "msg" extra leaves getimsg null, and nothing is forwarded.
            getimsg = (ImMessage) getIntent().getSerializableExtra("msg");
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (userEntivity == null) {
            userEntivity = ChatUtils.getCurrentUser();
        }
        if (idFriendsInfo == null) {
            idFriendsInfo = ReliableUserDao.getInstance().getUserByUserId(destid + "");
        }


        String log = "getTitleText: --------\u5934\u50cf------\u8fdb\u5165---------userEntivity.getHeadUrl()=" + userEntivity.getHeadUrl();
        // The stored peer record wins; the "name" and "head" extras are used only when no record
        // exists for destid.
        if (idFriendsInfo != null) {
            friendName = idFriendsInfo.getUserName();
            friendHeadUrl = idFriendsInfo != null ? idFriendsInfo.getHeadUrl() : "";
        } else {
            friendName = getIntent().getStringExtra("name");
            friendHeadUrl = getIntent().getStringExtra("head");
        }
        return friendName;
    }


    @Override
    protected void loadRecords() {
        pulltoLoadmore();
    }


    /**
     * Loads page `page` of `number` stored messages for this pair and prepends them to tblist on
     * the UI thread, then moves `page` down so the next pull fetches the page before it. The first
     * call comes from a worker thread; the retry for an empty page calls it again from inside the
     * UI runnable.
     */
    protected void loadIMmessage() {
        // Stays true while a load is in flight; the 273 branch of sendSuccess clears it.
        isDown = true;
        List<ImMessage> messages = ImMessageHandler.getInstance().loadFilteredMessages(fromid + "", destid + "", page, number);
        // In bottom-sheet mode only the last five messages of the page are kept: a page of 12
        // keeps indices 7 to 11, while a page of 5 or fewer is kept whole.
        if (messages != null && isBottomSheet) {
            List<ImMessage> delMessages = new ArrayList<>();
            if (messages.size() > 5) {
                for (int delI = messages.size() - 5; delI < messages.size(); delI++) {
                    delMessages.add(messages.get(delI));
                }
                messages.clear();
                messages.addAll(delMessages);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Prepending works by appending the current rows to the new page and then swapping
                // the whole list in, so the older messages end up first.
                if (messages != null && messages.size() > 0) {
                    // position becomes the number of rows just added.
                    position = messages.size();
                    String log = "" + position;
                    messages.addAll(tblist);
                    tblist.clear();
                    tblist.addAll(messages);
                    try {
                        // Done before the adapter is refreshed, so the captured child is the one
                        // that was at the top before the new rows arrived.
                        if (wcLinearLayoutManger != null) {
                            visibPosition = wcLinearLayoutManger.findFirstVisibleItemPosition();
                            firstVisibleChild = myList.getChildAt(visibPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //标注已读状态
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each ReadedEntity row belonging to me that matches a loaded message
                            // marks both the stored copy and the in-memory message as read and is
                            // then deleted, so each read mark is applied only once. The adapter is
                            // refreshed only when at least one such row existed.
                            List<ReadedEntity> readedlist = SugarRecord.find(ReadedEntity.class, "BELONG_TO = ?", myID + "");
                            if (readedlist.size() > 0) {
                                for (int i = 0; i < readedlist.size(); i++) {
                                    for (int j = 0; j < messages.size(); j++) {
                                        if (readedlist.get(i).getMsgid().equals(messages.get(j).getMsgId())) {
                                            List<ImMessage> imlist = SugarRecord.find(ImMessage.class, "MSG_ID =?", messages.get(j).getMsgId());
                                            if (imlist.size() > 0) {
                                                imlist.get(0).setRead(true);
                                                imlist.get(0).save();
                                            }
                                            messages.get(j).setRead(true);
                                            readedlist.get(i).delete();
                                        }
                                    }
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            tbAdapter.notifyDataSetChanged();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        }
                    }).start();


                    // Read marks are refreshed first; sendSuccess(273) then finishes the pull,
                    // updates the fade-in and restores the scroll position.
                    updateReadShow(false);
                    sendSuccess(273, null);
                    if (!isBottomSheet) {
                        // Page 0 is the oldest page, so pulling is switched off there; any other
                        // page re-enables pulling and counts down by one.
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

                } else {
                    // An empty page above 0 is skipped by counting down and loading again at once:
                    // if pages 3 and 2 are empty and page 1 has rows, three loads run and `page`
                    // ends at 0.
                    if (!isBottomSheet) {
                        if (page <= 0) {
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            page--;
                            loadIMmessage();
                        }
                    } else {
                        myList.setPullRefreshEnabled(false);
                    }
                }
                // The "can speak" tip shows only while the list is empty, and its shown flag is
                // stored in SpUtils.
                if (tblist.size() == 0) {
                    tvCanSpeakTip.setVisibility(View.VISIBLE);
                    SpUtils.put(ReliableChatActivity.this, "tvCanSpeakTipIsShow", true);
                } else {
                    tvCanSpeakTip.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUST_SENDTOFRIEND) {//消息转发给好友
            // Result 111 from the friend picker closes this chat after a forward.
            if (resultCode == 111) {
                scrollToFinishActivity();
            }
        }
        if (requestCode == RESULT_SEND_FILE) {
            if (null != data) {
                Uri uri = data.getData();
                try {
                    String realfilePath = ChatUtils.getFilePathFromUri(ReliableChatActivity.this, uri);
                    String log = "realfilepaht==" + realfilePath;
                    // The extension is the lower-cased text after the last dot: "/x/Photo.JPG"
                    // gives "jpg" and is sent as an image. A path with no dot gives lastIndexOf
                    // -1, so the whole lower-cased path is compared; it matches no image type and
                    // goes to sendFile.
                    String filestr = realfilePath.substring(realfilePath.lastIndexOf(".") + 1, realfilePath.length()).toLowerCase();

                    if (filestr.equals("jpg") || filestr.equals("gif") || filestr.equals("png")
                            || filestr.equals("jpeg") || filestr.equals("bmp")) {
                        // Images are decoded at a sampled size and re-saved to a cached copy, and
                        // the copy is what gets sent.
                        Bitmap bitmap = BitmapUtils.decodeSampledFile(realfilePath);
                        File pictuir = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), realfilePath));
                        if (pictuir.exists()) {
                            int maxSize = BitmapUtils3.getBitmapSize(bitmap);
                            sendImage(pictuir);
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.picture_file_not_exists));
                        }
                    } else {
                        sendFile(realfilePath);
                    }

                } catch (Exception e) {
                    ToastUtils2.show(getResources().getString(R.string.picture_file_not_exists2));
                }

            }
        }
        if (requestCode == 14) {
            // Result 10 from request 14 sends a type 28 contact card with the picked friend's id,
            // head and name, under a random UUID id.
            if (resultCode == 10) {//发送名片
                String name = data.getStringExtra("friendname");
                String friendId = data.getStringExtra("friendid");
                String headUrl = data.getStringExtra("headurl");
                String ID = data.getStringExtra("");

                MessageContent content = new MessageContent();
                content.setContactId(friendId);
                content.setHeadUrl(headUrl);
                content.setNickName(name);
                content.setIM(ID);
                content.setImageIconUrl(userEntivity.getHeadUrl());

                String uuid = UUID.randomUUID().toString();


                ImMessage imessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                        destid, "", "", content, 28, System.currentTimeMillis());
                imessage.setBizType(2);

                if (imessage != null) {
                    String log = "" + imessage.toString();
                    sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
                }

            }
        }
        if (requestCode == 13) {
            // Result 112211 from request 13 returns a ready-built ImMessage, which is sent
            // unchanged.
            if (resultCode == 112211) {
                ImMessage imessage = (ImMessage) data.getSerializableExtra("imessage");
                if (imessage != null) {
                    String log = "" + imessage.toString();
                    sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
                }
            }

        }
        if (requestCode == SMALL_VEDIO) {
            switch (resultCode) {
                case 101:
                    //拍照选择之后
                    String realfilePath = data.getStringExtra("path");
                    try {
                        // A camera photo is re-saved over its own path. If
                        // BitmapUtils3.getBitmapSize reports more than 300 * 1024 = 307200,
                        // showDialog is called instead of sending: 400000 opens the dialog, 200000
                        // sends at once.
                        Bitmap bitmap = BitmapUtils.decodeSampledFile(realfilePath);
                        File pictuir = BitmapUtils.saveBitmap(bitmap, realfilePath);
                        if (pictuir.exists()) {
                            int maxSize = BitmapUtils3.getBitmapSize(bitmap);
                            if (maxSize > 300 * 1024) {
                                showDialog(realfilePath);
                            } else {
                                sendImage(pictuir);
                            }
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.picture_file_not_exists));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A recorded video's duration comes from the file's metadata in milliseconds and
                // is stored through setVedioSize, e.g. "15320" gives 15320. A file without
                // duration metadata or an unreadable path ends in the unsupported-format toast.
                case 102:
                    //拍摄视频选择之后
                    try {
                        String realpaths = data.getStringExtra("videoUrl");
                        String bitmappaths = data.getStringExtra("path");
                        String log = "" + realpaths;
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(realpaths);
                        String time = retriever
                                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
                        retriever.release();
                        int timeLong = Integer.parseInt(time);
                        MessageContent content = new MessageContent();
                        content.setVedioPath(realpaths);
                        content.setVedioSize(timeLong);
                        content.setVedioBitmappath(bitmappaths);
                        sendVedio(content);
                    } catch (Exception e) {
                        ToastUtils2.show(getResources().getString(R.string.file_format_is_not_supported));
                    }

                    break;
                case 103:
                    ToastUtils2.show("");
                    break;

            }
        }
        if (requestCode == 1008) {
            // Result 1008 is passed up to the caller before this screen closes.
            if (resultCode == 1008) {
                setResult(1008);
                scrollToFinishActivity();
            }
        }
        if (requestCode == RESULT_TRANSFER_SEND) {

            // A red packet result is not sent through the socket sender: the type 17 message is
            // added to tblist, saved, queued in ReplyListManager and shown with sendSuccess(4369).
            // The destination comes from the result's "destid" extra, not from the field of the
            // same name.
            if (resultCode == 10011) {
                String destid = data.getStringExtra("destid");
                String moneyInto = data.getStringExtra("money");
                //开口令
                String kl = data.getStringExtra("");
                //口令红包标题
                String command = data.getStringExtra("command");
                int readpackType = data.getIntExtra("type", 0);

                String redPacketId = data.getStringExtra("redPacketId");
                MessageContent content = new MessageContent();
                content.setImageIconUrl(userEntivity.getHeadUrl());
                content.setFilePath(imgfilePath);
                content.setRedPacketId(redPacketId);
                // Packet type 3 stores the command text as both msg and command and marks
                // redPacketType "3", which is the value initRedKLMessage selects when it collects
                // command packets.
                if (3 == readpackType) {
                    content.setMsg(command);
                    content.setCommand(command);
                    content.setRedPacketType("3");
                } else {
                    content.setMsg(kl);
                }


                ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                        Long.parseLong(destid), "", "", content, 17, System.currentTimeMillis());
                imMessage.setBizType(2);

                tblist.add(imMessage);
                imMessage.save();
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                sendSuccess(4369, null);
            }
        }
        if (requestCode == RESULT_RED_PACKET_SEND) {
            // Same path as the branch above, except the message type comes from the
            // "redPacketType" extra (0 if absent) and the packet id is also stored as orderId, the
            // field that the Zfb open and state calls read.
            if (resultCode == 10) {
                String destid = data.getStringExtra("destid");
                String moneyInto = data.getStringExtra("money");
                String redPacketId = data.getStringExtra("redPacketId");
                //口令红包标题
                String command = data.getStringExtra("command");
                String kl = data.getStringExtra("");
                int readpackType = data.getIntExtra("type", 0);
                int msgType = data.getIntExtra("redPacketType", 0);

                MessageContent content = new MessageContent();
                content.setImageIconUrl(userEntivity.getHeadUrl());
                content.setFilePath(imgfilePath);
                content.setRedPacketId(redPacketId);
                content.setOrderId(redPacketId);
                if (3 == readpackType) {
                    content.setMsg(command);
                    content.setCommand(command);
                    content.setRedPacketType("3");
                } else {
                    content.setMsg(kl);
                }


                ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                        Long.parseLong(destid), "", "", content, msgType, System.currentTimeMillis());
                imMessage.setBizType(2);

                tblist.add(imMessage);
                imMessage.save();
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                sendSuccess(4369, null);
            }
        }
        if (requestCode == RESULT_TRANSFER_GET) {
            //转账收款 确定收款发消息
            if (resultCode == 10) {
                TransferViewEntivity transferView = (TransferViewEntivity) data.getSerializableExtra("TransferViewEntivity");

                MessageContent content = new MessageContent();
                content.setTransId(transferView.getId());
                content.setMsg(transferView.getMsg());
                content.setAmount(transferView.getAmount());
                content.setImageIconUrl(userEntivity.getHeadUrl());
                content.setFilePath(imgfilePath);

                ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                        destid, "", "", content, 20, System.currentTimeMillis());
                imMessage.setBizType(2);

                tblist.add(imMessage);
                imMessage.save();
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                sendSuccess(4369, null);
            }
        }
        if (requestCode == RESULT_TRANSFER_SEND) {
            // A created transfer is sent as a type 18 message, saved, queued and shown without the
            // socket sender.
            if (resultCode == 10) {
                TransfreCreateEntivity transfreCreate = (TransfreCreateEntivity) data.getSerializableExtra("transfreCreate");
                String transid = transfreCreate.getId();

                MessageContent content = new MessageContent();
                content.setTransId(transfreCreate.getId());
                content.setMsg(transfreCreate.getMsg());
                content.setAmount(transfreCreate.getAmount());
                content.setImageIconUrl(userEntivity.getHeadUrl());
                content.setFilePath(imgfilePath);

                ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                        destid, "", "", content, 18, System.currentTimeMillis());
                imMessage.setBizType(2);

                tblist.add(imMessage);
                imMessage.save();
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                sendSuccess(4369, null);
            }
        }
        if (requestCode == RESULT_LOCATION) {
            // Result 11 from the location picker sends a location message through sendLocation.
            if (resultCode == 11) {//位置
                String seleAddress = data.getStringExtra("city");
                String district = data.getStringExtra("");
                String name = data.getStringExtra("des");
                String address = data.getStringExtra("");
                String phone = data.getStringExtra("");
                String snaps = data.getStringExtra("stenum");
                String mapPath = data.getStringExtra("");
                String areaAddress = data.getStringExtra("");
                double lat = data.getDoubleExtra("lat", 0);
                double lut = data.getDoubleExtra("", 0);
                String string = "" + mapPath;
                String putString = seleAddress + ">>>" + district + ">>>" + name + ">>>" + address + ">>>" + phone + ">>>" + snaps + ">>>" + mapPath + ">>>" + areaAddress;

                File file1 = new File(mapPath);
                // The address line joins whichever of phone, snaps and areaAddress are non-empty
                // with no separator: "", "12" and "Zone" give "12Zone".
                StringBuffer sb = new StringBuffer("");
                if (!phone.equals("")) {
                    sb.append(phone);
                }
                if (!snaps.equals("")) {
                    sb.append(snaps);
                }
                if (!areaAddress.equals("")) {
                    sb.append(areaAddress);
                }

                sendLocation(file1, address, sb.toString(), lat, lut);


            }
        }

    }


    /**
     * Builds a fresh popup menu for each long press, anchored below the bubble and dismissed by an
     * outside touch. The callbacks are named after the popup's slots; what each slot does here is
     * set by the code in its body, and every action works on choseimMessage. isSelf here is the
     * "can withdraw" flag computed by the long-press handler, not whether the message is mine.
     */
    public void initToPopup(View anchor, boolean isSelf, final int messageType, String showFY, boolean hisT) {
        mChatBubblePopup = new CommentMenuPopup(this, hisT);
        mChatBubblePopup.updateMenu(this, isSelf, hisT, messageType, isspeakerphone, showFY);
        mChatBubblePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChatBubblePopup.setOutSideTouchable(true);
        mChatBubblePopup.setOutSideDismiss(true);
        mChatBubblePopup.setBackgroundColor(Color.TRANSPARENT);
        mChatBubblePopup.showPopupWindow(anchor);
        mChatBubblePopup.setOnCommentPopupClickListener(new CommentMenuPopup.CommentMenuListener() {
            @Override
            public void onReply(View view, TextView replyContentView) {//转发
                // Forwarding opens the friend picker for the listed types; the picker's result 111
                // closes this chat in onActivityResult.
                if (messageType == 2 || messageType == 3 || messageType == 4 || messageType == 34 || messageType == 29 || messageType == 30) {
                    Intent intent = new Intent(ReliableChatActivity.this, SelecteLocalFriendActivity.class);
                    intent.putExtra("tag", 11);
                    intent.putExtra("msg", choseimMessage);
                    startActivityForResult(intent, REQUST_SENDTOFRIEND);
                }
                // For voice messages this slot switches the earpiece/speaker flag that speakerBt
                // also toggles and that updateMenu receives; only the switch to hands-free changes
                // the button's icon here.
                if (messageType == 16 ){
                    if (isspeakerphone){
                        isspeakerphone = false;
                        ToastUtils2.show(getResources().getString(R.string.already_in_the_incoming_call_state));
                    }else {
                        speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_pressed_nosend));
                        isspeakerphone = true;
                        ToastUtils2.show(getResources().getString(R.string.already_in_handsfree_mode));
                    }
                }
            }

            @Override
            public void onDelete(View delete, TextView deleteContentView) {
                // For an image, the file behind its URL is saved with ImageLoader; for type 34 the
                // text is copied; other types only get a "coming soon" toast.
                if (messageType == 3) {
                    choseimMessage.toString();
                    String url = choseimMessage.getContent().getFileUrl();
                    String realfilePath = ImageLoader.getFilePath(url);
                    ImageLoader.saveImage(ReliableChatActivity.this, realfilePath);
                } else if (messageType == 34) {//复制消息
                    if (choseimMessage != null) {
                        try {
                            String copyStr = "";
                            if (choseimMessage.getContent() != null) {
                                copyStr = choseimMessage.getContent().getMsgString();
                            }
                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
                            cm.setPrimaryClip(mClipData);
                            // The success toast is shown only when there was text; an empty copy
                            // still replaces the clipboard.
                            if ((copyStr != null && !"".equals(copyStr))) {
                                ToastUtils2.show(getResources().getString(R.string.copy_success));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils2.show(getResources().getString(R.string.coming_soon));
                }

            }

            @Override
            public void onCancel(View cancel, TextView showOrhide) {
                //收藏快捷回复
                try {
                    String kj = choseimMessage.getContent().getMsgString();
                    CommonEntity commonEntity = new CommonEntity();
                    commonEntity.setContent(kj);
                    commonEntity.save();
                    listv.updataData();
                    ToastUtils2.show("");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCopy(View copy, TextView showOrhide) {//收藏
                if (choseimMessage != null) {
                    String url = null;
                    Integer type = choseimMessage.getMessageType();
                    String collecttype = "";
                    // Collect types: 2 and 34 become "1", 3 becomes "2", 16 becomes "3" with the
                    // URL taken from the content string, 30 becomes "4" with the video URL; any
                    // other type shows a toast and returns, so collecttype is always set after
                    // this chain.
                    boolean text = choseimMessage.getMessageType() == 2;
                    boolean texts = choseimMessage.getMessageType() == 34;
                    url = choseimMessage.getContent().getFileUrl();
                    if (text | texts) {//收藏文本
                        collecttype = "1";
                    } else if (choseimMessage.getMessageType() == 3) {//图片
                        collecttype = "2";
                    } else if (choseimMessage.getMessageType() == 16) {//收藏语音
                        collecttype = "3";
                        url = choseimMessage.getContentString();
                    } else if (choseimMessage.getMessageType() == 30) {//收藏视频
                        collecttype = "4";
                        url = choseimMessage.getContent().getVideoUrl();
                    } else {
                        ToastUtils2.show(getResources().getString(R.string.collection_not_supported));
                        return;
                    }
                    if (!"".equals(collecttype)) {

                        String log = "content===" + choseimMessage.getContent();
                        mPgService.addcolaction(collecttype, choseimMessage.getContent().getImageIconUrl(),
                                url, choseimMessage.getContent().getFromName(), ChatUtils.getCurrentUserId(), choseimMessage.getFromId() + "").subscribe(new ErrorObserver<ValidateEntivity>() {

                            @Override
                            protected void onApiError(ApiException e) {
                                ToastUtils2.show(e.getDisplayMessage());

                            }

                            @Override
                            protected void onSuccess(ValidateEntivity validateEntivity) {
                                if (validateEntivity != null) {
                                    ToastUtils2.show(validateEntivity.getInfo());
                                }

                            }
                        });
                    }

                }

            }

            @Override
            public void onEdit(View edit, TextView showOrhide) {//撤销

                if (!isSelf) {//删除本地消息
                    ImMessage imessage = SugarRecord.findById(ImMessage.class,sendMsgId);
                    if (imessage == null) {
                        return;
                    }
                    imessage.delete();
                    for (int i = 0; i < tblist.size(); i++) {
                        if (tblist.get(i).getMsgId().equals(imessage.getMsgId())) {
                            tblist.remove(i);
                            //跳出循环
                            break;
                        }
                    }
                    tbAdapter.notifyDataSetChanged();
                    return;
                }
                // For images, the first BitmapRepeatEntity matching this file path and peer is
                // deleted along with the message; a failed lookup is only logged and the withdraw
                // still goes ahead.
                if (messageType == 3){
                    //删除一个文件的时候，重回文件md5的也要删除
                    try {
                        QueryBuilder<BitmapRepeatEntity> queryBuilder = mDaoSession.getBitmapRepeatEntityDao().queryBuilder();
                        queryBuilder.where(BitmapRepeatEntityDao.Properties.MD5.eq(choseimMessage.getContent().getFilePath()),
                                BitmapRepeatEntityDao.Properties.DestId.eq(destid));
                        List<BitmapRepeatEntity> imlist = queryBuilder.list();
                        if (imlist.size()>0){
                            mDaoSession.delete(imlist.get(0));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                //撤销消息

                withdrawMsg(sendMsgId);
            }

            @Override
            public void onCollect(View collect, TextView showOrhide) {//复制
                if (messageType == 34 && choseimMessage != null) {
                    try {
                        String copyStr = "";
                        if (choseimMessage.getContent() != null) {
                            copyStr = choseimMessage.getContent().getMsgString();
                        }
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", copyStr);
                        cm.setPrimaryClip(mClipData);
                        if ((copyStr != null && !"".equals(copyStr))) {
                            ToastUtils2.show(getResources().getString(R.string.copy_success));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fades the list from transparent to opaque over one second; the update listener only formats
     * the current value.
     */
    private void startPropertyAnim() {
        ObjectAnimator listAlpha = ObjectAnimator.ofFloat(myList, "alpha", 0f, 1);
        listAlpha.setDuration(1000);
        listAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String s = ((Float) animation.getAnimatedValue()).floatValue() + "";
            }

        });
        listAlpha.start();

    }


    /**
     * Sends one type 33 read receipt covering all given ids as a JSON array in the content string:
     * ids "a" and "b" give [{"id":"a"},{"id":"b"}]. An empty list sends nothing.
     */
    private void sendReads(List<String> uuid) {
        if (uuid.size() > 0) {
            MessageContent content = new MessageContent();
            JSONArray objectArray = new JSONArray();
            for (String s : uuid) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", s);
                    objectArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String uuids = UUID.randomUUID().toString();
            ImMessage msg = ChatUtils.buildMessage(2, 1, uuids, fromid, 1,
                    destid, "", "", content, 33, System.currentTimeMillis());
            msg.setBizType(2);
            msg.setContentString(objectArray.toString());
            sendMsgManager.handleSendResult(msg, isCanNotSendMsg());
        }
    }


    /**
     * Runs MarkReadTask on a new thread with this activity and the flag: false after a history
     * load, true on resume and after a read receipt arrives.
     */
    private void updateReadShow(boolean isVisible) {
        try {
            new Thread(new MarkReadTask(this, isVisible)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void findView() {
        super.findView();
        relative = findViewById(R.id.relative);
        pullList.setSlideView(new PullToRefreshView(this).getSlideView(1));
        myList = findViewById(R.id.list);
        // Pull-to-refresh is on and load-more is off; a pull reaches onRefresh, which loads the
        // previous page.
        myList.setPullRefreshEnabled(true);
        myList.setLoadingMoreEnabled(false);
        myList.setPullToRefreshListener(this);
        screenHeight = ScreenHeightUtils.getScreenHeight(this);

        speakerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between hands-free and earpiece and swaps the icon to match.
                if (!isspeakerphone) {
                    isspeakerphone = true;
                    speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_pressed_nosend));

                } else {
                    isspeakerphone = false;
                    speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_normal_nosend));

                }
            }
        });

    }

    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the "audio" service is fetched from the application context,
        // which means the AudioManager handed out does not hold this activity; every other service
        // name goes to the normal lookup.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                // 音频服务从应用上下文获取
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @TargetApi(23)
    @Override
    protected void init() {
        BaseApp.isChatActivityLive = true;

        myID = Long.parseLong(ChatUtils.getCurrentUserId());
        sendMsgManager = SocketMsgSender.getInstance();
        sendMsgManager.setCallback(this);

        tvTitle.setText(getTitleText());
        mDaoSession = BaseApp.getDaoSession();
        mPgService = YunxinService.getInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mPopup = new DualInputPopup(this);
        mEditTextContent.addTextChangedListener(this);
        gson = new Gson();

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The notification id is destid cast to int, so only its low 32 bits are used: 4294967301
        // (2^32 + 5) cancels notification 5.
        nm.cancel((int) destid);

        height = this.getWindowManager().getDefaultDisplay().getHeight();

        // Ids that the adapter reports as read are sent back to the peer as one type 33 receipt
        // through uploadUnRead.
        tbAdapter = new ChatRecyclerAdapter(this, tblist, new ChatRecyclerAdapter.OnMessagesReadListener() {
            @Override
            public void onMessagesRead(List<String> uuid) {
                uploadUnRead(uuid);

            }


        }, new ChatRecyclerAdapter.LongClickListener() {

            @Override
            public void onLongClick2(final int position, final int messageType, View view) {
                // The long-pressed message and its ids are stored in fields because the popup's
                // callbacks run later and read them from there.
                choseimMessage = tblist.get(position);
                sendmsgId = choseimMessage.getMsgId();
                fanyiId = choseimMessage.getIsShowFY();
                sendMsgId = choseimMessage.getId();
                boolean isSelf = choseimMessage.isSendBySelf();
                boolean isCanShow = false;
                if (isSelf) {
                    Long saveTime = choseimMessage.getSendTime();
                    Long now = System.currentTimeMillis();
                    // The check uses whole minutes from integer division: 5 min 59 s is 359000 ms,
                    // which gives 5 and still allows a withdraw; 6 min gives 6 and does not.
                    if ((now - saveTime) / (1000 * 60) <= 5) {//5分钟
                        isCanShow = true;
                    } else {
                        isCanShow = false;
                    }
                } else {
                    isCanShow = false;
                }

                // Text, image, file, voice, emoji text and video all open the same popup; the
                // message type only changes which entries it offers.
                if (messageType == 2) {
                    initToPopup(view, isCanShow, messageType, fanyiId, choseimMessage.isSendBySelf());
                } else if (messageType == 3) {
                    initToPopup(view, isCanShow, messageType, fanyiId, choseimMessage.isSendBySelf());
                } else if (messageType == 4) {
                    initToPopup(view, isCanShow, messageType, fanyiId, choseimMessage.isSendBySelf());
                } else if (messageType == 16) {
                    initToPopup(view, isCanShow, messageType, fanyiId, choseimMessage.isSendBySelf());
                } else if (messageType == 34) {
                    initToPopup(view, isCanShow, messageType, fanyiId, choseimMessage.isSendBySelf());
                } else if (messageType == 30) {
                    initToPopup(view, isCanShow, messageType, fanyiId, choseimMessage.isSendBySelf());
                } else if (messageType == 31) {
                    // A long press on type 31 opens its file directly instead of a menu: the local
                    // path if the file exists, else the URL, else the message text, with the
                    // loading bar shown while ImageLoader opens it.
                    String clfilestr;
                    if (!TextUtils.isEmpty(tblist.get(position).getContent().getFilePath()) && new File(tblist.get(position).getContent().getFilePath()).exists()) {//本地文件存在
                        clfilestr = tblist.get(position).getContent().getFilePath();
                    } else if (!TextUtils.isEmpty(tblist.get(position).getContent().getFileUrl())) {
                        clfilestr = tblist.get(position).getContent().getFileUrl();
                    } else {
                        clfilestr = tblist.get(position).getContent().getMsgString();
                    }
                    imgDelete.setVisibility(View.VISIBLE);//点击展示
                    String realfilePath = ImageLoader.getFilePath(clfilestr);
                    ImageLoader.openFile(ReliableChatActivity.this, realfilePath, loading, imgDelete);
                }


            }
        });

        // The list stays invisible until sendSuccess fades it in after the first load.
        myList.setAlpha(0);

        wcLinearLayoutManger = new WrapContentLinearLayoutManager(ReliableChatActivity.this, LinearLayoutManager.VERTICAL, false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setAdapter(tbAdapter);
        tbAdapter.setRecycler(myList);

        // Runs the load-finished path once on the current rows before any page has been loaded.
        sendSuccess(273, null);
        setListener();
    }


    @SuppressLint("NewApi")
    private void setListener() {
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        tbAdapter.isPicRefresh = true;

        // Item spacing comes from the space_media_item dimension.
        int pixels = getResources().getDimensionPixelSize(R.dimen.space_media_item);
        myList.addItemDecoration(new SpaceItemDecoration(pixels));
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();

        //监听重新发送
        tbAdapter.setSendErrorListener(new ChatRecyclerAdapter.OnSendErrorListener() {
            @Override
            public void onSendError(int position) {
                ImMessage msg = tblist.get(position);
                try {//时间messsge也删除
                    ImMessage message = tblist.get(position + 1);
                    if (message.getMessageType() == 444444) {
                        tblist.remove(position + 1);
                        message.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tblist.remove(position);
                ImMessage m= SugarRecord.findById(ImMessage.class,msg.getId());
                if (m!=null){
                    sendMsgManager.handleSendResult(m, isCanNotSendMsg());
                }else{
                    sendMsgManager.handleSendResult(msg, isCanNotSendMsg());
                }

            }
        });
        iv_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the common-phrases dialog over the input, with the peer id cast to int and
                // sizes of 90 dp and 45 dp.
                state = 2;
                mEditTextContent.setVisibility(View.VISIBLE);
                mEditTextContent.setFocusable(true);
                new ChatPopupDialog(ReliableChatActivity.this, (int) destid,
                        DensityUtils2.dpToPxSystem(90),
                        DensityUtils2.dpToPxSystem(45), true).show(getSupportFragmentManager());
            }
        });

        tbAdapter.setOnStartplayVoice(new ChatRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                playingItemvoice = position;

            }

        });

        tbAdapter.setImessageOnlongClickListener(new ChatRecyclerAdapter.ImMessageOnLongClickListener() {
        });
        tbAdapter.setVoiceIsReadListener(new ChatRecyclerAdapter.OnVoiceReadListener() {
            @Override
            public void onVoiceRead(int msgid) {
                // Removes only the first unread entry equal to the id as text: msgid 42 matches
                // "42".
                for (int i = 0; i < tbAdapter.unReadPosition.size(); i++) {
                    if (tbAdapter.unReadPosition.get(i).equals(msgid + "")) {
                        tbAdapter.unReadPosition.remove(i);
                        break;
                    }
                }

            }
        });
        mPopup.setOnDialogClickListener(new DualInputPopup.DualInputListener() {
            @Override
            public void onConfirm(String right, String left) {
                //保存左右关键字
                new ReplyEntity(right, left).save();
                ToastUtils2.show("");
            }
        });
        tbAdapter.setRedPacketListener(new ChatRecyclerAdapter.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(ImMessage message, int type) {
                MessageContent content = message.getContent();
                Bundle bundle = new Bundle();
                redPackageId = content.getRedPacketId() + "";
                zfbRedPackageId = content.getOrderId() + "";
                // Tap types: 0 checks whether the packet was taken yet; 1 opens its history
                // details; 2 opens transfer confirmation (answered under RESULT_TRANSFER_GET); 3
                // shows a transfer; 6 opens transfer details built from the message content; 7
                // checks Zfb authorization first; 8 opens the Zfb packet state.
                switch (type) {
                    case 0:
                        if (ChatUtils.checkNetwork(ReliableChatActivity.this)) {
                            getRedPacketHistory(redPackageId, message);
                        }
                        break;
                    case 1:
                        showProgress(getResources().getString(R.string.loading));
                        mPgService.getRedPacketHistory(redPackageId, ChatUtils.getCurrentUserId()).subscribe(new
                                ErrorObserver<RedPacketHistoryEntivity>() {
                                    @Override
                                    protected void onApiError(ApiException e) {
                                        hideProgress();
                                        ToastUtils2.show(getResources().getString(R.string.toast_network_error));
                                    }

                                    @Override
                                    protected void onSuccess(RedPacketHistoryEntivity entivity) {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("redPacketId", entivity);
                                        bundle.putInt("type", 0);
                                        startActivity(RedPackageDetailsActivity.class, bundle);
                                    }
                                });
                        break;
                    case 2:
                        bundle.putString("transferId", content.getTransId());
                        bundle.putInt("type", 1);
                        startActivityForResult(AffirmReceiveTransferActivity.class, RESULT_TRANSFER_GET, bundle);
                        break;
                    case 3:
                        bundle.putString("transferId", content.getTransId());
                        bundle.putInt("type", 0);
                        startActivity(AffirmReceiveTransferActivity.class, bundle);
                        break;
                    case 6:
                        try {
                            MessageContent contentz = message.getContent();
                            AliTransferListBean entivity = new AliTransferListBean();

                            // Every field of the detail bean is copied from the message content,
                            // because the detail screen is given only this bean; a missing content
                            // is caught and logged.
                            entivity.user_id = contentz.getDestId();
                            entivity.name = contentz.getName();
                            entivity.out_batch_no = contentz.getOut_batch_no();
                            entivity.total_trans_amount = contentz.getAmt();
                            entivity.order_title = contentz.getOrder_title();
                            entivity.remark = contentz.getRemark();

                            entivity.created_at = contentz.getCreated_at();
                            entivity.fromAliAccount = contentz.getFromAliAccount();
                            entivity.toAliAccount = contentz.getToAliAccount();
                            entivity.yxRemark = contentz.getYxRemark();

                            Bundle bundleAliTransfer = new Bundle();
                            bundleAliTransfer.putSerializable("item", entivity);
                            startActivity(AliTransferDetail.class, bundleAliTransfer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 7:
                        if (ChatUtils.checkNetwork(ReliableChatActivity.this)) {
                            checkIsAuthZfb();
                        }
                        break;
                    case 8:
                        showProgress(getResources().getString(R.string.loading));
                        mPgService.getZfbRedPacketState(zfbRedPackageId).subscribe(new
                                ErrorObserver<ZfbRedPacketStateEntity>() {
                                    @Override
                                    protected void onApiError(ApiException e) {
                                        hideProgress();
                                        ToastUtils2.show(getResources().getString(R.string.toast_network_error));
                                    }

                                    @Override
                                    protected void onSuccess(ZfbRedPacketStateEntity entivity) {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("redPacketEntity", entivity);
                                        startActivity(ZfbRedPacketDetailActivity.class, bundle);
                                    }
                                });
                        break;
                }
            }
        });
        // The adapter takes the peer's name and head from here; "1001" events and incoming
        // messages with changed profile data update them later.
        tbAdapter.setFriendnickname(friendName);
        tbAdapter.setFriendHeadUrl(friendHeadUrl);
        tbAdapter.setOnTouchUplistener(new ChatRecyclerAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(int position) {
                ImMessage msg = tblist.get(position);
                imgDelete.setVisibility(View.GONE);//点击隐藏
                tblist.remove(position);
                tbAdapter.notifyDataSetChanged();
                List<ImMessage> imlis = SugarRecord.find(ImMessage.class, "MSG_ID=?", msg.getMsgId());
                if (imlis.size() > 0) {
                    imlis.get(0).delete();
                }

            }
        });
        tbAdapter.setOnclickDownloadListenler(new MessageClickListener(ReliableChatActivity.this));

        voiceBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(audioPath);
                    mp.prepare();
                    // getDuration() is in milliseconds and is divided as an int before becoming a
                    // float: 2500 ms gives 2.0 seconds. If the file cannot be prepared, nothing is
                    // sent.
                    float duration = mp.getDuration() / 1000;
                    sendVoice(duration, audioPath);
                    mp.release();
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
            public void readCancel() {

            }

            @Override
            public void noCancel() {

            }
        });
        // The last visible position is read once here, before any rows are laid out.
        layoutManager = (LinearLayoutManager) myList.getLayoutManager();
        if (layoutManager != null) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        myList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // When scrolling stops, the adapter's pending handler work is dropped and
                    // picture refresh is turned off; state 1 (dragging) drops the same work, hides
                    // the keyboard, turns picture refresh on and calls reset().
                    case RecyclerView.SCROLL_STATE_IDLE:
                        tbAdapter.handler.removeCallbacksAndMessages(null);
                        tbAdapter.isPicRefresh = false;
                        break;
                    case 1:
                        tbAdapter.handler.removeCallbacksAndMessages(null);
                        //隐藏软键盘
                        KeyboardUtils.hideSoftInput(ReliableChatActivity.this, mEditTextContent);
                        tbAdapter.isPicRefresh = true;
                        reset();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // The base class's init runs only after the adapter and every listener above exist.
        super.init();

        customClickUtil = new CustomClickUtil(myList, null);
        customClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {
            @Override
            public void onLongPress(View view) {

                // Without audio and storage permission a long press only asks for them and
                // returns; the press that triggered it does not start recording.
                if (!PermissionRequest.isGranted(ReliableChatActivity.this, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    PermissionRequest request = PermissionRequest.with(ReliableChatActivity.this);
                    request.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean all) {
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                        }
                    });
                    return;
                } else {
                    // A long press on the list starts a recording by giving voiceBtn a synthetic
                    // ACTION_DOWN at the saved touch point, so the list itself works as a
                    // press-to-talk area.
                    triggerRecording = true;
                    long now = SystemClock.uptimeMillis();
                    voiceBtn.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0));
                }
            }

            @Override
            public void onDoubleTap(MotionEvent mote) {

            }

            @Override
            public void onClick(View view) {
            }

        });

        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // In bottom-sheet mode, touches go to sendTouchEvent and are consumed unless a
                // recording is in progress.
                if (isBottomSheet && !triggerRecording) {
                    sendTouchEvent(v, event);
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        triggerRecording = false;
                    }
                    return true;
                }


                // The down event and its Y are kept for the synthetic press built by the
                // long-press handler.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }
                // While recording, every touch is copied to voiceBtn so that moving and lifting
                // the finger end the recording there.
                if (triggerRecording) {
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                //增加ACTION_CANCEL（），触发长按录音完成，不一定能触发ACTION_UP()
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                // 双击
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickedTime < 200) {
                        mess_iv.performClick();
                        lastClickedTime = 0;
                    } else lastClickedTime = System.currentTimeMillis();
                }


                //长按
                customClickUtil.onTouchEvent(event);
                // Returning false leaves normal scrolling to the list.
                return false;
            }
        });

    }

    /**
     * Empty here; it is reached only in bottom-sheet mode, and every list touch is routed to it
     * there.
     */
    protected void sendTouchEvent(View view, MotionEvent event) {
    }

    /**
     * 绑定支付宝
     */
    private void bindingZfb(String AuthCode) {
        // Binds the authorization code and then shows the state of the packet in zfbRedPackageId,
        // i.e. the one last tapped.
        YunxinService.getInstance().bindingZfb(AuthCode).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel infoStringModel) {
                getZfbRedPacketHistory(zfbRedPackageId);
            }
        });
    }

    public void checkIsAuthZfb() {
        // Authorized users go straight to the packet state. An error with code 2 is handled by
        // starting AlipayHelper.auth with the error's display message and binding the code it
        // returns; other errors only show their message.
        YunxinService.getInstance().checkIsAuthZfb().subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                if (e.getCode() != 2) {
                    ToastUtils2.show(e.getDisplayMessage());
                } else {
                    AlipayHelper.auth(ReliableChatActivity.this, e.getDisplayMessage(), new AlipayHelper.AuthCallback() {
                        @Override
                        public void onSuccess(String result) {
                            bindingZfb(result);
                        }

                        @Override
                        public void onFailure(String result) {

                        }
                    });
                }
            }

            @Override
            protected void onSuccess(InfoStringModel model) {
                getZfbRedPacketHistory(zfbRedPackageId);


            }
        });
    }


    private void pulltoLoadmore() {
        // On a worker thread, loads a page and then forwards getimsg if one is pending;
        // loadIMmessage has only posted its UI update when the forward is sent.
        new Thread(new Runnable() {

            @Override
            public void run() {
                loadIMmessage();
                if (getimsg != null) {
                    senmsgtoFriend();
                }
            }

        }).start();
    }

    private void sendGroupAssistant(ImMessage message) {
        // Sends the message content and type once to each id in ids, with ids of the form
        // "1-<id>-<fromid>-<server time>" and a false send flag, then closes the screen; an empty
        // ids does nothing and keeps the screen open.
        if (!TextUtils.isEmpty(ids)) {
            String[] idArray = ids.split(",");
            for (int i = 0; i < idArray.length; i++) {
                String id = idArray[i];
                ImMessage groupMessage = ChatUtils.buildMessage(2, 1, "1-" + id + "-" + fromid + "-" + System.currentTimeMillis(), fromid, 1,
                        Long.parseLong(id), "", "", message.getContent(), message.getMessageType(), ChatTimeUtils.getServerTime());
                groupMessage.setBizType(2);
                sendMsgManager.handleSendResult(groupMessage, false);
            }
            ToastUtils2.show("");
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The emoji SDK is released on every pause and set up again by initBQmm in onResume;
        // proximity playback stops.
        if (bqmm != null) bqmm.release();
        ProximityAudioPlayer.getInstance().proximityActive = false;
        ProximityAudioPlayer.getInstance().stop();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().release();
        // A non-empty input is saved as a draft. An empty one goes to setDraft's load branch,
        // which deletes a stored draft only if that draft's text is empty.
        if (TextUtils.isEmpty(mEditTextContent.getText().toString().trim())) {
            setDraft(false);
        } else {
            setDraft(true);
        }
        BaseApp.isChatActivityLive = false;

        // Unhooks the sender callback so results after this point do not reach a destroyed screen.
        if (sendMsgManager != null)
            sendMsgManager.setCallback(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tblist.clear();
        if (tbAdapter != null)
            tbAdapter.notifyDataSetChanged();
        // The static fields are reset because they belong to the class and the next chat screen
        // would otherwise see this one's values.
        firstTag = -1;
        wcLinearLayoutManger = null;
        layoutManager = null;
        getimsg = null;
        firstVisibleChild = null;
        if (DialogHelper.commonDialog != null) {
            DialogHelper.commonDialog.dismiss();
            DialogHelper.commonDialog = null;
        }
        // The refresh header's animation is cancelled and the header and footer views removed
        // before the base teardown.
        if (myList.refreshHeader != null && myList.refreshHeader.animator != null) {
            myList.refreshHeader.animator.cancel();
        }
        myList.setheadNull();
        myList.removeAllHeaderViews();
        myList.removeAllFooterViews();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes the open peer in BaseApp.destid; onStop sets it back to -1.
        BaseApp.destid = destid;

        //全局系统键盘监听
        activityRootView.addOnLayoutChangeListener(this);
        // Each resume rebinds the emoji panel, reapplies the background, refreshes read marks and
        // rebuilds the list of unopened command packets.
        initBQmm();
        setChatBG();
        updateReadShow(true);
        initRedKLMessage();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initBQmm() {
        bqmm = EmojiSdk.getInstance();
        bqmm.initialize(this, com.base.baselib.http.YunxinApi.BQMM_APP_ID, com.base.baselib.http.YunxinApi.BQMM_APP_SECRET);
        bqmm.bindEditView(mEditTextContent);
        bqmm.bindKeyboardView(bqmmKeyboard);
        bqmm.setSendButton(sendBtn);
        bqmm.bindViews();
        bqmm.setSendListener(new EmojiSendCallback() {
            // A chosen emoji is sent as a type 34 message carrying its JSON codes, its bracket
            // text and msgType "facetype".
            @Override
            public void onEmojiSelected(Emoji emoji) {
                JSONArray jsonArray = EmojiTextUtils.toJsonArray(emoji);
                MessageContent content = new MessageContent();
                content.setMsgCodes(jsonArray.toString());
                content.setMsgString(EmojiTextUtils.toBracketText(emoji));
                content.setMsgType("facetype");
                sendMsg(content, 34);
            }

            @Override
            public void onContentChanged(List<Object> objects, boolean isCanceled) {
                // The value stored as md5 is the plain text built from the input parts, not a
                // hash; it is sent as a type 34 message and recorded as a RepeatEntity unless the
                // input was cancelled.
                String md5 = EmojiTextUtils.listToText(objects);
                RepeatEntity messageRepeatEntity = new RepeatEntity();
                messageRepeatEntity.setDate(System.currentTimeMillis());
                messageRepeatEntity.setDestId(destid + "");
                messageRepeatEntity.setFromId(ChatUtils.getCurrentUserId());
                messageRepeatEntity.setMd5(md5);
                if (!isCanceled) {
                    MessageContent content = new MessageContent();
                    content.setMsgString(md5);
                    sendMsg(content, 34);
                    mDaoSession.getMessageRepeatEntityDao().insertOrReplaceInTx(messageRepeatEntity);
                }
            }
        });
    }

    /**
     * A per-chat background (BGchat for this user and peer) wins; an empty path or no row falls
     * back to setChatBGAll. A path that no longer decodes gives a null bitmap, and the drawable
     * then draws nothing.
     */
    private void setChatBG() {
        if (myList == null) {
            return;
        }
        try {
            List<BGchat> list = SugarRecord.find(BGchat.class, "creatid=? and sessionid=?", ChatUtils.getCurrentUserId(), "" + destid);
            if (list != null && list.size() > 0) {
                BGchat chatBg = list.get(0);
                if ("".equals(chatBg.getBgchat())) {
                    setChatBGAll();
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(chatBg.getBgchat(), new BitmapFactory.Options());
                    myList.setBackground(new BitmapDrawable(bitmap));
                }
            } else {
                setChatBGAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the user's global background image from BGsetAll, or the plain background colour
     * when no row exists or its path is empty.
     */
    private void setChatBGAll() {
        if (myList == null) {
            return;
        }
        try {
            List<BGsetAll> list = SugarRecord.find(BGsetAll.class, "creatid=?", ChatUtils.getCurrentUserId());
            if (list != null && list.size() > 0) {
                BGsetAll allBg = list.get(0);
                if ("".equals(allBg.getBgpath())) {
                    myList.setBackgroundColor(getResources().getColor(R.color.background));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(allBg.getBgpath(), new BitmapFactory.Options());
                    myList.setBackground(new BitmapDrawable(bitmap));
                }
            } else {
                myList.setBackgroundColor(getResources().getColor(R.color.background));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void sendVoice(float seconds, String filePath) {

        try {
            MessageContent content = new MessageContent();
            content.setImageIconUrl(userEntivity.getHeadUrl());
            content.setFilePath(filePath);
            content.setUserVoiceTime(seconds);
            String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
            ImMessage imessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                    destid, "", "", content, 16, System.currentTimeMillis());

            imessage.setBizType(2);

            sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinished(float seconds, String filePath) {
        // Recordings from AudioRecordButton go through the same send path as those from voiceBtn.
        sendVoice(seconds, filePath);
    }

    /**
     * Sends content as a message of the given type, then checks its text against open command red
     * packets, so typing a packet's command opens it.
     */
    protected void sendMsg(MessageContent content, int imMsgImage) {

        if (content != null) {
            sendSuccess(256, null);
            content.setImageIconUrl(userEntivity.getHeadUrl());

            ImMessage msg = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid,
                    1, destid, "", "", content, imMsgImage, System.currentTimeMillis());

            msg.setBizType(2);

            sendMsgManager.handleSendResult(msg, isCanNotSendMsg());

            try {
                String kl = content.getMsgString();
                //判断是否为口令红包
                openklRed(kl);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends con as a type 34 text message and then runs the command red packet check on it; null
     * or empty text sends nothing.
     */
    protected void sendMsgTime(String con, int speakid, int destId) {

        if (con == null || con.equals("")) {
            return;
        }
        sendSuccess(256, null);
        String uu = "1-" + destId + "-" + fromid + "-" + System.currentTimeMillis();
        String log = "sendMsg: ----\u5934\u50cf\u5934\u50cf\u5934\u50cf--------userEntivity.getHeadUrl()=" + userEntivity.getHeadUrl();
        MessageContent content = new MessageContent();
        content.setMsgString(con);
        content.setImageIconUrl(userEntivity.getHeadUrl());


        ImMessage msg = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid,
                1, destid, "", "", content, 34, System.currentTimeMillis());

        msg.setBizType(2);

        sendMsgManager.handleSendResult(msg, isCanNotSendMsg());

        try {
            String kl = content.getMsgString();
            //判断是否为口令红包
            openklRed(kl);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matching is exact and case-sensitive: command "happy" opens for "happy" but not for "happy
     * ". If mredPacketImMessage is set, only it is checked; otherwise the first match in
     * mRedMessages is opened. A null kl throws inside the try and is logged.
     */
    private void openklRed(String kl) {
        //判断是否为口令红包
        if (mredPacketImMessage != null) {
            try {
                if (mredPacketImMessage.getContent() != null) {
                    if (kl.equals(mredPacketImMessage.getContent().getCommand())) {
                        openRedPacket(mredPacketImMessage.getContent().getRedPacketId() + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mRedMessages != null && mRedMessages.size() > 0) {
                try {
                    for (ImMessage message : mRedMessages) {
                        if (message != null) {
                            if (message.getContent() != null) {
                                if (kl.equals(message.getContent().getCommand())) {
                                    openRedPacket(message.getContent().getRedPacketId() + "");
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
     * Plays one move-and-spin together over intTime ms: right by Y, down by height + 150 px (a
     * 1920 px display gives 2070) and a rotation of xuanzhuan degrees.
     */
    public void shuxingSet(View view, int intTime, float Y, float xuanzhuan) {
        set = new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, 0 + Y);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, 0 + height + 150);
        ObjectAnimator rotationt = ObjectAnimator.ofFloat(view, "rotation", 0f, 0 + xuanzhuan);
        set.setDuration(intTime);
        set.play(translationY).with(translationX).with(rotationt);
        set.start();
    }


    @Override
    public void onBackPressed() {
        // Back finishes directly instead of going through scrollToFinishActivity.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onClearEvent(String event) {
        if (event.equals("1103")) {
            try {
                tblist.clear();
                myList.setPullRefreshEnabled(false);
                tbAdapter.notifyDataSetChanged();
                ToastUtils2.show(getString(R.string.clear_message_is_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.equals("1111")) {
            scrollToFinishActivity();
        } else if (event.equals("1113")) {
            BaseApp.destid = destid;
        } else if (event.equals("11101")) {

        } else if (event.equals("11102")) {
            int pl = playingItemvoice;
            if (pl != -1) {
                setstopvoice(pl);
            }
        } else if (event.equals("1101")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (event.equals("1105")) {
            scrollToFinishActivity();
        } else if (event.equals("1001")) {
            try {
                idFriendsInfo = ReliableUserDao.getInstance().getUserByUserId("" + destid);
                friendHeadUrl = idFriendsInfo.getHeadUrl();
                friendName = idFriendsInfo.getUserName();
                tbAdapter.setFriendnickname(friendName);
                tbAdapter.setFriendHeadUrl(friendHeadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("OnDelSuccess".equals(event)) {
            finish();
        } else if ("ChatActivityNeedFinish".equals(event)) {
            finish();
        } else if (event.startsWith("reSend_Msg_Success_ID=")) {
            String resendMsgId = event.replace("reSend_Msg_Success_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                if (TextUtils.equals(tbAdapter.getData().get(i).getMsgId(), resendMsgId)) {
                    tbAdapter.getData().get(i).setSendState(1);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.startsWith("reSend_Msg_ERR_ID=")) {
            String resendMsgId = event.replace("reSend_Msg_ERR_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                if (TextUtils.equals(tbAdapter.getData().get(i).getMsgId(), resendMsgId)) {
                    tbAdapter.getData().get(i).setSendState(2);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setstopvoice(int playingItemvoice2) {
        View sound = findViewById(playingItemvoice2);
        // the voice view carries its list position as its id; a row off screen is not found,
        // and the adapter's stop below draws it idle when it is bound again
        int type = sound == null ? -1 : tbAdapter.getItemViewType(playingItemvoice2);
        if (type == 16) {
            sound.setBackgroundResource(R.mipmap.voice_icon_ease_right);
        } else if (type == 16) {
            sound.setBackgroundResource(R.mipmap.voice_icon_ease_left);
        }
        // The adapter's stop runs whether or not the view was found.
        tbAdapter.stopPlayVoice(false);
    }

    @OnClick({R.id.pre_v_back, R.id.right, R.id.linear_bottom_kl})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ActivityUtils.hideKeyboard(this);
                scrollToFinishActivity();
                break;
            case R.id.linear_bottom_kl:
                String jk_content = txt_kl_content.getText().toString();
                if (jk_content != null && !"".equals(jk_content)) {
                    mEditTextContent.setText(jk_content);

                }
                linear_bottom_kl.setVisibility(View.GONE);
                break;
            case R.id.right:
                Bundle bn = new Bundle();
                bn.putString("userId", destid + "");
                startActivity(ReliableChatSettingsActivity.class, bn);
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the plus panel first and restores its icon. Otherwise the base handler runs,
        // but false is returned whatever it does.
        if (keyCode == KeyEvent.KEYCODE_BACK && tbbv.getVisibility() == View.VISIBLE) {
            tbbv.setVisibility(View.GONE);
            mess_iv.setImageResource(R.mipmap.icon_add);
            return true;
        }
        super.onKeyDown(keyCode, event);
        return false;
    }

    @Override
    public void afterTextChanged(Editable input) {
        // The plus button and the send button replace each other depending on whether the input
        // has text.
        if (input.length() > 0) {
            mess_iv.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            mess_iv.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 保存或加载本地草稿
     */
    private void setDraft(final boolean isSave) {


        // Runs on a worker thread. Saving keeps the draft row for (destid, myID) and the session's
        // draft hint in step and posts 1003 so the session list updates; empty text clears both.
        // Loading puts a stored draft into the input on the UI thread, and an empty stored draft
        // is deleted along with its hint.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    if (isSave) {
                        DraftEntry draft = DraftEntry.getDraft(destid, "" + myID);
                        String content = mEditTextContent.getText().toString();
                        MessageEntivity entivity = ReplyListManager.getInstance().findFriendSession("" + fromid, "" + destid, myID + "");
                        if (TextUtils.isEmpty(content)) {
                            //更新草稿箱提示
                            if (entivity != null) {
                                entivity.setDraft("");
                                SugarRecord.save(entivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draft != null)
                                draft.delete();
                        } else {
                            //更新草稿箱提示
                            if (entivity != null) {
                                entivity.setDraft("" + content);
                                SugarRecord.save(entivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draft != null) {
                                draft.setMsgString(content);
                                draft.save();
                            } else
                                DraftEntry.setDraft(destid, "" + myID, content);
                        }
                    } else {
                        final DraftEntry draft = DraftEntry.getDraft(destid, myID + "");
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (draft != null) {
                                    if (!TextUtils.isEmpty(draft.getMsgString())) {
                                        mEditTextContent.setText(draft.getMsgString());
                                        tv_press_to_send_voice_tip.setVisibility(View.GONE);
                                    } else {
                                        SugarRecord.delete(draft);
                                        //更新草稿箱提示
                                        MessageEntivity entivity = ReplyListManager.getInstance().findFriendSession("" + fromid, "" + destid, "" + myID);
                                        if (entivity != null && !TextUtils.isEmpty(entivity.getDraft())) {
                                            entivity.setDraft("");
                                            SugarRecord.save(entivity);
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


    private void senmsgtoFriend() {
        // Reuses the forwarded message's content and type with my head, a new UUID and server
        // time, then clears getimsg so the forward happens only once.
        MessageContent content = getimsg.getContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());

        String uuid = UUID.randomUUID().toString();

        ImMessage forwardMsg = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                destid, "", "", content, getimsg.getMessageType(), ChatTimeUtils.getServerTime());
        forwardMsg.setBizType(2);

        String key = "" + forwardMsg.toString();

        sendMsgManager.handleSendResult(forwardMsg, isCanNotSendMsg());

        getimsg = null;

    }

    @Override
    protected void sendVedio(MessageContent content) {
        String vedioPaths = content.getVedioPath();
        String vedioBitmappaths = content.getVedioBitmappath();
        content.setImageIconUrl(userEntivity.getHeadUrl());

        content.setVedioPath(vedioPaths);
        content.setVedioBitmappath(vedioBitmappaths);

        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        vedioMessage = ChatUtils.buildMessage(2, 1, uuid, fromid, 1,
                destid, "", "", content, 30, System.currentTimeMillis());
        vedioMessage.setBizType(2);

        new Thread(new Runnable() {

            @Override
            public void run() {
                String bitmapres = FileTransfer.uploadFile(new File(vedioBitmappaths), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String res = FileTransfer.uploadFile(new File(vedioPaths), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String Budneres = bitmapres + "\n" + res;
                if ("0".equals(bitmapres) || "0".equals(res)) return;


                ImageEntity imgReceiveEntiviSlt = new Gson().fromJson(bitmapres, ImageEntity.class);
                ImageEntity imgReceiveEntivi = new Gson().fromJson(res, ImageEntity.class);
                if (imgReceiveEntiviSlt == null || imgReceiveEntivi == null) return;
                vedioMessage.getContent().setVedioUrl(imgReceiveEntivi.getData().get(0));
                vedioMessage.getContent().setGetVedioBitmapUrl(imgReceiveEntiviSlt.getData().get(0));
                sendMsgManager.handleSendResult(vedioMessage, isCanNotSendMsg());
            }
        }).start();

    }

    @Override
    protected void withdrawMsg(long msgId) {
        ImMessage imessage = SugarRecord.findById(ImMessage.class, Long.valueOf(msgId));
        if (imessage == null) {
            return;
        }
        MessageContent content = new MessageContent();
        content.setMsgId(sendmsgId);
        content.setImageIconUrl(userEntivity.getHeadUrl());
        if (imessage.getMessageType() == 34 || imessage.getMessageType() == 2) {
            content.setWithdrawTimeStep(System.currentTimeMillis());
            content.setWithdrawMsgString(imessage.getContent().getMsgString());
        }
        ImMessage withdrawMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                destid, "", "", content, 32, System.currentTimeMillis());
        withdrawMessage.setBizType(2);
        imessage.delete();
        for (int i = 0; i < tblist.size(); i++) {
            ImMessage item = tblist.get(i);
            if (imessage.getMsgId().equals(item.getMsgId())) {
                tblist.remove(i);
                break;
            }
        }
        sendMsgManager.handleSendResult(withdrawMessage, isCanNotSendMsg());
        mPgService.cancelMsg(imessage.getMsgId()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
            }

            @Override
            protected void onSuccess(ValidateEntivity validateEntivity) {
            }
        });
    }

    public void getZfbRedPacketHistory(String redPacketId) {
        // Status "1" opens a dialog whose image, when tapped, spins and opens zfbRedPackageId (the
        // field, not this parameter); "2" opens the detail screen; any other status shows the
        // outdated toast.
        mPgService.getZfbRedPacketState(redPacketId).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ZfbRedPacketStateEntity zfbRedPacketStateEntity) {
                if ("1".equals(zfbRedPacketStateEntity.getStatus())) {
                    redDialog = DialogHelper.showCommonDialog(ReliableChatActivity.this, zfbRedPacketStateEntity.getHeadUrl(),
                            ChatUtils.getFriendDisplayName(ChatUtils.findFriendById(destid)), zfbRedPacketStateEntity.getRedPacketContent()
                            , "5", new DialogHelper.ImageClickListener() {
                                @Override
                                public void onImageClick(ImageView refreshImageView) {
                                    ChatUtils.startRotateAnimation(refreshImageView);
                                    //开红包
                                    openZfbRedPacket(zfbRedPackageId);
                                }
                            });
                } else if ("2".equals(zfbRedPacketStateEntity.getStatus())) {
                    Bundle bundleAccept = new Bundle();
                    bundleAccept.putSerializable("redPacketEntity", zfbRedPacketStateEntity);
                    startActivity(ZfbRedPacketDetailActivity.class, bundleAccept);
                } else {
                    ToastUtils2.show(getString(R.string.already_outdated));
                }
            }
        });

    }

    /**
     * 查询是否领取了该红包
     *
     * @param redPacketId
     * @param message
     */
    public void getRedPacketHistory(final String redPacketId, final ImMessage message) {
        // The reply is handled by RedPacketQueryCallback with this activity, the message and the
        // id.
        mPgService.getRedPacketHistory(redPacketId, ChatUtils.getCurrentUserId()).subscribe(new
                RedPacketQueryCallback(ReliableChatActivity.this, message, redPacketId));
    }

    /**
     * 领取支付宝红包
     *
     * @param orderId
     */
    public void openZfbRedPacket(final String orderId) {
        // After a successful open, the dialog is dismissed, the packet is marked opened in the
        // background, and its fresh state is loaded to open the detail screen.
        if (!ChatUtils.checkNetwork(ReliableChatActivity.this)) {
            return;
        }
        mPgService.openZfbRedPacket(orderId).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel stringModel) {

                if (redDialog != null) {
                    redDialog.dismiss();
                }
                initZfbRedKLOpenFns(orderId);
                mPgService.getZfbRedPacketState(orderId).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ZfbRedPacketStateEntity zfbRedPacketStateEntity) {
                        if (zfbRedPacketStateEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redPacketEntity", zfbRedPacketStateEntity);
                            startActivity(ZfbRedPacketDetailActivity.class, bundle);
                        }
                    }
                });


            }
        });
    }

    /**
     * 领取红包
     *
     * @param redPacketId
     */
    public void openRedPacket(final String redPacketId) {
        // Same flow as openZfbRedPacket for normal packets: the open is followed by the history
        // fetch that fills the detail screen.
        if (!ChatUtils.checkNetwork(ReliableChatActivity.this)) {
            return;
        }
        mPgService.openRedPacket(redPacketId, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<String>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(String s) {
                if (redDialog != null) {
                    redDialog.dismiss();
                }
                initRedKLOpenFns(redPacketId);
                mPgService.getRedPacketHistory(redPacketId, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<RedPacketHistoryEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(RedPacketHistoryEntivity redPacketHistoryEntivity) {
                        if (redPacketHistoryEntivity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redPacketId", redPacketHistoryEntivity);
                            bundle.putInt("type", 0);
                            startActivity(RedPackageDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        });
    }

    public void sendError(final int errorCode, final ImMessage msg) {
        // Runs on the UI thread. Error 4113 shows the not-a-friend toast and removes the last row
        // of tblist; any other code changes nothing.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    int count = tbAdapter.getItemCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errorCode == 4113) {
                    ToastUtils2.show(getResources().getString(R.string.send_error_not_friend));
                    tblist.remove(tblist.size() - 1);
                    try {
                        tbAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    @Override
    public void sendSuccess(final int code, final ImMessage msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                int count = 0;
                try {
                    // The count is read before the refresh, so the scroll targets the size from
                    // before this update.
                    count = tbAdapter.getItemCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //刷新ui
                switch (code) {
                    case 4369:
                        tbAdapter.isPicRefresh = true;
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //滚动列表至底部
                        myList.smoothScrollToPosition(count);
                        if (firstTag == -1) {
                            myList.setAlpha(1);
                        }
                        break;
                    case 273://加载消息记录
                        pullList.refreshComplete();
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        myList.setRefreshComplete();
                        // The delay before the first fade-in grows with the row count: 4 rows or
                        // fewer wait 80 ms, 5 to 7 wait 180 ms, 8 or more wait 400 ms.
                        int chaiDu = 80;
                        if (tblist.size() <= 4) {
                            chaiDu = 80;

                        } else if (tblist.size() < 8) {
                            chaiDu = 180;
                        } else {
                            chaiDu = 400;
                        }
                        viewBack.getLayoutParams();

                        if (firstTag == -1) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.setAlpha(1);
                                }
                            }, chaiDu);
                        }

                        // While the adapter holds no more than one page, the list scrolls to the
                        // end after 50 ms. Later loads instead put adapter position 15 at the
                        // remembered child's previous top, and only once firstTag has passed -1.
                        if (tbAdapter.getItemCount() <= number) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.smoothScrollToPosition(tbAdapter.getItemCount());
                                }
                            }, 50);
                        } else {
                            if (firstVisibleChild != null && firstTag != -1) {
                                int top = firstVisibleChild.getTop();
                                wcLinearLayoutManger.scrollToPositionWithOffset(15, top);
                            }
                        }


                        isDown = false;
                        // The first completed load moves firstTag from -1 to 0, which ends the
                        // fade-in for the rest of this screen's life.
                        firstTag++;
                        break;
                    case 222:
                        tbAdapter.isPicRefresh = true;
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;


                }
            }
        });


    }

    @Override
    public void onLoadMore() {//加载更多
    }

    @Override
    public void onRefresh() {
        pulltoLoadmore();
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //bottom变大可以理解为键盘收起
        if (screenHeight / 4 < screenHeight - bottom || bqmmKeyboard.getVisibility() == View.VISIBLE || tbbv.getVisibility() == View.VISIBLE) {
            if (tblist.size() > 0 && firstTag != -1) {
                myList.smoothScrollToPosition(tblist.size());
            }
        }
    }

    @Override
    public void onStart() {
        // Voice playback stops and the stored draft is loaded each time the screen becomes
        // visible.
        super.onStart();
        if (tbAdapter != null)
            tbAdapter.stopPlayVoice();
        setDraft(false);

    }

    @Override
    public void onStop() {
        // Posts "1110", zeroes this chat's unread count and stops claiming BaseApp.destid.
        EventBus.getDefault().post("1110");
        clearMessage();
        BaseApp.destid = -1;
        super.onStop();
    }

    private void clearMessage() {
        // On a worker thread, sets the session's unread count to 0 and posts 1003 only when it was
        // above 0, which avoids a needless save and update.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MessageEntivity bool = ReplyListManager.getInstance().findFriendSession("" + fromid, "" + destid, myID + "");
                if (bool != null && bool.getMessageNum() > 0L) {
                    bool.setMessageNum(0L);
                    SugarRecord.save(bool);
                    EventBus.getDefault().post(1003);
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oncommitLenght(FileProEtivity fileProEtivity) {
        String residualLenght = "" + fileProEtivity.getCommitsize();
        tbAdapter.setProgressint(fileProEtivity.getCommitsize(), fileProEtivity.getLenth(), fileProEtivity.getMsgID());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsendvedio(MessageContent content) {

        if (content != null) {
            sendVedio(content);
        } else {
            ToastUtils2.show(getResources().getString(R.string.cannot_take_video_recording));
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaystring(PayString pay) {
        if (pay != null) {
            List<ImMessage> imlist = SugarRecord.find(ImMessage.class, "MSG_ID=?", pay.getMsgid());
            if (imlist.size() > 0) {
                imlist.get(0).setPayed(true);
                imlist.get(0).save();
            }
            for (int i = 0; i < tblist.size(); i++) {
                if (tblist.get(i).getMsgId().equals(pay.getMsgid())) {
                    tblist.get(i).setPayed(true);
                    tbAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * Copies the ids before sending them as one read receipt; an empty list sends nothing.
     */
    private void uploadUnRead(List<String> readUUid) {

        List<String> lists = new ArrayList<>();
        for (String uuid : readUUid) {
            lists.add(uuid);
        }
        if (!lists.isEmpty()) {
            sendReads(lists);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageData data) {
        if (data == null) {
            return;
        }
        if (data.getImMessage() == null) {
            return;
        }
        if (data.getImMessage().isSendBySelf()) {
            if (data.getImMessage().getDestId() != destid) {
                return;
            }
        } else if (data.getImMessage().getFromId() != destid) {
            return;
        }
        sendSuccess(4369, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessage msg) {
        if (msg.getFromType() != 1){
            return;
        }
        if (msg.isSendBySelf()) {
            if (msg.getDestId() != destid)
                return;
        } else {
            if (msg.getFromId() != destid)
                return;
            //对方头像或昵称变化时刷新好友信息
            if (idFriendsInfo != null) {
                boolean diffrent = false;
                if (!TextUtils.isEmpty(msg.getContent().getImageIconUrl()))
                    if (!TextUtils.equals(msg.getContent().getImageIconUrl(), idFriendsInfo.getHeadUrl())) {
                        diffrent = true;
                    }
                if (!TextUtils.isEmpty(msg.getContent().getFromName()))
                    if (!TextUtils.equals(msg.getContent().getFromName(), idFriendsInfo.getUserName())) {
                        diffrent = true;
                    }
                if (diffrent) {
                    idFriendsInfo = ReliableUserDao.getInstance().getUserByUserId(destid + "");
                    friendHeadUrl = idFriendsInfo.getHeadUrl();
                    friendName = idFriendsInfo.getUserName();
                    tbAdapter.setFriendnickname(friendName);
                    tbAdapter.setFriendHeadUrl(friendHeadUrl);
                }
            }
        }
        switch (msg.getMessageType()) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 30:
            case 31:
            case 40:
            case 44:
            case 45:
            case 301:
            case 306:
            case 307:
            case 308:
            case 444444: {
                //时间消息去重
                if (msg.getMessageType() == 444444) {
                    for (int i = 0; i < tblist.size(); i++) {
                        ImMessage item = tblist.get(i);
                        if (item.getMessageType() == 444444
                                && TextUtils.equals(item.getContent().getMsgString(), msg.getContent().getMsgString())) {
                            tblist.remove(i);
                            SugarRecord.delete(item);
                        }
                    }
                }
                tblist.add(msg);
                sendSuccess(4369, null);
            }
            break;
            //接受语音
            case 16: {
                String sizeBefore = "" + tblist.size();
                tblist.add(msg);
                String sizeAfter = "" + tblist.size();
                sendSuccess(4369, null);
            }
            break;
            //消息撤回
            case 32: {
                // A withdraw notice removes the first row whose message id is named in it, deletes
                // that row's stored copy, and is then added as a row itself.
                MessageContent messageString = msg.getContent();
                for (int i = 0; i < tblist.size(); i++) {
                    ImMessage i2m = tblist.get(i);
                    if (i2m.getMsgId().equals(messageString.getMsgId())) {
                        tblist.remove(i);
                        i2m.delete();
                        break;
                    }
                }
                tblist.add(msg);
                sendSuccess(4369, null);

            }
            break;
            //已读回执
            case 33:
                // Read receipts are applied on a worker thread: each id in the JSON array marks
                // its first matching row as read, the stored receipt message is deleted, and on
                // the UI thread the row at index + 1 is refreshed and the read marks updated.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            JSONArray jsonArray = new JSONArray(msg.getContentString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String msgid = jsonObject.optString("");
                                int position = -1;
                                for (int j = 0; j < tblist.size(); j++) {
                                    ImMessage im = tblist.get(j);
                                    if (im.getMsgId().equals(msgid)) {
                                        im.setRead(true);
                                        tblist.set(j, im);
                                        position = j;
                                        break;
                                    }
                                }
                                List<ImMessage> reList = SugarRecord.find(ImMessage.class, "MSG_ID = ? ", msg.getMsgId());
                                if (reList.size() > 0) {
                                    ImMessage im = reList.get(0);
                                    im.delete();
                                }
                                final int finalPosition = position;
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            if (-1 != finalPosition)
                                                tbAdapter.notifyItemRangeChanged(finalPosition + 1, 1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        updateReadShow(true);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;

            case 2:
            case 3:
            case 28:
            case 29:
            case 34: {
                tblist.add(msg);
                sendSuccess(4369, null);
            }
            break;

            //文件
            case 4: {
                // A received file is added at once. If its URL is not a local file yet, it is
                // downloaded on a worker thread, the stored copy is replaced with the updated
                // message and the list is refreshed with code 222; otherwise it is marked finished
                // right away.
                final MessageContent content = msg.getContent();
                tblist.add(msg);
                if (content != null) {
                    final String fileurl = content.getFileUrl();
                    if (!ChatUtils.isLocalFileExists(fileurl)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String important = FileTransfer.downloadFile(fileurl, 1314, msg.getMsgId());
                                content.setFilished(true);
                                content.setFileUrl(important);
                                msg.setContent(content);
                                ImMessage im = SugarRecord.findById(ImMessage.class, msg.getId());
                                if (im != null) {
                                    im.delete();
                                }
                                msg.save();
                                sendSuccess(222, null);
                            }
                        }).start();
                    } else {
                        content.setFilished(true);
                        msg.setContent(content);
                    }
                }

                sendSuccess(4369, null);
            }


            break;

        }

        // Same tip rule as after a history load: shown only while the list is empty.
        if (tblist.size() == 0) {
            tvCanSpeakTip.setVisibility(View.VISIBLE);
            SpUtils.put(ReliableChatActivity.this, "tvCanSpeakTipIsShow", true);
        } else {
            tvCanSpeakTip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_chat;
    }

    @Override
    protected void initViews(Bundle bundle) {
    }

    private void initRedKLOpenFns(final String redPacketId) {
        // On a worker thread: clears mredPacketImMessage, marks every stored unopened type 17
        // message with this packet id as opened, and drops the first matching entry from
        // mRedMessages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;
                List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType17(myID + "", fromid + "", destid + "");
                if (messages != null && messages.size() > 0) {
                    ImMessage message;
                    for (int i = 0; i < messages.size(); i++) {
                        message = messages.get(i);
                        if (message != null) {
                            try {
                                if (message.getContent() != null) {
                                    if (redPacketId.equals(message.getContent().getRedPacketId() + "")) {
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
                        int i = 0;
                        for (ImMessage message : mRedMessages) {
                            if (message != null) {
                                if (message.getContent() != null) {
                                    if (redPacketId.equals(message.getContent().getRedPacketId() + "")) {
                                        mRedMessages.remove(i);
                                        return;
                                    }
                                }
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void initZfbRedKLOpenFns(final String redPacketId) {
        // Same steps as initRedKLOpenFns, but for unopened type 306 messages, matched on orderId.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;
                List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType306(myID + "", fromid + "", destid + "");
                if (messages != null && messages.size() > 0) {
                    ImMessage message;
                    for (int i = 0; i < messages.size(); i++) {
                        message = messages.get(i);
                        if (message != null) {
                            try {
                                if (message.getContent() != null) {
                                    if (redPacketId.equals(message.getContent().getOrderId() + "")) {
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
                        int i = 0;
                        for (ImMessage message : mRedMessages) {
                            if (message != null) {
                                if (message.getContent() != null) {
                                    if (redPacketId.equals(message.getContent().getOrderId() + "")) {
                                        mRedMessages.remove(i);
                                        return;
                                    }
                                }
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the UI thread from onResume. It rebuilds mRedMessages from the stored unopened type
     * 17 messages whose redPacketType is "3", the value set for command packets when they are
     * sent.
     */
    private void initRedKLMessage() {
        mRedMessages.clear();
        List<ImMessage> unopenedMessages = ImMessageHandler.getInstance().findUnopenedMessagesType17(myID + "", fromid + "", destid + "");
        if (unopenedMessages != null && unopenedMessages.size() > 0) {
            ImMessage message;
            for (int i = 0; i < unopenedMessages.size(); i++) {
                message = unopenedMessages.get(i);
                if (message != null) {
                    try {
                        if (message.getContent() != null && message.getContent().getRedPacketType() != null) {
                            if ("3".equals(message.getContent().getRedPacketType())) {
                                mRedMessages.add(message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
