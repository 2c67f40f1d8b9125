/*
 * Shared base for a one-to-one chat screen. It binds the input bar, emoji panel, extra-function
 * panel and voice button, and routes panel taps to pickers, camera, location, call, payment and
 * consent screens. It then turns what those screens return into calls on the abstract send methods
 * that each subclass implements. onCreate runs findView and then init (through toInit), so every
 * view field is bound before init attaches listeners and schedules loadRecords. Conversation ids,
 * peer info and the panel state field are shared with subclasses. A long press on the unfocused
 * text box forwards the same touch stream into the record button, so one gesture starts and drives
 * voice recording.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.socket.message.SocketMsgSender;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.EmojiUtils;
import com.base.baselib.utils.FileTypeUtils;
import com.base.baselib.utils.FileUtils;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.VoiceRecognizer;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.zhouwei.library.CustomPopWindow;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.ixdetec.bqmmsdk.ui.keyboard.BQMMKeyboard;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmsdk.widget.BQMMSendButton;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.app.YunxinApplication;
import com.yx.talk.base.BaseHeaderActivity;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.alipay.CreateBatchTransfer;
import com.yx.talk.view.activitys.chat.SendAAActivity;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.scan.JCameraViewActivity;
import com.yx.talk.view.activitys.user.CollectionActivity;
import com.yx.talk.view.adapters.ExpressionAdapter;
import com.yx.talk.widgets.pulltorefresh.PullToRefreshLayout;
import com.yx.talk.widgets.view.ExpandGridView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.widget.ChatBottomListViews;
import com.yx.talk.widgets.widget.ChatBottomViews;
import com.yx.talk.widgets.widget.HeadIconSelectorView;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply record loading and the actual sending of each message kind; this class gathers
 * and prepares the content, checks the peer's status and permissions, and then calls those hooks.
 */
public abstract class BaseChatActivity extends BaseHeaderActivity {
    /**
     * Copy of the last ACTION_DOWN seen on the unfocused text box; its x coordinate seeds the
     * synthetic down event sent to the record button after a long press.
     */
    protected MotionEvent downEvent;
    /**
     * Set to the creation time in onCreate.
     */
    protected long timeMills;
    protected float downY;
    /**
     * While true, a pull-to-refresh gesture returns from downLoad without calling loadRecords.
     */
    public boolean isDown = false;
    public View activityRootView;

    private RelativeLayout layout_tiop;
    public PullToRefreshLayout pullList;
    public BQMMEditView mEditTextContent;
    public ImageView mess_iv;
    public ImageView iv_common;
    public ImageView emoji; //表情按钮
    public RecordButton voiceBtn; //按下说话按钮
    public TextView tv_press_to_send_voice_tip;
    public ChatBottomListViews listv;
    public BQMMSendButton sendBtn; //发送的button
    public ChatBottomViews tbbv; //底部布局
    public BQMMKeyboard bqmmKeyboard;
    public FloatingActionButton speakerBt;
    public View tvCanSpeakTip; //提示当前是否听筒模式提示
    /**
     * True from the moment recording permission is granted after a long press until the finger
     * lifts or the gesture is cancelled; while true, every touch on the text box is copied to
     * voiceBtn.
     */
    public boolean triggerRecording;

    /**
     * bottomStatusHeight is filled from DensityUtils2 at the end of init; listSlideHeight keeps
     * its 0 here.
     */
    public int bottomStatusHeight = 0, listSlideHeight = 0;
    public List<ImMessage> tblist = new ArrayList<>();
    /**
     * init overwrites page with the first value from computePageInfo; fromid, destid and myID are
     * bound, as strings and in that order, into the getSendMsgCount query.
     */
    public long page = 0, fromid = 0, destid = 0, myID;
    /**
     * Page size handed to computePageInfo, then replaced by the second element it returns, so
     * after init it holds that computed value and not the 15 given here.
     */
    public int number = 15;
    private RelativeLayout relative;
    public String friendHeadUrl, friendName;
    /**
     * Panel mode set by the click handlers: 0 when the soft keyboard is requested, 1 when the
     * emoji keyboard is opening, 2 when the extra-function panel is opening.
     */
    public int state = 0, position;
    /**
     * Holds the most recently decoded emoji bitmap so onDestroy can recycle it; each emoji tap
     * replaces it.
     */
    private Bitmap bitmap;
    /**
     * Threshold of 307,200 (300 × 1024) checked against a value built from getBitmapSize; images
     * above it go through showDialog instead of being sent directly.
     */
    public static final int IMAGE_SIZE = 300 * 1024;
    private static final String TAG = BaseChatActivity.class.getSimpleName();
    private Activity activity;
    /**
     * Request code for the file picker, matched by case 1000 in onActivityResult.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Output location of the camera photo, set in gotoCamera just before the camera starts and
     * read back in case 66.
     */
    private Uri imageUri;
    /**
     * Request code for the red-packet screen; onActivityResult here has no case for it.
     */
    private static final int  RESULT_RED_PACKET_SEND= 101;

    public static final int ICON_STYLE_GREEN = 2;


    private CustomPopWindow popWindow;
    /**
     * Last prepared image file; the multi-select loops overwrite it for every image.
     */
    private File mCurrentPhotoFile;
    /**
     * Expression names "f1" to "f35", filled in init before getGridChildView reads them.
     */
    private List<String> reslist;
    /**
     * Title view of the speech dialog, passed in on touch end; recognition results are written
     * into it, and it stays null until the first touch end.
     */
    TextView mtitle;
    /**
     * A single Toast is reused so that quick repeated messages replace the text on screen instead
     * of queueing several toasts.
     */
    private Toast mToast;

    //====常量
    protected static final int SMALL_VEDIO = 2131;

    protected int userState = 0;

    /**
     * When true, isCanNotSendMsg returns false without running the stranger limit check.
     */
    protected boolean isGroupAssistant;

