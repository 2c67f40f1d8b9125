/*
 * Runs the shared chat screen that concrete chat activities extend: it finds the input bar, emoji
 * keyboard, voice button and the bottom function panel, wires their listeners, and loads message
 * pages through the subclass. The panels are switched through the shared state field, and a long
 * press on the text box hands the gesture over to the record button. Function-panel icons start
 * the camera, gallery, file picker, location picker, video recorder and payment screens, and
 * onActivityResult turns their results into calls on the abstract send methods. onCreate must run
 * findView before init, because init uses the views that findView assigns.
 */
package com.yx.talk.view.activitys.chat.chat;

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
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.socket.message.SocketMsgSender;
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
import com.yx.talk.view.activitys.scan.JCameraViewActivity;
import com.yx.talk.view.activitys.shop.ShopGoodDetailActivity;
import com.yx.talk.view.activitys.shop.ShopOrderListActivity;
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
 * Subclasses provide storage and delivery through the abstract methods. This class only calls
 * loadRecords, sendImage, sendimgs, sendVedio, sendFile and sendAAcollection; sendMessage,
 * withdrawMsg, sendVoice and sendLocation are left for subclasses to call themselves.
 */
public abstract class BaseYxChatActivity extends BaseHeaderActivity {
    private static final String TAG = BaseChatActivity.class.getSimpleName();

    /**
     * Conversation ids. They are turned into strings for the page lookup in init and for the count
     * query, where myID is matched against BELONG_TO.
     */
    public long myID;
    public long fromid;
    public long destid;

    /**
     * Set by gotoCamera just before the capture intent starts, and read back when result code 66
     * arrives, so it must outlive the trip to the camera app.
     */
    private Uri imageUri;

    private File mCurrentPhotoFile; // 照相机拍照得到的图片

    public BQMMEditView mEditTextContent;
    public BQMMSendButton sendBtn;
    /**
     * While true, a pull-to-refresh gesture does nothing, because downLoad skips loadRecords.
     */
    public boolean isDown = false;

    public ImageView iv_common;
    private RelativeLayout relative;

    public ChatBottomListViews listv;
    public ImageView emoji;
    public RecordButton voiceBtn;
    public TextView tv_press_to_send_voice_tip;
    public ShopChatBottomViews tbbv;
    public View activityRootView;
    public int position;
    public PullToRefreshLayout pullList;
    public FloatingActionButton speakerBt;
    public ImageView mess_iv;
    protected CustomClickUtil customClickUtil;
    /**
     * downY and downEvent hold the last ACTION_DOWN seen by the text box's touch listener. The
     * long-click handler replays it into voiceBtn.
     */
    protected float downY;
    protected MotionEvent downEvent;
    /**
     * Set to the wall-clock time in onCreate.
     */
    protected long timeMills;

    /**
     * True from a granted long press until the next ACTION_UP or ACTION_CANCEL. While it is set,
     * touch events on the text box are forwarded to voiceBtn.
     */
    public boolean triggerRecording;
    /**
     * Request code for the red-packet screen started by toCommonRedPacket.
     */
    private static final int RESULT_RED_PACKET_SEND = 101;
    /**
     * Request code used only by getPersimmions and matched in onRequestPermissionsResult.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    private static final int SDK_PERMISSION_REQUEST_UTIL = 128;
    private String permissionInfo;
    /**
     * Both flags start true and are cleared only when onRequestPermissionsResult sees the matching
     * permission refused.
     */
    private boolean CAN_WRITE_EXTERNAL_STORAGE = true;
    private boolean CAN_RECORD_AUDIO = true;
    /**
     * Emoji resource names filled by init from getExpressionRes(35), then split across the two
     * emoji grid pages.
     */
    private List<String> reslist;
    public int bottomStatusHeight = 0;
    public int listSlideHeight = 0;
    /**
     * Holds the last emoji bitmap decoded in the grid click handler, so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    public static final int ICON_STYLE_GREEN = 2;
    public BQMMKeyboard bqmmKeyboard;
    private Activity activity;
    public String friendHeadUrl;
    public String friendName;
    /**
     * Message list cleared on onNewIntent before init reloads records for the new conversation.
     */
    public List<ImMessage> tblist = new ArrayList<>();
    /**
     * page and number start at 0 and 15. init replaces both with the values computed by
     * ImMessageHandler for this conversation.
     */
    public long page = 0;
    public int number = 15;

    // state 0表示什么都没点击  1表示表情面板打开 2表示底部功能面板打开
    public int state = 0;    //默认为0
    /**
     * Not assigned in this class; isCanNotCall passes it to the socket permission check, so
     * subclasses must set it first.
     */
    protected ImFriendEntivity idFriendsInfo;
    public static final int IMAGE_SIZE = 300 * 1024;// 300kb
    /**
     * Request code passed to the file picker and handled as case 1000 in onActivityResult.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Request code handed to JCameraViewActivity for short video capture.
     */
    protected static final int SMALL_VEDIO = 2131;
    public View tvCanSpeakTip;

