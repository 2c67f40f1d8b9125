/*
 * Shows one user's profile and the actions available on it. initView reads the "id" extra, loads
 * the stored record with that id and derives the flags that drive the screen: isMyFriend, isBeDel,
 * isBlack and needReAddFriend. It then asks the presenter for fresh details and, at the same time,
 * asks the service for the account status. Both replies are merged back into the local database
 * and redrawn. Click handlers use those flags and userState to decide what happens: a voice or
 * video call, restoring a deleted friend, leaving the blacklist, or opening ChatActivity directly.
 * onResume, onActivityResult and the "setRemark" event reload the record and derive the flags
 * again.
 */
package com.yx.talk.view.activitys.friend;

import android.Manifest;
import android.annotation.TargetApi;
import android.arch.lifecycle.Lifecycle;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yx.talk.R;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.FriendDetailView;
import com.yx.talk.presenter.FriendDetailPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.ChannelUtils;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.view.activitys.chat.chat.AlterRemarkActivity;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.chat.MoreActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.view.activitys.scan.QRcodeActivity;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the FriendDetailView for its own FriendDetailPresenter, so the presenter's replies
 * arrive in the on...Success and on...Error methods below. Results of direct YunxinService and
 * ServerConfig calls arrive in anonymous ErrorObservers instead.
 */
public class FriendDetailActivity extends BaseMvpActivity<FriendDetailPresenter> implements FriendDetailView {

