/*
 * Serves as the shared base screen for a group chat. It binds the message composer (text field,
 * emoji grids, BQMM keyboard, "more" panel and voice button) and opens the camera, gallery, file,
 * location, video, red-packet, AA-collection and read-delete pickers. It then turns their results
 * into calls to abstract send methods that subclasses implement. onCreate relaxes the VM
 * StrictMode policy, then runs findView and then init; init relies on the views that findView
 * binds. init also asks GroupMessageManager for the first page and calls loadRecords, which
 * pull-to-refresh calls again on a background thread. The click handlers share state, tbbv,
 * bqmmKeyboard and the two icons, and each panel toggle hides the other panel before showing its
 * own.
 */
package com.yx.talk.view.activitys.chat.group;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.GroupMessageManager;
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
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.chat.SendAAActivity;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.scan.JCameraViewActivity;
import com.yx.talk.view.activitys.user.CollectionActivity;
import com.yx.talk.view.adapters.ExpressionAdapter;
import com.yx.talk.widgets.pulltorefresh.PullToRefreshLayout;
import com.yx.talk.widgets.view.ExpandGridView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.widget.ChatGroupBottonViews;
import com.yx.talk.widgets.widget.HeadIconSelectorView;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public abstract class ChatGroupBaseActivity extends BaseHeaderActivity implements TextWatcher {
    /**
     * Holds the emoji image most recently decoded by the expression grid; onDestroy recycles it if
     * set.
     */
    private Bitmap bitmap;
    private static final String TAG = "ChatGroupBaseActivity";
    public RecordButton voiceBtn;
    public BQMMEditView mEditTextContent;
    public BQMMKeyboard bqmmKeyboard;
    public ChatGroupBottonViews tbbv;
    public PullToRefreshLayout pullList;
    public View activityRootView;
    public ImageView mess_iv;
    public ImageView emoji;
    public ImageView iv_common;
    public View tvCanSpeakTip;
    public BQMMSendButton sendBtn;
    /**
     * downLoad skips loading while this is true; this class only reads it, so any code that wants
     * to block refreshes must set it.
     */
    public boolean isDown = false;
    /**
     * Starts true and is switched to false only in onRequestPermissionsResult, when the batch
     * request denies audio recording.
     */
    private boolean CAN_RECORD_AUDIO = true;
    private boolean CAN_WRITE_EXTERNAL_STORAGE = true;
    public TextView tv_press_to_send_voice_tip;
    /**
     * Passed as the last argument of JCameraViewActivity.start in gotoVideo.
     */
    protected static final int SMALL_VEDIO = 2133;
    /**
     * Filled in init with the navigation bar height from DensityUtils2; it stays 0 until init has
     * run.
     */
    public int bottomStatusHeight = 0;
    public int listSlideHeight = 0;
    protected CustomClickUtil customClickUtil;
    /**
     * Message list for subclasses; onNewIntent clears it before init reloads the first page.
     */
    public List<ImMessage> tblist = new ArrayList<>();
    /**
     * page and number start as 0 and 15, and init overwrites both from
     * GroupMessageManager.getPageInfo, which receives 15 as the requested page size.
     */
    public int page = 0;
    public int number = 15;
    /**
     * Used as the BELONG_TO filter in getPages and passed to getPageInfo in init, so it must hold
     * the real user id before init runs or queries match the default "0".
     */
    public String myId = "0";
    public long groupId = 0L;
    /**
     * checkGroupState treats null as not banned, and isCanNotSendMsg treats null as blocked
     * through its catch. Head-icon case 13 dereferences it with no check.
     */
    public ImGroupEntivity mGroupEntivity;
    public int position;
    /**
     * Request code that getPersimmions sends and that onRequestPermissionsResult matches.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    private static final int SDK_PERMISSION_REQUEST_UTIL = 128;
    /**
     * getPersimmions appends a line here whenever addPermission returns true, that is, when the
     * permission is already granted or a rationale should be shown.
     */
    private String permissionInfo;
    /**
     * Set by gotoCamera to the capture target and read back when result 66 arrives, so only one
     * capture can be pending per screen.
     */
    private Uri imageUri;
    private String camPicPath;
    /**
     * Expression names built by getExpressionRes(40) in init; getGridChildView splits them into
     * two pages.
     */
    private List<String> reslist;
    /**
     * 0 means neither panel is open, 1 means the emoji keyboard is open and 2 means the "more"
     * panel (tbbv) is open; the toggles and reset keep it in step with the views.
     */
    public int state = 0;

    public static final int RECERIVE_OK = 4369;
    public static final int FRIEND_REFRESH = 274;
    public static final int SEND_OK = 4368;
    public static final int PULL_TO_REFRESH_DOWN = 273;
    public static final int REFRESH_FANYI = 18;
    public static final int REFRESH = 17;
    /**
     * The file picker is started with this value, but onActivityResult matches the literal 1000,
     * so changing it here stops picked files from being handled.
     */
    public int REQUESTCODE_FROM_ACTIVITY = 1000;

    // 回车键发送消息
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        // Consumes only the ACTION_DOWN of Enter, so one key press sends once and the matching
        // key-up is not treated as a second send; every other key returns false and keeps its
        // normal behaviour.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendMessage();
                return true;
            }
            return false;
        }
    };

    /**
     * Must run before init, because every listener that init attaches goes to a field bound here;
     * a missing view id leaves a null that init then dereferences.
     */
    protected void findView() {
        tvCanSpeakTip = findViewById(R.id.tv_can_speak_tip);
        pullList = (PullToRefreshLayout) findViewById(R.id.chat_pulltorefresh_message_list);
        activityRootView = findViewById(R.id.ll_page_chat);
        mEditTextContent = (BQMMEditView) findViewById(R.id.et_sendmessage);
        mess_iv = (ImageView) findViewById(R.id.mess_iv);
        iv_common = (ImageView) findViewById(R.id.iv_common);
        emoji = (ImageView) findViewById(R.id.emoji);
        sendBtn = (BQMMSendButton) findViewById(R.id.btn_send);
        voiceBtn =  findViewById(R.id.btn_press_to_speak);
        bqmmKeyboard = (BQMMKeyboard) findViewById(R.id.bqmm_keyBoard);
        tbbv =  findViewById(R.id.tbbv);
        tv_press_to_send_voice_tip =  findViewById(R.id.tv_press_to_send_voice_tip);
        // INVISIBLE rather than GONE, so the voice-call, video and read-delete entries of the
        // panel keep their space in its layout while hidden.
        tbbv.ll_voice_call.setVisibility(View.INVISIBLE);
        tbbv.send_video.setVisibility(View.INVISIBLE);
        tbbv.readDelete.setVisibility(View.INVISIBLE);
        // 语音记录属性配置
        voiceBtn.setSavePath(FileUtils.getVoiceDir()); // 语音保存地址
        // The UUID is drawn once, when the views are bound, not once per recording.
        voiceBtn.setSaveName(UUID.randomUUID().toString() + ".amr"); // 语音文件保存名称
        voiceBtn.setMaxIntervalTime(61000); // 录音最大时长
        voiceBtn.setMinIntervalTime(1000); // 录音最小时长
        voiceBtn.setTooShortToastMessage(getResources().getString(R.string.voice_too_short)); // 录音时长过短提示文字
        // The stored preference defaults to FALSE, so the speak tip keeps its layout visibility
        // until the flag has been saved as true.
        boolean stvCanSpeakTipIsShow = (Boolean) SpUtils.get(this, "tvCanSpeakTipIsShow", Boolean.FALSE);
        if (stvCanSpeakTipIsShow) {
            tvCanSpeakTip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the permission is already granted or when the system says a rationale
     * should be shown. It adds the permission to the list only when it is denied with no
     * rationale, so getPersimmions batch-requests just that last group.
     */
    @TargetApi(Build.VERSION_CODES.M)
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

    /**
     * Runs loadRecords on a new plain thread, whereas init calls it directly on the calling
     * thread, so a subclass's loadRecords must work on both the UI thread and a worker thread and
     * post its own UI updates.
     */
    private void downLoad() {
        if (!isDown) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }).start();
        }
    }

    /**
     * Builds the names "f1" to "fN" in order; getSum 40 gives 40 names, and 0 or a negative value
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
     * Page 1 takes reslist indices 0 to 26 (27 names, f1 to f27) and page 2 takes index 27 to the
     * end (f28 to f40 with 40 names); any other i yields only the delete key. subList(0, 27)
     * throws if reslist has fewer than 27 entries.
     */
    private View getGridChildView(final int i) {
        View convertView = View.inflate(this, R.layout.include_chat_face_tb, null);
        GridView gv = (ExpandGridView) convertView.findViewById(R.id.gv);
        List<String> list = new ArrayList<>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 27);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(27, reslist.size()));
        }
        // The delete key is always appended last, so on both pages it sits in the final grid cell.
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    // Insert branch: the emoji text is read by reflection from a static String
                    // field named after the tapped item in a class loaded by name. If that class
                    // or field is missing, the catch below swallows the exception and the tap
                    // changes nothing.
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        Class clz = Class.forName("com.sam.im.easyim.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        String content = mEditTextContent.getText().toString();
                        int startIndex = mEditTextContent.getSelectionStart();
                        // getSelectionStart returns -1 when there is no selection, so it is
                        // clamped to 0 to insert at the start of the text.
                        startIndex = Math.max(startIndex, 0);
                        StringBuilder sbuilder = new StringBuilder(content);
                        String texts = (String) field.get(null);
                        Spannable spannable;
                        spannable = EmojiUtils.getSmiledText(ChatGroupBaseActivity.this, texts);
                        sbuilder = sbuilder.insert(startIndex, spannable);
                        String resName = list.get(position);
                        // The drawable is found by the same name as the grid item in the mipmap
                        // folder; a name with no resource gives id 0, and decodeResource then
                        // yields a null bitmap.
                        int resId = getResources().getIdentifier(resName, "mipmap", getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), resId);
                        ImageSpan imgSpan = new ImageSpan(ChatGroupBaseActivity.this, bitmap);
                        SpannableString spannableString = new SpannableString(spannable.toString());
                        String sbstring = "sbuilder==" + sbuilder.toString();
                        // The ImageSpan covers the whole emoji text, so the field shows a single
                        // picture while its underlying characters stay the emoji code that gets
                        // sent.
                        spannableString.setSpan(imgSpan, 0, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String ss = "spannablestring==" + spannableString;

                        mEditTextContent.getEditableText().insert(startIndex, spannableString);
                        // Moves the cursor just past the inserted text, so repeated taps append
                        // emojis in sequence.
                        mEditTextContent.setSelection(startIndex + spannable.length());
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {

                            // Delete branch. For text "ab[x]" with the cursor at 5, the last "["
                            // is at 2, so "[x]" is checked. If EmojiUtils knows that key, indices
                            // 2 to 5 go as one emoji; otherwise only index 4 goes. With the cursor
                            // at 0 nothing is deleted.
                            int selectionStart = mEditTextContent.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = mEditTextContent.getText().toString().substring(0, selectionStart);
                                int lastIndexOf = body.lastIndexOf("[");
                                if (lastIndexOf != -1) {
                                    CharSequence cs = body.substring(lastIndexOf, selectionStart);
                                    if (EmojiUtils.containsKey(cs.toString())) {
                                        mEditTextContent.getEditableText().delete(lastIndexOf, selectionStart);
                                    } else {
                                        mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
                                } else {
                                    mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        return convertView;
    }

    protected void init() {
        // A pull-to-refresh loads the next batch through downLoad, which means on a background
        // thread.
        pullList.setpulltorefreshNotifier(new PullToRefreshLayout.RefreshNotifier() {

            @Override
            public void onRefresh() {
                downLoad();

            }
        });
        // Toggles the "more" panel. Opening sets state 2, clears focus and hides the soft
        // keyboard, and shows tbbv 80 ms later. Closing sets state 0, hides tbbv and shows the
        // soft keyboard. Both branches set the same add icon.
        mess_iv.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                bqmmKeyboard.setVisibility(View.GONE);
                if (tbbv.getVisibility() == View.GONE) {
                    state = 2;
                    mEditTextContent.setVisibility(View.VISIBLE);
                    emoji.setImageResource(R.drawable.tboy_icon_biaoqing_press);
                    tbbv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tbbv.setVisibility(View.VISIBLE);
                        }
                    }, 80L);
                    mEditTextContent.clearFocus();
                    KeyboardUtils.hideSoftInput(ChatGroupBaseActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.drawable.tboy_icon_add_press);

                } else {
                    state = 0;
                    tbbv.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(ChatGroupBaseActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.drawable.tboy_icon_add_press);

                }
            }
        });
        // Every action is refused while the group is banned. headId values with no case (1, 3, 5,
        // 11, 12 and others) do nothing. Results for request codes 101, 13 and 14 match no case in
        // this class's onActivityResult, so only an override can act on them.
        tbbv.setOnHeadIconClickListener(new HeadIconSelectorView.HeadIconClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onHeadIconClick(int headId) {
                if (!checkGroupState()) {
                    return;
                }
                switch (headId) {
                    case 0:
                        gotoCamera();
                        break;
                    case 2:
                        gotoGallery();
                        break;
                    case 4:
                        Bundle red = new Bundle();
                        red.putLong("destid", groupId);
                        red.putInt("type", 1);
                        startActivityForResult(SendRedPacketSelectActivity.class,
                                101, red);
                        break;
                    case 6:
                        gotoLocation();
                        break;
                    case 7:
                        filepickerchose();
                        break;
                    case 8:
                        gotoVideo();
                        break;
                    case 9:
                        startActivityForResult(SendAAActivity.class,
                                9);
                        break;
                    case 10:
                        gotoReadDel();
                        break;
                    case 13:
                        Bundle collect = new Bundle();
                        collect.putInt("tag", 2);
                        collect.putLong("destid", groupId);
                        // Needs mGroupEntivity to be set, since getMarkName is called without a
                        // null check.
                        collect.putString("markname", mGroupEntivity.getMarkName());
                        startActivityForResult(CollectionActivity.class, 13, collect);
                        break;
                    case 14:
                        Bundle extrasl = new Bundle();
                        extrasl.putString("tags", "12");
                        startActivityForResult(SelecteLocalFriendActivity.class, 14, extrasl);
                        break;
                    case 15:
                        gotoAudioTxt();
                        break;
                }
            }


        });
        // Toggles the emoji keyboard. Opening hides tbbv and the voice button and requests focus
        // (the focus listener also hides tbbv), hides the soft keyboard, and shows bqmmKeyboard
        // after 80 ms. Closing hides it and shows the soft keyboard again.
        emoji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tbbv.setVisibility(View.GONE);
                if (bqmmKeyboard.getVisibility() == View.GONE) {
                    state = 1;
                    mEditTextContent.setVisibility(View.VISIBLE);
                    voiceBtn.setVisibility(View.GONE);
                    mess_iv.setImageResource(R.drawable.tboy_icon_add_press);
                    emoji.setImageResource(R.drawable.tboy_icon_biaoqing_press);
                    mEditTextContent.requestFocus();
                    KeyboardUtils.hideSoftInput(ChatGroupBaseActivity.this, mEditTextContent);
                    bqmmKeyboard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bqmmKeyboard.setVisibility(View.VISIBLE);
                        }
                    }, 80L);
                } else {
                    state = 0;
                    bqmmKeyboard.setVisibility(View.GONE);
                    emoji.setImageResource(R.drawable.tboy_icon_biaoqing_press);
                    KeyboardUtils.showSoftInput(ChatGroupBaseActivity.this, mEditTextContent);
                }

            }

        });
        // Must come before the two getGridChildView calls, which slice this list.
        reslist = getExpressionRes(40);
        // 初始化表情viewpager
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);

        // A focused field hides the "more" panel and the press-to-talk tip, and losing focus
        // brings the tip back.
        mEditTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tbbv.setVisibility(View.GONE);
                }
                tv_press_to_send_voice_tip.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        // Same folding as reset(): both panels close and state returns to 0 while the soft
        // keyboard is left to the field.
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 0;
                bqmmKeyboard.setVisibility(View.GONE);
                tbbv.setVisibility(View.GONE);
                emoji.setImageResource(R.drawable.tboy_icon_biaoqing_press);
                mess_iv.setImageResource(R.drawable.tboy_icon_add_press);
            }
        });
        // A long press on the unfocused field starts voice recording. After the permission check
        // it sets triggerRecording and feeds voiceBtn a synthetic ACTION_DOWN at the x of the
        // saved down event and downY. This depends on the touch listener below having stored
        // downEvent on the ACTION_DOWN that preceded the long press.
        mEditTextContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                if (!checkGroupState()) {
                    return false;
                }
                PermissionUtils.check(ChatGroupBaseActivity.this, "需要录制音频和存储权限,用于录制音频和存储", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        triggerRecording = true;
                        long uptime = SystemClock.uptimeMillis();
                        voiceBtn.onTouchEvent(MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0));

                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                return true;
            }
        });
        // Always returns false, so the field's own click and long-click handling still runs. While
        // the field has focus it does nothing, so touches while typing never reach the voice
        // button.
        mEditTextContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(motionEvent);
                    downY = motionEvent.getY();

                }
                if (triggerRecording) {
                    // While recording is triggered, each move or up event is copied and relayed to
                    // voiceBtn, and the recording ends on the relayed ACTION_UP or ACTION_CANCEL;
                    // the flag is cleared just after.
                    voiceBtn.onTouchEvent(MotionEvent.obtain(motionEvent));
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                return false;
            }
        });
        // 获取底部导航栏的高度
        bottomStatusHeight = DensityUtils2.getNavigationBarHeight(this);
        // 获取历史消息
        int[] info = GroupMessageManager.getInstance().getPageInfo(myId, String.valueOf(groupId), number);
        page = info[0];
        number = info[1];
        loadRecords();

    }

    /**
     * Only a ban_status of exactly "1" blocks, with a toast; a null group entity or any other
     * value lets the action go ahead.
     */
    protected boolean checkGroupState() {
        if (mGroupEntivity != null && "1".equals(mGroupEntivity.getBan_status())) {
            ToastUtils2.show("该群已被封禁");
            return false;
        }
        return true;
    }

    /**
     * Does nothing below API 23. Otherwise it collects the four permissions that are denied with
     * no rationale and requests them in one batch under SDK_PERMISSION_REQUEST.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (addPermission(permissions, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) { // 读写权限
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.RECORD_AUDIO)) {// 录音权限
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.CAMERA)) {// 相机权限
                permissionInfo += "Manifest.permission.CAMERA Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION)) {// GPS定位权限
                permissionInfo += "Manifest.permission.ACCESS_FINE_LOCATION Deny \n";
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns true when sending must be blocked: the group is dismissed ("1"), or reading the
     * entity throws, which includes a null mGroupEntivity.
     */
    protected boolean isCanNotSendMsg() {
        try {
            if (TextUtils.equals(mGroupEntivity.getIsDismiss(), "1")) {
                ToastUtils2.show("已解散的群不能发消息");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }


    /**
     * Reuses one Toast, so rapid calls replace the text shown instead of queueing a new toast each
     * time.
     */
    @Override
    public void showToast(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Lets onDestroy drop a toast still on screen, so it does not outlive the screen.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    private Toast mToast;

    protected abstract void sendMessage();

    protected abstract void sendLocation(String imgPath, String lat, String lng, double lat1, double lng1);

    protected abstract void sendLocation(File f, String file_addr, String file_content, double lat, double lng);

    protected abstract void sendReadDelete(File file);

    protected abstract void sendFile(String file);

    /**
     * Back is consumed and routed to scrollToFinishActivity, so the default finish is skipped;
     * every other key takes the normal path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            scrollToFinishActivity();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows no dialog. On a new thread it decodes a scaled copy, saves it over picPath and calls
     * sendImage if the file exists, so sendImage can be called off the UI thread from here.
     * Failures are only printed.
     */
    public void showDialog(final String picPath) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Bitmap bitmapPic = BitmapUtils.decodeScaledFile(picPath);
                    File photoFile = BitmapUtils.saveBitmap(bitmapPic, picPath);
                    if (photoFile.exists()) {
                        BitmapUtils3.getBitmapSize(bitmapPic);
                        sendImage(photoFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same value as the literal 2 that filepickerchose passes to withIconStyle.
     */
    public static final int ICON_STYLE_GREEN = 0x02;

    private void gotoCamera() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要相机和存储权限,用于拍摄视频和存储视频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String filename = System.currentTimeMillis() + ".jpg";
                    String sdcardPath = Environment.getExternalStorageDirectory() + "/" + filename;
                    imageUri = Uri.fromFile(new File(sdcardPath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, 66);
                } else {
                    ToastUtils2.show(getResources().getString(
                            R.string.insert_sdcard));
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Multi-select up to 9 items, videos included, with no in-picker camera; results return as
     * request 2, where each path is sorted into image or video.
     */
    private void gotoGallery() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要读取相册权限,用于获取相册", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                ImageSelector.ImageSelectorBuilder selector = ImageSelector.builder();
                selector.useCamera(false);
                selector.setSingle(false);
                selector.setMaxSelectCount(9);
                selector.setSelected(null);
                selector.canPreview(true);
                selector.includeVideo(true);
                selector.start(ChatGroupBaseActivity.this, 2);
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Creates a fresh directory under the app directory, named by the current milliseconds, for
     * each recording session before the camera screen opens.
     */
    private void gotoVideo() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要相机、音频视频录制权限和存储权限,用于录制音频视频和存储音频视频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                File file = new File(FileUtils.getAppDir() + "/easyVideo/", "yunxin_" + System.currentTimeMillis());
                file.mkdirs();
                JCameraViewActivity.start(ChatGroupBaseActivity.this, file, 10, SMALL_VEDIO);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * 放宽 StrictMode，允许以 file:// Uri 调起相机
     */
    private void initPhotoError() {
        // setVmPolicy installs the policy built at this moment, which has no detections enabled,
        // replacing the VM policy that was in force.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Builds "<app dir>image_data/<millis>.png"; if creating the directory fails, the error is
     * printed and the path is still returned.
     */
    private String getSavePicPath() {

        String dirPath = FileUtils.getAppDir() + "image_data/";
        try {
            FileUtils.createDir(dirPath);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return dirPath
                + String.valueOf(System.currentTimeMillis() + ".png");
    }

    /**
     * 返回约定格式的系统时间
     *
     * @param time 毫秒
     * @return 标准时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime(long time) {
        // A new formatter per call avoids sharing one SimpleDateFormat across threads; it formats
        // with the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);
    }

    protected abstract void sendVoice(float recodeTime, String imgPath);

    protected abstract void sendImage(File file);

    protected abstract void loadRecords();

    protected abstract void sendAAcollection(String number, String money, String user, String randNum);

    protected abstract void sendVedio(MessageContent mess);

    /**
     * Gives the zero-based index of the last page of group messages (FROM_TYPE 2) for this group
     * and user. With pagenumber 15: count 30 gives 2 minus 1 = 1, count 31 gives 2, and counts 0
     * or 10 give 0. A pagenumber of 0 throws ArithmeticException.
     */
    public long getPages(int pagenumber) {
        long pages = 0;
        long count = SugarRecord.count(ImMessage.class,
                "FROM_TYPE = ? and DEST_ID = ? and BELONG_TO = ?",
                new String[]{String.valueOf(2), String.valueOf(groupId),myId});
        long cp = count / pagenumber;
        if (cp > 0 && (count % pagenumber == 0)) {
            pages = cp - 1;
        } else {
            pages = cp;
        }
        return pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts a bare string event on the default EventBus before any view setup, so subscribers
        // receive it before this screen has bound its views.
        EventBus.getDefault().post("1111");
        initPhotoError();
        findView();
        init();
    }

    protected abstract void withdrawMsg(long id);



    /**
     * Writes a PNG to the external storage root under name, overwriting any file there, and
     * returns null if anything throws. The quality value 100 has no effect for PNG, which is
     * lossless.
     */
    public File bitmapToFile(Bitmap bitmap,String name){
        try {
            File file = new File(Environment.getExternalStorageDirectory()+"" ,name);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. On success the "more" panel is folded first,
        // whichever picker returned.
        if (resultCode == Activity.RESULT_OK) {
            tbbv.setVisibility(View.GONE);
            mess_iv.setImageResource(R.drawable.tboy_icon_add_press);
            ArrayList<String> list;
            switch (requestCode) {
                case 66:

                    // For the camera result, a null decode sends the original file, while a
                    // decoded bitmap is saved back to the same path. Above IMAGE_SIZE the path is
                    // re-decoded and sent on a thread through showDialog; otherwise sendImage runs
                    // here.
                    String filePath = ChatUtils.getFilePathFromUri(getApplicationContext(), imageUri);
                    try {
                        Bitmap bitmap = BitmapUtils.decodeScaledFile(filePath);
                        if (bitmap == null) {
                            mCurrentPhotoFile = new File(filePath);
                        } else {
                            mCurrentPhotoFile = BitmapUtils.saveBitmap(bitmap, filePath);
                        }
                        if (mCurrentPhotoFile.exists()) {
                            int size = BitmapUtils3.getBitmapSize(bitmap);
                            if (size > IMAGE_SIZE) {
                                showDialog(filePath);
                            } else {
                                sendImage(mCurrentPhotoFile);
                            }
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.picture_has_damage));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Gallery result: each path is sorted by FileTypeUtils into image (1), video
                    // (2) or skipped, and all selected items are sent one after another.
                    list = data.getStringArrayListExtra("select_result");
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String imgpath = list.get(i);
                            int fileType = FileTypeUtils.getFileType(imgpath);
                            switch (fileType) {
                                case 1:
                                    // 是图片
                                    try {
                                        Bitmap bitmap = BitmapUtils.decodeScaledFile(imgpath);
                                        if (bitmap == null) {
                                            mCurrentPhotoFile = new File(imgpath);
                                        } else {
                                            mCurrentPhotoFile = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), imgpath));
                                        }
                                        if (mCurrentPhotoFile.exists()) {
                                            // The raw size is divided by 8 and by 1024 before the
                                            // comparison. For example, a getBitmapSize of
                                            // 8,388,608 gives 1024, which is compared against
                                            // 102400.
                                            float imagesize = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath())) / 8f / 1024;
                                            if (imagesize > IMAGE_SIZE) {
                                                showDialog(mCurrentPhotoFile.getPath());
                                            } else {
                                                sendImage(mCurrentPhotoFile);
                                            }


                                        } else {
                                            ToastUtils2.show(getResources().getString(
                                                    R.string.picture_has_damage));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case 2:
                                    // 是视频
                                    Bitmap bitmap1 = ThumbnailUtils.createVideoThumbnail(imgpath, MediaStore.Video.Thumbnails.MINI_KIND);
                                    // If the cache directory is unavailable, thumbnailPath stays null. If
                                    // saving fails after the path is built, thumbnailPath holds a path that
                                    // was never written.
                                    String thumbnailPath = null;
                                    try {
                                        thumbnailPath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                        File tempTargetFile = BitmapUtils.saveBitmap(bitmap1, thumbnailPath);
                                        thumbnailPath = tempTargetFile.getAbsolutePath();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // If the duration metadata is missing, parseInt(null) throws
                                    // NumberFormatException and the duration stays 0; the
                                    // retriever is released either way.
                                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                                    int dating = 0;
                                    try {
                                        retr.setDataSource(imgpath);
                                        dating = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    } finally {
                                        try {
                                            retr.release();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    MessageContent mess = new MessageContent();
                                    mess.setVedioPath(imgpath);
                                    // The duration read above goes into setVedioSize, and the
                                    // thumbnail path, possibly null, goes into setVedioBitmappath.
                                    mess.setVedioSize(dating);
                                    mess.setVedioBitmappath(thumbnailPath);
                                    sendVedio(mess);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                // Read-delete result: both size branches call sendReadDelete, so the image size
                // does not change what is sent.
                case 10:
                    list = data.getStringArrayListExtra("select_result");
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String picPath = list.get(i);
                            try {
                                Bitmap bitmap2 = BitmapUtils.decodeScaledFile(picPath);
                                if (bitmap2 == null) {
                                    mCurrentPhotoFile = new File(picPath);
                                } else {
                                    mCurrentPhotoFile = BitmapUtils.saveBitmap(bitmap2, BitmapUtils.cachedCopyPath(getApplicationContext(), picPath));
                                }
                                if (mCurrentPhotoFile.exists()) {
                                    float imagesize = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath())) / 8f / 1024;
                                    if (imagesize > IMAGE_SIZE) {
                                        sendReadDelete(mCurrentPhotoFile);
                                    } else {
                                        sendReadDelete(mCurrentPhotoFile);
                                    }
                                } else {
                                    ToastUtils2.show(getResources().getString(
                                            R.string.picture_has_damage));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // File picker result. The extension is the text after the last dot, lowercased:
                // "a/b.JPG" gives "jpg" and is sent as an image, "a/b.pdf" is sent with sendFile.
                // A path with no dot yields the whole path, so it goes to sendFile. Any exception
                // shows the file_not_pay toast and moves on to the next path.
                case 1000:
                    List<String> list1 = data.getStringArrayListExtra(Constant.RESULT_INFO);
                    for (String filePath1 : list1) {
                        try {
                            String type = filePath1.substring(filePath1.lastIndexOf(".") + 1, filePath1.length()).toLowerCase();
                            if (type.equals("jpg") || type.equals("gif") ||
                                    type.equals("png") || type.equals("jpeg") ||
                                    type.equals("bmp")) {
                                Bitmap bitmap3 = BitmapUtils.decodeScaledFile(filePath1);
                                File file = BitmapUtils.saveBitmap(bitmap3, BitmapUtils.cachedCopyPath(getApplicationContext(), filePath1));
                                if (file.exists()) {
                                    BitmapUtils3.getBitmapSize(bitmap3);
                                    sendImage(file);
                                } else {
                                    ToastUtils2.show(getResources().getString(
                                            R.string.picture_has_damage));
                                }
                            } else {
                                sendFile(filePath1);
                            }
                        } catch (Exception e) {
                            ToastUtils2.show(getResources().getString(
                                    R.string.file_not_pay));
                        }
                    }
                    break;
                // Location result: ste, stenum and poi are joined with no separator into the
                // address text, and the call goes to the String-based sendLocation overload, with
                // dis in its second parameter.
                case 6:
                    String dis = data.getStringExtra("dis");
                    String ste = data.getStringExtra("ste");
                    String stenum = data.getStringExtra("stenum");
                    String pic = data.getStringExtra("pic");
                    String poi = data.getStringExtra("poi");
                    double lat = data.getDoubleExtra("lat", 0);
                    double lut = data.getDoubleExtra("lut", 0);
                    File pics = new File(pic);
                    StringBuffer sb = new StringBuffer("");
                    if (!"".equals(ste)) {
                        sb.append(ste);
                    }
                    if (!"".equals(stenum) ) {
                        sb.append(stenum);
                    }
                    if (!"".equals(poi)) {
                        sb.append(poi);
                    }
                    sendLocation(pic, dis, sb.toString(), lat, lut);
                    break;
                case 7:
                    // The Uri is turned into a path and sent as a file; any failure to resolve or
                    // send is swallowed without a message.
                    if (data != null) {
                        Uri contentData = data.getData();
                        try {
                            String path = ChatUtils.getFilePathFromUri(ChatGroupBaseActivity.this, contentData);
                            sendFile(path);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 9:
                    // Maps AA extras onto sendAAcollection: nums to number, money to money,
                    // discrible to user and amt to randNum.
                    String number = data.getStringExtra("nums");
                    String money = data.getStringExtra("money");
                    String discrible = data.getStringExtra("discrible");
                    String amt = data.getStringExtra("amt");
                    sendAAcollection(number, money, discrible, amt);
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The list is cleared before init runs again. init re-registers every listener and reloads
        // the first page for the new intent, while the views bound by findView are reused.
        tblist.clear();
        super.onNewIntent(intent);
        this.setIntent(intent);
        getTitleText();
        init();
    }

    /**
     * Multi-select picker starting at a fixed external storage path; results return under
     * REQUESTCODE_FROM_ACTIVITY, which must stay equal to the literal 1000 matched in
     * onActivityResult.
     */
    private void filepickerchose() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要存储权限,用于选取文件", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                LFilePicker builder = new LFilePicker();
                builder.withActivity(ChatGroupBaseActivity.this);
                builder.withRequestCode(REQUESTCODE_FROM_ACTIVITY);
                builder.withIconStyle(2);
                builder.withStartPath("/storage/emulated/0");
                builder.withIsGreater(false);
                builder.withMutilyMode(true);
                builder.withFileSize(52428800L);
                builder.start();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Set only when a touch ends in the audio-text dialog; recognition text that arrives before
     * the first touch end finds it null and is dropped.
     */
    TextView mtitle;

    private void gotoAudioTxt() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要音频录制权限和存储权限,用于录制音频和存储音频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {

                gotoAudioTxtPre();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The speech utility is initialised here and destroyed in onDestroy. Pressing in the dialog
     * starts listening, releasing stops it and captures the result view, and confirming replaces
     * the whole input text with the recognised text.
     */
    private void gotoAudioTxtPre() {
        YunxinApplication.initSpeechUtility();
        VoiceRecognizer voiceRecognizer = new VoiceRecognizer(ChatGroupBaseActivity.this, new VoiceRecognizer.ResultCallback() {

            @Override
            public void onText(String result) {

                if (mtitle != null) {
                    mtitle.setText(result);
                }

            }
        });

        DialogUtils.showAudioTextDialog(ChatGroupBaseActivity.this, new DialogUtils.TouchActionListener() {
            @Override
            public void onTouchStart() {
                voiceRecognizer.startListening();
            }

            @Override
            public void onTouchEnd(TextView show_result_txt) {
                mtitle = show_result_txt;
                voiceRecognizer.stopListening();
            }

            @Override
            public void onConfirm(String txt) {
                mEditTextContent.setText(txt);
            }
        });
    }

    @Override
    protected void onDestroy() {

        // Stops and releases the shared proximity audio player, so voice playback started from
        // this screen ends with it.
        ProximityAudioPlayer.getInstance().stop();
        ProximityAudioPlayer.getInstance().release();

        cancelToast();

        if (bitmap != null)
            bitmap.recycle();
        // Tears down the speech utility that gotoAudioTxtPre initialises; it runs before
        // super.onDestroy.
        YunxinApplication.destroySpeechUtility();
        super.onDestroy();

    }

    /**
     * Scratch reference shared by the result cases; each selected item overwrites it before it is
     * checked and sent.
     */
    private File mCurrentPhotoFile;
    /**
     * Same value as the literal 101 used to start the red-packet screen in the head-icon switch.
     */
    private static final int RESULT_RED_PACKET_SEND = 101;

    /**
     * 100 × 1024 = 102400; case 66 compares the raw getBitmapSize value with it, while cases 2 and
     * 10 compare a value divided by 8 and by 1024.
     */
    public static final int IMAGE_SIZE = 100 * 1024;
    /**
     * downEvent and downY are recorded by the field's touch listener on ACTION_DOWN and reused by
     * the long-press handler to place the synthetic press on voiceBtn.
     */
    protected MotionEvent downEvent;
    protected float downY;
    /**
     * True between a long press that starts voice recording and the next ACTION_UP or
     * ACTION_CANCEL; while it is true, touches on the field are relayed to voiceBtn.
     */
    public boolean triggerRecording;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                // Both tracked permissions default to granted, so one left out of the request
                // (already granted or needing a rationale) counts as granted; only an explicit
                // denial flips a flag and shows a toast.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.MANAGE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CAN_WRITE_EXTERNAL_STORAGE = false;
                    Toast.makeText(this, R.string.permiss_write_external_storage, Toast.LENGTH_SHORT).show();
                }
                if (perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    CAN_RECORD_AUDIO = false;
                    Toast.makeText(this, R.string.permiss_record_audio, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts a location lookup tagged "group" with the value 6; case 6 of onActivityResult reads
     * the resulting extras dis, ste, stenum, pic, poi, lat and lut.
     */
    private void gotoLocation() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要访问位置权限,用于发送位置", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                LocationHelper.getInstance().startLocationWithTag(ChatGroupBaseActivity.this, "group", 6);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Single image with the in-picker camera enabled; the result returns as request 10 and goes to
     * sendReadDelete.
     */
    private void gotoReadDel() {
        PermissionUtils.request(ChatGroupBaseActivity.this, "需要音频录制权限和存储权限,用于录制音频和存储音频", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {

                ImageSelector.ImageSelectorBuilder selector = ImageSelector.builder();
                selector.useCamera(true);
                selector.setSingle(true);
                selector.canPreview(true);
                selector.start(ChatGroupBaseActivity.this, 10);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Folds the emoji keyboard and the "more" panel, as a tap on the input field does. */
    protected void reset() {
        // Both icons are reset to the same press drawables the toggles set, and state 0 marks that
        // neither panel is open, so the next toggle tap opens its panel.
        state = 0;
        bqmmKeyboard.setVisibility(View.GONE);
        tbbv.setVisibility(View.GONE);
        emoji.setImageResource(R.drawable.tboy_icon_biaoqing_press);
        mess_iv.setImageResource(R.drawable.tboy_icon_add_press);
    }
}