    /**
     * Sends a text message; the base class does not call it.
     */
    protected abstract void sendMessage(String content);


    /**
     * Loads the next page of records. init calls it (after 200 ms when the panel exists), and
     * every pull-to-refresh calls it while isDown is false.
     */
    protected abstract void loadRecords();


    /**
     * Withdraws the message with the given id; implemented and called only by subclasses.
     */
    protected abstract void withdrawMsg(long msgId);


    /**
     * On API 23 and above, collects the storage, audio, camera and fine-location permissions that
     * addPermission adds, then requests all of them at once with SDK_PERMISSION_REQUEST. If
     * nothing is added, no dialog is shown.
     */
    @TargetApi(23)
    protected void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 读写权限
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
                requestPermissions(
                        permissions.toArray(new String[permissions.size()]),
                        SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns false after adding a permission that is not granted and needs no rationale to the
     * batch. It returns true, adding nothing, when the permission is already granted or when the
     * system wants a rationale shown.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList,
                                  String permission) {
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

    /**
     * 生成表情资源名列表
     */
    public List<String> getExpressionRes(int count) {
        // Builds names "f1" up to "f" + count in order: count 3 gives f1, f2, f3, and count 0 or
        // less gives an empty list.
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= count; x++) {
            String filename = "f" + x;

            reslist.add(filename);

        }
        return reslist;

    }