    @BindView(R.id.iv_headimage)
    ImageView img;
    @BindView(R.id.tv_username)
    TextView name;
    @BindView(R.id.tv_userSex)
    TextView sex;
    @BindView(R.id.tv_code_im)
    TextView codeIm;
    @BindView(R.id.tv_remark)
    TextView remark;
    @BindView(R.id.tv_sign)
    TextView sign;
    @BindView(R.id.iv_headimage1)
    ImageView img1;
    @BindView(R.id.iv_headimage2)
    ImageView img2;
    @BindView(R.id.iv_headimage3)
    ImageView img3;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_signO)
    TextView signO;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.layout_sgin)
    RelativeLayout layoutSgin;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.algum)
    LinearLayout album;
    @BindView(R.id.img_message)
    ImageView img_message;
    @BindView(R.id.tv_black)
    TextView tv_black;
    @BindView(R.id.tv_look_new_user_tip)
    TextView tvLookNewUserTip;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.btn_more_video)
    Button btn_more_video;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.layout_btn_more)
    LinearLayout layout_btn_more;
    @BindView(R.id.layout_video)
    LinearLayout layout_video;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.tv_location_out)
    TextView tv_location_out;
    /**
     * Read from the "type" extra. A value of 2 makes onUserByIdSuccess return to MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP instead of only closing this screen.
     */
    private int type = 0;
    /**
     * Read from the "id" extra, with 0 when it is missing. A zero id skips every local lookup, but
     * the string form ("0") is still sent in the server requests.
     */
    private Long uid;
    /**
     * Taken from the local record when one exists, otherwise from the "yxId" extra. It is passed
     * to both server lookups and to the QR screen, so it must be set before getUserDetailById and
     * updateUserStates run.
     */
    private String yxId;
    /**
     * Holds the current user's id. getUserDetailById sets it in initView, and the "sure" handler
     * sets it again if it is still null. It is parsed with Long.parseLong when opening chat and
     * when creating a stranger record in updateUserStates.
     */
    private String fromid;
    /**
     * Derived only when the record is a friend entry not deleted by the other side. The
     * "setRemark" event reloads the record but leaves this flag as it was.
     */
    private boolean isBlack;//判断是否在黑名单
    /**
     * The viewed user's record. It is the stored database row when one exists; otherwise
     * onGetUserDetailByIdSuccess builds it in memory from the server reply. Most click handlers
     * and both draw methods dereference it directly.
     */
    private ImFriendEntivity imFriendEntivityK;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    //二维码
    private ImageView two_dimension_code;

    @BindView(R.id.img_where_are_you)
    ImageView ivStar;

    @BindView(R.id.right)
    ImageView right;
    //婚姻状态
    @BindView(R.id.img_marital_status)
    ImageView ivMaritalStatus;


    /**
     * True only when the record has friendType > 0 and isBeDel is not "1". getUserDetailById
     * passes it to the presenter, and it decides whether calls and chat save the record as a
     * stranger.
     */
    private boolean isMyFriend = false;
    /**
     * Set when the record says the other side deleted this user. Together with isMyFriend it
     * controls whether the "right" button opens the settings screen.
     */
    private boolean isBeDel;
    /**
     * Set by the "fromRecommend" extra. It hides the QR code and the tip text and gives the chat
     * button a 20 dp top margin.
     */
    private boolean fromRecommend;
    /**
     * Set when ImFriendDao holds a deletion entry for this uid. While set, the chat button calls
     * recoveryFriend before anything else.
     */
    private boolean needReAddFriend = false;
    /**
     * From the "isNeedRealNameToSendMsg" extra. When set, a foreign user without completed
     * verification gets a prompt on the chat button.
     */
    private boolean isNeedRealNameToSendMsg = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Order matters here. The presenter must exist before getUserDetailById, the flags must be
     * derived before it because isMyFriend is sent with the request, and yxId must be resolved
     * before both server calls.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        mPresenter = new FriendDetailPresenter(this);
        mPresenter.attachView(this);

        // Looked up by hand because this view is not bound with @BindView.
        two_dimension_code = findViewById(R.id.two_dimension_code);

        preTvTitle.setText(getResources().getString(R.string.detail));
        type = getIntent().getIntExtra("type", 0);
        // A missing extra yields 0L, which skips the local lookups at the next steps.
        uid = getIntent().getLongExtra("id", 0L);
        isNeedRealNameToSendMsg = getIntent().getBooleanExtra("isNeedRealNameToSendMsg", false);

        fromRecommend = getIntent().getBooleanExtra("fromRecommend", false);
        // Changing the layout params can throw if the parent does not use MarginLayoutParams. The
        // exception is only logged and the screen stays as laid out.
        if (fromRecommend) {
            try {
                two_dimension_code.setVisibility(View.GONE);
                tvLookNewUserTip.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams ll = (ViewGroup.MarginLayoutParams) layout_sure.getLayoutParams();
                ll.topMargin = DensityUtils2.dpToPxSystem(20.0F);
                layout_sure.setLayoutParams(ll);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The field is null on first creation, so this lookup runs whenever a nonzero id was
        // passed in.
        if (null == imFriendEntivityK && 0 != uid) {
            imFriendEntivityK = ChatUtils.findFriendById(uid);
        }
        // A friendType above 0 marks a friend-list entry. Anything else, including no record at
        // all, takes the stranger branch, which hides the album, the more-options row and the
        // remark row.
        if (null != imFriendEntivityK && imFriendEntivityK.getFriendType() > 0) {
            ivStar.setVisibility(TextUtils.equals("1", imFriendEntivityK.getIsStar()) ? View.VISIBLE : View.GONE);

            // When the other side deleted this user, isBlack is not derived and the call rows keep
            // their layout visibility.
            if (TextUtils.equals("1", imFriendEntivityK.getIsBeDel())) {
                isMyFriend = false;
                isBeDel = true;
            } else {
                isMyFriend = true;
                // A blacklisted friend loses the voice and video rows, and the chat button is
                // restyled with the restore tip shown below it.
                isBlack = TextUtils.equals("1", imFriendEntivityK.getIsBlack()) ? true : false;
                layout_btn_more.setVisibility(isBlack ? View.GONE : View.VISIBLE);
                layout_video.setVisibility(isBlack ? View.GONE : View.VISIBLE);
                if (isBlack) {
                    sure.setText("");
                    img_message.setVisibility(View.GONE);
                    tvLookNewUserTip.setVisibility(View.VISIBLE);
                    tvLookNewUserTip.setText("注：你已删除或拉黑对方，若需继续聊天，请点恢复");
                    sure.setTextColor(ContextCompat.getColor(this, R.color.color_2B8BF9));
                }
            }
            right.setVisibility(View.VISIBLE);
        } else {
            isMyFriend = false;

            album.setVisibility(View.GONE);
            layoutMore.setVisibility(View.GONE);
            layoutSgin.setVisibility(View.GONE);
            tvLookNewUserTip.setText("注：无需加好友验证，即可直接聊天");
        }
        // Without a record there is nothing to draw yet; the header and texts are filled in later
        // by onGetUserDetailByIdSuccess.
        if (imFriendEntivityK == null) {
            yxId = getIntent().getStringExtra("yxId");

        } else {
            setHeadView();
            setViewText();
            yxId = imFriendEntivityK.getYxId();
        }
        // The result arrives in onGetUserDetailByIdSuccess. This call also sets fromid, which
        // updateUserStates needs if it has to create a record.
        getUserDetailById("" + uid);

        // Runs independently of the presenter request and sets userState, which later blocks
        // calls.
        updateUserStates("" + uid);
        // A deletion entry is checked apart from friendType and overrides the button state set
        // above. It sets needReAddFriend so the chat button restores the friendship first.
        ImFriendIsDelEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendIsDelItem("" + uid);
        if (imFriendEntivity != null) {
            sure.setText("");
            img_message.setVisibility(View.GONE);
            tvLookNewUserTip.setVisibility(View.VISIBLE);
            tvLookNewUserTip.setText("注：你已删除或拉黑对方，若需继续聊天，请点恢复");
            sure.setTextColor(ContextCompat.getColor(this, R.color.color_2B8BF9));
            needReAddFriend = true;
        } else {
            sure.setText("");
        }

        // When viewing one's own profile, every chat and call control is hidden by comparing the
        // string forms of the two ids.
        if (("" + uid).equals("" + ChatUtils.getCurrentUser().getUserId())) {
            sure.setVisibility(View.GONE);
            img_message.setVisibility(View.GONE);
            btn_more.setVisibility(View.GONE);
            btn_more_video.setVisibility(View.GONE);
            layout_btn_more.setVisibility(View.GONE);
            layout_sure.setVisibility(View.GONE);
            layout_video.setVisibility(View.GONE);

        }
        // Copies the shown id text to the clipboard. Returning false leaves the long click
        // unconsumed.
        codeIm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", codeIm.getText().toString().trim().replace("", ""));
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils("已复制到剪切板");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        //二维码
        Bitmap bitmap = create2Code("" + uid);
        two_dimension_code.setImageBitmap(bitmap);
        two_dimension_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendDetailActivity.this, QRcodeActivity.class);
                intent.putExtra("qrString", uid.toString());
                intent.putExtra("yxId", yxId);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        //渠道判断 oppo
        if (("oppo".equals(ChannelUtils.getChannel(FriendDetailActivity.this)))) {
            boolean isOpenYouth = (Boolean) SpUtils.get(BaseApp.sContext, "isOpenYouth", Boolean.FALSE);
            if (isOpenYouth) {
                if (!isMyFriend) {
                    layout_sure.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 生成二维码
     */
    private Bitmap create2Code(String qrString) {
        // Uses the ZXing helper to build a 260 by 260 pixel bitmap with no logo in the middle
        // (null).
        return CodeUtils.createImage(qrString, 260, 260, null);
    }

    /**
     * Opens the system overlay-permission settings page for this package with request code 0.
     * onActivityResult only acts on 12345, so coming back from that page changes nothing here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getOverlayPermission() {
        Intent intent1 = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent1.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent1, 0);
    }

    /**
     * Request code 12345 matches the FriendDetailMrcActivity launch in the "right" case. Reloading
     * the record here is enough because onResume runs next and derives the flags and redraws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12345) {
            if (0 != uid) {
                imFriendEntivityK = ChatUtils.findFriendById(uid);
            }
        }
    }

    /**
     * 获取详情
     */
    private void getUserById(String destid) {
        String currentId = ChatUtils.getCurrentUserId();
        fromid = currentId;
        mPresenter.getUserById(currentId, destid, yxId);
    }


    private void getUserDetailById(String destid) {
        String currentId = ChatUtils.getCurrentUserId();
        fromid = currentId;
        // The reply arrives in onGetUserDetailByIdSuccess, or in onError, which also sets
        // userState to 1.
        mPresenter.getUserDetail(isMyFriend, currentId, destid, yxId);

    }


    //获取朋友圈照片
    private void getcirclePics() {
        String currentId = ChatUtils.getCurrentUserId();

        // The reply arrives in onPreviewSuccess.
        mPresenter.loadPreview(uid + "", currentId);
    }

    private void onAgreeNewFriendClick() {

    }


    /**
     * A single Bundle is shared by the cases that launch activities through startActivity(Class,
     * Bundle).
     */
    @Override
    @OnClick({R.id.pre_v_back, R.id.iv_headimage, R.id.algum, R.id.sure, R.id.delete, R.id.tv_phone, R.id.layout_sgin, R.id.btn_more, R.id.btn_more_video, R.id.layout_more, R.id.right})
    public void onClick(View view) {
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.icon:
                if (imFriendEntivityK != null) {
                    ArrayList<String> mUriList = new ArrayList<>();
                    mUriList.add(imFriendEntivityK.getHeadUrl());
                    // The tapped view's measured width and height are passed so the image pager
                    // knows the source size.
                    int[] size = new int[2];
                    size[0] = view.getMeasuredWidth();
                    size[1] = view.getMeasuredHeight();
                    ImagePagerActivity2.startImagePagerActivity(FriendDetailActivity.this, mUriList, 0, new ImagePagerActivity2.ImageSize(size[0], size[1]));
                }
                break;
            case R.id.album:
                bundle.putString("frienid", "" + uid);
                bundle.putString("name", imFriendEntivityK.getName());
                bundle.putString("head", imFriendEntivityK.getHeadUrl());
                bundle.putString("backgroudUrl", imFriendEntivityK.getFeedBackImage());
                startActivity(FrientCircleActivity.class, bundle);
                break;
            // The sign is added only when it is non-empty. The whole record is passed as a
            // Serializable for MoreActivity.
            case R.id.layout_more:
                if (null != imFriendEntivityK && imFriendEntivityK.getSign() != null && !StringUtils.isEmpty(imFriendEntivityK.getSign()))
                    bundle.putString("sign", imFriendEntivityK.getSign());
                bundle.putString("uid", uid + "");
                bundle.putSerializable("imFriend", imFriendEntivityK);
                startActivity(MoreActivity.class, bundle);
                break;

            // The delete request goes out only after confirmation. On success the screen closes
            // through the "OnDelSuccess" event in onEvent; errors show in onDelError.
            case R.id.delete:
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                alertDialogBuilder.buildAlertView();
                alertDialogBuilder.setTitle("");
                alertDialogBuilder.setMessage("删除联系人，将同时删除与该联系人的聊天记录");
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delFriend(uid + "");

                    }
                });
                alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
                alertDialogBuilder.show();
                break;
            case R.id.phone:
                // An empty phone produces an empty number. Otherwise the stored value goes through
                // NumericCipher.encode and ChatUtils.removeCountryCode before the dial dialog
                // shows it.
                call(TextUtils.isEmpty(imFriendEntivityK.getPhone()) ? "" : ChatUtils.removeCountryCode(NumericCipher.encode(imFriendEntivityK.getPhone(), "1")));
                break;
            case R.id.layout_sgin:

                // Opens the remark editor with the same transformed phone. onEvent reloads and
                // redraws when it receives "setRemark".
                if (null != imFriendEntivityK) {
                    bundle.putString("destid", uid + "");
                    bundle.putString("remark", imFriendEntivityK.getRemark());
                    bundle.putString("phone", NumericCipher.encode(imFriendEntivityK.getPhone(), "1"));
                    startActivity(AlterRemarkActivity.class, bundle);
                }
                break;

            // Guards run in this order: the real-name prompt, then the account state, then runtime
            // permissions. Any of them can stop the call.
            case R.id.btn_more:
                if (checkmAuth()) {
                    return;
                }
                if (userState > 0) {
                    ToastUtils2.show("对方账号被封禁或已注销");
                    return;
                }
                PermissionUtils.requestPermissions(this, "需要录制音频和存储权限,用于录制音频和存储", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // A stranger is saved locally with friendType -1, stranger 1 and not
                        // blacklisted before CallHelper starts the voice call (last argument
                        // false).
                        if (!isMyFriend) {
                            imFriendEntivityK.setFriendType(-1);
                            imFriendEntivityK.setStranger(1);
                            imFriendEntivityK.setIsBlack("0");
                            imFriendEntivityK.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                            imFriendEntivityK.save();
                        }
                        CallHelper.startCall(FriendDetailActivity.this, ServerConfig.getInstance().getCallConfig(), uid + "", false);
                    }

                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.btn_more_video:
                if (checkmAuth()) {
                    return;
                }
                if (userState > 0) {
                    ToastUtils2.show("对方账号被封禁或已注销");
                    return;
                }
                // On API 23 and above, the overlay settings page opens if the permission is
                // missing. The permission request below is not held back and starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        getOverlayPermission();
                    }
                }
                PermissionUtils.requestPermissions(this, "需要音频录制权限、相机和存储权限,用于录制音频视频和存储音频视频", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Same stranger save as the voice call. The last argument true asks
                        // CallHelper for a video call.
                        if (!isMyFriend) {
                            imFriendEntivityK.setFriendType(-1);
                            imFriendEntivityK.setStranger(1);
                            imFriendEntivityK.setIsBlack("0");
                            imFriendEntivityK.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                            imFriendEntivityK.save();
                        }
                        CallHelper.startCall(FriendDetailActivity.this, ServerConfig.getInstance().getCallConfig(), uid + "", true);
                    }

                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);


                break;

            // Checks are ordered: real-name prompts, then restoring a deleted friend, then leaving
            // the blacklist, then opening chat. Each earlier branch returns without opening chat
            // here. Exceptions, such as a failed id parse, are only logged.
            case R.id.sure:
                try {
                    if (fromid == null) {
                        fromid = ChatUtils.getCurrentUserId();
                    }
                    if (checkmAuth()) {
                        return;
                    }
                    if (isNeedRealNameToSendMsg) {
                        //如果当前用户为外籍用户并且尚未实名认证，点击聊天就弹窗提示去实名认证
                        if (ChatUtils.getCurrentUser().getIsForeign() == 1 && !(ChatUtils.getCurrentUser().getIsAuth() == 1)) {
                            AlertDialogBuilder alertDialogBuilder1 = new AlertDialogBuilder(this);
                            alertDialogBuilder1.buildAlertView();
                            alertDialogBuilder1.setTitle("");
                            alertDialogBuilder1.setMessage("您还未实名认证，是否去进行实名认证？");
                            alertDialogBuilder1.setCancelable(true);
                            alertDialogBuilder1.setPositiveButton("", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    startActivity(AutoCheckNewActvity.class);
                                }
                            });
                            alertDialogBuilder1.setNegativeButton(getString(R.string.cancel), null);
                            alertDialogBuilder1.show();
                            return;
                        }
                    }
                    // Restoring takes priority over the blacklist. recoveryFriend opens the chat
                    // itself once the server accepts.
                    if (needReAddFriend) {
                        recoveryFriend(uid + "");
                        return;
                    }

                    // With a record present, removeBlack clears the flag on the server and opens
                    // chat from its own success callback.
                    if (isBlack) {
                        //已拉黑对方，先解除黑名单
                        if (imFriendEntivityK != null) {
                            removeBlack(imFriendEntivityK.getUserId() + "", ChatUtils.getCurrentUserId());
                            return;
                        }
                    } else if (null != imFriendEntivityK && !isMyFriend) {
                        //陌生人；
                        imFriendEntivityK.save();
                    }
                    // The same string event is posted by removeBlack and recoveryFriend just
                    // before they open ChatActivity.
                    EventBus.getDefault().post("ChatActivityNeedFinish");
                    //跳转到聊天界面
                    Bundle bundle1 = new Bundle();
                    // ChatActivity receives both ids as longs, so fromid must parse as a number.
                    bundle1.putLong("destid", imFriendEntivityK.getUserId());
                    bundle1.putLong("fromid", Long.parseLong(fromid));
                    startActivity(ChatActivity.class, bundle1);
                    finishActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Strangers who have not been deleted by the other side get no settings screen. For
            // everyone else the result comes back under request code 12345.
            case R.id.right:
                if (null != imFriendEntivityK) {
                    if (!isMyFriend && !isBeDel)
                        break;
                    bundle.putString("destid", uid + "");
                    bundle.putString("remark", name.getText().toString() + "");
                    bundle.putString("phone", NumericCipher.encode(imFriendEntivityK.getPhone(), "1"));
                    bundle.putString("isBlack", imFriendEntivityK.getIsBlack());
                    bundle.putBoolean("isFriend", isMyFriend);
                    bundle.putBoolean("", isBeDel);
                    bundle.putString("isStar", imFriendEntivityK.getIsStar());
                    startActivityForResult(FriendDetailMrcActivity.class, 12345, bundle);

                }
                break;
        }
    }

    /**
     * 检查当前用户是否需要实名认证，需要则弹窗提示
     *
     * @return 已弹窗提示返回true
     */
    private boolean checkmAuth() {
        if ((ChatUtils.getCurrentUser()).getmAuth() == 1) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.buildAlertView();
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage("您还未实名认证，是否去进行实名认证？");
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(AutoCheckNewActvity.class);
                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
            alertDialogBuilder.show();
            return true;
        }
        return false;
    }

    /**
     * 电话
     */
    private void call(final String phoneNumber) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.buildAlertView();
        alertDialogBuilder.setMessage(phoneNumber);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);

            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Requires imFriendEntivityK to be non-null. It is called only after the record has been
     * loaded or built.
     */
    public void setHeadView() {
        String avatar = imFriendEntivityK.getHeadUrl();
        ImageLoader.loadAvatar(getApplicationContext(), avatar, img);
    }

    /**
     * With a remark set, the remark becomes the main name and the real name shows below it;
     * without one, the real name is shown and the remark line is hidden. The id line reads a fresh
     * database copy, not imFriendEntivityK.
     */
    public void setViewText() {

        String name1 = imFriendEntivityK.getName();
        if ("1".equals(imFriendEntivityK.getSex())) {
            imgSex.setImageResource(R.drawable.f_male);
            sex.setText(getResources().getString(R.string.male));
        } else {
            imgSex.setImageResource(R.drawable.female);
            sex.setText(getResources().getString(R.string.famale));
        }
        signO.setText(imFriendEntivityK.getProvince()+" "+imFriendEntivityK.getCity());
        if (imFriendEntivityK.getSign() != null && !StringUtils.isEmpty(imFriendEntivityK.getSign()))
            sign.setText(imFriendEntivityK.getSign());
        String remarkName = imFriendEntivityK.getRemark();
        if (null != remarkName && !"".equals(remarkName)) {
            name.setText(remarkName);
            remark.setText(name1 + "");
            remark.setVisibility(View.VISIBLE);
        } else {
            name.setText(name1);
            remark.setVisibility(View.GONE);
        }
        ImFriendEntivity imFriend = ChatUtils.findFriendById(uid);
        // The id text shows only for friend entries or for one's own profile. It prefers qxNo and
        // falls back to yxId when qxNo is null or empty.
        if (null != imFriend && (imFriend.getFriendType() > 0 || TextUtils.equals(ChatUtils.getCurrentUserId(), uid + ""))) {
            String qxNo = imFriend.getQxNo();
            String code = (null == qxNo || qxNo.equals("")) ? imFriend.getYxId() : qxNo;
            codeIm.setText(code + "");
        } else {
            codeIm.setText("");
        }

        // The phone row is visible only when the record has a phone. The shown value passes
        // through NumericCipher.encode.
        if (!TextUtils.isEmpty(imFriendEntivityK.getPhone())) {
            layoutPhone.setVisibility(View.VISIBLE);
            String phoneOwn = imFriendEntivityK.getPhone();
            if (!TextUtils.isEmpty(phoneOwn)) {
                phone.setText(NumericCipher.encode(phoneOwn, "1"));
            }
        } else {
            layoutPhone.setVisibility(View.GONE);
        }


    }

    /**
     * 显示朋友圈预览图片
     */
    public void setCirclePics(final List<String> suc_image) {
        if (null != suc_image && suc_image.size() > 0) {
            suc_image.remove("");
            for (int i = suc_image.size() - 1; i >= 0; i--) {
                if (TextUtils.equals("", suc_image.get(i))) {
                    suc_image.remove(i);
                }
            }
            for (int j = 0; j < suc_image.size(); j++) {
                // The first image uses Glide directly with a placeholder and an error image. The
                // second and third go through ImageLoader.
                if (j == 0) {
                    String imgUrl = ImageLoader.getImageUrl(suc_image.get(0));
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_screen_green).error(R.mipmap.default_screen_green);
                    RequestBuilder<Drawable> builder = Glide.with(FriendDetailActivity.this)
                            .load(imgUrl);
                    builder.apply(options);
                    builder.into(img1);

                } else if (j == 1) {
                    ImageLoader.loadImage(FriendDetailActivity.this, suc_image.get(1), img2);
                } else if (j == 2) {
                    ImageLoader.loadImage(FriendDetailActivity.this, suc_image.get(2), img3);
                } else {
                    break;
                }
            }
        }
    }


    public void delFriend(String friendshipId) {
        // The reply goes to OnDelSuccess and onDelError. Closing the screen is driven by the
        // "OnDelSuccess" string event.
        mPresenter.deleteFriend(friendshipId, ChatUtils.getCurrentUserId());

    }


    /**
     * Receives string events. "1001" closes the screen only when the "refuseFriendInvete"
     * preference is "yes", and clears it first. This screen posts "1001" itself after syncing
     * details, so that event alone does not close it.
     */
    @Override
    public void onEvent(String event) {
        if (event.equals("1001")) {
            try {
                Object flag = SpUtils.get(this, "refuseFriendInvete", "");
                if ("yes".equals(flag)) {
                    SpUtils.put(this, "refuseFriendInvete", "");
                    finishActivity();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (event.equals("setRemark")) {
            // Reloads the record and redraws, but only when it is a friend entry. isBlack and the
            // button visibility are left as they were.
            if (0 != uid) {
                imFriendEntivityK = ChatUtils.findFriendById(uid);
            }
            if (null != imFriendEntivityK && imFriendEntivityK.getFriendType() > 0) {
                if (TextUtils.equals("1", imFriendEntivityK.getIsBeDel())) {
                    isMyFriend = false;
                    isBeDel = true;
                } else {
                    isMyFriend = true;
                }
                setHeadView();
                setViewText();
            }

        } else if (event.equals("OnDelSuccess")) {
            //好友删除成功后关闭页面
            finish();

        } else if ("1101".equals(event)) {
            finish();
        }
    }

    @Override
    public void onGetUserDetailByIdSuccess(ImFriendEntivity entivity) {
        // The marital status icon shows only for the value "1" from the server, whether or not a
        // local record exists.
        ivMaritalStatus.setVisibility(TextUtils.equals("1", entivity.getMaritalStatus()) ? View.VISIBLE : View.GONE);
        // Twelve profile fields are compared. If any differs, the server values are copied into
        // the stored record, and the session entry and the avatars on received messages are
        // updated to match.
        if (imFriendEntivityK != null) {
            //与本地信息比较，有不同就做数据更新
            boolean isChanged = !TextUtils.equals(entivity.getHeadUrl(), imFriendEntivityK.getHeadUrl())
                    || !TextUtils.equals(entivity.getName(), imFriendEntivityK.getName())
                    || !TextUtils.equals(entivity.getOccupation(), imFriendEntivityK.getOccupation())
                    || !TextUtils.equals(entivity.getMapId(), imFriendEntivityK.getMapId())
                    || !TextUtils.equals(entivity.getMaritalStatus(), imFriendEntivityK.getMaritalStatus())
                    || !TextUtils.equals(entivity.getQxNo(), imFriendEntivityK.getQxNo())
                    || !TextUtils.equals(entivity.getMobile(), imFriendEntivityK.getMobile())
                    || !TextUtils.equals(entivity.getCity(), imFriendEntivityK.getCity())
                    || !TextUtils.equals(entivity.getProvince(), imFriendEntivityK.getProvince())
                    || !TextUtils.equals(entivity.getSign(), imFriendEntivityK.getSign())
                    || !TextUtils.equals(entivity.getSex(), imFriendEntivityK.getSex())
                    || !TextUtils.equals(entivity.getIsStar(), imFriendEntivityK.getIsStar());
            if (isChanged) {
                ChatUtils.copyFriendInfo(imFriendEntivityK, entivity);
                // Looks up the conversation list entry for this uid under the current user's id.
                // Its avatar, display name and occupation are refreshed and saved.
                MessageEntivity messageEntivity = ReplyListManager.getInstance().findFriendSession("" + uid, "" + ChatUtils.getCurrentUserId(), "" + ChatUtils.getCurrentUserId());
                if (messageEntivity != null) {
                    messageEntivity.setImgUrl(entivity.getHeadUrl());
                    messageEntivity.setNick(ChatUtils.getFriendDisplayName(entivity));
                    messageEntivity.setOccupation(entivity.getOccupation());
                    messageEntivity.save();
                }
                //同步聊天记录中的头像
                List<ImMessage> messages = SugarRecord.find(ImMessage.class, "BELONG_TO = ? and FROM_ID = ?", new String[]{ChatUtils.getCurrentUserId(), "" + uid});
                if (messages != null && messages.size() > 0) {
                    for (ImMessage message : messages) {
                        if (!TextUtils.equals(message.getImageIconUrl(), entivity.getHeadUrl())) {
                            message.setImageIconUrl(entivity.getHeadUrl());
                            message.save();
                        }
                    }
                }
                // Two separate events are posted: the string "1001" and the integer 1003. EventBus
                // delivers them to subscribers of different parameter types.
                EventBus.getDefault().post("1001");
                EventBus.getDefault().post(1003);
            }
        } else {
            // No stored record exists, so one is built in memory with friendType -1 and userId
            // taken from the server id. It is not saved here; the call and chat paths save it
            // later.
            entivity.setFriendType(-1);
            entivity.setUserId(entivity.getId());
            imFriendEntivityK = new ImFriendEntivity();
            ChatUtils.copyFriendInfo(imFriendEntivityK, entivity);
        }
        setHeadView();
        setViewText();
        // Also takes the album from the detail reply, so the preview strip fills without a
        // separate loadPreview call.
        setCirclePics(entivity.getAlbum());
    }

    /**
     * Same filtering and three-image drawing as setCirclePics, applied to the preview reply's
     * album. Returning early has the same effect as break because nothing follows the loop.
     */
    @Override
    public void onPreviewSuccess(Circlepreview circlepreview) {
        if (circlepreview != null && circlepreview.getAlbum() != null && circlepreview.getAlbum().size() > 0) {
            circlepreview.getAlbum().remove("");
            for (int i = circlepreview.getAlbum().size() - 1; i >= 0; i--) {
                if (TextUtils.equals("", (CharSequence) circlepreview.getAlbum().get(i))) {
                    circlepreview.getAlbum().remove(i);
                }
            }
            for (int j = 0; j < circlepreview.getAlbum().size(); j++) {
                if (j == 0) {
                    String imgUrl = ImageLoader.getImageUrl(circlepreview.getAlbum().get(0));
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_screen_green).error(R.mipmap.default_screen_green);
                    RequestBuilder<Drawable> builder = Glide.with(FriendDetailActivity.this)
                            .load(imgUrl);
                    builder.apply(options);
                    builder.into(img1);

                } else if (j == 1) {
                    ImageLoader.loadImage(FriendDetailActivity.this, circlepreview.getAlbum().get(1), img2);
                } else if (j == 2) {
                    ImageLoader.loadImage(FriendDetailActivity.this, circlepreview.getAlbum().get(2), img3);
                } else {
                    return;
                }
            }
        }
    }


    /**
     * Posts the integer event 1003, confirms that the request was sent, then closes.
     */
    public void onRequestSuccess(AddFriendEntity entity) {
        EventBus.getDefault().post(1003);
        ToastUtils(getResources().getString(R.string.apply_send_success));
        finishActivity();

    }

    /**
     * Saves the returned record as the current user's non-blacklisted entry, posts "1001" and
     * 1004, then closes. With type 2 it first brings MainActivity to the top, clearing the
     * activities above it.
     */
    @Override
    public void onUserByIdSuccess(ImFriendEntivity entity) {
        entity.setCurrentid(ChatUtils.getCurrentUser().getUserId());
        entity.setIsBlack("0");
        if (entity.getUserId() == null)
            entity.setUserId(entity.getUserId());
        entity.save();
        EventBus.getDefault().post("1001");
        EventBus.getDefault().post(1004);
        ToastUtils(getResources().getString(R.string.agree_success));
        if (type == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishActivity();
        } else {
            finishActivity();
        }

    }

    private void requestFriend() {

    }

    public void onBlackSuccess(ValidateEntivity validateBaseEntivity) {

    }

    /**
     * 解除黑名单
     */
    public void removeBlack(final String destid, String firstId) {
        YunxinService.getInstance().removeBlack(destid, firstId).compose(RxSchedulers.ioMain()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity data) {
                EventBus.getDefault().post("ChatActivityNeedFinish");
                // The local flag is cleared only after the server accepts, and the chat opens with
                // the same two ids as the "sure" handler.
                imFriendEntivityK.setIsBlack("0");
                imFriendEntivityK.save();
                Bundle bundle = new Bundle();
                bundle.putLong("destid", imFriendEntivityK.getUserId());
                bundle.putLong("fromid", Long.parseLong(fromid));
                startActivity(ChatActivity.class, bundle);
                //推送黑名单
                try {
                    // Sends a system message carrying {"status":"0"} from the current user's yxId
                    // to the other side. A failure here is only logged, and the screen still
                    // closes.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", "0");
                    new ChatMessageSender(BaseApp.sContext).sendSystemMessage(jsonObject.toString(), destid,
                            ChatUtils.getCurrentUser().getYxId(), imFriendEntivityK.getYxId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                finishActivity();
            }
        });

    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager instance, so hideLoading dismisses whatever dialog
        // it currently holds.
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void OnDelSuccess(ValidateEntivity validateBaseEntivity) {

    }

    /**
     * Any presenter error sets userState to 1, so both call buttons refuse to call afterward.
     */
    @Override
    public void onError(ApiException ex) {
        ToastUtils2.show(ex.getDisplayMessage());
        userState = 1;
    }

    @Override
    public void onDelError(ApiException ex) {
        ToastUtils(ex.getDisplayMessage());

    }

    public void onAcceptSuccess(ImFriendEntivity entivity) {

    }

    public void onAcceptError(ApiException ex) {
        ToastUtils(getResources().getString(R.string.agree_error));

    }

    /**
     * Error code 2 triggers getUserById, whose success path saves the record and closes the
     * screen.
     */
    public void onRequestError(ApiException ex) {
        ToastUtils(ex.getDisplayMessage());
        if (ex.getCode() == 2) {
            getUserById("" + uid);
        }

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();

    }

    /**
     * Repeats initView's flag derivation but redraws only friend entries. On first start it runs
     * right after initView, and after onActivityResult when returning from the settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != imFriendEntivityK && imFriendEntivityK.getFriendType() > 0) {
            ivStar.setVisibility(TextUtils.equals("1", imFriendEntivityK.getIsStar()) ? View.VISIBLE : View.GONE);

            if (TextUtils.equals("1", imFriendEntivityK.getIsBeDel())) {
                isMyFriend = false;
                isBeDel = true;
            } else {
                isMyFriend = true;
                isBlack = TextUtils.equals("1", imFriendEntivityK.getIsBlack()) ? true : false;
                layout_btn_more.setVisibility(isBlack ? View.GONE : View.VISIBLE);
                layout_video.setVisibility(isBlack ? View.GONE : View.VISIBLE);
                if (isBlack) {
                    sure.setText("");
                    img_message.setVisibility(View.GONE);
                    tvLookNewUserTip.setVisibility(View.VISIBLE);
                    tvLookNewUserTip.setText("注：你已删除或拉黑对方，若需继续聊天，请点恢复");
                    sure.setTextColor(ContextCompat.getColor(this, R.color.color_2B8BF9));
                }
            }
            setHeadView();
            setViewText();
        }
    }

    /**
     * 检测对方是否注销
     *
     * @param destId 对方用户id
     */
    public void updateUserStates(final String destId) {
        YunxinService.getInstance().getUserById(ChatUtils.getCurrentUserId(), destId, yxId).compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Code 2 sets userState 2, and codes 3 to 6 set it to 1. Other codes only
                        // show the server message and leave userState unchanged.
                        if (e.getCode() == 2) {
                            userState = 2;
                            ToastUtils2.show("对方账户已注销");
                        } else if (e.getCode() == 3 || e.getCode() == 4 || e.getCode() == 6) {
                            userState = 1;
                            ToastUtils2.show("对方账号异常");
                        } else if (e.getCode() == 5) {
                            userState = 1;
                            ToastUtils2.show("对方账户被封禁");

                        } else {
                            ToastUtils2.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity data) {
                        try {
                            // A stored record gets each differing field copied from the server and
                            // is saved once, only if something changed.
                            ImFriendEntivity imFriend = ImFriendDao.getInstance().getFriendItem(destId);
                            if (imFriend != null) {
                                boolean isChanged = false;
                                //判断数据库个人信息和后台服务器上的个人信息相比较，有不同就做数据更新
                                if (!TextUtils.equals(imFriend.getMapId(), data.getMapId())) {
                                    imFriend.setMapId(data.getMapId());
                                    isChanged = true;
                                }
                                if (!TextUtils.equals(imFriend.getNickName(), data.getNickName())) {
                                    imFriend.setNickName(data.getNickName());
                                    isChanged = true;
                                }

                                if (!TextUtils.equals(imFriend.getSex(), data.getSex())) {
                                    imFriend.setSex(data.getSex());
                                    isChanged = true;
                                }
                                if (!TextUtils.equals(imFriend.getHeadUrl(), data.getHeadUrl())) {
                                    imFriend.setHeadUrl(data.getHeadUrl());
                                    isChanged = true;
                                }
                                if (!TextUtils.equals(imFriend.getOccupation(), data.getOccupation())) {
                                    imFriend.setOccupation(data.getOccupation());
                                    isChanged = true;
                                }
                                if (!TextUtils.equals(imFriend.getMapId(), data.getMapId())) {
                                    imFriend.setMapId(data.getMapId());
                                    isChanged = true;
                                }
                                if (!TextUtils.equals(imFriend.getMaritalStatus(), data.getMaritalStatus())) {
                                    imFriend.setMaritalStatus(data.getMaritalStatus());
                                    isChanged = true;
                                }
                                // The mobile is overwritten only when the stored record already
                                // has a non-empty one.
                                if (!TextUtils.isEmpty(imFriend.getMobile()) && !TextUtils.equals(imFriend.getMobile(), data.getMobile())) {
                                    imFriend.setMobile(data.getMobile());
                                    isChanged = true;
                                }
                                if (data.getIsForeign() != imFriend.getIsForeign()) {
                                    imFriend.setIsForeign(data.getIsForeign());
                                    isChanged = true;
                                }
                                if (!TextUtils.equals(imFriend.getLocation(), data.getLocation())) {
                                    imFriend.setLocation(data.getLocation());
                                    isChanged = true;
                                }
                                if (isChanged) {
                                    imFriend.save();
                                }
                            } else {
                                // With no stored record, a row with friendType 0 is created under
                                // fromid. fromid is already set because getUserDetailById ran
                                // before this request in initView.
                                ImFriendEntivity imfriend = new ImFriendEntivity();
                                imfriend.setFriendType(0);
                                imfriend.setCurrentid(Long.parseLong(fromid));
                                if (!TextUtils.isEmpty(data.getMobile()))
                                    imfriend.setMobile(data.getMobile());
                                if (!TextUtils.isEmpty(data.getYxId()))
                                    imfriend.setYxId(data.getYxId());
                                imfriend.setIsForeign(data.getIsForeign());
                                imfriend.setLocation(data.getLocation());
                                // Marks the row stranger 1 when the current user has sent this
                                // user at least one message, otherwise 2. Example: a count of 3
                                // gives 1, and a count of 0 gives 2.
                                if (getSendMsgCount(destId) > 0) {
                                    imfriend.setStranger(1);
                                } else {
                                    imfriend.setStranger(2);
                                }
                                imfriend.save();
                            }
                            //设置位置
                            if (data.getIsForeign() == 1) {
                                String strAddr = "".equals(data.getLocation()) ? ""
                                        : "".equals(data.getLocation()) ? ""
                                        : "".equals(data.getLocation()) ? ""
                                        : "";
                                tv_location_out.setText("" + strAddr + ")");
                                tv_location_out.setVisibility(View.VISIBLE);
                            } else {
                                tv_location_out.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取发送聊天消息的条数
     *
     * @param userId 用户id
     * @return 如果大于0证明发送过聊天消息，反之没有；可以判断陌生人
     */
    protected long getSendMsgCount(String userId) {
        long count = SugarRecord.count(ImMessage.class, " FROM_ID = ? and DEST_ID = ?  and BELONG_TO = ? and FROM_TYPE = ?", new String[]{fromid + "", userId + "", ChatUtils.getCurrentUserId() + "", "1"});
        String message = "getSendMsgCount: " + count;
        return count;
    }

    /**
     * 重新加回好友
     *
     * @param uid id
     */
    private void recoveryFriend(String uid) {
        ServerConfig.getInstance().recoveryFriend(uid).compose(RxSchedulers.ioMain()).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel data) {
                EventBus.getDefault().post("ChatActivityNeedFinish");
                //数据库同步信息;如果同步成功进入聊天界面;
                ImFriendDao.getInstance().reAddFriend(imFriendEntivityK);
                //刷新friend列表
                EventBus.getDefault().post("need_to_refresh_user_list");
                Bundle bundle1 = new Bundle();
                bundle1.putLong("destid", imFriendEntivityK.getUserId());
                bundle1.putLong("fromid", Long.parseLong(fromid));
                startActivity(ChatActivity.class, bundle1);
                finishActivity();

            }
        });
    }

    /**
     * Starts at 0. updateUserStates sets 2 for a deactivated account and 1 for abnormal or banned
     * ones, and onError also sets 1. Any value above 0 blocks both call buttons.
     */
    private int userState = 0;
}
