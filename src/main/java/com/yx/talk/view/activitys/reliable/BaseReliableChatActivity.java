/*
 * Base activity for a one-to-one chat screen. It binds the input bar, switches between the soft
 * keyboard, an emoji keyboard and a panel of extra actions, and turns a long press on the text
 * field into voice recording. It also converts picker results into calls to abstract send hooks
 * that subclasses implement. Control runs from onCreate to findView and then toInit, which runs
 * init and ends in loadRecords; pulling the list down reaches loadRecords again through downLoad,
 * and onNewIntent clears tblist and repeats init. The touch and long-click listeners share
 * downEvent, downY and triggerRecording, and gotoCamera passes imageUri to onActivityResult.
 */
package com.yx.talk.view.activitys.reliable;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.ReliableUserEntity;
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
 * Subclasses supply record loading and every send operation; this class only gathers input, asks
 * for permissions and prepares files. Helpers such as startActivity(Class),
 * startActivityForResult(Class, int, Bundle), scrollToFinishActivity and getTitleText are
 * inherited, not defined here.
 */
public abstract class BaseReliableChatActivity extends BaseHeaderActivity {
    /**
     * Used as the BELONG_TO value when counting sent messages; nothing in this class assigns it,
     * so it stays 0 unless other code sets it.
     */
    public long myID;
    private static final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Set in onCreate to the wall-clock time at which the screen was created.
     */
    protected long timeMills;
    /**
     * 300 << 10 is 300 * 1024 = 307200. The camera result compares getBitmapSize against this
     * value directly, while the gallery results scale the size before comparing.
     */
    public static final int IMAGE_SIZE = 300 << 10;// 300kb
    /**
     * Request code passed to JCameraViewActivity.start for a recorded video; onActivityResult here
     * has no case for it, so such a result falls to default.
     */
    protected static final int SMALL_VEDIO = 2131;
    public static final int ICON_STYLE_GREEN = 0x02;
    private boolean CAN_WRITE_EXTERNAL_STORAGE = true;
    private boolean CAN_RECORD_AUDIO = true;
    private static final int SDK_PERMISSION_REQUEST_UTIL = 128;
    private static final String TAG = BaseChatActivity.class.getSimpleName();
    public RecordButton voiceBtn;
    public ImageView emoji, iv_common, mess_iv;
    public TextView tv_press_to_send_voice_tip;
    public ChatBottomListViews listv;
    public ShopChatBottomViews tbbv;
    public BQMMKeyboard bqmmKeyboard;
    public FloatingActionButton speakerBt;
    public View tvCanSpeakTip;
    public BQMMSendButton sendBtn;
    public BQMMEditView mEditTextContent;
    public PullToRefreshLayout pullList;
    TextView mtitle;
    /**
     * onActivityResult matches the literal 1000 rather than this field, so the field and that case
     * must change together; the field is public and not final.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;
    private RelativeLayout relative;
    /**
     * Filled at the very end of init, after all listeners are attached.
     */
    public int bottomStatusHeight = 0;
    public int listSlideHeight = 0;
    public String friendHeadUrl, friendName;
    /**
     * onNewIntent clears this list before running init, so loading for a new intent starts from an
     * empty list.
     */
    public List<ImMessage> tblist = new ArrayList<ImMessage>();
    /**
     * page and number are overwritten by computePageInfo in init; number starts at 15 and its
     * current value is fed back into that call on every run.
     */
    public long page = 0;
    public int number = 15;
    /**
     * fromid and destid are bound as strings into the count query and page computation, and put as
     * longs into the transfer, red packet and location bundles.
     */
    public long fromid = 0;
    public long destid = 0;
    /**
     * Set to 0 when text entry is active, 1 when the emoji keyboard is opened and 2 when the
     * extra-actions panel is opened; the listeners in init write it and this class never reads it.
     */
    public int state = 0;

    /**
     * Counts stored ImMessage rows for this sender, receiver and owner whose FROM_TYPE is "1". The
     * four values bind in order to the ? placeholders as strings, so a fromid of 12 is matched as
     * "12".
     */
    protected long getSendMsgCount() {
        String[] tobj = {fromid + "", destid + "", myID + "", "1"};
        long value1 = SugarRecord.count(ImMessage.class, " FROM_ID = ? and DEST_ID = ?  and BELONG_TO = ? and FROM_TYPE = ?",
                tobj);
        String countLog = "getSendMsgCount: " + value1;
        return value1;
    }