    /**
     * Builds one emoji grid page. Page 1 holds the first 27 names, page 2 holds the rest, and each
     * page ends with a delete entry. Tapping an emoji inserts it at the cursor; tapping delete
     * removes one emoji tag or one character.
     */
    private View getGridChildView(int i) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        final List<String> list = new ArrayList<String>();
        if (i == 1) {
            // subList(0, 27) needs at least 27 names in reslist. With the 35 from init, page 1
            // gets f1 to f27 and page 2 gets f28 to f35.
            List<String> list1 = reslist.subList(0, 27);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(27, reslist.size()));
        }
        // The delete key is always the last cell, after the emoji names.
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    // Items other than the trailing delete entry resolve a static String field
                    // named after the emoji through reflection, and insert the span built from
                    // that field's value.
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class.forName("com.sam.im.easyim.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        String content = mEditTextContent.getText().toString();
                        // getSelectionStart can be -1 when there is no selection, so it is clamped
                        // to 0 and the emoji goes to the front.
                        int index = Math.max(mEditTextContent.getSelectionStart(), 0);
                        String contentString = "content==" + content;
                        StringBuilder sbuilder = new StringBuilder(content);
                        Spannable insertEmotion = EmojiUtils.buildEmotionSpan(BaseYxChatActivity.this, (String) field.get(null));
                        String indexString = "index==" + index + " insertEmotion =" + insertEmotion.toString();
                        sbuilder.insert(index, insertEmotion);
                        String resid = list.get(position);
                        // Looks up a mipmap resource with the same name as the grid item (for
                        // example f3). That image becomes the ImageSpan drawn over the emotion
                        // text.
                        int resId = getResources().getIdentifier(resid, "mipmap", getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), resId);
                        ImageSpan span = new ImageSpan(BaseYxChatActivity.this, bitmap);
                        SpannableString spannablestring = new SpannableString(insertEmotion.toString());
                        String stringBuilderString = "sbuilder==" + sbuilder.toString();
                        spannablestring.setSpan(span, 0, insertEmotion.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String spannableStringString = "spannablestring==" + spannablestring;
                        // Inserts the emotion text with the image span covering its whole length,
                        // so the box shows a picture while the underlying text keeps the tag.
                        mEditTextContent.getEditableText().insert(index, spannablestring);
                        String insertEmotionsize = "index==" + index + " insertEmotionsize =" + insertEmotion.length();
                        // Puts the cursor right after the inserted text. Inserting a 5-character
                        // tag at index 2 leaves the cursor at 7.
                        mEditTextContent.setSelection(index + insertEmotion.length());

                    } else { // 删除文字或者表情
                        // The delete key works only on a non-empty box with the cursor after
                        // position 0; otherwise it does nothing.
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {
                            int selectionStart = mEditTextContent.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = mEditTextContent.getText().toString().substring(0, selectionStart);
                                // Looks back from the cursor for the nearest "[". If the text from
                                // there to the cursor passes EmojiUtils.isEmotionTag, the whole
                                // tag is removed at once. For "hi[abc]" with the cursor at 7, that
                                // is range 2 to 7.
                                int lastIndexOf = body.lastIndexOf("[");
                                if (lastIndexOf != -1) {
                                    CharSequence subSequence = body.substring(lastIndexOf, selectionStart);
                                    if (EmojiUtils.isEmotionTag(subSequence.toString())) {
                                        mEditTextContent.getEditableText().delete(lastIndexOf, selectionStart);
                                        return;
                                    }
                                }
                                // No "[" before the cursor, or the text from it is not a tag, so
                                // only the single character before the cursor is removed.
                                mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing field or class during the reflection lookup,
                    // is only printed, and the box is left as it was.
                    e.printStackTrace();
                }
            }
        });
        return view;

    }

    /**
     * Pull-to-refresh entry point. It loads another page unless isDown has been set.
     */
    private void downLoad() {
        if (!isDown) {
            loadRecords();
        }
    }


    /**
     * Opens the system screen where the user can allow this package to draw over other apps, with
     * request code 0.
     */
    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    /**
     * Wires the chat screen and starts the first load. It runs from onCreate and again from
     * onNewIntent, so every listener here is set again each time and replaces the previous one.
     */
    protected void init() {

        // Element 0 of the result becomes the starting page and element 1 the page size, replacing
        // the default of 15 before any load.
        int[] ints = ImMessageHandler.getInstance().computePageInfo("" + fromid, "" + destid, number);
        page = ints[0];
        number = ints[1];
        PullToRefreshLayout.RefreshNotifier pulltorefreshNofier = new PullToRefreshLayout.RefreshNotifier() {

            @Override
            public void onRefresh() {
                downLoad();
            }
        };
        // Routes pull-to-refresh to downLoad, which respects isDown.
        pullList.setpulltorefreshNotifier(pulltorefreshNofier);

        // Toggles the function panel. Opening it closes the emoji keyboard and sets state 2;
        // closing it sets state 0 and hides the soft keyboard.
        mess_iv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                bqmmKeyboard.setVisibility(View.GONE);
                if (tbbv.getVisibility() == View.GONE) {
                    state = 2;
                    mEditTextContent.setVisibility(View.VISIBLE);
                    emoji.setImageResource(R.mipmap.emoticon);
                    // The panel becomes visible 80 ms later rather than at once, so the keyboard
                    // call on the lines after this runs first.
                    tbbv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tbbv.setVisibility(View.VISIBLE);
                        }
                    }, 80);
                    mEditTextContent.clearFocus();
                    KeyboardUtils.showKeyboard(BaseYxChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.icon_in_unnumed);
                } else {
                    // Hides the panel at once and sets state back to 0.
                    state = 0;
                    tbbv.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(BaseYxChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.icon_in_unnumed);
                }
            }
        });

        // When the panel exists, the first load waits 200 ms after layout work is queued on it;
        // otherwise it loads right away.
        if (tbbv != null) {
            tbbv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }, 200);
        } else {
            loadRecords();
        }

        // Maps panel icon indexes to actions: 0 camera, 2 gallery, 3 goods detail, 4 red packet, 5
        // batch transfer (code 102), 6 location, 7 file picker, 8 video, 9 AA collection (code 9),
        // 13 order list. Any other index does nothing.
        tbbv.setOnHeadIconClickListener(new HeadIconSelectorView.HeadIconClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onHeadIconClick(int headIconIndex) {
                switch (headIconIndex) {
                    case 9:
                        tbbv.setVisibility(View.GONE);
                        // The panel is hidden before the AA screen opens. The screen's result
                        // comes back as case 9 in onActivityResult and reaches sendAAcollection.
                        startActivityForResult(SendAAActivity.class, 9);
                        break;
                    case 0:
                        gotoCamera();
                        break;
                    case 2:
                        gotoGallery();
                        break;
                    case 6:
                        gotoLocation();
                        break;
                    case 13:
                        startActivity(ShopOrderListActivity.class);
                        break;
                    case 3:
                        startActivity(ShopGoodDetailActivity.class);
                        break;
                    case 4:
                        toCommonRedPacket();
                        break;
                    case 5:
                        ImFriendEntivity friendById = ChatUtils.findFriendInAll("" + destid);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("friendInfo", friendById);
                        bundle.putLong("destid", destid);
                        bundle.putLong("fromid", fromid);
                        // The transfer screen gets the friend record looked up by destid, plus
                        // both ids. Its request code 102 has no branch in this class's
                        // onActivityResult.
                        startActivityForResult(CreateBatchTransfer.class, 102, bundle);
                        break;
                    case 8:
                        gotoVideo();
                        break;
                    case 7:
                        filepickerchose();
                        break;
                }
            }
        });
        // Toggles the emoji keyboard in the same way as the function panel: the panel is hidden
        // first, and opening sets state 1 with an 80 ms delayed reveal. Closing sets state 0,
        // swaps the icon and hides the soft keyboard.
        emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbbv.setVisibility(View.GONE);
                if (bqmmKeyboard.getVisibility() == View.GONE) {
                    state = 1;
                    mess_iv.setImageResource(R.mipmap.icon_in_unnumed);
                    emoji.setImageResource(R.mipmap.emoticon);
                    mEditTextContent.requestFocus();
                    KeyboardUtils.showKeyboard(BaseYxChatActivity.this, mEditTextContent);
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
                    emoji.setImageResource(R.mipmap.icon_in_face);
                    KeyboardUtils.hideKeyboard(BaseYxChatActivity.this, mEditTextContent);
                }
            }
        });

        // 表情list
        reslist = getExpressionRes(35);
        // Both grid pages are built here, which also fills their click handlers with the current
        // reslist.
        final List<View> list = new ArrayList<>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        list.add(gv1);
        list.add(gv2);
        // Focus on the text box closes the function panel. The voice tip is shown only while the
        // box has no focus.
        mEditTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 隐藏底部功能面板
                    tbbv.setVisibility(View.GONE);
                }
                tv_press_to_send_voice_tip.setVisibility(hasFocus ? View.GONE : View.VISIBLE);

            }
        });
        // A tap on the box returns to plain typing: both panels close, state goes to 0, and the
        // soft keyboard is requested directly from the InputMethodManager.
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 0;
                bqmmKeyboard.setVisibility(View.GONE);
                tbbv.setVisibility(View.GONE);
                emoji.setImageResource(R.mipmap.emoticon);
                mess_iv.setImageResource(R.mipmap.icon_in_unnumed);
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditTextContent, 0);
            }
        });
        // A long press on an unfocused box starts voice recording. A focused box returns false, so
        // normal text long-press handling runs.
        mEditTextContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //如果编辑框已获得焦点则直接返回
                if (mEditTextContent.hasFocus()) {
                    return false;
                }

                //判断有无录音权限
                if (!PermissionRequest.isGranted(BaseYxChatActivity.this,
                        Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Without audio and storage permission, the press only asks for them and is
                    // consumed. Both callbacks are empty, so the user has to long-press again
                    // after granting.
                    PermissionRequest permissionRequest = PermissionRequest.with(BaseYxChatActivity.this);
                    permissionRequest.permission(Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
                    permissionRequest.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> list, boolean isAll) {

                        }

                        @Override
                        public void onDenied(List<String> list, boolean isAll) {

                        }


                    });

                    return true;
                }

                // Relies on the touch listener having stored downEvent and downY for this press. A
                // synthetic ACTION_DOWN at that spot starts the record button as if it had been
                // touched.
                triggerRecording = true;
                long now = SystemClock.uptimeMillis();
                MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0);
                voiceBtn.onTouchEvent(motionEvent);
                return true;
            }
        });
        // Touches on a focused box pass straight through. On an unfocused box, each ACTION_DOWN is
        // remembered for the long-click handler, and after a long press the whole gesture is fed
        // to voiceBtn.
        mEditTextContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果触摸的是编辑框则直接返回
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A copy is kept because the event passed in is reused by the framework after
                    // this call.
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }
                // Each forwarded event is a fresh copy. The record button sees the move and up
                // events that follow the synthetic down.
                if (triggerRecording) {
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                // Returning false lets the box still handle the touch, which is what lets the
                // long-click listener fire.
                return false;
            }
        });

        // Stores the navigation bar height for subclasses that lay out against the bottom edge.
        bottomStatusHeight = DensityUtils2.getNavigationBarHeight(this);

    }

    /**
     * 打开文件选择器
     */
    private void filepickerchose() {
        // Opens the file picker in multi-select mode from the primary storage root. Its result
        // returns as case 1000 in onActivityResult.
        LFilePicker leFilePicker = new LFilePicker();
        leFilePicker.withActivity(this);
        leFilePicker.withRequestCode(REQUESTCODE_FROM_ACTIVITY);
        leFilePicker.withIconStyle(2);
        leFilePicker.withStartPath("/storage/emulated/0");
        leFilePicker.withIsGreater(false);
        leFilePicker.withMutilyMode(true);
        // Size setting of 1024 * 1024 * 50 = 52,428,800 bytes.
        leFilePicker.withFileSize(1024 * 1024 * 50L);
        leFilePicker.start();
    }


    /**
     * Once camera, audio and storage permission are all granted, opens the short video recorder
     * with a fresh output directory. Its result code is SMALL_VEDIO.
     */
    private void gotoVideo() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean isAll) {
                if (isAll) {
                    // Each recording gets its own directory, named with the current milliseconds,
                    // under the app's easyVideo folder.
                    File file = new File(FileUtils.getAppDir() + "/easyVideo/", "yunxin_"
                            + System.currentTimeMillis());
                    file.mkdirs();
                    JCameraViewActivity.start(BaseYxChatActivity.this, file, 10, SMALL_VEDIO);
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isAll) {
                if (!isAll) {
                    ToastUtils2.show("获取权限失败");
                }
            }


        });


    }

    /**
     * 打开图库
     */

    private void gotoGallery() {
        // Once storage and camera permission are all granted, opens the image selector. A toast
        // appears only when the denial is not total.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.CAMERA);
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean isAll) {
                if (isAll) {
                    ImageSelector.ImageSelectorBuilder imageSelector = ImageSelector.builder();
                    imageSelector.useCamera(false);
                    imageSelector.setSingle(false);
                    // Up to 9 items, videos included, with no in-picker camera. The selection
                    // comes back under request code 2.
                    imageSelector.setMaxSelectCount(9);
                    imageSelector.setSelected(null);
                    imageSelector.canPreview(true);
                    imageSelector.includeVideo(true);
                    imageSelector.start(BaseYxChatActivity.this, 2);
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isAll) {
                if (!isAll) {
                    ToastUtils2.show("获取权限失败");
                }
            }


        };
        permissionRequest.request(permissionCallback);
    }

    /**
     * Camera capture into a timestamped JPEG at the external storage root. It needs mounted
     * storage; otherwise it only shows a toast.
     */
    private void gotoCamera() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean isAll) {
                if (isAll) {
                    Intent cameraIntent;
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        String filename = System.currentTimeMillis() + ".jpg";
                        String file = Environment.getExternalStorageDirectory() + "/" + filename;
                        imageUri = Uri.fromFile(new File(file));
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, 66);
                    } else {
                        ToastUtils2.show(BaseYxChatActivity.this.getResources().getString(R.string.ManageDevice_ToastErrorSDCard));
                    }
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isAll) {
                if (!isAll) {
                    ToastUtils2.show("获取权限失败");
                }
            }


        });

    }

    /**
     * Once fine location is granted, opens the location picker with request code 104, the friend
     * record and destid.
     */
    private void gotoLocation() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean isAll) {
                if (isAll) {
                    ImFriendEntivity friendById = ChatUtils.findFriendInAll("" + destid);
                    Bundle build = new Bundle();
                    build.putSerializable("friendInfo", friendById);
                    build.putLong("destid", destid);
                    LocationHelper.getInstance().startLocationPickerWithExtras(BaseYxChatActivity.this, 104,build);
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isAll) {
                if (!isAll) {
                    ToastUtils2.show("获取权限失败");
                }
            }
        });
    }

    /**
     * Opens the red-packet type screen with type 0 and this conversation's destid.
     */
    private void toCommonRedPacket() {
        Bundle bundle = new Bundle();
        bundle.putLong("destid", destid);
        bundle.putInt("type", 0);
        startActivityForResult(SendRedPacketSelectActivity.class, RESULT_RED_PACKET_SEND, bundle);
    }

    /**
     * Assigns every view that init and the listeners use, so it must run before init. It also sets
     * up the record button's storage path and time limits.
     */
    protected void findView() {

        pullList = (PullToRefreshLayout) findViewById(R.id.chat_list_pull_to_refresh);
        activityRootView = findViewById(R.id.root);

        mEditTextContent = (BQMMEditView) findViewById(R.id.et_sendmessage);
        mess_iv = (ImageView) findViewById(R.id.iv_sendtext);
        iv_common = (ImageView) findViewById(R.id.img_btn);

        emoji = (ImageView) findViewById(R.id.emoji);

        voiceBtn = (RecordButton) findViewById(R.id.voice_btn);
        tv_press_to_send_voice_tip = (TextView) findViewById(R.id.tv_press_to_send_voice_tip);

        sendBtn = (BQMMSendButton) findViewById(R.id.sendMessageButton);
        tbbv = (ShopChatBottomViews) findViewById(R.id.tbbvTop);
        // The panel is disabled and then enabled again before use.
        tbbv.setEnabled(false);
        tbbv.setEnabled(true);

        speakerBt = (FloatingActionButton) findViewById(R.id.fab_speaker);
        bqmmKeyboard = (BQMMKeyboard) findViewById(R.id.bqmm_send_view);


        //是否显示语音提示信息
        tvCanSpeakTip = findViewById(R.id.tv_can_speak_tip);
        // The voice tip is hidden once the stored preference says it has been shown; it stays
        // visible by default (false).
        boolean tvCanSpeakTipIsShow = (Boolean) SpUtils.get(this, "tvCanSpeakTipIsShow", false);
        if (tvCanSpeakTipIsShow) {
            tvCanSpeakTip.setVisibility(View.GONE);
        }

        voiceBtn.setSavePath(FileUtils.getVoiceDir());
        // The voice file name is chosen once per findView, so every recording from this screen
        // gets the same UUID name.
        voiceBtn.setSaveName(UUID.randomUUID().toString() + ".amr");
        voiceBtn.setPrefix("yunxin");
        // Recording stops at 61,000 ms. Anything shorter than 1,500 ms is rejected with the
        // too-short message.
        voiceBtn.setMaxIntervalTime(60 * 1000 + 1000);
        voiceBtn.setMinIntervalTime(1500);
        voiceBtn.setTooShortToastMessage(getResources().getString(R.string.str_voice_too_short));
        relative = (RelativeLayout) findViewById(R.id.root);
    }

    /**
     * Counts stored rows for this conversation pair that belong to myID and have FROM_TYPE 1. The
     * ids are bound as string arguments.
     */
    protected long getSendMsgCount() {
        long numberOfDishes = SugarRecord.count(ImMessage.class, " FROM_ID = ? and DEST_ID = ?  and BELONG_TO = ? and FROM_TYPE = ?", new String[]{"" + fromid, "" + destid, "" + myID, "1"});
        String s = "getSendMsgCount: " + numberOfDishes;
        return numberOfDishes;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. A new formatter is created on
     * each call, so callers on different threads never share a SimpleDateFormat.
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(timestamp);
        return time;
    }

    /**
     * Notes the start time, posts a string event on the default EventBus, then finds the views and
     * runs init. The order matters because init uses the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timeMills = System.currentTimeMillis();
        activity = BaseYxChatActivity.this;
        EventBus.getDefault().post("1112");
        findView();
        toInit();
    }

    private void initPhotoError() {
        // 放宽VmPolicy，允许拍照时使用file://类型的Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * init runs before the policy change, so the first record load is queued before the camera Uri
     * rule is relaxed.
     */
    private void toInit() {
        init();
        initPhotoError();
    }

    /**
     * Handles only the batch request from getPersimmions and ignores every other code.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case SDK_PERMISSION_REQUEST:

                // Storage and audio are first marked granted, so a permission absent from the
                // result arrays counts as granted. The real results then overwrite those entries.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for WRITE_EXTERNAL_STORAGE
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // A refused storage permission clears the flag and warns that sending pictures
                    // will not work.
                    CAN_WRITE_EXTERNAL_STORAGE = false;
                    Toast.makeText(
                            this, getResources()
                                    .getString(R.string.disable_picture_permission_will_make_send_picture_unusable),
                            Toast.LENGTH_SHORT).show();
                }
                if (perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    CAN_RECORD_AUDIO = false;
                    Toast.makeText(
                            this, getResources()
                                    .getString(R.string.str_voice_no_permission),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送图片
     */
    protected abstract void sendImage(File file);


    /***
     * 重置底部布局
     */
    protected void reset() {
        // Closes both panels and restores both icons, but leaves the state field unchanged.
        bqmmKeyboard.setVisibility(View.GONE);
        tbbv.setVisibility(View.GONE);
        emoji.setImageResource(R.mipmap.emoticon);
        mess_iv.setImageResource(R.mipmap.icon_in_unnumed);
    }

    /**
     * Sends a picked location with its snapshot file, URL, address and coordinates; called only by
     * subclasses.
     */
    protected abstract void sendLocation(File file, String fileUrl, String address, double latitude, double longtitude);

    /**
     * 开启异步线程压缩图片
     */
    public void showDialog(final String fileUrl) {
        // Decodes a scaled copy on a new background thread and writes it back over the same path
        // before sending. sendImage is therefore called off the main thread here, and failures are
        // only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap originalImage = BitmapUtils.decodeScaledFile(fileUrl);
                    // The scaled image overwrites the file at fileUrl, so the original at that
                    // path is replaced.
                    File photoFile = BitmapUtils.saveBitmap(originalImage, fileUrl);
                    if (photoFile.exists()) {
                        double availSizeInKB = BitmapUtils3.getBitmapSize(originalImage);
                        sendImage(photoFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Handles only results with RESULT_OK, for request codes 2 (gallery), 66 (camera), 1000 (file
     * picker) and 9 (AA collection). Other codes, including 101, 102, 104 and SMALL_VEDIO, pass
     * through the switch with no action here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Paths chosen in the image selector, which may mix pictures and videos.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");

                    // For several items, small images are gathered and sent together through
                    // sendimgs, and then each video is sent on its own. Oversized images go
                    // through showDialog and can arrive later than the rest.
                    if (images.size() > 1) {

                        List<MessageContent> vedioList = new ArrayList<>();
                        List<File> imagesList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            String filePath = images.get(i);
                            // Type 1 is handled as a picture and type 2 as a video; any other type
                            // is skipped without notice.
                            int fileType = FileTypeUtils.getFileType(filePath);
                            switch (fileType) {
                                case 1: {
                                    try {

                                        // If the file cannot be decoded, the original file is used
                                        // as is. Otherwise a re-encoded copy is saved to the cache
                                        // path given by cachedCopyPath.
                                        Bitmap originalImage = BitmapUtils.decodeSampledFile(filePath);
                                        if (originalImage == null) {
                                            mCurrentPhotoFile = new File(filePath);
                                        } else {
                                            mCurrentPhotoFile = BitmapUtils.saveBitmap(originalImage, BitmapUtils.cachedCopyPath(getApplicationContext(), filePath));

                                        }
                                        if (mCurrentPhotoFile.exists()) {
                                            Bitmap bitmap = BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath());
                                            double bitmapSize = BitmapUtils3.getBitmapSize(bitmap);
                                            // The measured size is divided by 8 and then by 1024,
                                            // and compared with 300 * 1024 = 307,200. A size of
                                            // 8,388,608 gives 1,024, which is not above the limit,
                                            // so the file joins the batch.
                                            double availSizeInKB = bitmapSize / 8f / 1024f;
                                            if (availSizeInKB > 300 * 1024) {
                                                showDialog(mCurrentPhotoFile.getPath());
                                            } else {
                                                // Goes into the batch that sendimgs receives after
                                                // the loop.
                                                imagesList.add(mCurrentPhotoFile);
                                            }

                                        } else {
                                            ToastUtils2.show(getResources().getString(R.string.str_error_save_image_failed));
                                        }
                                    } catch (Exception e) {
                                        String s = filePath + "该图片已损坏";
                                        e.printStackTrace();
                                    }

                                    break;
                                }
                                case 2: {
                                    // A small thumbnail is saved as a timestamped JPEG in the
                                    // external cache dir. If that fails, the thumbnail path is
                                    // null.
                                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
                                    String bitmapPath = null;
                                    try {
                                        String path = this.getExternalCacheDir().getAbsolutePath();
                                        bitmapPath = path + "/" + System.currentTimeMillis() + ".jpg";
                                        String s1 = "预览图缓存路径:" + bitmapPath;
                                        File file = BitmapUtils.saveBitmap(videoThumbnail, bitmapPath);
                                        bitmapPath = file.getAbsolutePath();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The video is still sent without a preview image.
                                        bitmapPath = null;
                                    }

                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                    mediaMetadataRetriever.setDataSource(filePath);
                                    String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The duration metadata in milliseconds is stored through
                                    // setVedioSize. A missing value gives 0.
                                    int fileSize = TextUtils.isEmpty(extractMetadata) ? 0 : Integer.parseInt(extractMetadata);
                                    MessageContent messageContent = new MessageContent();
                                    messageContent.setVedioPath(filePath);
                                    messageContent.setVedioSize(fileSize);
                                    messageContent.setVedioBitmappath(bitmapPath);
                                    vedioList.add(messageContent);
                                    break;
                                }
                            }
                        }
                        // Runs even when the batch is empty, for example when every pick was a
                        // video or every image was oversized.
                        sendimgs(imagesList);
                        for (MessageContent messageContent : vedioList) {
                            sendVedio(messageContent);
                        }

                    } else if (images.size() == 1) {
                        // A single pick takes the same picture and video steps, but sends straight
                        // through sendImage or sendVedio with no batch.
                        String s = images.get(0);
                        String s1 = "返回的路径==" + s;
                        int fileType = FileTypeUtils.getFileType(s);
                        String s2 = "fileType==" + fileType;
                        switch (fileType) {
                            case 1: {
                                try {

                                    Bitmap originalImage = BitmapUtils.decodeSampledFile(s);
                                    if (originalImage == null) {
                                        mCurrentPhotoFile = new File(s);
                                    } else {
                                        mCurrentPhotoFile = BitmapUtils.saveBitmap(originalImage, BitmapUtils.cachedCopyPath(getApplicationContext(), s));
                                    }
                                    if (mCurrentPhotoFile.exists()) {
                                        Bitmap bitmap = BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath());
                                        double bitmapSize = BitmapUtils3.getBitmapSize(bitmap);
                                        double availSizeInKB = bitmapSize / 8f / 1024f;
                                        // Uses the same divided size and 307,200 limit as the
                                        // multi-pick branch; only larger images take the
                                        // background re-encode.
                                        if (availSizeInKB > 300 * 1024) {
                                            showDialog(mCurrentPhotoFile.getPath());
                                        } else {
                                            sendImage(mCurrentPhotoFile);
                                        }

                                    } else {
                                        ToastUtils2.show(getResources().getString(R.string.str_error_save_image_failed));
                                    }
                                } catch (Exception e) {
                                    String s3 = s + "该图片已损坏";
                                    e.printStackTrace();
                                }

                                break;
                            }
                            case 2: {
                                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(s, MediaStore.Images.Thumbnails.MINI_KIND);
                                String bitmapPath = null;
                                try {
                                    String path = this.getExternalCacheDir().getAbsolutePath();
                                    bitmapPath = path + "/" + System.currentTimeMillis() + ".jpg";
                                    String s4 = "预览图缓存路径:" + bitmapPath;
                                    File file = BitmapUtils.saveBitmap(videoThumbnail, bitmapPath);
                                    bitmapPath = file.getAbsolutePath();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    bitmapPath = null;
                                }

                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(s);
                                String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                int fileSize = TextUtils.isEmpty(extractMetadata) ? 0 : Integer.parseInt(extractMetadata);
                                MessageContent messageContent = new MessageContent();
                                messageContent.setVedioPath(s);
                                messageContent.setVedioSize(fileSize);
                                messageContent.setVedioBitmappath(bitmapPath);
                                sendVedio(messageContent);
                                break;
                            }
                        }
                    }
                    break;
                case 66:


                    // Turns the Uri kept by gotoCamera back into a file path. The decoded capture
                    // is then saved over that same file.
                    String picPath = ChatUtils.getFilePathFromUri(this.getApplicationContext(), imageUri);
                    try {
                        Bitmap originalImage = BitmapUtils.decodeSampledFile(picPath);
                        mCurrentPhotoFile = BitmapUtils.saveBitmap(originalImage, picPath);
                        if (mCurrentPhotoFile.exists()) {
                            double availSizeInKB = BitmapUtils3.getBitmapSize(originalImage);
                            // Here the raw size from getBitmapSize is compared with IMAGE_SIZE,
                            // 307,200, without dividing it first.
                            if (availSizeInKB > IMAGE_SIZE) {
                                showDialog(picPath);
                            } else {
                                sendImage(mCurrentPhotoFile);
                            }
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.str_error_save_image_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                // Each picked file is treated as an image when its extension, in lower case, is
                // jpg, gif, png, jpeg or bmp; "a.JPG" gives "jpg". A path with no dot uses the
                // whole path as the extension and goes to sendFile.
                case 1000:
                    List<String> pathList = data
                            .getStringArrayListExtra(Constant.RESULT_INFO); // 图片、视频、文件路径集合
                    for (String path : pathList) {
                        try {
                            String lowerCase = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
                            if (
                                    lowerCase.equals("jpg") ||
                                            lowerCase.equals("gif") ||
                                            lowerCase.equals("png") ||
                                            lowerCase.equals("jpeg") ||
                                            lowerCase.equals("bmp")) {
                                Bitmap bitmap = BitmapUtils.decodeSampledFile(path);
                                File file = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), path));
                                if (file.exists()) {
                                    double bitmapSize = BitmapUtils3.getBitmapSize(bitmap);
                                    sendImage(file);
                                } else {
                                    ToastUtils2.show(getResources().getString(R.string.str_error_save_image_failed));
                                }
                            } else {
                                // Anything other than those five extensions is sent as a file,
                                // unchanged.
                                sendFile(path);
                            }
                        } catch (Exception e) {
                            // A failure on one path shows a toast and the loop moves on to the
                            // next path.
                            ToastUtils2.show(getResources().getString(R.string.str_error_choose_image));
                        }
                    }
                    break;
                // Passes the four extras from the AA screen through to sendAAcollection unchanged,
                // including nulls.
                case 9:
                    String numbers = data.getStringExtra("nums");
                    String money = data.getStringExtra("money");
                    String discrible = data.getStringExtra("discrible");
                    String pwd = data.getStringExtra("amt");
                    sendAAcollection(numbers, money, discrible, pwd);
                    break;
            }
        }
    }

    /**
     * Sends a recorded voice clip of the given length; called only by subclasses.
     */
    protected abstract void sendVoice(float seconds, String filePath);

    /**
     * Receives each non-image path from the file picker.
     */
    protected abstract void sendFile(String path);

    /**
     * Receives the count, amount, description and the "amt" extra returned by the AA screen.
     */
    protected abstract void sendAAcollection(String numbers, String money, String discrible, String pwd);

    /**
     * Receives the multi-pick batch of image files; the list may be empty.
     */
    protected abstract void sendimgs(List<File> list);

    /**
     * Receives one video with its path, duration and thumbnail path, which may be null.
     */
    protected abstract void sendVedio(MessageContent imgIdPath);

    /**
     * Reuses this instance for a new conversation: the list is emptied, the new intent is stored,
     * the title is refreshed and init runs again. findView is not repeated, so the existing views
     * are kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        tblist.clear();
        super.onNewIntent(intent);
        setIntent(intent);
        getTitleText();
        init();

    }

    /**
     * The back key is consumed and routed to scrollToFinishActivity; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            scrollToFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns the result of the socket permission check for idFriendsInfo unchanged.
     */
    protected boolean isCanNotCall() {
        return SocketMsgSender.checkMessageSendPermission(idFriendsInfo);
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    protected boolean isCanNotSendMsg() {
        return false;
    }

    /**
     * One shared toast, so quick repeated messages replace the text instead of stacking up.
     */
    private Toast mToast;

    /**
     * The first call creates the toast; later calls reuse it with new text and a short duration.
     */
    @Override
    public void showToast(String msgStr) {

        if (mToast == null) {
            mToast = Toast.makeText(BaseYxChatActivity.this, msgStr, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msgStr);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Stops and releases the shared proximity audio player, cancels the toast, recycles the last
     * emoji bitmap and destroys the speech utility before the superclass teardown.
     */
    @Override
    protected void onDestroy() {

        ProximityAudioPlayer.getInstance().stop();
        ProximityAudioPlayer.getInstance().release();
        cancelToast();
        if (bitmap != null) {
            bitmap.recycle();
        }
        YunxinApplication.destroySpeechUtility();
        super.onDestroy();
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

}
