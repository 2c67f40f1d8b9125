/*
 * Base screen for a one-to-one shop chat: it binds the input bar, emoji keyboard, attachment panel
 * and hold-to-talk button, then turns picker and camera results into calls to abstract send
 * methods that subclasses implement. Control runs from onCreate through findView, which binds
 * views, and then init, which sets paging, wires the listeners and starts loading records. The
 * state field records which input surface is open: 0 for the soft keyboard, 1 for the emoji
 * keyboard, 2 for the attachment panel. Each attachment flow stores a request code, and
 * onActivityResult switches on that code to finish the send.
 */
package com.yx.talk.view.activitys.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.ShopServerEntity;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.EmojiUtils;
import com.base.baselib.utils.FileTypeUtils;
import com.base.baselib.utils.FileUtils;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.example.zhouwei.library.CustomPopWindow;
import com.ixdetec.bqmmsdk.ui.keyboard.BQMMKeyboard;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmsdk.widget.BQMMSendButton;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.app.YunxinApplication;
import com.yx.talk.base.BaseHeaderActivity;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.alipay.CreateBatchTransfer;
import com.yx.talk.view.activitys.chat.SendAAActivity;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.chat.chat.BaseChatActivity;
import com.yx.talk.view.activitys.scan.JCameraViewActivity;
import com.yx.talk.view.adapters.ExpressionAdapter;
import com.yx.talk.widgets.pulltorefresh.PullToRefreshLayout;
import com.yx.talk.widgets.view.ExpandGridView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.widget.ChatBottomListViews;
import com.yx.talk.widgets.widget.HeadIconSelectorView;
import com.yx.talk.widgets.widget.ShopChatBottomViews;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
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
 * Subclasses supply the title, record loading and every concrete send; this class only gathers
 * input and decides which of those methods to call.
 */
public abstract class BaseShopChatActivity extends BaseHeaderActivity {
    private static final String TAG = BaseChatActivity.class.getSimpleName();
    /**
     * Byte threshold of 300 * 1024 = 307200; a picked or captured image whose measured size
     * exceeds it goes through showDialog for rescaling before it is sent.
     */
    public static final int IMAGE_SIZE = 300 * 1024;
    /**
     * Same value as the request code that gotoVideo passes literally to JCameraViewActivity.start.
     */
    protected static final int SMALL_VEDIO = 2131;
    public static final int ICON_STYLE_GREEN = 2;
    /**
     * Request code that filepickerchose gives the file picker, and that onActivityResult handles
     * as case 1000; it is static and not final, so changing it at runtime would stop file results
     * from matching that case.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;

    private static final int RESULT_RED_PACKET_SEND = 101;
    /**
     * While true, pull-to-refresh does not load more records (see downLoad); subclasses set and
     * clear it.
     */
    public boolean isDown = false;

    private static final int SDK_PERMISSION_REQUEST = 127;
    private static final int SDK_PERMISSION_REQUEST_UTIL = 128;
    private String permissionInfo;
    private boolean CAN_WRITE_EXTERNAL_STORAGE = true;
    private boolean CAN_RECORD_AUDIO = true;

    public long myID;
    TextView mtitle;

    public BQMMKeyboard bqmmKeyboard;
    public String friendHeadUrl;

    public BQMMEditView mEditTextContent;

    private RelativeLayout relative;
    public ImageView mess_iv;

    public ChatBottomListViews listv;
    public ShopChatBottomViews tbbv;

    public ImageView emoji;

    private CustomPopWindow popWindow;
    public ImageView iv_common;

    public PullToRefreshLayout pullList;

    private RelativeLayout layout_tiop;
    private Uri imageUri;

    /**
     * Height read from DensityUtils2 at the end of init, for subclasses that lay out around the
     * bottom bar.
     */
    public int bottomStatusHeight = 0;

    public FloatingActionButton speakerBt;
    protected boolean isGroupAssistant;
    public View activityRootView;
    public View tvCanSpeakTip;
    public RecordButton voiceBtn;
    public TextView tv_press_to_send_voice_tip;
    public BQMMSendButton sendBtn;
    /**
     * Y of the last ACTION_DOWN on the unfocused input; the long-press handler reuses it to place
     * the synthetic press on the record button.
     */
    protected float downY;
    protected CustomClickUtil customClickUtil;
    /**
     * A private copy of the last ACTION_DOWN, obtained in the touch listener and recycled before
     * it is replaced, so its coordinates stay valid after the framework reuses its own event.
     */
    protected MotionEvent downEvent;
    /**
     * Set by a granted long press and cleared on ACTION_UP or ACTION_CANCEL; while it is true
     * every touch on the input is forwarded to voiceBtn.
     */
    public boolean triggerRecording;
    private Activity activity;
    /**
     * 0 = text keyboard, 1 = emoji keyboard, 2 = attachment panel; each toggle in init writes it
     * before changing visibility.
     */
    public int state = 0;
    public int listSlideHeight = 0;
    /**
     * Messages shown in the conversation; onNewIntent clears it before init reloads.
     */
    public List<ImMessage> tblist = new ArrayList<ImMessage>();
    /**
     * page and number are overwritten in init from computePageInfo; the starting number of 15 is
     * the page size passed in on the first call.
     */
    public long page = 0;
    public int number = 15;
    /**
     * fromid and destid identify the conversation for paging, database counts, red packets,
     * transfers and location.
     */
    public long fromid = 0;
    public long destid = 0;
    public String friendName;
    protected ShopServerEntity idFriendsInfo;