    /**
     * Needs the views from findView and is run again from onNewIntent, which attaches all
     * listeners anew. The current number is passed into computePageInfo, so a second run starts from
     * the value the first run stored.
     */
    protected void init() {
        // 根据已有消息计算分页参数
        int[] res = ImMessageHandler.getInstance().computePageInfo(
                fromid + "", destid + "", number);

        // Element 0 of the returned pair becomes page and element 1 becomes number.
        page = res[0];
        number = res[1];

        // Pull-to-refresh goes through downLoad, which skips loading while isDown is true.
        PullToRefreshLayout.RefreshNotifier n = new PullToRefreshLayout.RefreshNotifier() {
            @Override
            public void onRefresh() {
                downLoad();
            }
        };
        pullList.setpulltorefreshNotifier(n);

        // -- bottom bar 相关监听
        mess_iv.setOnClickListener(new View.OnClickListener() {

            // Toggles the extra-actions panel. Opening it sets state 2, hides the soft keyboard
            // and shows the panel 80 ms later, after the hide call below has already run; closing
            // it sets state 0 and shows the keyboard again. The emoji keyboard is hidden first, so
            // the two panels are never left open together.
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                bqmmKeyboard.setVisibility(View.GONE);
                if (tbbv.getVisibility() == View.GONE) {
                    state = 2;
                    mEditTextContent.setVisibility(View.VISIBLE);
                    emoji.setImageResource(R.mipmap.msg_b_face);
                    tbbv.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            tbbv.setVisibility(View.VISIBLE);

                        }
                    }, 80);
                    // Focus is cleared before hiding the keyboard; losing focus also makes the
                    // focus listener show the voice tip again.
                    mEditTextContent.clearFocus();
                    KeyboardUtils.hideKeyboard(BaseReliableChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.msg_b_alt);
                } else {
                    state = 0;
                    tbbv.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(BaseReliableChatActivity.this, mEditTextContent);
                    mess_iv.setImageResource(R.mipmap.msg_b_alt);
                }
            }
        });
        // When tbbv exists, the first load is posted to run on the UI thread 200 ms later, after
        // init has returned and every listener is attached; otherwise records load at once.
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


        // Indexes 1, 10 to 12 and any other value fall through the switch and do nothing. Each
        // launcher uses its own request code: 0x42 camera, 2 gallery, 0x66 transfer, 0x68
        // location, 1000 files, SMALL_VEDIO video, 9 AA collection and 101 red packet.
        tbbv.setOnHeadIconClickListener(new HeadIconSelectorView.HeadIconClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onHeadIconClick(int which) {
                switch (which) {
                    case 0: //拍摄
                        gotoCamera();
                        break;
                    case 2: //图片
                        gotoGallery();
                        break;
                    case 3: //商品
                        startActivity(ShopGoodDetailActivity.class);
                        break;
                    case 4: //红包
                        toCommonRedPacket();
                        break;
                    case 5: //转账
                        // The transfer screen gets the friend record looked up by destid as a
                        // string, plus both ids; request code 0x66 has no case in onActivityResult
                        // here.
                        ImFriendEntivity friendInfo = ChatUtils.findFriendInAll(destid + "");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("friendInfo", friendInfo);
                        bundle.putLong("destid", destid);
                        bundle.putLong("fromid", fromid);
                        startActivityForResult(CreateBatchTransfer.class, 0x66, bundle);
                        break;
                    case 6: //位置
                        gotoLocation();
                        break;
                    case 7: //文件
                        filepickerchose();
                        break;
                    case 8: //视频
                        gotoVideo();
                        break;
                    case 9: //AA收款
                        // The panel is hidden before leaving so it is closed on return; the result
                        // arrives as case 9 in onActivityResult.
                        tbbv.setVisibility(View.GONE);
                        startActivityForResult(SendAAActivity.class, 9);
                        break;
                    case 13: //订单
                        startActivity(ShopOrderListActivity.class);
                        break;
                }
            }
        });
        // 表情
        emoji.setOnClickListener(new View.OnClickListener() {
            // Mirrors the panel toggle. Opening sets state 1, requests focus, hides the soft
            // keyboard and shows the emoji keyboard 80 ms later; closing sets state 0, switches
            // the icon to msg_b_mogic and shows the soft keyboard. The extra-actions panel is
            // always hidden first.
            public void onClick(View v) {
                tbbv.setVisibility(View.GONE);
                if (bqmmKeyboard.getVisibility() == View.GONE) {
                    state = 1;
                    mess_iv.setImageResource(R.mipmap.msg_b_alt);
                    emoji.setImageResource(R.mipmap.msg_b_face);
                    mEditTextContent.requestFocus();
                    KeyboardUtils.hideKeyboard(BaseReliableChatActivity.this, mEditTextContent);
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
                    emoji.setImageResource(R.mipmap.msg_b_mogic);
                    KeyboardUtils.showKeyboard(BaseReliableChatActivity.this, mEditTextContent);
                }

            }
        });

        // -- end

        // -- 对于表情相关的gridview
        reslist = getExpressionRes(35);
        // getGridChildView reads reslist, so reslist must be assigned before these two pages are
        // built.
        List<View> reslist2 = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        reslist2.add(gv1);
        reslist2.add(gv2);

        // Gaining focus hides the extra-actions panel and the voice tip; losing focus shows the
        // tip again, matching the long-press recording that works only while the field is
        // unfocused.
        mEditTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tbbv.setVisibility(View.GONE);
                }
                tv_press_to_send_voice_tip.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        // A tap returns to plain text entry: both panels close, the icons reset and the soft
        // keyboard is requested directly through InputMethodManager.
        mEditTextContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                state = 0;
                bqmmKeyboard.setVisibility(View.GONE);
                tbbv.setVisibility(View.GONE);
                emoji.setImageResource(R.mipmap.msg_b_face);
                mess_iv.setImageResource(R.mipmap.msg_b_alt);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditTextContent, 0);
            }
        });
        //声音发送
        mEditTextContent.setOnLongClickListener(new View.OnLongClickListener() {
            // Recording starts only when the field is not focused; on a focused field it returns
            // false so normal text selection still happens. Without microphone and storage
            // permission it starts a request, consumes the press and records nothing, so the user
            // must press again after granting. With permission it replays a synthetic ACTION_DOWN
            // into voiceBtn.
            @Override
            public boolean onLongClick(View v) {
                // 长时间摁住实现
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                if (!PermissionRequest.isGranted(BaseReliableChatActivity.this, Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    PermissionRequest permissionRequest = PermissionRequest.with(BaseReliableChatActivity.this);
                    permissionRequest.permission(Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
                    permissionRequest.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permission, boolean never) {

                        }

                        @Override
                        public void onGranted(List<String> permission, boolean all) {

                        }
                    });
                    return true;
                }
                // Set before the synthetic down event so that the touch listener forwards the
                // following MOVE, UP and CANCEL events to voiceBtn.
                triggerRecording = true;
                long downTime = SystemClock.uptimeMillis();
                // Uses the x of downEvent and the downY saved on the last ACTION_DOWN; a long
                // press always follows such a down, so downEvent is set by then.
                final MotionEvent motionEvent = MotionEvent.obtain(downTime, downTime,
                        MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0);
                voiceBtn.onTouchEvent(motionEvent);

                return true;
            }
        });
        // Saves each ACTION_DOWN, recycling the previous copy so only one saved event is held, and
        // forwards a copy of every event to voiceBtn while recording is active. Returning false
        // leaves the field's own click and long-click handling in place, which is what lets the
        // long-click listener fire at all.
        mEditTextContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 长时间摁住实现
                if (mEditTextContent.hasFocus()) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (downEvent != null) {
                        downEvent.recycle();
                    }
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }
                if (triggerRecording) {
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                // UP or CANCEL ends forwarding; that final event was already passed to voiceBtn
                // above, so the button still sees the release.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                return false;
            }
        });


        // Computed last, after listeners are attached; init reruns it on every new intent.
        bottomStatusHeight = DensityUtils2.getBottomStatusHeight(this);
    }

    /**
     * Starts the file picker in multi-select mode at the external storage root with icon style 2
     * and a 50 * 1024 * 1024 = 52,428,800 byte size setting. Results return under request code
     * 1000, where each path is sent as an image or as a file.
     */
    private void filepickerchose() {
        LFilePicker filePickerBuilder = new LFilePicker();
        filePickerBuilder.withActivity(this);
        filePickerBuilder.withRequestCode(REQUESTCODE_FROM_ACTIVITY);
        filePickerBuilder.withIconStyle(2);
        filePickerBuilder.withStartPath("/storage/emulated/0");
        filePickerBuilder.withIsGreater(false);
        filePickerBuilder.withMutilyMode(true);
        filePickerBuilder.withFileSize(50 * 1024 * 1024);
        filePickerBuilder.start();
    }

    protected boolean isCanNotSendMsg() {
        return false;
    }

    protected boolean isCanNotCall() {

        return false;
    }

    /**
     * Written by the touch listener on ACTION_DOWN and read by the long-click listener to place
     * the synthetic down event.
     */
    protected float downY;
    protected MotionEvent downEvent;

    /**
     * 显示消息提示
     */

    @Override
    public void showToast(final String hint) {
        // One Toast instance is reused, so a new call replaces the text on screen instead of
        // queueing another toast.
        if (mToast == null) {
            mToast = Toast.makeText(this, hint, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(hint);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Called from onDestroy so a pending toast does not outlive the screen.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Formats epoch milliseconds with the pattern in the device's default time zone; a fresh
     * SimpleDateFormat per call means no instance of that non-thread-safe class is shared. For
     * example, 0 in a UTC zone gives "1970-01-01 00:00:00".
     */
    public static String returnTime(long time) {
        //这个是你要转成后的时间的格式
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return sdf.format(Long.valueOf(time));

    }

    @TargetApi(23)
    protected void getPersimmions() {
        // Runtime permissions exist only from API 23, so older versions skip the request entirely.
        // The request uses SDK_PERMISSION_REQUEST and is answered in onRequestPermissionsResult.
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
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    private String permissionInfo;

    /**
     * Adds a permission to the list and returns false only when it is not granted and no rationale
     * is due. It returns true when the permission is already granted or a rationale should be
     * shown, and in those cases the caller appends to permissionInfo.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 如果应用没有获得对应权限,则添加到列表中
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

    @TargetApi(Build.VERSION_CODES.M)
    private void getOverlayPermission() {
        // Opens the system overlay-permission screen for this package; request code 0 has no case
        // in onActivityResult here.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    public View activityRootView;

    private Bitmap bitmap;

    public int position;

    protected CustomClickUtil customClickUtil;

    /**
     * While true, pull-to-refresh does not load; nothing in this class sets it.
     */
    public boolean isDown = false;

    /**
     * Only the pull gesture passes through this guard; init calls loadRecords directly.
     */
    private void downLoad() {
        // 下载聊天记录
        if (!isDown) {
            loadRecords();
        }
    }


    /**
     * Called once per init, 200 ms later when tbbv exists, and again on each pull-to-refresh while
     * isDown is false.
     */
    protected abstract void loadRecords();

    private static final int RESULT_RED_PACKET_SEND = 101;

    //全民红包
    private void toCommonRedPacket() {
        // The red packet screen gets destid and type 0; request code 101 has no case in
        // onActivityResult here.
        Bundle bundle = new Bundle();
        bundle.putLong("destid", destid);
        bundle.putInt("type", 0);

        startActivityForResult(SendRedPacketSelectActivity.class, RESULT_RED_PACKET_SEND, bundle);
    }

    //发送消息
    protected abstract void sendMessage(String content);

    public boolean triggerRecording;

    protected abstract void sendVoice(float seconds, String filePath);

    /**
     * Receives in one list every small-enough image from a multi-select; the list is empty when
     * only videos were picked.
     */
    protected abstract void sendimgs(final List<File> imgs);

    /**
     * Called once per video; for a multi-select all videos go after the sendimgs call.
     */
    protected abstract void sendVedio(MessageContent content);

    protected abstract void sendAAcollection(String nums, String money, String discrible, String amount);

    protected abstract void withdrawMsg(long msgid);

    /**
     * Written in gotoCamera and read in onActivityResult for request 0x42.
     */
    private Uri imageUri;
    /**
     * Holds "f1" to "f35", assigned in init before the emoji pages are built.
     */
    private List<String> reslist;
    private Toast mToast;
    /**
     * After CAMERA permission, launches the system camera with EXTRA_OUTPUT pointing at a
     * millisecond-named .jpg in the external storage root; the photo returns under 0x42. A denial
     * with never true is silent, other denials show a toast, and a partial grant does nothing.
     */
    private void gotoCamera() {
        PermissionRequest permissionRequest = PermissionRequest.with(BaseReliableChatActivity.this);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permission, boolean never) {
                if (!never) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permission, boolean all) {
                if (all) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        Intent getImageByCamera = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        String filename = System.currentTimeMillis() + ".jpg";
                        String filePath = Environment.getExternalStorageDirectory() + "/"
                                + filename;
                        imageUri = Uri.fromFile(new File(filePath));
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(getImageByCamera, 0x42);
                    } else {
                        ToastUtils2.show(getResources().getString(R.string.camera_no_sd));
                    }
                }
            }
        });
    }

    private void gotoGallery() {
        PermissionRequest permissionRequest = PermissionRequest.with(BaseReliableChatActivity.this);
        // MANAGE_EXTERNAL_STORAGE is requested as a plain string together with CAMERA, and the
        // picker opens only when all requested permissions are granted.
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.CAMERA);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permission, boolean never) {
                if (!never) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permission, boolean all) {
                if (all) {
                    // Allows up to 9 images and videos without an in-picker camera;
                    // onActivityResult reads the chosen paths from the "select_result" extra under
                    // request 2.
                    ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                    builder.useCamera(false);
                    builder.setSingle(false);
                    builder.setMaxSelectCount(9);//设置最多可选择图片的数量
                    builder.setSelected(null);
                    builder.canPreview(true);
                    builder.includeVideo(true);
                    builder.start(BaseReliableChatActivity.this, 2);
                }
            }
        });
    }

    //地理位置
    private void gotoLocation() {
        PermissionRequest permissionRequest = PermissionRequest.with(BaseReliableChatActivity.this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permission, boolean never) {
                if (!never) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permission, boolean all) {
                if (all) {
                    // The location picker receives the friend record and destid; the pick returns
                    // under 0x68.
                    ImFriendEntivity friendInfo = ChatUtils.findFriendInAll(destid + "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("friendInfo", friendInfo);
                    bundle.putLong("destid", destid);
                    LocationHelper.getInstance().startLocationPickerWithExtras(BaseReliableChatActivity.this, 0x68, bundle);
                }
            }
        });
    }

    private void gotoVideo() {
        PermissionRequest permissionRequest = PermissionRequest.with(BaseReliableChatActivity.this);
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permission, boolean never) {
                if (!never) {
                    ToastUtils2.show("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permission, boolean all) {
                if (all) {
                    // Each recording gets a fresh directory named yunxin_ plus the current
                    // milliseconds under easyVideo in the app directory.
                    File file = new File(FileUtils.getAppDir() + "/easyVideo/", "yunxin_" + System.currentTimeMillis());
                    file.mkdirs();
                    JCameraViewActivity.start(BaseReliableChatActivity.this, file, 10, SMALL_VEDIO);
                }
            }
        });
    }

    /**
     * 放宽 StrictMode 的 VmPolicy，使相机可以使用 file:// 形式的 Uri
     */
    private void initPhotoError() {
        // setVmPolicy replaces the whole VM policy of the process with the one built from this
        // fresh builder, not just a policy for this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * init runs before initPhotoError; both run once from onCreate, while onNewIntent repeats only
     * init.
     */
    private void toInit() {
        init();
        initPhotoError();
    }

    /**
     * The last image prepared for sending; it is written both on the UI thread in onActivityResult
     * and on the thread started by showDialog.
     */
    private File mCurrentPhotoFile;


    /**
     * 图片发送
     *
     * @param file
     */
    protected abstract void sendImage(File file);

    /**
     * 好友的用户信息
     */
    protected ReliableUserEntity idFriendsInfo;

    /**
     * Closes both panels and resets the icons without touching the soft keyboard or state.
     */
    protected void reset() {
        bqmmKeyboard.setVisibility(View.GONE);
        tbbv.setVisibility(View.GONE);
        emoji.setImageResource(R.mipmap.msg_b_face);
        mess_iv.setImageResource(R.mipmap.msg_b_alt);
    }

    /**
     * Shows nothing on screen. On a new thread it decodes a downsampled bitmap from path, saves it
     * through saveBitmap with the same path and passes the result to sendImage, so sendImage runs
     * off the UI thread here. Any exception is printed and nothing is sent.
     */
    public void showDialog(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap smallBitmap = BitmapUtils.decodeSampledFile(path);
                    mCurrentPhotoFile = BitmapUtils.saveBitmap(smallBitmap, path);
                    if (mCurrentPhotoFile.exists()) {
                        BitmapUtils3.getBitmapSize(smallBitmap);
                        sendImage(mCurrentPhotoFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    protected abstract void sendLocation(File f, String imgPath, String place, final double longitude, final double latitude);

    /**
     * Page 1 holds reslist[0..27), "f1" to "f27", and page 2 the rest, "f28" to "f35" for 35
     * names; each page ends with a "delete_expression" cell, giving 28 and 9 cells. Any other i
     * gives a page with only the delete cell.
     */
    private View getGridChildView(int i) {
        View view = View.inflate(BaseReliableChatActivity.this, R.layout.gridview_emoji, null);
        GridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        final List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 27);
            list.addAll(list1);
        } else if (i == 2) {
            List<String> list2 = reslist.subList(27, reslist.size());
            list.addAll(list2);
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(BaseReliableChatActivity.this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") {
                        // Reads a public static field named after the cell, such as f3, from a
                        // class loaded by name and uses its string as the emoji code; any failure,
                        // such as a missing class or field, lands in the empty catch and leaves
                        // the text unchanged.
                        Class claz = Class.forName("com.sam.im.easyim.utils.SmileUtils");
                        Field field = claz.getField(filename);

                        String content = mEditTextContent.getText().toString();

                        // getSelectionStart returns -1 when there is no selection, so Math.max
                        // clamps the insert position to 0.
                        int index = Math.max(mEditTextContent.getSelectionStart(), 0);
                        String contentLog = "content==" + content;

                        StringBuilder sb = new StringBuilder(content);
                        Spannable insertEmotion = EmojiUtils.getSmiledText(BaseReliableChatActivity.this,
                                (String) field.get(null));

                        String emotionLog = "index==" + index + " insertEmotion =" + insertEmotion.toString();
                        sb.insert(index, insertEmotion);
                        String name = list.get(position);
                        // The image comes from the mipmap resource with the cell's name and is
                        // kept in the bitmap field, which onDestroy recycles; each insert replaces
                        // that field with a newly decoded bitmap.
                        int resId = getResources().getIdentifier(name, "mipmap", getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), resId);
                        ImageSpan imageSpan = new ImageSpan(BaseReliableChatActivity.this, bitmap);
                        SpannableString spannableString = new SpannableString(insertEmotion.toString());
                        contentLog = "sbuilder==" + sb.toString();
                        // The span covers the whole code text, so it is drawn as one image while
                        // the editable text still holds the code characters.
                        spannableString.setSpan(imageSpan, 0, insertEmotion.toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentLog = "spannablestring==" + spannableString;

                        mEditTextContent.getEditableText().insert(index, spannableString);
                        emotionLog = "index==" + index + " insertEmotionsize =" + insertEmotion.length();

                        // The cursor moves to index plus the code length, measured from the cursor
                        // position read before the insert.
                        mEditTextContent.setSelection(index + insertEmotion.length());
                    } else {
                        // Deletes a whole emoji code before the cursor when there is one. For
                        // "hi[smile]" with the cursor at 9, the last "[" is at 2 and the substring
                        // from 2 to 9 is "[smile]"; if EmojiUtils.isEmojiText accepts it, all
                        // seven characters go, otherwise only the character before the cursor is
                        // removed. With the cursor at 0 nothing is deleted.
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {
                            int selectionStart = mEditTextContent.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = mEditTextContent.getText().toString().substring(0,
                                        selectionStart);
                                int lastIndex = body.lastIndexOf("[");
                                if (lastIndex != -1) {
                                    CharSequence tempstr = body.substring(lastIndex, selectionStart);
                                    if (EmojiUtils.isEmojiText(tempstr.toString())) {
                                        mEditTextContent.getEditableText().delete(lastIndex, selectionStart);
                                    } else {
                                        mEditTextContent.getEditableText().delete(selectionStart - 1,
                                                selectionStart);
                                    }
                                } else {
                                    mEditTextContent.getEditableText().delete(selectionStart - 1,
                                            selectionStart);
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

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelled pickers do nothing; the cases here are
        // 0x42 camera, 2 gallery, 9 AA collection and 1000 file picker.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x42: {
                    // The path comes from imageUri saved in gotoCamera. A downsampled copy is
                    // saved; if getBitmapSize of that bitmap exceeds IMAGE_SIZE, the path goes to
                    // showDialog, which decodes and sends again on a background thread, otherwise
                    // the saved file is sent at once.
                    String cameraPath = ChatUtils.getFilePathFromUri(getApplicationContext(), imageUri);
                    try {
                        Bitmap bitmap = BitmapUtils.decodeSampledFile(cameraPath);
                        mCurrentPhotoFile = BitmapUtils.saveBitmap(bitmap, cameraPath);
                        if (mCurrentPhotoFile.exists()) {
                            int size = BitmapUtils3.getBitmapSize(bitmap);
                            if (size > IMAGE_SIZE) {
                                showDialog(cameraPath);
                            } else {
                                sendImage(mCurrentPhotoFile);
                            }
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.camera_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2:
                    // With more than one path, images are gathered and sent together through
                    // sendimgs and videos afterwards one by one; with exactly one path the image
                    // or video is sent directly. An empty list sends nothing.
                    ArrayList<String> returnLocalPath = data.getStringArrayListExtra("select_result");
                    if (returnLocalPath.size() > 1) {
                        List<File> realCameraFils = new ArrayList<>();
                        List<MessageContent> tobjList = new ArrayList<>();
                        for (int index = 0; index < returnLocalPath.size(); index++) {
                            String selectPath = returnLocalPath.get(index);
                            // Type 1 is handled as an image and type 2 as a video; any other type
                            // is skipped.
                            int fileType = FileTypeUtils.getFileType(selectPath);
                            switch (fileType) {
                                case 1:
                                    try {
                                        Bitmap smallBitmap = BitmapUtils.decodeSampledFile(selectPath);
                                        // When decoding yields null the original file is used
                                        // unchanged; otherwise the downsampled bitmap is saved to
                                        // the path given by cachedCopyPath.
                                        if (smallBitmap == null) {
                                            mCurrentPhotoFile = new File(selectPath);
                                        } else {
                                            mCurrentPhotoFile = BitmapUtils.saveBitmap(smallBitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), selectPath));
                                        }
                                        if (mCurrentPhotoFile.exists()) {
                                            int size = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath()));
                                            // Here the size is divided by 8 and then 1024 before
                                            // comparing with IMAGE_SIZE. An image over the limit
                                            // goes through showDialog and is sent on its own,
                                            // outside the sendimgs batch.
                                            if (size / 8.0f / 1024.0f > IMAGE_SIZE) {
                                                showDialog(mCurrentPhotoFile.getPath());
                                            } else {
                                                realCameraFils.add(mCurrentPhotoFile);

                                            }
                                        } else {
                                            ToastUtils2.show(getResources().getString(R.string.camera_fail));
                                        }
                                    } catch (Exception e) {
                                        String brokenLog = selectPath + "该图片已损坏";
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    // The MINI_KIND thumbnail is saved as a millisecond-named .jpg
                                    // in the external cache directory; if saving fails, sample
                                    // stays null and the video is still sent without a preview
                                    // path.
                                    Bitmap previewsBitmap = ThumbnailUtils.createVideoThumbnail(selectPath, MediaStore.Video.Thumbnails.MINI_KIND);
                                    String sample;
                                    try {

                                        String realPath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                        String cacheLog = "预览图缓存路径:" + realPath;
                                        sample = BitmapUtils.saveBitmap(previewsBitmap, realPath).getAbsolutePath();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        sample = null;
                                    }

                                    // The duration metadata is in milliseconds and is stored with
                                    // setVedioSize; the retriever is released in finally even when
                                    // reading fails.
                                    MediaMetadataRetriever realMMR = new MediaMetadataRetriever();
                                    int realTime;
                                    try {
                                        realMMR.setDataSource(selectPath);
                                        realTime = Integer.parseInt(realMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                    } finally {
                                        try {
                                            realMMR.release();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    MessageContent vedioItem = new MessageContent();
                                    vedioItem.setVedioPath(selectPath);
                                    vedioItem.setVedioSize(realTime);
                                    vedioItem.setVedioBitmappath(sample);
                                    tobjList.add(vedioItem);
                                    break;
                            }
                        }
                        // Called even when the list is empty, for example when only videos were
                        // picked.
                        sendimgs(realCameraFils);
                        for (MessageContent vedioItem : tobjList) {
                            sendVedio(vedioItem);
                        }
                    } else if (returnLocalPath.size() == 1) {
                        String loaclPath = returnLocalPath.get(0);
                        String pathLog = "返回的路径==" + loaclPath;
                        int fileType = FileTypeUtils.getFileType(loaclPath);
                        pathLog = "fileType==" + fileType;
                        switch (fileType) {
                            case 1:
                                try {
                                    Bitmap smallBitmap = BitmapUtils.decodeSampledFile(loaclPath);
                                    if (smallBitmap == null) {
                                        mCurrentPhotoFile = new File(loaclPath);
                                    } else {
                                        mCurrentPhotoFile = BitmapUtils.saveBitmap(smallBitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), loaclPath));
                                    }
                                    if (mCurrentPhotoFile.exists()) {
                                        int size = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(mCurrentPhotoFile.getPath()));
                                        if (size / 8.0f / 1024.0f > IMAGE_SIZE) {
                                            showDialog(mCurrentPhotoFile.getPath());
                                        } else {
                                            sendImage(mCurrentPhotoFile);
                                        }
                                    } else {
                                        ToastUtils2.show(getResources().getString(R.string.camera_fail));
                                    }
                                } catch (Exception e) {
                                    String brokenLog = loaclPath + "该图片已损坏";
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                Bitmap previewsBitmap = ThumbnailUtils.createVideoThumbnail(loaclPath, MediaStore.Video.Thumbnails.MINI_KIND);
                                String sample;
                                try {
                                    String realPath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                    String cacheLog = "预览图缓存路径:" + realPath;
                                    sample = BitmapUtils.saveBitmap(previewsBitmap, realPath).getAbsolutePath();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    sample = null;
                                }

                                MediaMetadataRetriever realMMR = new MediaMetadataRetriever();
                                int realTime;
                                try {
                                    realMMR.setDataSource(loaclPath);
                                    realTime = Integer.parseInt(realMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                } finally {
                                    try {
                                        realMMR.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                MessageContent vedioItem = new MessageContent();
                                vedioItem.setVedioPath(loaclPath);
                                vedioItem.setVedioSize(realTime);
                                vedioItem.setVedioBitmappath(sample);
                                sendVedio(vedioItem);
                                break;
                        }
                    }
                    break;
                // AA收款
                case 9:
                    // The extras "nums", "money", "discrible" and "amt" map in that order to the
                    // four sendAAcollection arguments, so "amt" becomes amount.
                    String num = data.getStringExtra("nums");
                    String price = data.getStringExtra("money");
                    String discrible = data.getStringExtra("discrible");

                    String totalPrice = data.getStringExtra("amt");
                    sendAAcollection(num, price, discrible, totalPrice);

                    break;
                case 1000:
                    // Each path is classified by the lowercased text after its last dot:
                    // "photo.JPG" gives "jpg" and is sent as an image, while "report.pdf" goes to
                    // sendFile. A path with no dot uses the whole path as its extension and is
                    // sent as a file. A failure on one path shows a toast and the loop moves on.
                    List<String> paths = data.getStringArrayListExtra(Constant.RESULT_INFO);
                    for (String path : paths) {
                        try {
                            String riaml = path.substring(path.lastIndexOf(".") + 1,
                                    path.length()).toLowerCase();
                            if (riaml.equals("jpg") || riaml.equals("gif") || riaml.equals("png")
                                    || riaml.equals("jpeg") || riaml.equals("bmp")) {
                                // Images picked here are downsampled and sent without the size
                                // check used for camera and gallery results.
                                Bitmap smallBitmap = BitmapUtils.decodeSampledFile(path);
                                File file = BitmapUtils.saveBitmap(smallBitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), path));
                                if (file.exists()) {
                                    BitmapUtils3.getBitmapSize(smallBitmap);
                                    sendImage(file);
                                } else {
                                    ToastUtils2.show(getResources().getString(R.string.camera_fail));
                                }
                            } else {
                                sendFile(path);
                            }

                        } catch (Exception e) {
                            ToastUtils2.show(getResources().getString(R.string.choose_file_fail));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected abstract void sendFile(String path);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findView must run before toInit because init uses the views it binds; an EventBus string
        // event is posted before any view work.
        super.onCreate(savedInstanceState);
        timeMills = System.currentTimeMillis();
        activity = this;
        EventBus.getDefault().post("1112");
        findView();
        toInit();

    }

    /**
     * init uses many of these views without null checks, so the layout must contain each id.
     */
    protected void findView() {
        pullList = (PullToRefreshLayout) findViewById(R.id.yx_reliable_chat_pull_refresh_view);
        activityRootView = findViewById(R.id.yx_reliable_chat_main);
        mEditTextContent = (BQMMEditView) findViewById(R.id.et_sendmessage_reliable);
        mess_iv = (ImageView) findViewById(R.id.st_reliable_appbottomFu);
        iv_common = (ImageView) findViewById(R.id.yx_reliable_chat_b_common);
        emoji = (ImageView) findViewById(R.id.emoji);
        voiceBtn = (RecordButton) findViewById(R.id.btn_send_voice);
        tv_press_to_send_voice_tip = (TextView) findViewById(R.id.tv_press_to_send_voice_tip);
        sendBtn = (BQMMSendButton) findViewById(R.id.st_reliable_chat_send);
        tbbv = (ShopChatBottomViews) findViewById(R.id.tbbv);
        speakerBt = (FloatingActionButton) findViewById(R.id.st_floatButton);
        bqmmKeyboard = (BQMMKeyboard) findViewById(R.id.keyboard);
        tvCanSpeakTip = findViewById(R.id.tv_can_speak_tip);
        tbbv.setEnabled(false);
        tbbv.setEnabled(true);
        //判断是否显示中转提示
        boolean tvCanSpeakTipIsShow = (Boolean) SpUtils.get(this, "tvCanSpeakTipIsShow", Boolean.FALSE);
        // The speaking tip is hidden only when the stored flag is true; the default of false keeps
        // it visible.
        if (tvCanSpeakTipIsShow) {
            tvCanSpeakTip.setVisibility(View.GONE);
        }

        // Recordings go to the voice directory under a UUID .amr name chosen once per findView,
        // with a 61 * 1000 = 61000 ms maximum and a 1500 ms minimum.
        voiceBtn.setSavePath(FileUtils.getVoiceDir());
        voiceBtn.setSaveName(UUID.randomUUID().toString() + ".amr");
        voiceBtn.setPrefix("yunxin");
        voiceBtn.setMaxIntervalTime(61 * 1000);
        voiceBtn.setMinIntervalTime(1500);
        voiceBtn.setTooShortToastMessage(getResources().getString(R.string.please_speak_max_1min));
        relative = (RelativeLayout) findViewById(R.id.yx_reliable_chat_main);
    }

    private Activity activity;

    /**
     * Returns "f1" up to "f" + getSum, so 35 gives 35 names that the grid pages split 27 and 8; a
     * getSum of 0 or less returns an empty list.
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "f" + x;
            reslist.add(filename);
        }
        return reslist;
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the shared audio player, cancels the reused toast and recycles the
        // last emoji bitmap before the base teardown runs.
        ProximityAudioPlayer.getInstance().stop();
        ProximityAudioPlayer.getInstance().release();
        cancelToast();
        if (bitmap != null) {
            bitmap.recycle();
        }
        YunxinApplication.destroySpeechUtility();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the request from getPersimmions. Both permissions are pre-filled as granted, so
        // one absent from the request counts as granted; a request for only CAMERA leaves both
        // flags true. Each denied one clears its flag and shows a toast.
        if (requestCode == SDK_PERMISSION_REQUEST) {  // 请求码（SDK权限申请）
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // Check for WRITE_EXTERNAL_STORAGE
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                CAN_WRITE_EXTERNAL_STORAGE = false;
                // 没有相关权限
                Toast.makeText(this, getResources().getString(R.string.miss_storage_permission), Toast.LENGTH_SHORT).show();
            }
            // Check for RECORD_AUDIO
            if (perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                CAN_RECORD_AUDIO = false;
                // 没有麦克风
                Toast.makeText(this, getResources().getString(R.string.miss_record_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Cleared before the base call and init, so the loadRecords that init starts begins from
        // an empty list; setIntent makes getIntent return the new intent.
        tblist.clear();
        super.onNewIntent(intent);
        setIntent(intent);
        getTitleText();
        init();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handled by scrollToFinishActivity instead of the default finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            scrollToFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
