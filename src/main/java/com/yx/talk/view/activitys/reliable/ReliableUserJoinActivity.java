/*
 * Collects and submits a technician certification form: portrait, name, ID card number and
 * validity, address with coordinates, phone, service categories, introduction, two ID card images
 * and a grid of credential pictures. initView wires the widgets and fills the form from the
 * locally cached profile, a server fetch or a starred-profile record, and the status found there
 * decides whether the form is editable. Single images go through selectPhoto, onActivityResult and
 * uploadImage, which stores the returned server path in the slot chosen by imgPosition. Submitting
 * runs showTipDialog, uploadImages and sendContent in that order, so local credential pictures are
 * uploaded before the form is sent and the cached profile is then marked pending.
 */
package com.yx.talk.view.activitys.reliable;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.StringCodec;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可靠人 加入
 */
public class ReliableUserJoinActivity extends BaseActivity {

    /**
     * Guards gotoPhoto against opening the multi-image picker twice: tapping the add tile clears
     * it, gotoPhoto launches only while it is false and then sets it.
     */
    boolean isgo=false;
    /**
     * Request code for the location screen; onActivityResult reads the chosen address only when
     * this code comes back with result code 11.
     */
    public static final int RESULT_LOCATION = 104;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.m_grid)
    RecyclerView mGridView;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.tv_card_time)
    TextView tv_card_time;
    @BindView(R.id.ll_card_time)
    LinearLayout ll_card_time;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_reliable_address)
    TextView tv_reliable_address;
    @BindView(R.id.ll_reliable_address)
    LinearLayout ll_reliable_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.authId1_tv)
    TextView authId1Tv;
    @BindView(R.id.authId1_ll)
    LinearLayout authId1Ll;
    @BindView(R.id.authId1_iv)
    ImageView authId1Iv;
    @BindView(R.id.authId2_tv)
    TextView authId2Tv;
    @BindView(R.id.authId2_ll)
    LinearLayout authId2Ll;
    @BindView(R.id.authId2_iv)
    ImageView authId2Iv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.authResult_tv)
    TextView authResultTv;


    /**
     * Grid data holds credential entries as strings: entries beginning with "/file/" are treated
     * as already on the server, other entries as local file paths, and the literal "添加" as the add
     * tile, kept last while the form is editable.
     */
    private ReliableEditPicAdapter adapter;
    /**
     * Request code for the multi-image credential picker, handled in onActivityResult by inserting
     * each accepted path before the add tile.
     */
    private static int CHOSE_PICS = 0x457;
    /**
     * Request code for the single-image picker shared by the portrait and both ID card slots;
     * imgPosition tells which slot a result belongs to.
     */
    private static int CHOSE_CARD = 2222;
    /**
     * Upper limit compared against the size computed in onActivityResult; credential pictures
     * above it are skipped without any message.
     */
    private static final int IMAGE_SIZE = 300 * 1024;

    private ReliableTypeSelectDialog reliableTypeSelectDialog;
    /**
     * Set by the three image click listeners before the picker opens, and read again both when the
     * picker returns and when the upload thread finishes, so the uploaded path lands in whichever
     * slot is current at that moment.
     */
    private int imgPosition = 0;//0 头像  1 正面 2 反面
    /**
     * Server paths of the portrait and the two ID card images; set by uploadImage after a
     * successful upload or from a loaded profile, and sent unchanged by sendContent.
     */
    private String userHead;
    private String id1Str;
    private String id2Str;
    /**
     * Filled by the category dialog callback or from the cached profile and sent as they are; both
     * stay empty until one of these runs.
     */
    private String categoryIds = "";
    private String categoryNames = "";
    /**
     * Address text that is submitted; it comes from the reverse geocode callback, not from the
     * text shown in tv_reliable_address, and goes through StringCodec.encode before sending and
     * StringCodec.decode when loaded.
     */
    private String address;
    /**
     * Coordinates from the location screen or a loaded profile; both stay 0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * Whether the form may be changed; the grid click and long click listeners return early while
     * it is false.
     */
    private boolean isCanEdit = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_join_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("师傅技师认证");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        okTv.setText("编辑");
        okTv.setVisibility(View.GONE);
        // The button's own text holds the mode: "编辑" unlocks the form and changes the text to
        // "取消", which locks it again and restores "编辑".
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Confirm only opens the tip dialog; the upload and submission start from that dialog's
        // confirm callback.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
        // 照片
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mGridView.setLayoutManager(gridLayoutManager);
        adapter = new ReliableEditPicAdapter();
        mGridView.setAdapter(adapter);
        // The add tile is appended first so a fresh form shows only it; setDataView may clear it
        // later.
        adapter.addData("添加");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) {
                    return;
                }
                // Size counts the add tile, so more than five entries means five pictures are
                // already present and the tap is refused; four pictures plus the tile give size 5
                // and the tap goes through.
                if (adapter.getData().size() > 5) {
                    ToastUtils("图片数5张已满");
                    return;
                }
                // Only the last position, the add tile, opens the picker; tapping a picture just
                // hints that a long press deletes it.
                if (position == adapter.getData().size() - 1) {
                    isgo=false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.long_press_to_delet));
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) {
                    return false;
                }
                // dialog ignores the last position, so a long press on the add tile does nothing.
                dialog(position);
                return false;
            }
        });
        // Each of the three image rows records its slot in imgPosition before opening the same
        // single-image picker.
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 0;
                selectPhoto();
            }
        });
        authId1Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 1;
                selectPhoto();
            }
        });
        authId2Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 2;
                selectPhoto();
            }
        });
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryDialog();
            }
        });
        ll_card_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectCardDateDialog();
            }
        });
        ll_reliable_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLocation();
            }
        });
        // 初始化界面
        ReliableMyUserEntity myUserInfo = ReliableMyUserDao.getInstance().getMyUserInfo();
        if (myUserInfo != null) {
            if (myUserInfo.getStatus() == 2) {
                setDataView(myUserInfo);
                getMyUserInfo();
            } else {
                setDataView(myUserInfo);
            }

        } else {
            // Without a cached profile the request record decides: a user request fetches the
            // profile from the server, otherwise a star request uses the cached star profile or
            // fetches it when none is stored.
            ReliableUserStarReqEntity userStarReq = ReliableUserStarReqDao.getInstance().getUserStarReq();
            if (userStarReq != null) {
                if (userStarReq.getUserReq() == 1) {
                    getMyUserInfo();
                } else if (userStarReq.getUserStarReq() == 1) {
                    ReliableMyUserStarEntity myUserInfo1 = ReliableMyUserStarDao.getInstance().getMyUserInfo();
                    if (myUserInfo1 == null) {
                        getMyUserStarInfo();
                    } else {
                        setStarDataView(myUserInfo1);
                    }
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Opens a single-selection picker with camera and preview; the result returns to
     * onActivityResult under CHOSE_CARD.
     */
    private void selectPhoto() {
        ImageSelector.ImageSelectorBuilder resultView = ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true);
            resultView.start(this, CHOSE_CARD);
    }

    /**
     * The dialog is created once and reused, so its state persists between openings; its callback
     * overwrites both category fields and the label.
     */
    private void showCategoryDialog() {
        if (reliableTypeSelectDialog == null) {
            reliableTypeSelectDialog = new ReliableTypeSelectDialog(ReliableUserJoinActivity.this, null, new ReliableTypeSelectDialog.OnSelectTypeListener() {
                @Override
                public void onSelect(String ids, String names) {
                    categoryIds = ids;
                    categoryNames = names;
                    tv_category.setText(categoryNames);
                }
            });
        }
        new XPopup.Builder(ReliableUserJoinActivity.this)
                .asCustom(reliableTypeSelectDialog)
                .show();
    }

    /**
     * Submission starts only from this dialog's confirm callback.
     */
    private void showTipDialog() {
        new XPopup.Builder(ReliableUserJoinActivity.this)
                .asCustom(new ReliableTipDialog(ReliableUserJoinActivity.this, new ReliableTipDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        uploadImages();
                    }
                }))
                .show();
    }

    /**
     * Unlocks every input and makes sure the grid ends with the add tile so pictures can be added;
     * unEnableView undoes both, removing the tile only when it is the last entry.
     */
    private void enableView() {
        isCanEdit = true;
        ll_head.setClickable(true);
        et_name.setEnabled(true);
        et_card.setEnabled(true);
        ll_card_time.setClickable(true);
        ll_reliable_address.setClickable(true);
        et_phone.setEnabled(true);
        ll_category.setClickable(true);
        et_introduce.setEnabled(true);
        authId1Ll.setClickable(true);
        authId2Ll.setClickable(true);
        if (!TextUtils.equals((CharSequence) adapter.getItem(adapter.getData().size() - 1), "添加")) {
            adapter.addData("添加");
        }
    }

    private void unEnableView() {
        isCanEdit = false;
        ll_head.setClickable(false);
        et_name.setEnabled(false);
        et_card.setEnabled(false);
        ll_card_time.setClickable(false);
        ll_reliable_address.setClickable(false);
        et_phone.setEnabled(false);
        ll_category.setClickable(false);
        et_introduce.setEnabled(false);
        authId1Ll.setClickable(false);
        authId2Ll.setClickable(false);
        if (TextUtils.equals((CharSequence) adapter.getItem(adapter.getData().size() - 1), "添加")) {
            adapter.remove(adapter.getData().size() - 1);
        }
    }

    /**
     * Two choices: index 0 writes "长期" directly as the validity text, index 1 opens the calendar
     * picker for a specific date.
     */
    private void showSelectCardDateDialog() {
        KeyboardUtils.hideSoftInput(this);
        List<String> options = new ArrayList<>();
        options.add("长期");
        options.add("选择时间");

        OptionsPickerView bpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    tv_card_time.setText(options.get(options1));
                } else {
                    showSelectDateDialog();
                }
            }
        })
                .build();

        bpv.setPicker(options);
        bpv.show();

    }

    /**
     * Calendar months are zero-based, so the range runs from 1 January 2020 to 31 December 2100;
     * the picker opens on the current date.
     */
    private void showSelectDateDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2020, 0, 1);
        endDate.set(2100, 11, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                tv_card_time.setText(time);
            }
        });
        // Only the year, month and day wheels are shown, and the chosen date is written as
        // yyyy-MM-dd, for example 2031-07-05.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText(getResources().getString(R.string.cancel));
        pvTime.setSubmitText(getResources().getString(R.string.confirm));
        pvTime.setContentTextSize(14);
        pvTime.setTitleSize(16);
        pvTime.setTitleText("请选择时间");
        pvTime.setOutSideCancelable(false);
        pvTime.setTitleColor(0xFF000000);
        pvTime.setSubmitColor(getResources().getColor(R.color.rgb_D9D9D9));
        pvTime.setCancelColor(getResources().getColor(R.color.rgb_ff9f2d));
        pvTime.setTitleBgColor(getResources().getColor(R.color.rgb_ff3933));
        pvTime.setBgColor(getResources().getColor(R.color.rg_666666));
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.setDecorView(null);
        TimePickerView timePickerView = pvTime.build();
        timePickerView.show();
    }

    /**
     * The picker limit is six minus the grid size, with the add tile counted: two pictures plus
     * the tile give size 3, allowing three more, which keeps the total at five.
     */
    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder resultView = ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false);
                resultView.setMaxSelectCount(6 - adapter.getData().size())
                        .setSelected(null)
                        .canPreview(true);
                resultView.start(this, CHOSE_PICS);
        }
        isgo=true;
    }

    /**
     * On Android 6.0 and later the storage and camera permissions are checked first; on older
     * versions the picker opens directly.
     */
    private void getPersimmions() {
        /**
         * 获取必要的权限 读/相机
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                gotoPhoto();
            } else {
                PermissionRequest permissionRequest = PermissionRequest.with(ReliableUserJoinActivity.this);
                permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean b) {
                        if (b) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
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

    /**
     * The location screen starts only when the grant callback reports its flag as true; its result
     * returns under RESULT_LOCATION.
     */
    private void gotoLocation() {
        PermissionRequest request = PermissionRequest.with(ReliableUserJoinActivity.this);
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean b) {
                ToastUtils2.show("没有权限，请开启");
            }

            @Override
            public void onGranted(List<String> list, boolean b) {
                if (b) {

                    LocationHelper.getInstance().startReliableLocation(ReliableUserJoinActivity.this, ReliableUserJoinActivity.RESULT_LOCATION);

                }

            }
        });
    }

    /**
     * 设置回显数据
     *
     * @param entity
     */
    private void setDataView(ReliableMyUserEntity entity) {
        // Copies every profile field into the views and into the fields sendContent submits, so a
        // later submission resends unchanged values. Credentials replace the grid data, split on
        // commas: "/file/a,/file/b" gives two entries.
        if (TextUtils.isEmpty(entity.getPhotos())) {
            tv_head.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
        } else {
            tv_head.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ReliableUserJoinActivity.this, entity.getPhotos(), iv_head);
        }
        et_name.setText(entity.getName());
        et_card.setText(entity.getIdcard());
        tv_card_time.setText(entity.getIdValidDate());
        address = StringCodec.decode(entity.getAddress());
        tv_reliable_address.setText(address);
        et_phone.setText(entity.getPhone());
        tv_category.setText(entity.getCategoryName());
        et_introduce.setText(entity.getIntroduce());
        userHead = entity.getPhotos();
        id1Str = entity.getIdcardFront();
        id2Str = entity.getIdcardBack();
        categoryIds = entity.getCategoryId();
        categoryNames = entity.getCategoryName();
        latitude = entity.getLat();
        longitude = entity.getLon();
        // The grid is cleared before credentials are added; the add tile comes back only through
        // enableView in the final branch or through the edit button.
        adapter.getData().clear();
        if (!TextUtils.isEmpty(entity.getCredential())) {
            adapter.addData(Arrays.asList(entity.getCredential().split(",")));
        }
        if (TextUtils.isEmpty(entity.getIdcardFront())) {
            authId1Tv.setVisibility(View.VISIBLE);
            authId1Iv.setVisibility(View.GONE);
        } else {
            authId1Tv.setVisibility(View.GONE);
            authId1Iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ReliableUserJoinActivity.this, entity.getIdcardFront(), authId1Iv);
        }

        if (TextUtils.isEmpty(entity.getIdcardBack())) {
            authId2Tv.setVisibility(View.VISIBLE);
            authId2Iv.setVisibility(View.GONE);
        } else {
            authId2Tv.setVisibility(View.GONE);
            authId2Iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ReliableUserJoinActivity.this, entity.getIdcardBack(), authId2Iv);
        }

        // Status picks the layout: 1 and 3 show the edit and confirm buttons with the review text,
        // 2 hides both with a fixed waiting message, 4 hides both and shows the reason or a fixed
        // ban message; all four lock the form. Any other status unlocks it and labels the confirm
        // button as submit.
        if (entity.getStatus() == 1) {
            // 审核通过
            okTv.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getAuditReason())) {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText(entity.getAuditReason());
            } else {
                authResultTv.setVisibility(View.GONE);
            }
            unEnableView();
        } else if (entity.getStatus() == 2) {
            // 等待审核
            okTv.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
            authResultTv.setVisibility(View.VISIBLE);
            authResultTv.setText("您的申请已提交，请等待审核");
            unEnableView();
        } else if (entity.getStatus() == 3) {
            // 审核失败
            okTv.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getAuditReason())) {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText(entity.getAuditReason());
            } else {
                authResultTv.setVisibility(View.GONE);
            }
            unEnableView();
        } else if (entity.getStatus() == 4) {
            // 封禁
            okTv.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entity.getAuditReason())) {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText(entity.getAuditReason());
            } else {
                authResultTv.setVisibility(View.VISIBLE);
                authResultTv.setText("您的师傅技师身份已被封禁");
            }
            unEnableView();
        } else {
            enableView();
            okTv.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("提交");
        }

    }

    /**
     * Fills only portrait, name, credentials, address, introduction and coordinates from the star
     * profile and locks the portrait and name; other fields keep their current values. A null
     * entity leaves the form unchanged.
     */
    private void setStarDataView(ReliableMyUserStarEntity entity) {
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getPhotos())) {
                tv_head.setVisibility(View.VISIBLE);
                iv_head.setVisibility(View.GONE);
            } else {
                tv_head.setVisibility(View.GONE);
                iv_head.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(ReliableUserJoinActivity.this, entity.getPhotos(), iv_head);
                userHead = entity.getPhotos();
            }

            et_name.setText(entity.getName());
            // The grid is replaced only when credentials exist, and the add tile is appended after
            // them.
            if (!TextUtils.isEmpty(entity.getCredential())) {
                adapter.getData().clear();
                adapter.addData(Arrays.asList(entity.getCredential().split(",")));
                adapter.addData("添加");
            }
            ll_head.setClickable(false);
            et_name.setEnabled(false);
            address = StringCodec.decode(entity.getAddress());
            tv_reliable_address.setText(address);
            et_introduce.setText(entity.getIntroduce());
            latitude = entity.getLat();
            longitude = entity.getLon();
        }
    }

    /**
     * Fetches the profile, prefixes the review reason with a label for statuses 1, 3 and 4, shows
     * it and stores it; an API error is ignored and the current form stays.
     */
    private void getMyUserInfo() {
        YunxinService.getInstance().getMyReliableInfo()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliableMyUserEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ReliableMyUserEntity entity) {
                        if (entity != null) {
                            if (entity.getStatus() == 1) {
                                entity.setAuditReason("【审核通过】" + (entity.getAuditReason() == null ? "" : entity.getAuditReason()));
                            } else if (entity.getStatus() == 2) {
                            } else if (entity.getStatus() == 3) {
                                entity.setAuditReason("【审核拒绝】原因：" + (entity.getAuditReason() == null ? "" : entity.getAuditReason()));
                            } else if (entity.getStatus() == 4) {
                                entity.setAuditReason("【已封禁】原因: " + (entity.getAuditReason() == null ? "" : entity.getAuditReason()));
                            }
                            setDataView(entity);
                            // With no cached profile the fetched one is saved whole; otherwise
                            // only its status and review reason are copied onto the cached record,
                            // so locally held fields stay as they were.
                            ReliableMyUserDao myUserDao = ReliableMyUserDao.getInstance();
                            ReliableMyUserEntity myUserInfo = myUserDao.getMyUserInfo();
                            if (myUserInfo == null) {
                                entity.save();
                            } else {
                                myUserInfo.setStatus(entity.getStatus());
                                myUserInfo.setAuditReason(entity.getAuditReason());
                                myUserInfo.save();
                            }
                        }
                    }
                });
    }

    /**
     * The fetched star profile goes straight to setStarDataView; errors are ignored.
     */
    private void getMyUserStarInfo() {
        YunxinService.getInstance().getMyReliableStarInfo()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliableMyUserStarEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ReliableMyUserStarEntity entity) {
                        setStarDataView(entity);
                    }
                });
    }

    /**
     * 发送内容
     */
    private void sendContent(String credential) {
        // Only the name is checked; an empty name stops with a toast, while every other field may
        // be empty.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String idCard = et_card.getText().toString().trim();
        String idCardTime = tv_card_time.getText().toString().trim();
        String introduce = et_introduce.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils("请输入姓名");
            return;
        } else {
            // Masks the character at index 1 for two or three characters and at index 2 for longer
            // names; String.replace swaps every occurrence of that character, so "ABC" becomes
            // "A*C" and "ABCD" becomes "AB*D". The masked name is both stored and sent.
            if (name.length() == 2 || name.length() == 3) {
                name = name.replace(name.substring(1, 2), "*");
            } else if (name.length() > 3) {
                name = name.replace(name.substring(2, 3), "*");
            }
        }
        // Credential string: each grid entry starting with "/file/" plus a comma, then the newly
        // uploaded paths, so "/file/a" with credential "x,y" gives "/file/a,x,y". With no new
        // paths the trailing comma is dropped, giving "/file/a".
        StringBuilder builder = new StringBuilder();
        for (String item : adapter.getData()) {
            if (item.startsWith("/file/")) {
                builder.append(item);
                builder.append(",");
            }
        }
        if (!TextUtils.isEmpty(credential)) {
            builder.append(credential);
        } else {
            if (!TextUtils.isEmpty(builder)) {
                builder.deleteCharAt(builder.lastIndexOf(","));
            }
        }
        // The encoded address is what is both cached and sent.
        String endStr = StringCodec.encode(address);
        // Updates the cached profile when present, otherwise a new one; it is saved only after the
        // server accepts the request.
        ReliableMyUserEntity myUserInfo = ReliableMyUserDao.getInstance().getMyUserInfo();
        if (myUserInfo == null) {
            myUserInfo = new ReliableMyUserEntity();
        }
        myUserInfo.setUserId(ChatUtils.getCurrentUserId());
        myUserInfo.setName(name);
        myUserInfo.setPhotos(userHead);
        myUserInfo.setPhone(phone);
        myUserInfo.setAddress(endStr);
        myUserInfo.setIdcard(idCard);
        myUserInfo.setIdValidDate(idCardTime);
        myUserInfo.setIdcardFront(id1Str);
        myUserInfo.setIdcardBack(id2Str);
        myUserInfo.setCredential(builder.toString());
        myUserInfo.setCategoryId(categoryIds);
        myUserInfo.setCategoryName(categoryNames);
        myUserInfo.setIntroduce(introduce);
        myUserInfo.setLat(latitude);
        myUserInfo.setLon(longitude);
        ReliableMyUserEntity userToSave = myUserInfo;
        YunxinService.getInstance().reliableUserJoin(name, phone, endStr, idCard, idCardTime, userHead, id1Str, id2Str, builder.toString(), categoryIds, categoryNames, introduce, 1, latitude, longitude)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        // On success the saved profile is marked pending (status 2), so the next
                        // opening shows the waiting layout and refetches from the server.
                        userToSave.setStatus(2);
                        userToSave.save();
                        finishActivity();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path that exists and is within IMAGE_SIZE is inserted by removing the
        // trailing add tile, appending the path and re-adding the tile, so the tile stays last; a
        // missing file shows a toast and is skipped.
        if (requestCode == CHOSE_PICS) {//获取相册
            if (data != null) {
                ArrayList<String> pathlist = data.getStringArrayListExtra("select_result");
                if (pathlist.size() > 0) {
                    for (int i = 0; i < pathlist.size(); i++) {
                        String path = pathlist.get(i);
                        try {

                            File file = new File(path);
                            if (file.exists()) {
                                Bitmap bmp = BitmapUtils3.loadBitmap(path);
                                // Size is the bitmap size divided by 8 and then by 1024 before the
                                // comparison with IMAGE_SIZE.
                                float size = BitmapUtils3.getBitmapSize(bmp) / (8.0f) / (1024.0f);

                                if (size > IMAGE_SIZE) {
                                    continue;
                                }
                                adapter.remove(adapter.getData().size() - 1);
                                adapter.addData(path);
                                adapter.addData("添加");
                            } else {
                                ToastUtils(getResources().getString(R.string.select_image_again));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } else if (requestCode == CHOSE_CARD) {
            // The preview is shown at once from the local file, then the file is uploaded; the
            // server path reaches userHead, id1Str or id2Str only when uploadImage succeeds.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathlist = data.getStringArrayListExtra("select_result");

                if (pathlist.size() > 0) {
                    String path = pathlist.get(0);
                    try {
                        if (imgPosition == 0) {
                            ImageLoader.loadLocalImage(ReliableUserJoinActivity.this, path, iv_head);
                            iv_head.setVisibility(View.VISIBLE);
                            tv_head.setVisibility(View.GONE);
                        } else if (imgPosition == 1) {
                            ImageLoader.loadLocalImage(ReliableUserJoinActivity.this, path, authId1Iv);
                            authId1Iv.setVisibility(View.VISIBLE);
                            authId1Tv.setVisibility(View.GONE);
                        } else if (imgPosition == 2) {
                            ImageLoader.loadLocalImage(ReliableUserJoinActivity.this, path, authId2Iv);
                            authId2Iv.setVisibility(View.VISIBLE);
                            authId2Tv.setVisibility(View.GONE);
                        }

                        File file = new File(path);
                        uploadImage(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (requestCode == RESULT_LOCATION && resultCode == 11) {// 获取地址
            // Street, street number and POI are joined without separators for display, so "Main
            // St", "12" and "Park" show as "Main St12Park", while the submitted address is set
            // later by the reverse geocode callback. Longitude arrives under the key "lut", and a
            // missing coordinate becomes 0.
            String ste = data.getStringExtra("ste");
            String stenum = data.getStringExtra("stenum");
            String poi = data.getStringExtra("poi");
            latitude = data.getDoubleExtra("lat", 0d);
            longitude = data.getDoubleExtra("lut", 0d);
            StringBuffer sBuffer = new StringBuffer("");
            if (!ste.equals("")) {
                sBuffer.append(ste);
            }
            if (!stenum.equals("")) {
                sBuffer.append(stenum);
            }
            if (!poi.equals("")) {
                sBuffer.append(poi);
            }
            String addressText = sBuffer.toString();

            tv_reliable_address.setText(addressText);
            GeoUtils.reverseGeocode(longitude, latitude, new GeoUtils.NearLocationCallback() {
                @Override
                public void onResult(NearLocationBean bean) {
                    address = bean.getAddress();
                }
            });

        }
    }

    /**
     * Asks before deleting the picture at position; the last position is skipped because it holds
     * the add tile. The entry is removed from the adapter's list directly, then the whole grid is
     * refreshed.
     */
    protected void dialog(final int position) {
        if (position == adapter.getData().size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ReliableUserJoinActivity.this);
        builder.setMessage(getResources().getString(R.string.if_delet_image));
        builder.setTitle(getResources().getString(R.string.hint));
        builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    adapter.getData().remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Uploads one file on a new thread behind a loading dialog. The response is parsed as JSON:
     * code "1" means success and the first element of data is the server path, stored in the slot
     * imgPosition names at that time; any other code or a parse failure dismisses the dialog and
     * shows a toast.
     */
    private void uploadImage(File file) {
        LoadingDialogManager.getInstance().showWithMessage(ReliableUserJoinActivity.this, "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The upload call returns the response string directly, which is why it runs on
                // this worker thread rather than the UI thread.
                String res = FileTransfer.uploadFamilyFile(file, "", ChatUtils.getCurrentUserId(), false);// 上传图片
                try {
                    JSONObject resJson = new JSONObject(res);
                    if (resJson.getString("code").equals("1")) {
                        JSONArray datas = resJson.getJSONArray("data");
                        String path = datas.getString(0);
                        if (imgPosition == 0) {
                            userHead = path;
                        } else if (imgPosition == 1) {
                            id1Str = path;
                        } else if (imgPosition == 2) {
                            id2Str = path;
                        }

                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.network_anomalies));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils(getResources().getString(R.string.upload_image_failed));
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Files to upload are grid entries that are neither server paths ("/file/...") nor the add
     * tile. When there are some, they are uploaded together and the returned paths are joined with
     * commas, so p1, p2 and p3 give "p1,p2,p3" and one path gives "p1"; a null result shows a
     * toast and sendContent is not called. With nothing to upload, sendContent runs with an empty
     * string; both branches run on a new thread.
     */
    private void uploadImages() {
        final List<File> files = new ArrayList<>();
        for (String item : adapter.getData()) {
            if (!item.startsWith("/file/") && !"添加".equals(item)) {
                files.add(new File(item));
            }
        }
        if (files.size() > 0) {
            LoadingDialogManager.getInstance().showWithMessage(ReliableUserJoinActivity.this, getResources().getString(R.string.uoload_images));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null result is treated as failure and ends the submission here.
                    ImageEntity imgviews = FileTransfer.uploadFamilyImages(files, ChatUtils.getCurrentUserId());// 上传图片
                    StringBuffer sb = new StringBuffer("");
                    if (imgviews == null) {
                        LoadingDialogManager.getInstance().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils(getResources().getString(R.string.upload_image_failed));
                            }
                        });
                    } else {
                        List<String> datas = imgviews.getData();
                        for (int i = 0; i < datas.size(); i++) {
                            sb.append(datas.get(i));
                            if (datas.size() > 1) {
                                if (i != datas.size() - 1) {
                                    sb.append(",");
                                }
                            }
                        }
                        LoadingDialogManager.getInstance().dismiss();
                        sendContent(sb.toString());
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendContent("");
                }
            }).start();
        }
    }
}