    /**
     * Peer details read by the send gates; a null value makes checkUserType and checkUserState
     * both return true.
     */
    protected ImFriendEntivity idFriendsInfo;

    protected CustomClickUtil customClickUtil;

    /**
     * Runs 200 ms after init (or at once when tbbv is null) and again on each pull-to-refresh
     * unless isDown is set.
     */
    protected abstract void loadRecords();

    protected abstract void sendMessage(String content);

    /**
     * Arguments come from the "nums", "money", "discrible" and "amt" extras of request 9, in that
     * order.
     */
    protected abstract void sendAAcollection(String nums, String charge, String things, String amt);

    protected abstract void withdrawMsg(long messageID);

    /**
     * Receives an already scaled or copied image file; when reached through showDialog it runs on
     * a background thread.
     */
    protected abstract void sendImage(File srcfile);

    /**
     * Receives, as one list, the images from a multi-select that passed the size check; it is
     * called before any videos from the same selection are sent.
     */
    protected abstract void sendimgs(List<File> mlist);

    /**
     * The MessageContent carries the video path, its duration in milliseconds (0 if it could not
     * be read) and the thumbnail path, which can be null.
     */
    protected abstract void sendVedio(MessageContent messageContent);

    /**
     * Called only after audio and storage permissions are granted, with the extra panel already
     * hidden.
     */
    protected abstract void sendCallVoice();

    /**
     * Called only after camera, audio and storage permissions are granted, with the extra panel
     * already hidden.
     */
    protected abstract void sendCallVideo();

    /**
     * Gets every picked path whose extension is not one of the five image types checked in case
     * 1000.
     */
    protected abstract void sendFile(String path);

    /**
     * Called for each image returned by request 10 that passes the size check.
     */
    protected abstract void sendReadDelete(File srcfile);

    protected abstract void sendVoice(float mtime, String path);

    /**
     * Both consent dialogs call this with status 1 and a fixed text.
     */
    protected abstract void sendSexAgreeMsg(int status, String msg);

    protected abstract void sendLocation(File img, String location, String address, double Lat, double Lon);


    /**
     * Must run before init, which adds listeners to these fields and dereferences them without
     * null checks.
     */
    protected void findView() {
        layout_tiop = findViewById(R.id.layout_tiop);
        pullList = findViewById(R.id.pull_list);
        activityRootView = findViewById(R.id.chatRoot);
        mEditTextContent = findViewById(R.id.et_sendmessage);
        mess_iv = findViewById(R.id.mess_iv);
        iv_common = findViewById(R.id.iv_common);
        emoji = findViewById(R.id.emoji);
        voiceBtn = findViewById(R.id.voiceBtn);
        tv_press_to_send_voice_tip = findViewById(R.id.tv_press_to_send_voice_tip);
        sendBtn = findViewById(R.id.sendBtn);
        tbbv = findViewById(R.id.tbbv);
        speakerBt = findViewById(R.id.speakerBt);
        bqmmKeyboard = findViewById(R.id.bqmm_keyboard);
        tvCanSpeakTip = findViewById(R.id.tvCanSpeakTip);

        tbbv.setEnabled(false);
        tbbv.setEnabled(true);

        // The hint stays visible until a true value is stored under "tvCanSpeakTipIsShow"; a
        // missing key reads as false.
        boolean tvCanSpeakTipIsShow = (Boolean) SpUtils.get(this, "tvCanSpeakTipIsShow", false);
        if (tvCanSpeakTipIsShow)
            tvCanSpeakTip.setVisibility(View.GONE);

        //初始化按钮录音
        voiceBtn.setSavePath(FileUtils.getVoiceDir());
        // The file name is generated once, when findView runs.
        voiceBtn.setSaveName(UUID.randomUUID().toString() + ".amr");
        voiceBtn.setPrefix("lumen");
        // Both limits are in milliseconds: 61,000 ms is the upper bound and 1,500 ms the lower
        // one.
        voiceBtn.setMaxIntervalTime(61000);//最大60s
        voiceBtn.setMinIntervalTime(1500);//最小1.5s
        voiceBtn.setTooShortToastMessage(getResources().getString(R.string.time_too_short));

        // Bound to the same root view as activityRootView.
        relative = findViewById(R.id.chatRoot);
    }

    /**
     * Used by onDestroy so a pending toast does not stay on screen after the screen closes.
     */
    public void cancelToast() {
        if (mToast != null) mToast.cancel();
    }