    public int position;

    /**
     * Counts stored ImMessage rows whose FROM_ID, DEST_ID and BELONG_TO match fromid, destid and
     * myID and whose FROM_TYPE is "1"; every value is bound as a string parameter.
     */
    protected long getSendMsgCount() {
        long count = SugarRecord.count(ImMessage.class,
                " FROM_ID = ? and DEST_ID = ?  and BELONG_TO = ? and FROM_TYPE = ?",
                new String[]{fromid + "", destid + "", myID + "", "1"});
        String countLog = "getSendMsgCount: " + count;
        return count;
    }

    protected long timeMills;

    /**
     * Shared by the gallery and camera branches of onActivityResult; it holds the file about to be
     * measured and sent, either the original or a decoded copy.
     */
    private File mCurrentPhotoFile;// 照相机拍照得到的图片
    /**
     * Holds the most recent emoji bitmap decoded in the expression grid; onDestroy recycles it.
     */
    private Bitmap bitmap;

    /**
     * findView must run before toInit, because init dereferences the views that findView binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeMills = System.currentTimeMillis();
        activity = this;
        // Posts the plain string "1112" on the default EventBus; any subscriber that takes a
        // String receives it.
        EventBus.getDefault().post("1112");
        findView();
        toInit();
    }

    /**
     * Called from onDestroy so a toast still showing does not outlive the screen.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Defaults to false; subclasses may override it to block sending.
     */
    protected boolean isCanNotSendMsg() {
        return false;
    }

    protected boolean isCanNotCall(){
        return false;
    }

    /**
     * Opens red packet selection with type 0 for the current destid, under request code
     * RESULT_RED_PACKET_SEND (101).
     */
    private void toCommonRedPacket() {
        Bundle bundle = new Bundle();
        bundle.putLong("destid", destid);
        bundle.putInt("type", 0);
        startActivityForResult(SendRedPacketSelectActivity.class, RESULT_RED_PACKET_SEND, bundle);
    }

    private Toast mToast;

