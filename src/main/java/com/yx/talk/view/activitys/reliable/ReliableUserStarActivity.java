/*
 * Runs the screen where the user fills in and submits a star profile and sees the review state of
 * an earlier submission. The profile holds a name, a category, an introduction, a head photo, up
 * to five credential pictures and a location. initView wires the controls and chooses what to show
 * from the cached star record, the cached request record or server calls. Pictures sit in the grid
 * adapter, always followed by a trailing "添加" placeholder while editing. Submitting runs
 * showTipDialog, then uploadImages, then sendContent, which sends the request and marks the cached
 * record as pending. The head photo is uploaded as soon as it is picked, and the location arrives
 * through onActivityResult.
 */
package com.yx.talk.view.activitys.reliable;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableMyUserDao;
import com.base.baselib.entry.dao.ReliableMyUserStarDao;
import com.base.baselib.entry.dao.ReliableUserStarReqDao;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.entry.sugar.ReliableMyUserStarEntity;
import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.StringCodec;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.LoadingDialogManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.GeoUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.adapters.ReliableEditPicAdapter;
import com.yx.talk.view.dialogs.ReliableTipDialog;
import com.yx.talk.view.dialogs.ReliableTypeSelectDialog;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ReliableUserStarActivity extends BaseActivity {

    /**
     * Limit compared in onActivityResult against the computed size of each picked credential
     * picture; a picture above it is skipped without a message.
     */
    private final static int IMAGE_SIZE = 1024 * 300;
    /**
     * Request code for the single head photo picker; onActivityResult uses it to route the result
     * to the head upload.
     */
    private static int CHOSE_CARD = 2222;
    /**
     * Request code for the multi-select credential picture picker.
     */
    private static int CHOSE_PICS = 1111;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.mGridView)
    RecyclerView mGridView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_reliable_address)
    TextView tv_reliable_address;
    @BindView(R.id.ll_reliable_address)
    LinearLayout ll_reliable_address;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.auth_result_tv)
    TextView authResultTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    /**
     * Guards gotoPhoto so the picker starts once per tap on the placeholder; the item click resets
     * it to false before asking for permissions.
     */
    boolean isgo = false;
    /**
     * Request code passed to LocationHelper and matched in onActivityResult; the location screen
     * answers with result code 11.
     */
    public static final int RESULT_LOCATION = 0X68;
    private ReliableEditPicAdapter adapter;
    private ReliableTypeSelectDialog reliableTypeSelectDialog;
    /**
     * Path of the head photo sent on submit. It is filled from cached or server data, or from the
     * server's reply after uploadImage finishes; a locally picked file alone does not set it.
     */
    private String userHead;
    private double latitude;
    private double longitude;
    /**
     * Human-readable address kept decoded here. sendContent encodes it with StringCodec before
     * sending, and the location result replaces it when reverse geocoding answers.
     */
    private String address;
    /**
     * Blocks grid taps and long presses while false; enableView and unEnableView keep it in step
     * with the enabled state of the inputs.
     */
    private boolean isCanEdit = true;


    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_star;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv.setText("成为达人");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        // The edit toggle stays hidden unless setDataView finds status 1 or 3, where a submitted
        // profile can be changed and sent again.
        okTv.setVisibility(View.GONE);
        okTv.setText("编辑");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as the toggle state: "编辑" switches the form to editable
                // and shows "取消", and the other branch locks it again.
                if (TextUtils.equals(okTv.getText().toString(), "编辑")) {
                    okTv.setText("取消");
                    isCanEdit = true;
                    enableView();
                } else {
                    okTv.setText("编辑");
                    unEnableView();
                    isCanEdit = false;
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });

        // Four columns; the adapter starts with only the placeholder, so a blank form shows a
        // single add tile.
        final GridLayoutManager layoutManager = new GridLayoutManager(ReliableUserStarActivity.this, 4);
        mGridView.setLayoutManager(layoutManager);
        adapter = new ReliableEditPicAdapter();
        mGridView.setAdapter(adapter);
        adapter.addData("添加");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) return;
                // Data size counts the placeholder, so a size above 5 means five pictures plus the
                // tile; for example, five pictures give size 6 and the toast.
                if (adapter.getData().size() > 5) { //如果照片的数量已经等于目标图片的数量
                    ToastUtils("图片数5张已满");
                } else {
                    // Only the last item, the placeholder, opens the picker; tapping an existing
                    // picture shows a hint instead.
                    if (position == (adapter.getData().size() - 1)) {
                        isgo = false;
                        getPersimmions();
                    } else {
                        ToastUtils(getResources().getString(R.string.long_upload_image));
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) return false;
                // Returns false whether or not the dialog opens, so the long press is never marked
                // as consumed.
                dialog(position);
                return false;
            }
        });

        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择图片去
                selectPhoto();
            }
        });
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserTypeDialog();
            }
        });
        ll_reliable_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLocation();
            }
        });

        // Startup choice. A cached star record is shown at once and is refreshed from the server
        // only while pending (status 2). Without one, the request record decides: a star request
        // on record fetches star info, otherwise a user request uses the cached user profile or
        // fetches it. With neither, the blank form stays.
        ReliableMyUserStarEntity myUserStarInfo = ReliableMyUserStarDao.getInstance().getMyUserInfo();
        if (myUserStarInfo != null) {
            if (myUserStarInfo.getStatus() == 2) {
                setDataView(myUserStarInfo);
                getMyUserStarInfo();
            } else {
                setDataView(myUserStarInfo);
            }
        } else {
            ReliableUserStarReqEntity reliableUserStarReqEntity = ReliableUserStarReqDao.getInstance().getUserStarReq();
            if (reliableUserStarReqEntity != null) {
                if (reliableUserStarReqEntity.getUserStarReq() == 1) {
                    getMyUserStarInfo();
                } else if (reliableUserStarReqEntity.getUserReq() == 1) {
                    ReliableMyUserEntity myUserInfo = ReliableMyUserDao.getInstance().getMyUserInfo();
                    if (myUserInfo == null) {
                        getMyUserInfo();
                    } else {
                        setUserDataView(myUserInfo);
                    }
                }
            }
        }
    }

    /**
     * Unlocks every input and appends the placeholder only when the last item is not already one,
     * so repeated calls never stack tiles.
     */
    private void enableView() {
        isCanEdit = true;
        ll_head.setClickable(true);
        et_name.setEnabled(true);
        et_introduce.setEnabled(true);
        ll_reliable_address.setClickable(true);
        ll_category.setClickable(true);

        // Reads the last item, so the adapter must hold at least one entry when this runs.
        if (!TextUtils.equals(adapter.getItem(adapter.getData().size() - 1), "添加")) {
            adapter.addData("添加");
        }
    }

    /**
     * Locks the inputs and drops the trailing placeholder if present, so no add tile shows for a
     * read-only profile.
     */
    private void unEnableView() {
        isCanEdit = false;
        ll_head.setClickable(false);
        et_name.setEnabled(false);
        et_introduce.setEnabled(false);
        ll_reliable_address.setClickable(false);
        ll_category.setClickable(false);

        if (TextUtils.equals(adapter.getItem(adapter.getData().size() - 1), "添加")) {
            adapter.remove(adapter.getData().size() - 1);
        }
    }

    //获取我的达人信息
    private void getMyUserStarInfo() {
        // Results arrive on the main thread and the subscription ends at ON_DESTROY; API errors
        // are ignored, so cached data stays on screen.
        YunxinService.getInstance().getMyReliableStarInfo()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(ReliableUserStarActivity.this, Lifecycle.Event.ON_DESTROY))
                )
                .subscribe(new ErrorObserver<ReliableMyUserStarEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ReliableMyUserStarEntity reliableMyUserStarEntity) {
                        if (reliableMyUserStarEntity != null) {
                            // Status 1 and 3 prepend a passed or rejected label to the audit
                            // reason, status 4 a banned label, and status 2 leaves it unchanged.
                            // The labelled text is what gets displayed and cached.
                            if (reliableMyUserStarEntity.getStatus() == 1) {
                                reliableMyUserStarEntity.setAuditReason("【审核通过】" + reliableMyUserStarEntity.getAuditReason());
                            } else if (reliableMyUserStarEntity.getStatus() == 2) {
                            } else if (reliableMyUserStarEntity.getStatus() == 3) {
                                reliableMyUserStarEntity.setAuditReason("【审核拒绝】原因：" + reliableMyUserStarEntity.getAuditReason());
                            } else if (reliableMyUserStarEntity.getStatus() == 4) {
                                reliableMyUserStarEntity.setAuditReason("【已封禁】原因: " + reliableMyUserStarEntity.getAuditReason());
                            }
                            setDataView(reliableMyUserStarEntity);
                            // Merges into the local cache. With no local record, the whole server
                            // entity is saved. Otherwise only status and audit reason are copied,
                            // so locally kept fields such as credentials stay as they were.
                            ReliableMyUserStarEntity recentReliableUserEntity = ReliableMyUserStarDao.getInstance().getMyUserInfo();
                            if (recentReliableUserEntity == null) {
                                reliableMyUserStarEntity.save();
                            } else {
                                recentReliableUserEntity.setStatus(reliableMyUserStarEntity.getStatus());
                                recentReliableUserEntity.setAuditReason(reliableMyUserStarEntity.getAuditReason());
                                recentReliableUserEntity.save();
                            }
                        }
                    }
                });
    }


    /**
     * Prefills the form from the general user profile rather than a star record. Head and name are
     * locked here while the other inputs stay editable. A null profile leaves the form unchanged.
     */
    private void setUserDataView(ReliableMyUserEntity myUserInfo) {
        if (myUserInfo != null) {
            if (TextUtils.isEmpty(myUserInfo.getPhotos())) {
                tv_head.setVisibility(View.VISIBLE);
                iv_head.setVisibility(View.GONE);
            } else {
                tv_head.setVisibility(View.GONE);
                iv_head.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(this, myUserInfo.getPhotos(), iv_head);
                // userHead is set only when the profile has a photo; otherwise it keeps its
                // earlier value.
                userHead = myUserInfo.getPhotos();
            }

            et_name.setText(myUserInfo.getName());
            if (!TextUtils.isEmpty(myUserInfo.getCredential())) {
                adapter.getData().clear();
                // Credentials are a comma-separated list; for example "/file/a,/file/b" gives two
                // tiles, and the placeholder is re-added after them.
                adapter.addData(Arrays.asList(myUserInfo.getCredential().split(",")));
                adapter.addData("添加");
            }
            ll_head.setClickable(false);
            et_name.setEnabled(false);
            // The stored address is encoded; it is decoded here so the field shows and later
            // re-encodes the plain text.
            address = StringCodec.decode(myUserInfo.getAddress());
            tv_reliable_address.setText(address);
            et_introduce.setText(myUserInfo.getIntroduce());
            latitude = myUserInfo.getLat();
            longitude = myUserInfo.getLon();
        }
    }

    //获取我的信息
    private void getMyUserInfo() {
        YunxinService.getInstance().getMyReliableInfo()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(ReliableUserStarActivity.this, Lifecycle.Event.ON_DESTROY))
                )
                .subscribe(new ErrorObserver<ReliableMyUserEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ReliableMyUserEntity myUserInfo) {
                        setUserDataView(myUserInfo);
                    }
                });
    }


    /**
     * Fills every field from a star record, then sets buttons and editability by status. Status 1
     * and 3 allow a resubmit with the reason shown, 2 shows a waiting message, and 4 shows the
     * reason or a banned message. Each of these is locked. Any other status gives an editable form
     * with a plain submit button.
     */
    private void setDataView(ReliableMyUserStarEntity myUserInfo) {
        if (TextUtils.isEmpty(myUserInfo.getPhotos())) {
            tv_head.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
        } else {
            tv_head.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, myUserInfo.getPhotos(), iv_head);
        }

        et_name.setText(myUserInfo.getName());

        address = StringCodec.decode(myUserInfo.getAddress());
        tv_reliable_address.setText(address);
        tv_category.setText(myUserInfo.getProfession());
        et_introduce.setText(myUserInfo.getIntroduce());
        userHead = myUserInfo.getPhotos();
        latitude = myUserInfo.getLat();
        longitude = myUserInfo.getLon();
        // The picture list is replaced without adding a placeholder; the enableView or
        // unEnableView call below decides whether one is appended. An empty credential string
        // leaves the current list, including its placeholder, as it is.
        if (!TextUtils.isEmpty(myUserInfo.getCredential())) {
            adapter.getData().clear();
            adapter.addData(Arrays.asList(myUserInfo.getCredential().split(",")));
        }
        if (myUserInfo.getStatus() == 1) {
            okTv.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("重新提交");

            if (!TextUtils.isEmpty(myUserInfo.getAuditReason())) {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText(myUserInfo.getAuditReason());
            } else {
                authResultTv.setVisibility(View.GONE);
            }
            unEnableView();
        } else if (myUserInfo.getStatus() == 2) {
            okTv.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
            authResultTv.setVisibility(View.VISIBLE);
            authResultTv.setText("您的申请已提交，请等待审核");
            unEnableView();
        } else if (myUserInfo.getStatus() == 3) {
            okTv.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("重新提交");

            if (!TextUtils.isEmpty(myUserInfo.getAuditReason())) {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText(myUserInfo.getAuditReason());
            } else {
                authResultTv.setVisibility(View.GONE);
            }
            unEnableView();
        } else if (myUserInfo.getStatus() == 4) {
            okTv.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(myUserInfo.getAuditReason())) {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText(myUserInfo.getAuditReason());
            } else {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText("您的达人身份已被封禁");
            }
            unEnableView();
        } else {
            okTv.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("提交");
            enableView();
        }
    }

    //删除图片确认框
    protected void dialog(final int position) {

        // The last position is the placeholder while editing and cannot be deleted.
        if (position == adapter.getData().size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ReliableUserStarActivity.this);
        builder.setMessage(getResources().getString(R.string.text_is_delete_img));
        builder.setTitle(getResources().getString(R.string.notic));
        builder.setPositiveButton(getResources().getString(R.string.todu_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Removes straight from the backing list and then refreshes the whole
                        // grid; any exception from the index is only printed.
                        try {
                            adapter.getData().remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.todu_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 权限申请
     */
    private void getPersimmions() {
        // Below Android M permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(ReliableUserStarActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                gotoPhoto();
            } else {//没有权限，申请权限。
                PermissionRequest permissionRequest = PermissionRequest.with(ReliableUserStarActivity.this);
                permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean b) {
                        // The boolean in onDenied leads to normalDialog when true and to a short
                        // failure toast when false.
                        if (b) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        // A partial grant (false) falls back to normalDialog instead of opening
                        // the picker.
                        if (b) {
                            gotoPhoto();
                        } else {
                            normalDialog();
                        }
                    }
                });

            }
        } else {
            gotoPhoto();
        }
    }


    private void gotoLocation() {
        {
            PermissionRequest permissionRequest = PermissionRequest.with(ReliableUserStarActivity.this);
            permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionRequest.request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> list, boolean b) {
                    ToastUtils2.show("没有权限，请开启");
                }

                @Override
                public void onGranted(List<String> list, boolean b) {
                    // The location screen is started only on a full grant; a partial grant does
                    // nothing.
                    if (b) {
                        LocationHelper.getInstance().startReliableLocation(ReliableUserStarActivity.this, RESULT_LOCATION);
                    }
                }
            });

        }
    }

    private void gotoPhoto() {

        if (!isgo) {
            ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
            imageSelectorBuilder.useCamera(true);
            imageSelectorBuilder.setSingle(false);
            // The data size includes the placeholder, so room is 5 minus pictures; for example,
            // two pictures give size 3 and 5 - 3 + 1 = 3 more selectable.
            imageSelectorBuilder.setMaxSelectCount(5 - adapter.getData().size() + 1);
            imageSelectorBuilder.setSelected(null);
            imageSelectorBuilder.canPreview(true);
            imageSelectorBuilder.start(ReliableUserStarActivity.this, CHOSE_PICS);
        }
        isgo = true;
    }

    //选择图片去
    private void selectPhoto() {
        // Single selection for the head photo; unlike the credential picker, no permission request
        // or isgo guard is used here.
        ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
        imageSelectorBuilder.useCamera(true);
        imageSelectorBuilder.setSingle(true);
        imageSelectorBuilder.canPreview(true);
        imageSelectorBuilder.start(this, CHOSE_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CHOSE_PICS) {
            if (intent != null) {
                //添加图片
                ArrayList<String> imgs = intent.getStringArrayListExtra("select_result");
                // Paths are handled one by one; a path whose file is missing shows a hint, and any
                // exception while loading is only printed.
                if (imgs.size() > 0) {
                    for (int i = 0; i < imgs.size(); i++) {
                        String isCamer = imgs.get(i);
                        try {
                            File file=new File(isCamer);
                            if(file.exists()) {
                                long baty = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(isCamer));

                                // Bitmap size divided by 8 and 1024; for example, a size of
                                // 8,192,000 gives 1000, below the 307,200 limit, so the picture is
                                // kept.
                                float mSizes = baty / 8F / 1024F;

                                if (mSizes > IMAGE_SIZE) {
                                    continue;
                                }
                                // Removes the placeholder, adds the picture, then re-adds the
                                // placeholder, so the add tile stays last after each picture.
                                adapter.remove(adapter.getData().size() - 1);
                                adapter.addData(isCamer);
                                adapter.addData("添加");

                            }else {
                                ToastUtils(getResources().getString(R.string.long_select_image));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (requestCode == CHOSE_CARD) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> imgs = intent.getStringArrayListExtra("select_result");
                if (imgs.size() > 0) {
                    String isCamer = imgs.get(0);
                    try {
                        // The local file is previewed at once, while userHead changes only after
                        // uploadImage gets a successful reply.
                        ImageLoader.loadLocalImage(ReliableUserStarActivity.this, isCamer, iv_head);
                        iv_head.setVisibility(View.VISIBLE);
                        tv_head.setVisibility(View.GONE);
                        uploadImage(new File(isCamer));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (requestCode == RESULT_LOCATION) {
            // Only result code 11 carries a location; any other result leaves the address and
            // coordinates unchanged.
            if (resultCode == 11) {
                String name = intent.getStringExtra("ste");
                String streetNumber = intent.getStringExtra("stenum");
                String poi = intent.getStringExtra("poi");
                // Latitude comes from the "lat" extra and longitude from "lut", each falling back
                // to 0 when absent.
                latitude = intent.getDoubleExtra("lat", 0);
                longitude = intent.getDoubleExtra("lut", 0);
                StringBuffer locationText = new StringBuffer("");

                // Empty parts are skipped, so street "A", number "" and place "B" display as "AB".
                if (!name.equals("")) {
                    locationText.append(name);
                }
                if (!streetNumber.equals("")) {
                    locationText.append(streetNumber);
                }
                if (!poi.equals("")) {
                    locationText.append(poi);
                }

                tv_reliable_address.setText(locationText.toString());
                // address, the value sent on submit, is set from the reverse geocode callback
                // rather than from the displayed text, so the two can differ. Until the callback
                // runs, address keeps its previous value.
                GeoUtils.reverseGeocode(longitude, latitude, new GeoUtils.NearLocationCallback() {
                    @Override
                    public void onResult(NearLocationBean nearAdreessEntity) {
                        address = nearAdreessEntity.getAddress();
                    }
                });
            }

        }
    }

    /**
     * Uploads only new local pictures, skipping the placeholder and paths starting with "/file/",
     * which are treated as already on the server. The returned paths go to sendContent. With
     * nothing to upload, sendContent runs with an empty string.
     */
    private void uploadImages() {
        final List<File> files = new ArrayList<>();
        for (String path : adapter.getData()) {
            if (!path.startsWith("/file/") && !"添加".equals(path)) {
                files.add(new File(path));
            }
        }
        if(files.size()>0) {
            LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.loading_uploading));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread; a null result stops the submission with a failure
                    // toast on the UI thread.
                    final ImageEntity imageEntity = FileTransfer.uploadFamilyImages(files, ChatUtils.getCurrentUserId());
                    StringBuffer sb = new StringBuffer("");
                    if (imageEntity == null) {
                        LoadingDialogManager.getInstance().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ReliableUserStarActivity.this.ToastUtils(getResources().getString(R.string.fail_upload_image));

                            }
                        });
                    } else {
                        List<String> list = imageEntity.getData();
                        // Joins the returned paths with commas and no trailing comma; for example,
                        // ["u1","u2"] gives "u1,u2" and a single item gives "u1".
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(list.get(i));
                            if (list.size() > 1 && i != list.size() - 1) {
                                sb.append(",");
                            }
                        }
                        LoadingDialogManager.getInstance().dismiss();
                        sendContent(sb.toString());
                    }
                }
            }).start();
        }else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendContent("");
                }
            }).start();
        }
    }

    private void showTipDialog() {
        XPopup.Builder builder = new XPopup.Builder(ReliableUserStarActivity.this);
        // Nothing is uploaded or sent until the user confirms in the tip popup.
        BasePopupView basePopupView = new ReliableTipDialog(ReliableUserStarActivity.this, new ReliableTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                uploadImages();
            }
        });
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    private void showUserTypeDialog() {
        KeyboardUtils.hideSoftInput(this);
        final List<String> user_type = new ArrayList<>();
        final String[] type = getResources().getStringArray(R.array.user_type);
        user_type.addAll(Arrays.asList(type));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ReliableUserStarActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                // The first picker column index chooses from the user_type array; the chosen text
                // is what sendContent sends as the profession.
                tv_category.setText(user_type.get(i));
            }
        }).build();
        pvOptions.setPicker(user_type);
        pvOptions.show();
    }

    //上传头像
    private void uploadImage(final File file) {
        LoadingDialogManager.getInstance().showWithMessage(ReliableUserStarActivity.this, "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The reply is parsed as JSON; code "1" means success, and the first entry of its
                // data array becomes userHead.
                String result = FileTransfer.uploadFamilyFile(file, "", ChatUtils.getCurrentUserId(), false);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String photoPath;
                    if (code.equals("1")) {
                        photoPath = object.getJSONArray("data").getString(0);
                        userHead = photoPath;
                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.fail_upload_photo));
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed, or has no data entry, ends here with the
                    // dialog closed and a failure toast on the UI thread.
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ReliableUserStarActivity.this.ToastUtils(getResources().getString(R.string.fail_upload_photo));
                        }
                    });
                }
            }
        }.start();
    }


    /**
     * Validates and masks the name, builds the credential list, fills the cached star entity and
     * sends the request. The entity is saved only after the server accepts. An empty name stops
     * here with a toast.
     */
    private void sendContent(String goal_ids) {
        String people_name = et_name.getText().toString().trim();
        String people_category = tv_category.getText().toString().trim();
        String people_introduce = et_introduce.getText().toString().trim();


        if (TextUtils.isEmpty(people_name)) {
            ToastUtils("请输入姓名");
            return;
        }

        // Masks one character: for 2 or 3 characters the one at index 1, for more the one at index
        // 2. For example, "李小明" becomes "李*明". String.replace swaps every occurrence of that
        // character, not only the one at the chosen index.
        if (people_name.length() == 2 || people_name.length() == 3) {//两个字
            String start = people_name.substring(1, 2);
            String replaceStart = people_name.replace(start, "*");
            people_name = replaceStart;
        } else if (people_name.length() > 3) {//多于3个字
            String start = people_name.substring(2, 3);
            String replaceStart = people_name.replace(start, "*");
            people_name = replaceStart;
        }

        StringBuilder stringBuilder = new StringBuilder();
        String path = "";
        // Keeps already uploaded "/file/" entries, each followed by a comma. The placeholder and
        // local paths do not match and are left out.
        for (String s : adapter.getData()) {
            if (s.startsWith("/file/")) {
                path += s;
                path += ",";
            }
        }
        // New paths are appended after the trailing comma; with none, that comma is trimmed. For
        // example, ["/file/a"] plus "x,y" gives "/file/a,x,y", and ["/file/a"] alone gives
        // "/file/a".
        if (!TextUtils.isEmpty(goal_ids)) {
            path += goal_ids;
        } else if (!TextUtils.isEmpty(path)) {
            path = path.substring(0, path.lastIndexOf(","));
        }
        stringBuilder.append(path);
        StringBuilder endPath = new StringBuilder();
        endPath.append(stringBuilder);

        String finalPeople_name = people_name;
        String finalAddress = StringCodec.encode(address);


        // Reuses the cached record when there is one, so the fields set below overwrite it in
        // place; the save happens only in onSuccess.
        ReliableMyUserStarEntity starEntity = ReliableMyUserStarDao.getInstance().getMyUserInfo();
        if (starEntity == null) {
            starEntity = new ReliableMyUserStarEntity();
        }
        starEntity.setUserId(ChatUtils.getCurrentUserId());
        starEntity.setName(finalPeople_name);
        starEntity.setAddress(finalAddress);
        starEntity.setPhotos(userHead);
        starEntity.setCredential(endPath.toString());
        starEntity.setIntroduce(people_introduce);
        starEntity.setProfession(people_category);
        starEntity.setLat(latitude);
        starEntity.setLon(longitude);

        final ReliableMyUserStarEntity myStarEntity = starEntity;
        // Sends the masked name, encoded address, head path, credential list, category,
        // introduction and coordinates.
        YunxinService.getInstance().reliableUserStar(people_name, finalAddress, userHead, endPath.toString(), people_category, people_introduce, latitude, longitude)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show(validateEntivity.getInfo());
                        // Marks the local record as pending (status 2). The next time the screen
                        // opens, initView shows it and refreshes it from the server.
                        myStarEntity.setStatus(2);
                        myStarEntity.save();
                        ReliableUserStarReqEntity reliableUserStarReqEntity = ReliableUserStarReqDao.getInstance().getUserStarReq();
                        if (reliableUserStarReqEntity == null) {
                            reliableUserStarReqEntity = new ReliableUserStarReqEntity();
                            reliableUserStarReqEntity.setUserId(ChatUtils.getCurrentUserId());
                        }
                        // Records that a star request exists, creating the request record for the
                        // current user if needed, so later launches fetch star info even without a
                        // cached star record.
                        if (reliableUserStarReqEntity.getUserStarReq() != 1) {
                            reliableUserStarReqEntity.setUserStarReq(1);
                            reliableUserStarReqEntity.save();
                        }
                        finishActivity();
                    }
                });
    }


}