    @Override
    public void showToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    @SuppressLint("SimpleDateFormat")
    public static String returnTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);
    }

    /**
     * Builds one expression page: page 1 takes the first 27 names (f1 to f27), page 2 the rest
     * (f28 to f35 when reslist holds 35), and each page ends with a "delete_expression" key.
     */
    private View getGridChildView(int i) {
        View view = View.inflate(this, R.layout.ease_expanded_menu_item_gridview, null);
        ExpandGridView gv = view.findViewById(R.id.gridview);

        /* 初始化按钮上的表情 */
        final List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 27);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(27, reslist.size()));
        }
        list.add("delete_expression");

        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    // For an expression key, the entry name is used to read a public static field
                    // of a class loaded by name; that field's value is the emoji text put into the
                    // box.
                    if (filename != "delete_expression") { // 不是删除键

                        Class clazz = Class.forName("com.sam.im.easyim.utils.SmileUtils");
                        Field field = clazz.getField(filename);
                        String content = mEditTextContent.getText().toString();
                        // getSelectionStart returns -1 when there is no cursor, so the index is
                        // clamped to 0 and the emoji goes at the start.
                        final int index = Math.max(mEditTextContent.getSelectionStart(), 0);

                        final String content1 = "content==" + content;
                        StringBuilder sbuilder = new StringBuilder(content);
                        Spannable insertEmotion = EmojiUtils.getEmojiSpan(BaseChatActivity.this, (String) field.get(null));
                        final String insertEmotion1 = "index==" + index + " insertEmotion =" + insertEmotion.toString();
                        sbuilder.insert(index, insertEmotion);
                        String key_res_name = list.get(position);
                        // The mipmap with the same name as the entry is decoded and wrapped in an
                        // ImageSpan that covers the emoji text, so the box shows a picture while
                        // the text keeps the code.
                        int resid = getResources().getIdentifier(key_res_name, "mipmap", getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), resid);
                        ImageSpan imageSpan = new ImageSpan(BaseChatActivity.this, bitmap);
                        SpannableString spannableString = new SpannableString(insertEmotion.toString());
                        final String sbuilder1 = "sbuilder==" + sbuilder.toString();
                        spannableString.setSpan(imageSpan, 0, insertEmotion.toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        final String spannableString1 = "spannablestring==" + spannableString;
                        // Inserts at the cursor and then moves the cursor past the inserted text,
                        // for example index 3 with a four-character emoji text leaves the cursor
                        // at 7.
                        mEditTextContent.getEditableText().insert(index, spannableString);
                        final String insertEmotionsize1 = "index==" + index + " insertEmotionsize =" + insertEmotion.length();
                        mEditTextContent.setSelection(index + insertEmotion.length());
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {

                            // Delete key: if the text before the cursor holds a '[' and
                            // EmojiUtils.isEmoji accepts the part from it up to the cursor, that
                            // whole token is removed; otherwise one character is.
                            int selectionStart = mEditTextContent.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = mEditTextContent.getText().toString().substring(0, selectionStart);
                                // For example "ab[xy]" with the cursor at 6 gives i = 2 and tests
                                // "[xy]"; if it is accepted, characters 2 to 6 go, otherwise only
                                // 5 to 6.
                                int i = body.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = body.substring(i, selectionStart);
                                    if (EmojiUtils.isEmoji(cs.toString())) {
                                        mEditTextContent.getEditableText().delete(i, selectionStart);
                                        return;
                                    }
                                }
                                mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        return view;
    }

    /**
     * Returns "f1" to "fN" in order; a count of 0 or less gives an empty list.
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "f" + x;
            reslist.add(filename);
        }
        return reslist;
    }

    /**
     * Counts the stored messages for this conversation that belong to the current account and have
     * FROM_TYPE "1"; the four arguments are bound as strings in the order of the placeholders.
     */
    protected long getSendMsgCount() {
        String[] args = new String[]{fromid + "", destid + "", myID + "", "1"};
        long count = SugarRecord.count(ImMessage.class,
                " FROM_ID = ? and DEST_ID = ?  and BELONG_TO = ? and FROM_TYPE = ?", args);
        return count;
    }

    /**
     * Called from toInit and again from onNewIntent, so each call recomputes paging, sets every
     * listener anew and schedules another loadRecords.
     */
    protected void init() {
        // computePageInfo returns a two-element array: element 0 becomes page and element 1
        // replaces number.
        int[] pagecount = ImMessageHandler.getInstance().computePageInfo(fromid + "", destid + "", number);
        page = pagecount[0];
        number = pagecount[1];

        // 刷新监听
        PullToRefreshLayout.RefreshNotifier rn = new PullToRefreshLayout.RefreshNotifier() {
            @Override
            public void onRefresh() {
                downLoad();
            }
        };
        pullList.setpulltorefreshNotifier(rn);

        // 更多功能按钮的监听器
        mess_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                bqmmKeyboard.setVisibility(View.GONE);
                // Toggles the extra panel: when it is hidden, the text box loses focus and the
                // keyboard hide is requested, and the panel is shown 80 ms later; when it is
                // shown, it is hidden and the keyboard is requested.
                if (tbbv.getVisibility() == View.GONE) {
                    state = 2;
                    mEditTextContent.setVisibility(View.VISIBLE);
                    emoji.setImageResource(R.mipmap.emoji);
                    tbbv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tbbv.setVisibility(View.VISIBLE);
                        }
                    }, 80);
                    mEditTextContent.clearFocus();
                    KeyboardUtils.hideKeyboard(BaseChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.btn_pp);
                } else {
                    state = 0;
                    tbbv.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(BaseChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.btn_pp);
                }
            }
        });

        if (tbbv != null) {
            // loadRecords is posted through tbbv's message queue with a 200 ms delay, so it runs
            // after init has returned.
            tbbv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }, 200);
        } else loadRecords();

        tbbv.setOnHeadIconClickListener(new HeadIconSelectorView.HeadIconClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onHeadIconClick(int id) {
                // Three gates run in order: the stranger send limit, then friend type, then the
                // peer's account status; the first one that fails ends the tap.
                if (isCanNotSendMsg()) return;
                //非好友不能语音和视频
                if (!checkUserType()) return;
                if (!checkUserState()) return;

                // Each panel item id maps to one action; an id without a case does nothing.
                switch (id) {
                    case 2: {
                        //打开相册
                        gotoGallery();
                        break;
                    }
                    case 0: {
                        //调用系统相机
                        gotoCamera();
                        break;
                    }
                    case 14: {
                        // Opens the local friend selector with tags "12" under request 14;
                        // onActivityResult here has no case for 14.
                        Bundle bundle = new Bundle();
                        bundle.putString("tags", "12");
                        startActivityForResult(SelecteLocalFriendActivity.class, 14, bundle);
                        break;
                    }
                    case 4: {
                        //普通红包
                        toCommonRedPacket();
                        break;
                    }
                    case 5: {
                        //转账明细
                        ImFriendEntivity idFriendsInfo = ChatUtils.findFriendInAll(destid + "");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("friendInfo", idFriendsInfo);
                        bundle.putLong("destid", destid);
                        bundle.putLong("fromid", fromid);
                        startActivityForResult(CreateBatchTransfer.class, 102, bundle);
                        break;
                    }
                    case 15:
                        gotoAudioTxt();
                        break;
                    case 16: {  //调起语音通话
                        // The call is only started inside the grant callback, so a denial leaves
                        // the panel open and sends nothing.
                        PermissionUtils.requestPermissions(BaseChatActivity.this, "需要录制音频和存储权限,用于录制音频和存储", new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                tbbv.setVisibility(View.GONE);
                                sendCallVoice();
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    }
                    case 17: {  //调起视频
                        PermissionUtils.requestPermissions(BaseChatActivity.this, "需要音频录制权限、相机和存储权限,用于录制音频视频和存储音频视频", new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                tbbv.setVisibility(View.GONE);
                                sendCallVideo();
                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    }
                    case 8: {
                        gotoVideo();
                        break;
                    }
                    case 6: {
                        gotoLocation();
                        break;
                    }
                    case 7: {
                        filepickerchose();
                        break;
                    }
                    case 13:
                        // Opens the collection screen in picking mode (tag 1) under request 13.
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", 1);
                        bundle.putLong("destid", destid);
                        startActivityForResult(CollectionActivity.class, 13, bundle);
                        break;
                    case 9: {
                        tbbv.setVisibility(View.GONE);
                        startActivityForResult(SendAAActivity.class, 9);
                        break;
                    }
                    case 10: {
                        tbbv.setVisibility(View.GONE);
                        gotoReadDel();
                        break;
                    }
                    case 19:
                        // The gender check on peer and current user runs first; when they match,
                        // only a notice is shown and nothing is sent.
                        if (TextUtils.equals(idFriendsInfo.getSex(), ChatUtils.getCurrentUser().getSex())) {
                            showSexAgreeTipDialog("只能对异性发起性同意意愿");
                            return;
                        }
                        // The "sexAgreeTip" flag is stored only when the user accepts the full
                        // terms dialog; until then that dialog is shown instead of the short
                        // confirmation.
                        boolean sexAgreeTip = (Boolean) SpUtils.get(BaseApp.getInstance(), "sexAgreeTip", false);
                        if (sexAgreeTip)
                            showSexAgreeSendDialog();
                        else
                            showFemaleSexAgreeTipDialog();

                        break;
                }
            }
        });

        // 点击表情按钮
        emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbbv.setVisibility(View.GONE);
                // Toggles the emoji keyboard: when opening, focus stays on the box while the soft
                // keyboard is hidden, and the emoji keyboard appears 80 ms later; when closing,
                // the soft keyboard is requested again.
                if (bqmmKeyboard.getVisibility() == View.GONE) {
                    state = 1;
                    mess_iv.setImageResource(R.mipmap.btn_pp);
                    emoji.setImageResource(R.mipmap.emoji);
                    mEditTextContent.requestFocus();
                    KeyboardUtils.hideKeyboard(BaseChatActivity.this, mEditTextContent);
                    mEditTextContent.setVisibility(View.VISIBLE);

                    //进入表情键盘展示
                    bqmmKeyboard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bqmmKeyboard.setVisibility(View.VISIBLE);
                        }
                    }, 80);
                } else {
                    state = 0;
                    bqmmKeyboard.setVisibility(View.GONE);
                    emoji.setImageResource(R.mipmap.emoji2);
                    KeyboardUtils.showKeyboard(BaseChatActivity.this, mEditTextContent);
                }
            }
        });


        // Builds the two expression pages from 35 names; getGridChildView reads reslist, so this
        // assignment must come first.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();
        View gv2 = getGridChildView(1);
        View gv3 = getGridChildView(2);
        views.add(gv2);
        views.add(gv3);

        // 设置“说话”的时候有个提示文字
        mEditTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tbbv.setVisibility(View.GONE);
                }
                tv_press_to_send_voice_tip.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });

        // 点击输入框默认输入界面
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 0;
                bqmmKeyboard.setVisibility(View.GONE);
                tbbv.setVisibility(View.GONE);
                emoji.setImageResource(R.mipmap.emoji);
                mess_iv.setImageResource(R.mipmap.btn_pp);

                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//获取后台服务句柄
                im.showSoftInput(mEditTextContent, 0);

            }

        });


        //触发语音长按
        mEditTextContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mEditTextContent.hasFocus()) {
                    return false;
                }

                if (!checkUserState()) return false;

                PermissionUtils.checkPermissions(BaseChatActivity.this, "需要录制音频和存储权限,用于录制音频和存储",
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Recording starts with a synthetic ACTION_DOWN at the current
                                // uptime, using the stored down x and downY, so the record button
                                // sees the finger as if it had been pressed on it.
                                triggerRecording = true;
                                long now = SystemClock.uptimeMillis();
                                voiceBtn.onTouchEvent(MotionEvent.obtain(now, now,
                                        MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0));
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                return true;
            }
        });

        //有焦点的时候，不出发语音事件
        mEditTextContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (mEditTextContent.hasFocus()) {
                    return false;
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The event is copied with obtain because the framework may recycle the
                    // original after dispatch.
                    downEvent = MotionEvent.obtain(motionEvent);
                    downY = motionEvent.getY();
                }

                if (triggerRecording) {
                    // Each event is forwarded as a copy while recording is active, so the button
                    // gets the moves and the final lift.
                    voiceBtn.onTouchEvent(MotionEvent.obtain(motionEvent));
                }

                // The flag is cleared after forwarding, so the ACTION_UP or ACTION_CANCEL still
                // reaches the record button and ends the recording.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                return false;
            }
        });

        bottomStatusHeight = DensityUtils2.getBottomStatusHeight(this);
    }

    private void gotoCamera() {
        PermissionUtils.requestPermissions(this, "需要相机和存储权限,用于录制视频和存储视频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 判断是否挂载了SD卡
                String savePath = "";
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory() + "/";
                } else {
                    ToastUtils2.show(getResources().getString(R.string.sdcard_is_not_exists));
                    return;
                }

                Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String timeStamp = System.currentTimeMillis() + ".jpg";
                String filename = savePath + timeStamp;
                File file = new File(filename);
                imageUri = Uri.fromFile(file);
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(photoIntent, 66);

            }
        }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

    }

    /**
     * Opens multi-select for up to nine items, videos included and no camera tile; the picks
     * return under request 2 as "select_result".
     */
    private void gotoGallery() {
        PermissionUtils.requestPermissions(this, "需要存储权限,用于读取照片",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImageSelector.ImageSelectorBuilder selectorBuilder = ImageSelector.builder();
                        selectorBuilder.useCamera(false);
                        selectorBuilder.setSingle(false);
                        selectorBuilder.setMaxSelectCount(9);
                        selectorBuilder.setSelected(null);
                        selectorBuilder.canPreview(true);
                        selectorBuilder.includeVideo(true);
                        //打开相册选择
                        selectorBuilder.start(BaseChatActivity.this, 2);
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Single-pick selector with the camera tile, returning under request 10, whose results are
     * sent as read-and-delete images.
     */
    private void gotoReadDel() {
        PermissionUtils.requestPermissions(this, "需要相机和存储权限,用于录制视频和存储",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImageSelector.ImageSelectorBuilder selectorBuilder = ImageSelector.builder();
                        selectorBuilder.useCamera(true);
                        selectorBuilder.setSingle(true);
                        selectorBuilder.canPreview(true);
                        //进入拍照和相册选择
                        selectorBuilder.start(BaseChatActivity.this, 10);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Each launch creates a new directory under the app folder, named with the current millis, and
     * passes it to the recorder with the SMALL_VEDIO request code.
     */
    private void gotoVideo() {
        PermissionUtils.requestPermissions(this, "需要音频录制权限、相机和存储权限,用于录制音频视频和存储音频视频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                File dir = new File(FileUtils.getAppDir() + "/easyVideo/", "lumen_" + System.currentTimeMillis());
                dir.mkdirs();
                JCameraViewActivity.start(BaseChatActivity.this, dir, 10, SMALL_VEDIO);
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void gotoAudioTxt() {
        PermissionUtils.requestPermissions(this, "需要音频录制权限和存储权限,用于录制音频和存储音频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoAudioTxtPre();

            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * The speech engine is set up each time; listening starts when the dialog reports a touch
     * start and stops on touch end, and live results go to that dialog's title.
     */
    private void gotoAudioTxtPre() {
        //初始化语音识别
        YunxinApplication.initSpeechUtility();
        final VoiceRecognizer recognizer = new VoiceRecognizer(this, new VoiceRecognizer.ResultCallback() {
            @Override
            public void onText(String result) {
                if (mtitle != null) {
                    mtitle.setText(result);
                }
            }
        });


        DialogUtils.showAudioTextDialog(this, new DialogUtils.TouchActionListener() {
            @Override
            public void onTouchEnd(TextView title) {
                mtitle = title;
                recognizer.stopListening();
            }

            @Override
            public void onConfirm(String msg) {
                // Confirming replaces the whole content of the text box with the recognized text;
                // it does not send it.
                mEditTextContent.setText(msg);
            }

            @Override
            public void onTouchStart() {
                recognizer.startListening();
            }
        });
    }

    private void gotoLocation() {
        // Passes the peer info and destid to the location picker under request 104.
        PermissionUtils.requestPermissions(this, "需要位置权限,用于发送位置", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                ImFriendEntivity idFriendsInfo = ChatUtils.findFriendInAll(destid + "");
                bundle.putSerializable("friendInfo", idFriendsInfo);
                bundle.putLong("destid", destid);
                LocationHelper.getInstance().startLocationPickerWithExtras(BaseChatActivity.this, 104, bundle);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static final int SDK_PERMISSION_REQUEST = 127;
    private static final int SDK_PERMISSION_REQUEST_UTIL = 128;
    private String permissionInfo;
    private boolean CAN_WRITE_EXTERNAL_STORAGE = true;
    private boolean CAN_RECORD_AUDIO = true;

    /**
     * From API 23 on, asks once for every permission that addPermission put in the list; if the
     * list stays empty, no request is made.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();

            // A note is appended to permissionInfo each time addPermission returns true.
            if (addPermission(permissions, Manifest.permission.MANAGE_EXTERNAL_STORAGE))
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            if (addPermission(permissions, Manifest.permission.RECORD_AUDIO))
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            if (addPermission(permissions, Manifest.permission.CAMERA))
                permissionInfo += "Manifest.permission.CAMERA Deny \n";
            if (addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION))
                permissionInfo += "Manifest.permission.ACCESS_FINE_LOCATION Deny \n";

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }


        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Multi-select file picker starting at the primary shared storage path, with a size value of
     * 50L × 1024 × 1024 = 52,428,800 bytes passed together with withIsGreater(false); results
     * return under request 1000.
     */
    private void filepickerchose() {
        PermissionUtils.requestPermissions(this, "需要存储权限,用于选取文件", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                LFilePicker filePicker = new LFilePicker();
                filePicker.withActivity(BaseChatActivity.this);
                filePicker.withRequestCode(REQUESTCODE_FROM_ACTIVITY);
                filePicker.withIconStyle(2);
                filePicker.withStartPath("/storage/emulated/0");
                filePicker.withIsGreater(false);
                filePicker.withMutilyMode(true);
                filePicker.withFileSize(50L * 1024 * 1024);
                filePicker.start();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                Map<String, Integer> perms = new HashMap<String, Integer>();

                perms.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.RECORD_AUDIO, 0);
                // Real results replace the defaults; for example, if only CAMERA was asked and
                // denied, neither flag is cleared and no toast appears.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.MANAGE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CAN_WRITE_EXTERNAL_STORAGE = false;
                    Toast.makeText(this, getResources().getString(R.string.no_permission_write), Toast.LENGTH_SHORT).show();
                }

                if (perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    CAN_RECORD_AUDIO = false;
                    Toast.makeText(this, getResources().getString(R.string.no_permission_record), Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    //相册选择返回
                    ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                    // With more than one pick, each path is handled by its file type (1 for
                    // images, 2 for videos); images are collected into a list and videos into
                    // MessageContent objects.
                    if (strings.size() > 1) {
                        List<File> list = new ArrayList<>();
                        List<MessageContent> vedioList = new ArrayList<>();
                        for (int i = 0; i < strings.size(); i++) {
                            String path = strings.get(i);
                            int fileType = FileTypeUtils.getFileType(path);
                            switch (fileType) {
                                case 1:
                                    try {
                                        // A scaled bitmap is saved as a cached copy; if decoding
                                        // gives null, the original file is used as it is.
                                        Bitmap originalBitmap = BitmapUtils.decodeScaledFile(path);
                                        if (originalBitmap == null) mCurrentPhotoFile = new File(path);
                                        else
                                            mCurrentPhotoFile = BitmapUtils.saveBitmap(originalBitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), path));

                                        if (mCurrentPhotoFile.exists()) {
                                            long size = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath()));
                                            // The measured size is divided by 8 and by 1024; for
                                            // example 4,915,200 gives 600, which is not above
                                            // 307,200 and is added to the list.
                                            float aa = (float) size / 8f / 1024f;

                                            if (aa > IMAGE_SIZE) {
                                                showDialog(mCurrentPhotoFile.getPath());
                                            } else {
                                                list.add(mCurrentPhotoFile);
                                            }
                                        } else {
                                            ToastUtils2.show(getResources().getString(R.string.not_find_photo));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    // The thumbnail is saved in the external cache under
                                    // "<millis>.jpg"; if saving throws, bitPathVideo stays null
                                    // and the video is still queued.
                                    Bitmap bitVideo = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                                    String bitPathVideo = null;

                                    try {
                                        String fileName = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                        bitPathVideo = BitmapUtils.saveBitmap(bitVideo, fileName).getAbsolutePath();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MediaMetadataRetriever mmrVideo = new MediaMetadataRetriever();
                                    int videoSize = 0;
                                    try {
                                        mmrVideo.setDataSource(path);
                                        // The duration comes as a millisecond string; a null or
                                        // non-numeric value throws NumberFormatException, which is
                                        // caught, leaving 0.
                                        videoSize = Integer.parseInt(mmrVideo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    } finally {
                                        try {
                                            mmrVideo.release();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    MessageContent messageContent = new MessageContent();
                                    messageContent.setVedioPath(path);
                                    messageContent.setVedioSize(videoSize);
                                    messageContent.setVedioBitmappath(bitPathVideo);
                                    vedioList.add(messageContent);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // All images of the selection are sent as one batch first, then each video
                        // one by one in selection order.
                        sendimgs(list);
                        for (MessageContent content : vedioList) {
                            sendVedio(content);
                        }

                    } else if (strings.size() == 1) {
                        String path = strings.get(0);
                        int fileType = FileTypeUtils.getFileType(path);
                        switch (fileType) {
                            case 1:
                                try {
                                    Bitmap originalBitmap = BitmapUtils.decodeScaledFile(path);
                                    if (originalBitmap == null) mCurrentPhotoFile = new File(path);
                                    else
                                        mCurrentPhotoFile = BitmapUtils.saveBitmap(originalBitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), path));

                                    if (mCurrentPhotoFile.exists()) {
                                        long size = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath()));
                                        float aa = (float) size / 8f / 1024f;

                                        if (aa > IMAGE_SIZE) {
                                            showDialog(mCurrentPhotoFile.getPath());
                                        } else {
                                            sendImage(mCurrentPhotoFile);
                                        }
                                    } else {
                                        ToastUtils2.show(getResources().getString(R.string.not_find_photo));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 2:
                                Bitmap bitVideo = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                                String bitPathVideo = null;

                                try {
                                    String fileName = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                    bitPathVideo = BitmapUtils.saveBitmap(bitVideo, fileName).getAbsolutePath();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                MediaMetadataRetriever mmrVideo = new MediaMetadataRetriever();
                                int videoSize = 0;
                                try {
                                    mmrVideo.setDataSource(path);
                                    videoSize = Integer.parseInt(mmrVideo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        mmrVideo.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                MessageContent messageContent = new MessageContent();
                                messageContent.setVedioPath(path);
                                messageContent.setVedioSize(videoSize);
                                messageContent.setVedioBitmappath(bitPathVideo);
                                sendVedio(messageContent);
                                break;
                            default:
                                break;
                        } // end switch
                    }
                    break;
                //拍照返回
                case 66:
                    // The photo path comes from the URI that gotoCamera stored; the scaled bitmap
                    // is written back over that same path.
                    String imagePath = ChatUtils.getFilePathFromUri(getApplicationContext(), imageUri);

                    try {
                        String originalUri = imagePath;
                        Bitmap originalBitmap = BitmapUtils.decodeScaledFile(originalUri);
                        mCurrentPhotoFile = BitmapUtils.saveBitmap(originalBitmap, originalUri);

                        if (mCurrentPhotoFile.exists()) {
                            // Here the size of the decoded bitmap is compared with IMAGE_SIZE
                            // without the divide-by-8-and-1024 step used for gallery images.
                            long size = BitmapUtils3.getBitmapSize(originalBitmap);
                            if (size > IMAGE_SIZE) {
                                showDialog(originalUri);
                            } else {
                                sendImage(mCurrentPhotoFile);
                            }
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.not_find_photo));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9: {
                    // Passes the four AA extras on; a missing extra arrives as null.
                    sendAAcollection(data.getStringExtra("nums"), data.getStringExtra("money"), data.getStringExtra("discrible"), data.getStringExtra("amt"));
                    break;
                }
                //阅后即焚图片
                case 10: {
                    // Each returned image is prepared as in the gallery path, but its size is
                    // measured by loading the original imgPath rather than the prepared copy.
                    ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                    if (selectResult != null && selectResult.size() > 0) {
                        for (String imgPath : selectResult) {
                            try {
                                Bitmap bitmap = BitmapUtils.decodeScaledFile(imgPath);

                                if (bitmap == null) mCurrentPhotoFile = new File(imgPath);
                                else
                                    mCurrentPhotoFile = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), imgPath));

                                if (mCurrentPhotoFile.exists()) {
                                    long size = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(imgPath));
                                    float aa = (float) size / 8f / 1024f;
                                    if (aa > IMAGE_SIZE) {
                                        showDialog(mCurrentPhotoFile.getPath());
                                    } else {
                                        sendReadDelete(mCurrentPhotoFile);
                                    }
                                } else {
                                    ToastUtils2.show(getResources().getString(R.string.not_find_photo));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                case 1000:
                    // For each picked file, the text after the last '.' is lowercased: "photo.PNG"
                    // gives "png" and takes the image path, "notes.txt" goes to sendFile, and a
                    // name with no dot yields the whole path as the extension.
                    List<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
                    for (String path : list) {
                        try {
                            String filetype = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
                            if (filetype.equals("jpg") || filetype.equals("gif") || filetype.equals("png") || filetype.equals("jpeg") || filetype.equals("bmp")) {
                                Bitmap originalBitmap = BitmapUtils.decodeScaledFile(path);
                                File mCurrentPhotoFile = BitmapUtils.saveBitmap(originalBitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), path));
                                if (mCurrentPhotoFile.exists()) {
                                    BitmapUtils3.getBitmapSize(originalBitmap);
                                    sendImage(mCurrentPhotoFile);
                                } else {
                                    ToastUtils2.show(getResources().getString(R.string.not_find_photo));
                                }
                            } else {
                                sendFile(path);
                            }
                        } catch (Exception e) {
                            // An exception while preparing one file shows a toast and the loop
                            // moves on to the next path.
                            ToastUtils2.show(getResources().getString(R.string.not_picture_file));
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows no dialog: on a new thread it decodes a scaled bitmap, saves it over the same path and
     * calls sendImage with the result, so that hook runs off the main thread here; exceptions are
     * only printed.
     */
    public void showDialog(final String path)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = BitmapUtils.decodeScaledFile(path);
                    File photoFile = BitmapUtils.saveBitmap(bitmap, path);
                    if (photoFile.exists()) {
                        BitmapUtils3.getBitmapSize(bitmap);
                        sendImage(photoFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //收起表情和更多面板
    protected void reset() {
        bqmmKeyboard.setVisibility(View.GONE);
        tbbv.setVisibility(View.GONE);
        emoji.setImageResource(R.mipmap.emoji);
        mess_iv.setImageResource(R.mipmap.btn_pp);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        tblist.clear();
        super.onNewIntent(intent);
        setIntent(intent);
        getTitleText();
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeMills = System.currentTimeMillis();
        activity = this;
        EventBus.getDefault().post("1112");
        findView();
        toInit();
    }


    /**
     * Group assistant chats skip the stranger limit; otherwise the result of
     * checkStrangerSendLimit for the current peer decides.
     */
    protected boolean isCanNotSendMsg() {
        return isGroupAssistant ? false : SocketMsgSender.checkStrangerSendLimit(idFriendsInfo);
    }

    protected boolean isCanNotCall() {
        return SocketMsgSender.checkMessageSendPermission(idFriendsInfo);
    }

    /**
     * false，非好友关系
     */
    protected boolean checkUserType() {
        if (idFriendsInfo != null && idFriendsInfo.getUserId() == 95660370)
            return true;

        if (idFriendsInfo != null && idFriendsInfo.getFriendType() == 0) {
            ToastUtils2.show("非好友关系，只能发文字或语音消息");
            return false;
        }
        return true;
    }


    /**
     * false，账户异常
     */
    protected boolean checkUserState() {
        if (idFriendsInfo != null) {
            String status = idFriendsInfo.getStatus();
            if ("3".equals(status) || "4".equals(status)
                    || "6".equals(status) || "7".equals(status) || "8".equals(status)) {
                ToastUtils2.show("对方账号异常，暂无法接收消息");
                return false;
            } else if ("5".equals(status)) {
                ToastUtils2.show("对方账户被封禁");
                return false;
            } else if ("2".equals(status)) {
                ToastUtils2.show("对方账户已注销");
                return false;
            } else if ("-1".equals(status)) {
                ToastUtils2.show("对方账户不存在");
                return false;
            }
        }
        return true;
    }

    /**
     * init runs before initPhotoError, so the VM policy is set after the listeners are in place.
     */
    private void toInit() {
        init();
        initPhotoError();
    }

    /**
     * Guard used by pull-to-refresh so that no load starts while isDown is true.
     */
    private void downLoad() {
        if (isDown) {
            return;
        }
        loadRecords();
    }

    private void initPhotoError() {
        //使用空的VmPolicy，传出file://Uri时不再报错
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().stop();
        ProximityAudioPlayer.getInstance().release();
        cancelToast();
        if (bitmap != null) bitmap.recycle();
        YunxinApplication.destroySpeechUtility();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to scrollToFinishActivity instead of the default
        // finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            scrollToFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Opens the red-packet selector with destid and type 0 under request code 101.
     */
    private void toCommonRedPacket() {
        Bundle bundle = new Bundle();
        bundle.putLong("destid", destid);
        bundle.putInt("type", 0);
        startActivityForResult(SendRedPacketSelectActivity.class, RESULT_RED_PACKET_SEND, bundle);
    }


    /**
     * Short confirmation shown once the terms were accepted; it can't be dismissed by tapping
     * outside, and confirming sends status 1 with the fixed text.
     */
    private void showSexAgreeSendDialog() {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.buildSexAgreeSendDialog();
        dialogBuilder.setCancelable(false);

        dialogBuilder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSexAgreeMsg(1, "我终于鼓起勇气想对你说:喜欢你!愿意未来一段时间内一起约会恋爱(包括可能发生性关系)吗?我是认真真诚的，若不同意，当我没说哈。是否愿意: 不愿意 愿意");
            }
        });

        dialogBuilder.setNegativeButton("取消", null);

        dialogBuilder.show();

    }

    /**
     * Plain notice with a single button and no outside-tap dismissal; its click listener has no
     * code of its own.
     */
    private void showSexAgreeTipDialog(String msg) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.buildAlertView();
        dialogBuilder.setTitle("提示");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        dialogBuilder.show();
    }

    /**
     * Full terms dialog shown until the user accepts once. All sizing and button wiring happen
     * inside the window null check, so without a window the buttons get no listeners.
     */
    private void showFemaleSexAgreeTipDialog() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_tip_male_sex_agree_send, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.show();


        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is the screen width minus 30 dp, for example 1080 px minus 90 px at a
            // density of 3 gives 990 px.
            layoutParams.width = (DensityUtils2.getScreenWidth(this) - DensityUtils2.dp2px(30));
            // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, and
            // dimAmount 0.5 sets how dark the area behind gets.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.5f;

            window.setAttributes(layoutParams);

            TextView tv_title, tv_content, tv_cancel, tv_agree;
            tv_title = dialogView.findViewById(R.id.tv_title_name);
            tv_content = dialogView.findViewById(R.id.tv_content);
            tv_cancel = dialogView.findViewById(R.id.tv_cancel_send);
            tv_agree = dialogView.findViewById(R.id.tv_confirm_send);

            tv_title.setText("提示");
            tv_cancel.setText("取消发送");
            tv_agree.setText("同意&接受");


            StringBuilder content = new StringBuilder();
            content.append("1、" + "这一功能旨在保护双方利益，维护正常的婚姻恋爱需求，" +
                    "打消对方顾虑，引导正确观念、懂得尊重对方意愿，" +
                    "减少法律风险，维护社会公平公正。彼此权利平等，都可使用和接受此功能。\n" +
                    "2、" + "不能利用此功能恶意骚扰他人，应预先和对方私下沟通好，" +
                    "双方都必须是出于自愿、合法合规，否则由当事人承担法律责任和经济后果，" +
                    "本平台不承担任何法律责任和经济后果。" +
                    "本平台也不做任何与之相关的承诺或担保，只是辅助传递信息，" +
                    "证明未违背意愿，避免带来不必要的风险和损失。" +
                    "\n3、本约定只在第一次使用此功能时弹出，之后不论对哪个用户都不再弹出，" +
                    "除非更换手机或重新安装本app；" +
                    "如需继续查看，可在注册协议里查看，注册协议里面包含有本约定。" +
                    "\n4、双方都已满14周岁，并且本Lumen账号能表达你本人真人身份，不是租借或购买他人的，" +
                    "没有身份伪造或欺骗。" +
                    "否则，您不能使用本功能。\n" +
                    "5、消息服务器只转发，不做存储，保证双方隐私，请自行保存好聊天记录。\n" +
                    "6、" + "性同意意愿只是表达自己的性意愿，不代表你与对方签订协议，" +
                    "只是以备不时之需，证明清白，保护双方利益。" +
                    "发出即代表您意识清醒、自愿，否则不能使用此功能。\n" +
                    "7、未来一段时间：具体时效，请双方自行协商，但不代表在时效内一定会发生。\n" +
                    "8、消息发出5分钟内可撤回；可随时撤回同意，但需进行 “截止现在行为未发生或未违背双方意愿”确定，" +
                    "如若已发生，不能撤回，但可单方面删除，超过设定时效也禁止撤回，但可双方沟通都删除。" +
                    "对方撤回代表性同意终止。\n" +
                    "9、性同意意愿代表自愿同意与对方发生性关系，基于自己真实、自愿的意思表示，" +
                    "未被暴力、胁迫、利诱，也未因恐惧、压力或其他非自愿因素发起性同意，意识清醒、精神正常、未违背妇女意愿。\n" +
                    "10、未对对方暴力、胁迫、欺诈、利诱，中途也不暴力、胁迫对方，尊重对方意愿。\n" +
                    "11、未隐瞒自身健康状况（如传染性疾病）或其他可能影响身体安全的信息。\n" +
                    "12、一切出于自愿，若中途无暴力胁迫等强迫情况，不会无故拒绝或故意反抗。中途如若拒绝，" +
                    "请用坚决的态度和语气告诉对方，不能含糊不清或模棱两可，以免误解。\n" +
                    "13、未经对方同意不拍照、录音、录像，也不传播其相关的录音、照片、视频或文字记录。\n" +
                    "14、双方自身健康状况及传染病情况等信息，请自行沟通确认，并如实告诉对方。\n" +
                    "15、5分钟内可撤回消息：长按消息--弹出菜单--点撤回。撤回消息和撤回同意不一样，" +
                    "撤回消息时，同时也会从对方清除；撤回同意，只是提示双方已撤回同意，不会清除消息。\n" +
                    "16、对方收到的消息展示：我终于鼓起勇气想对你说：喜欢你！愿意在未来一段时间内一起约会恋爱（" +
                    "包括发生性关系）吗？我是认真、真诚的，若不同意，当我没说。是否愿意。\n"
            );

            tv_content.setText(content);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accepting sends the request, closes the dialog and stores the flag, so later
                    // requests go straight to the short confirmation.
                    sendSexAgreeMsg(1, "我终于鼓起勇气想对你说:喜欢你!愿意未来一段时间内一起约会恋爱(包括可能发生性关系)吗?" +
                            "我是认真真诚的，若不同意，当我没说哈。是否愿意: 不愿意 愿意");
                    dialog.cancel();
                    SpUtils.put(BaseApp.getInstance(), "sexAgreeTip", true);
                }
            });
        }
    }
}