    /**
     * Reuses one Toast instance, so a new message replaces the text on screen rather than queueing
     * behind the previous toast.
     */
    @Override
    public void showToast(String mes) {
        if (mToast == null) {
            mToast = Toast.makeText(BaseShopChatActivity.this, mes, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(mes);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    private List<String> reslist;

    protected abstract String getTitleText();

    protected abstract void sendMessage(String message);

    protected abstract void loadRecords();

    protected abstract void sendLocation(File f, String address, String name, double lat,
                                         double lon);

    protected abstract void sendImage(File f);

    protected abstract void sendFile(String f);

    protected abstract void sendVedio(MessageContent m);

    /**
     * Builds names "f1" to "fN"; for example getSum = 3 gives ["f1", "f2", "f3"], and 0 or less
     * gives an empty list.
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
     * Multi-select picker starting at the primary storage root, with icon style 2 and a size
     * filter of 50 * 1024 * 1024 = 52,428,800 bytes applied with isGreater false; chosen paths
     * return through onActivityResult under REQUESTCODE_FROM_ACTIVITY.
     */
    private void filepickerchose() {
        LFilePicker filepicker = new LFilePicker();
        filepicker.withActivity(this);
        filepicker.withRequestCode(REQUESTCODE_FROM_ACTIVITY);
        filepicker.withIconStyle(2);
        filepicker.withStartPath("/storage/emulated/0");
        filepicker.withIsGreater(false);
        filepicker.withMutilyMode(true);
        filepicker.withFileSize(50 * 1024 * 1024);
        filepicker.start();
    }

    /**
     * Page 1 takes reslist entries 0 to 26, 27 names, and page 2 takes entries 27 to the end, so
     * 35 names give 27 and 8; reslist must already hold at least 27 entries, and init assigns it
     * just before calling this. Each page ends with a delete key item.
     */
    private View getGridChildView(int i) {
        View view = View.inflate(this, R.layout.layout_expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gv);
        List<String> list = new ArrayList<String>();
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

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String filename = expressionAdapter.getItem(position);
                try {
                    // Any other item is an emoji: its name selects a static String field of the
                    // named class by reflection, and that field's value becomes the text inserted
                    // at the cursor.
                    if (!(filename == "delete_expression")) {
                        // 表情选择
                        Field field = Class.forName("com.sam.im.easyim.utils.SmileUtils")
                                .getField(filename);
                        String content = mEditTextContent.getText().toString();
                        // getSelectionStart can be -1 when there is no selection, so the index is
                        // clamped to 0 and the emoji goes at the start.
                        int index = Math.max(mEditTextContent.getSelectionStart(), 0);

                        String contentLog = "content==" + content;

                        StringBuilder sbuilder = new StringBuilder(content);

                        Spannable insertEmotion = EmojiUtils.getSmiledText(BaseShopChatActivity.this,
                                (String) field.get(null));
                        String insertLog = "index==" + index + " insertEmotion =" + insertEmotion.toString();

                        sbuilder.insert(index, insertEmotion);

                        String pictureName = list.get(position);

                        // The grid item name is also looked up as a mipmap resource in this
                        // package, and that picture is drawn over the inserted text by an
                        // ImageSpan.
                        int resId = getResources().getIdentifier(pictureName, "mipmap",
                                getPackageName());// 把图片名称转换为对应的图片ID

                        bitmap = BitmapFactory.decodeResource(getResources(), resId);
                        ImageSpan imgSpan = new ImageSpan(BaseShopChatActivity.this, bitmap);

                        SpannableString spannableString = new SpannableString(
                                insertEmotion.toString());

                        String sbuilderLog = "sbuilder==" + sbuilder.toString();

                        // The span covers the whole inserted text, so the emoji shows as one image
                        // while the underlying text keeps its code.
                        spannableString.setSpan(imgSpan, 0, insertEmotion.toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        String spannableLog = "spannablestring==" + spannableString;

                        mEditTextContent.getEditableText().insert(index, spannableString);

                        String sizeLog = "index==" + index + " insertEmotionsize =" + insertEmotion.length();

                        // Moves the cursor to just after the inserted text; for example, index 4
                        // with 6 inserted characters puts it at 10.
                        mEditTextContent.setSelection(index + insertEmotion.length());
                    } else {
                        // 删除键
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {
                            // Deletion works on the text before the cursor: if the part from the
                            // last '[' to the cursor passes EmojiUtils.isEmoji, that whole run is
                            // removed, otherwise one character. With "ab[xy]" and the cursor at 6,
                            // a passing "[xy]" removes characters 2 to 6.
                            int selectionEnd = mEditTextContent.getSelectionStart();
                            if (selectionEnd > 0) {
                                String text = mEditTextContent.getText().toString()
                                        .substring(0, selectionEnd);
                                int start = text.lastIndexOf("[");
                                if (start != -1) {
                                    String text2 = text.substring(start, selectionEnd);
                                    if (EmojiUtils.isEmoji(text2.toString())) {
                                        mEditTextContent.getEditableText().delete(start, selectionEnd);
                                    } else {
                                        mEditTextContent.getEditableText().delete(selectionEnd - 1,
                                                selectionEnd);
                                    }
                                } else {
                                    // 将文字替换剪切走
                                    mEditTextContent.getEditableText().delete(selectionEnd - 1,
                                            selectionEnd);
                                }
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
     * Opens the system screen where the user grants draw-over-other-apps for this package, under
     * request code 0.
     */
    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    /**
     * Called from toInit and again from onNewIntent, so every listener here is set again on each
     * new intent. Because number is both passed to computePageInfo and overwritten by its result,
     * a second call starts from the number the first one returned.
     */
    protected void init() {

        int[] paramArray = ImMessageHandler.getInstance().computePageInfo("" + fromid, "" + destid, number);
        page = paramArray[0];
        number = paramArray[1];

        // Pull-to-refresh loads older records through downLoad, which returns at once while isDown
        // is true.
        PullToRefreshLayout.RefreshNotifier refreshNotifier = new PullToRefreshLayout.RefreshNotifier() {

            @Override
            public void onRefresh() {

                downLoad();

            }

        };
        pullList.setpulltorefreshNotifier(refreshNotifier);

        // Toggles the attachment panel. On open it hides the emoji keyboard and the soft keyboard,
        // and shows the panel 80 ms later so it appears after the keyboard has gone. On close it
        // sets state to 0 and shows the soft keyboard again.
        mess_iv.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                bqmmKeyboard.setVisibility(View.GONE);
                if (tbbv.getVisibility() == View.GONE) {
                    // 显示图片选择项
                    state = 2;
                    mEditTextContent.setVisibility(View.VISIBLE);
                    emoji.setImageResource(R.mipmap.small_yx_biaoq_2);

                    tbbv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tbbv.setVisibility(View.VISIBLE);
                        }
                    }, 80);

                    mEditTextContent.clearFocus();
                    KeyboardUtils.hideKeyboard(BaseShopChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.cg_sy_icon_buzhou10);

                } else {
                    state = 0;
                    tbbv.setVisibility(View.GONE);

                    KeyboardUtils.showKeyboard(BaseShopChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.cg_sy_icon_buzhou10);

                }

            }
        });

        // When the bottom bar exists, the first record load is posted 200 ms later on its message
        // queue rather than run during creation.
        if (null != tbbv) {

            tbbv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }, 200);

        } else {

            loadRecords();
        }

        // Maps panel item types to actions: 0 camera, 2 gallery, 3 shop goods, 4 red packet, 5
        // transfer, 6 location, 7 file, 8 video, 9 AA collection, 13 shop order; any other type
        // does nothing.
        tbbv.setOnHeadIconClickListener(new HeadIconSelectorView.HeadIconClickListener() {
            @Override
            @SuppressLint("InlinedApi")
            public void onHeadIconClick(int type) {
                switch (type) {
                    case 0:// 拍摄
                        gotoCamera();
                        break;

                    case 2:// 照片

                        gotoGallery();

                        break;

                    case 6:// 位置

                        gotoLocation();

                        break;

                    case 7:// 文件

                        filepickerchose();
                        break;

                    case 8:// 视频

                        gotoVideo();
                        break;

                    case 3:// 商铺

                        sendShopGood();

                        break;
                    case 4:// 普通红包
                        toCommonRedPacket();


                        break;
                    case 5://转账

                        // The transfer screen gets the friend record found by destid, plus destid
                        // and fromid, under request code 102.
                        ImFriendEntivity idFriendsInfo = ChatUtils.findFriendInAll(""+ destid);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("friendInfo", idFriendsInfo);
                        bundle.putLong("destid", destid);
                        bundle.putLong("fromid", fromid);
                        startActivityForResult(CreateBatchTransfer.class, 102, bundle);

                        break;

                    case 9://AA收款

                        // Hides the panel before opening the AA screen; its result comes back as
                        // request 9 and becomes a sendAAcollection call.
                        tbbv.setVisibility(View.GONE);
                        startActivityForResult(SendAAActivity.class, 9);

                        break;

                    case 13://商铺订单

                        sendShopOrder();

                        break;
                }

            }
        });

        // Toggles the emoji keyboard. It closes the attachment panel, keeps focus in the input but
        // hides the soft keyboard, and shows the emoji keyboard 80 ms later; a second tap sets
        // state back to 0 and brings the soft keyboard back.
        emoji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tbbv.setVisibility(View.GONE);
                if (bqmmKeyboard.getVisibility() == View.GONE) {

                    state = 1;

                    mess_iv.setImageResource(R.mipmap.cg_sy_icon_buzhou10);
                    emoji.setImageResource(R.mipmap.small_yx_biaoq_2);
                    mEditTextContent.requestFocus();
                    KeyboardUtils.hideKeyboard(BaseShopChatActivity.this, mEditTextContent);
                    mEditTextContent.setVisibility(View.VISIBLE);
                    bqmmKeyboard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bqmmKeyboard.setVisibility(View.VISIBLE);
                        }
                    }, 80);

                } else {

                    state = 0;
                    bqmmKeyboard.setVisibility(View.GONE);
                    emoji.setImageResource(R.mipmap.cg_sy_icon_buzhou3);
                    KeyboardUtils.showKeyboard(BaseShopChatActivity.this, mEditTextContent);

                }
            }
        });

        // reslist must be filled before getGridChildView is called, because each page takes a
        // sublist of it.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();

        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);

        views.add(gv1);
        views.add(gv2);

        // Focusing the input closes the attachment panel, and the hold-to-talk tip shows only
        // while the input is not focused.
        mEditTextContent.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    tbbv.setVisibility(View.GONE);

                }
                tv_press_to_send_voice_tip.setVisibility(!hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        // A tap returns to plain text entry by setting state to 0, closing both panels, resetting
        // both icons and asking the input method to show the keyboard.
        mEditTextContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                state = 0;
                bqmmKeyboard.setVisibility(View.GONE);
                tbbv.setVisibility(View.GONE);
                emoji.setImageResource(R.mipmap.small_yx_biaoq_2);
                mess_iv.setImageResource(R.mipmap.cg_sy_icon_buzhou10);
                InputMethodManager inputManager = (InputMethodManager) BaseShopChatActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditTextContent, 0);

            }
        });

        // Long-pressing the unfocused input starts voice recording. If the permissions are
        // missing, the first press only asks for them; both callbacks are empty, so the user must
        // long-press again after granting.
        mEditTextContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                boolean flag = PermissionRequest.isGranted(BaseShopChatActivity.this,
                        "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                if (!flag) {
                    PermissionRequest request = PermissionRequest.with(BaseShopChatActivity.this);
                    request.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean neverAskAgain) {

                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAllGranted) {

                        }
                    });
                } else {
                    triggerRecording = true;
                    long time = SystemClock.uptimeMillis();
                    // Sends the record button a synthetic ACTION_DOWN at the saved press position,
                    // so recording starts as if the button had been pressed. downEvent comes from
                    // the touch listener, which sees ACTION_DOWN before the long press fires.
                    MotionEvent motionEvent = MotionEvent.obtain(time, time,
                            MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0);
                    voiceBtn.onTouchEvent(motionEvent);
                }
                return true;
            }
        });
        // Once the input has focus, the touch and long-press listeners return false at once, so
        // normal editing and text selection work.
        mEditTextContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                // Keeps a private copy of each press and recycles the previous copy, so only one
                // saved MotionEvent is held at a time.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (downEvent != null) {
                        downEvent.recycle();
                    }
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }

                if (triggerRecording) {
                    // Passes a fresh copy of each event to the record button, so its move and
                    // release logic can cancel or finish the recording.
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                // Returning false lets the view go on handling the touch, which is how the
                // long-press listener still fires.
                return false;
            }
        });

        bottomStatusHeight = DensityUtils2.getBottomStatusHeight(this);
    }

    /**
     * Binds the views that init and the subclasses use, and configures the record button before
     * any touch can reach it.
     */
    protected void findView() {
        layout_tiop = (RelativeLayout) findViewById(R.id.rela_group_unit);
        pullList = (PullToRefreshLayout) this.findViewById(R.id.listMessage);
        activityRootView = findViewById(R.id.activity_root);
        mEditTextContent = (BQMMEditView) findViewById(R.id.et_sendmessage);
        mess_iv = (ImageView) findViewById(R.id.iv_message);
        iv_common = (ImageView) findViewById(R.id.iv_common);
        emoji = (ImageView) findViewById(R.id.emoji);
        voiceBtn = (RecordButton) findViewById(R.id.record_button);
        tv_press_to_send_voice_tip = (TextView) findViewById(R.id.tv_press_to_send_voice_tip);
        sendBtn = (BQMMSendButton) findViewById(R.id.btn_send);
        tbbv = (ShopChatBottomViews) findViewById(R.id.chat_bottom_shop_bar);
        speakerBt = (FloatingActionButton) findViewById(R.id.speaker_btn);
        bqmmKeyboard = (BQMMKeyboard) findViewById(R.id.bqmm_keyboard);
        tvCanSpeakTip = findViewById(R.id.tv_can_speak_tip);

        tbbv.setEnabled(false);
        tbbv.setEnabled(true);

        // The hold-to-talk hint stays hidden once the preference "tvCanSpeakTipIsShow" is true.
        if ((boolean) SpUtils.get(BaseShopChatActivity.this, "tvCanSpeakTipIsShow", false)) {
            tvCanSpeakTip.setVisibility(View.GONE);
        }

        // The record button saves to the voice directory under a random UUID name with .amr, and
        // accepts recordings from 1500 ms up to 61 * 1000 = 61000 ms. The name is set once here,
        // so every recording on this screen gets the same file name.
        voiceBtn.setSavePath(FileUtils.getVoiceDir());
        voiceBtn.setSaveName(UUID.randomUUID().toString() + ".amr");
        voiceBtn.setPrefix("yunxin");
        voiceBtn.setMaxIntervalTime(61 * 1000);
        voiceBtn.setMinIntervalTime(1500);

        voiceBtn.setTooShortToastMessage(getResources().getString(R.string.luyin_no1));

        relative = (RelativeLayout) findViewById(R.id.activity_root);
    }

    /**
     * The list is cleared before init so that records for the new intent are not appended to the
     * old conversation's messages.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        tblist.clear();
        super.onNewIntent(intent);
        setIntent(intent);

        // The returned title is not used here.
        getTitleText();

        init();
    }

    private void downLoad() {

        if (isDown) {
            return;
        } else {
            loadRecords();
        }

    }

    /**
     * Runs init first, then changes the VM policy before any camera intent can be launched.
     */
    private void toInit() {
        init();
        initPhotoError();
    }

    /**
     * Closes both panels and restores both icons without changing state.
     */
    protected void reset() {
        bqmmKeyboard.setVisibility(View.GONE);
        tbbv.setVisibility(View.GONE);
        emoji.setImageResource(R.mipmap.small_yx_biaoq_2);
        mess_iv.setImageResource(R.mipmap.cg_sy_icon_buzhou10);

    }

    private void initPhotoError() {
        // 重置 VmPolicy，不再检查 file:// Uri 的暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    // 调用相机
    private void gotoCamera() {
        // After the camera permission is granted, the photo is written to a timestamped .jpg at
        // the root of external storage. Its Uri is kept in imageUri because the camera result
        // carries no path, and case 66 of onActivityResult needs it.
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.CAMERA");
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean neverAskAgain) {
                // A denial marked never-ask-again gives no toast; only an ordinary denial shows
                // one.
                if (!neverAskAgain) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted) {
                    // 定义Uri
                    String status = Environment.getExternalStorageState();
                    if (status.equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        String fileName = System.currentTimeMillis() + ".jpg";
                        String path = Environment.getExternalStorageDirectory() + "/" + fileName;
                        imageUri = Uri.fromFile(new File(path));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intent, 66);
                    } else {
                        ToastUtils2.show(getResources().getString(R.string.please_check_up_SD_card));
                    }
                }
            }
        });
    }

    /**
     * Picks up to 9 images or videos with preview and no in-picker camera; the paths come back
     * under request code 2 as "select_result".
     */
    private void gotoGallery() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean neverAskAgain) {
                if (!neverAskAgain) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted) {
                    ImageSelector.ImageSelectorBuilder intent = ImageSelector.builder();
                    intent.useCamera(false);
                    intent.setSingle(false);
                    intent.setMaxSelectCount(9);
                    intent.setSelected(null);
                    intent.canPreview(true);
                    intent.includeVideo(true);
                    intent.start(BaseShopChatActivity.this, 2);
                }
            }
        });
    }

    /**
     * Location picking gets the friend record and destid, under request code 104.
     */
    private void gotoLocation() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.ACCESS_FINE_LOCATION");
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean neverAskAgain) {
                if (!neverAskAgain) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted) {
                    ImFriendEntivity idFriendsInfo = ChatUtils.findFriendInAll(""+destid);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("friendInfo", idFriendsInfo);
                    bundle.putLong("destid", destid);
                    LocationHelper.getInstance().startLocationPickerWithExtras(BaseShopChatActivity.this, 104, bundle);
                }
            }
        });
    }

    /**
     * Creates a timestamped folder under easyVideo in the app root directory and passes it, with
     * 10 and request code 2131, to the recording screen.
     */
    private void gotoVideo() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean neverAskAgain) {
                if (!neverAskAgain) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted) {
                    File vedioFile = new File(FileUtils.getRootDir() + "/easyVideo/", "yunxin_" + System.currentTimeMillis());
                    vedioFile.mkdirs();
                    JCameraViewActivity.start(BaseShopChatActivity.this, vedioFile, 10, 2131);
                }
            }
        });
    }

    /**
     * On API 23 and above, collects the permissions for which addPermission returned false and
     * requests them all at once under SDK_PERMISSION_REQUEST.
     */
    @TargetApi(23)
    protected void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.RECORD_AUDIO)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.CAMERA)) {
                permissionInfo += "Manifest.permission.CAMERA Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionInfo += "Manifest.permission.ACCESS_FINE_LOCATION Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns true, without adding, when the permission is already granted or a rationale should
     * be shown; only otherwise is the permission added to the list and false returned.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则申请获得
            if (shouldShowRequestPermissionRationale(permission)) { // 返回值：
                // 如果app之前请求过该权限,但用户拒绝, 这个方法就会返回true.
                // 如果用户之前拒绝权限的时候勾选了对话框中”Don’t ask again”的选项,那么这个方法会返回false.
                // 如果设备策略禁止目标权限,那么这个方法也会返回false.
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
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case SDK_PERMISSION_REQUEST:
                // Both permissions start out as granted, so a permission that is not in this
                // result keeps its grant and does not clear its flag.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // A denial clears the matching CAN_ flag and shows a toast explaining which
                // feature will not work.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    CAN_WRITE_EXTERNAL_STORAGE = false;
                    Toast.makeText(this, getResources().getString(R.string.disable_picture_permission_will_make_send_picture_unusable), Toast.LENGTH_SHORT).show();
                }
                if (perms.get(Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    CAN_RECORD_AUDIO = false;
                    Toast.makeText(this, getResources().getString(R.string.disable_record_will_make_voice_unusable), Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only RESULT_OK is handled, and within it only request codes 2, 66, 9 and 1000; other codes,
     * such as 101, 102 and 104, do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:

                switch (requestCode) {
                    case 2:// 相册
                        ArrayList<String> path = data.getStringArrayListExtra("select_result");

                        // With more than one item, small images are collected into one sendimgs
                        // batch and videos are sent one by one after it. An image above IMAGE_SIZE
                        // leaves the batch and goes through showDialog by itself.
                        if (path.size() > 1) {
                            List<File> img = new ArrayList<File>();
                            List<MessageContent> vedio = new ArrayList<MessageContent>();

                            for (int i = 0; i < path.size(); i++) {

                                String imgpath = path.get(i);
                                // FileTypeUtils gives 1 for images and 2 for videos; any other
                                // value skips the item without notice.
                                int fileType = FileTypeUtils.getFileType(imgpath);

                                switch (fileType) {
                                    case 1:
                                        try {
                                            // If decoding returns no bitmap, the picked file is
                                            // used as it is; otherwise the decoded bitmap is saved
                                            // as a cached copy, and that copy is measured and
                                            // sent.
                                            Bitmap bm = BitmapUtils.decodeSampledFile(imgpath);
                                            // If decoding gives no bitmap, the original file is
                                            // used as is. Otherwise the decoded bitmap is saved
                                            // as a copy in the cache directory.
                                            if (bm == null) {
                                                mCurrentPhotoFile =
                                                        new File(imgpath);
                                            } else {
                                                mCurrentPhotoFile =
                                                        BitmapUtils.saveBitmap(bm, BitmapUtils.cachedCopyPath(getApplicationContext(), imgpath));
                                            }

                                            if (mCurrentPhotoFile.exists()) {
                                                // The file is decoded again to measure it; for
                                                // example, a result of 400000 exceeds 307200 and
                                                // goes to showDialog.
                                                int bmSize = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getAbsolutePath()));

                                                float size = bmSize;
                                                if (size > IMAGE_SIZE) {

                                                    showDialog(mCurrentPhotoFile.getAbsolutePath());

                                                } else {

                                                    img.add(mCurrentPhotoFile);
                                                }

                                            } else {
                                                ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                                            }
                                        } catch (Exception e) {
                                            String message = imgpath + "该图片已损坏";
                                            e.printStackTrace();
                                        }

                                        break;
                                    case 2:
                                        // The thumbnail is saved under the external cache as
                                        // <millis>.jpg. If that fails, the path is set to null and
                                        // the video is still sent without a preview path.
                                        Bitmap bm = ThumbnailUtils.createVideoThumbnail(imgpath, MediaStore.Video.Thumbnails.MINI_KIND);

                                        String bmpPath = null;
                                        try {
                                            String externalCacheDir = getExternalCacheDir().getAbsolutePath();
                                            bmpPath = externalCacheDir + "/" + System.currentTimeMillis() + ".jpg";
                                            String s = "预览图缓存路径:" + bmpPath;

                                            File bmpFile = BitmapUtils.saveBitmap(bm, bmpPath);
                                            bmpPath = bmpFile.getAbsolutePath();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            bmpPath = null;
                                        }
                                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                        mmr.setDataSource(imgpath);
                                        // Duration comes from the file's metadata in milliseconds;
                                        // if it is missing the value becomes 0, so "12000" gives
                                        // 12000.
                                        String durationValue = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                        try {
                                            mmr.release();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        int duartion = durationValue == null ? 0 : Integer.parseInt(durationValue);
                                        MessageContent messageContent = new MessageContent();
                                        messageContent.setVedioPath(imgpath);
                                        messageContent.setVedioSize(duartion);
                                        messageContent.setVedioBitmappath(bmpPath);
                                        vedio.add(messageContent);
                                        break;
                                }
                            }

                            // Called even when no image qualified, so implementations must accept
                            // an empty list.
                            sendimgs(img);
                            for (MessageContent m : vedio) {
                                sendVedio(m);
                            }

                        } else if (path.size() == 1) {
                            String p = path.get(0);
                            String he = "返回的路径==" + p;

                            int fileType = FileTypeUtils.getFileType(p);
                            String filet = "fileType==" + fileType;

                            switch (fileType) {
                                case 1:
                                    try {
                                        Bitmap bm = BitmapUtils.decodeSampledFile(p);
                                        if (bm == null) {
                                            mCurrentPhotoFile =
                                                    new File(p);
                                        } else {
                                            mCurrentPhotoFile =
                                                    BitmapUtils.saveBitmap(bm, BitmapUtils.cachedCopyPath(getApplicationContext(), p));
                                        }

                                        if (mCurrentPhotoFile.exists()) {
                                            int bmSize = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getAbsolutePath()));


                                            float size = bmSize;
                                            if (size > IMAGE_SIZE) {

                                                showDialog(mCurrentPhotoFile.getAbsolutePath());

                                            } else {

                                                sendImage(mCurrentPhotoFile);
                                            }

                                        } else {
                                            ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                                        }
                                    } catch (Exception e) {
                                        String message = p + "该图片已损坏";
                                        e.printStackTrace();
                                    }

                                    break;
                                case 2:
                                    Bitmap bm = ThumbnailUtils.createVideoThumbnail(p, MediaStore.Video.Thumbnails.MINI_KIND);

                                    String bmpPath = null;
                                    try {
                                        String externalCacheDir = getExternalCacheDir().getAbsolutePath();
                                        bmpPath = externalCacheDir + "/" + System.currentTimeMillis() + ".jpg";
                                        String s = "预览图缓存路径:" + bmpPath;

                                        File bmpFile = BitmapUtils.saveBitmap(bm, bmpPath);
                                        bmpPath = bmpFile.getAbsolutePath();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        bmpPath = null;
                                    }
                                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                    mmr.setDataSource(p);
                                    String durationValue = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    try {
                                        mmr.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    int duartion = durationValue == null ? 0 : Integer.parseInt(durationValue);
                                    MessageContent messageContent = new MessageContent();
                                    messageContent.setVedioPath(p);
                                    messageContent.setVedioSize(duartion);
                                    messageContent.setVedioBitmappath(bmpPath);
                                    sendVedio(messageContent);
                                    break;
                            }

                        }

                        break;
                    case 66:// 拍摄
                        // The path is recovered from the imageUri saved by gotoCamera. The decoded
                        // bitmap is written back over that same path, so the original capture is
                        // replaced by the decoded version.
                        String path2 = ChatUtils.getFilePathFromUri(getApplicationContext(), imageUri);
                        try {
                            Bitmap bm = BitmapUtils.decodeSampledFile(path2);
                            mCurrentPhotoFile = BitmapUtils.saveBitmap(bm,
                                    path2);
                            if (mCurrentPhotoFile.exists()) {
                                // Here the size is measured on the decoded bitmap itself, without
                                // reloading the file.
                                if (BitmapUtils3.getBitmapSize(bm) > IMAGE_SIZE) {
                                    showDialog(path2);
                                } else {
                                    sendImage(mCurrentPhotoFile);
                                }

                            } else {
                                ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    case 9://AA收款
                        String nums = data.getStringExtra("nums");
                        String money = data.getStringExtra("money");
                        String discrible = data.getStringExtra("discrible");
                        String amt = data.getStringExtra("amt");
                        sendAAcollection(nums, money, discrible, amt);
                        break;
                    // Paths whose text after the last '.' is jpg, gif, png, jpeg or bmp in any
                    // case, such as "Photo.JPG", are sent as images without the IMAGE_SIZE check.
                    // Everything else, including a name with no dot, goes to sendFile.
                    case 1000:// 文件
                        ArrayList<String> paths = data.getStringArrayListExtra(Constant.RESULT_INFO);
                        for (String imagePath : paths) {
                            try {
                                String str = imagePath.substring(imagePath.lastIndexOf(".") + 1, imagePath.length()).toLowerCase();
                                if (str.equals("jpg") || str.equals("gif") || str.equals("png") || str.equals("jpeg") || str.equals("bmp")) {
                                    Bitmap bm = BitmapUtils.decodeSampledFile(imagePath);
                                    File imageFile = BitmapUtils.saveBitmap(bm, BitmapUtils.cachedCopyPath(getApplicationContext(), imagePath));
                                    if (imageFile.exists()) {
                                        int bmSize = BitmapUtils3.getBitmapSize(bm);
                                        sendImage(imageFile);
                                    } else {
                                        ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                                    }
                                } else {
                                    sendFile(imagePath);
                                }
                            } catch (Exception e) {
                                ToastUtils2.show(getResources().getString(R.string.file_select_fail));
                            }
                        }
                }
                break;
        }
    }

    protected abstract void sendAAcollection(String nums, String money, String discrible, String amt);

    protected abstract void withdrawMsg(long mid);

    /**
     * Despite its name, shows no dialog: on a new background thread it decodes a scaled bitmap and
     * overwrites the file at imgpath with it. It then calls sendImage from that thread, so
     * implementations must not touch views directly.
     */
    public void showDialog(final String imgpath) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap b = BitmapUtils.decodeScaledFile(imgpath);
                    File scaledFile = BitmapUtils.saveBitmap(b, imgpath);
                    if (scaledFile.exists()) {
                        int bmSize = BitmapUtils3.getBitmapSize(b);
                        sendImage(scaledFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    protected abstract void sendimgs(List<File> imgs);

    protected abstract void sendShopGood();

    protected abstract void sendShopOrder();

    protected abstract void sendVoice(float time, String path);

    /**
     * Releases the shared audio player, the toast, the last emoji bitmap and the application's
     * speech utility before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().stop();
        ProximityAudioPlayer.getInstance().release();
        cancelToast();
        if (bitmap != null)
            bitmap.recycle();
        YunxinApplication.destroySpeechUtility();

        super.onDestroy();
    }

    /**
     * Formats epoch milliseconds in the default time zone; for example, 0 in UTC gives "1970-01-01
     * 00:00:00". A new formatter is created on each call, so callers share no formatter state.
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime(long times) {

        SimpleDateFormat sj2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String postedTime = sj2.format(times);
        return postedTime;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The back key is consumed and handed to scrollToFinishActivity; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//处理点击监听返回按钮事件

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            scrollToFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
