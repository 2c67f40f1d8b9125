/*
 * Lets the user file or amend an after-sale request for an order: choose a refund type and a
 * reason, describe the problem, attach up to three photos, then submit. initView reads the order
 * number, the goods list and the modify flag from the intent and wires the views. Tapping the
 * photo grid runs a permission check and then the image selector, and onActivityResult appends the
 * chosen images. photodatas and files stay index-aligned, with photodatas holding one extra
 * add-photo placeholder at its end. On submit, uploadPics uploads the files on a worker thread,
 * joins the returned paths with commas and passes them to send, which calls the apply or modify
 * endpoint and closes the screen on success.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodItemAdapter;
import com.yx.talk.view.adapters.ImageGridAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopRefundGoodsActivity extends BaseMvpActivity {
    @BindView(R.id.backView)
    View backV;
    @BindView(R.id.titleTv)
    TextView preTvTitle;
    @BindView(R.id.ll_sel_type)
    LinearLayout ll_sel_type;
    @BindView(R.id.ll_sel_reason)
    LinearLayout ll_sel_reason;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_reason_detail)
    EditText et_reason_detail;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Grid thumbnails; the last entry is always the add-photo placeholder, so for every real photo
     * index i here matches index i in files.
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    /**
     * Full image files to upload, appended in the same order their thumbnails enter photodatas.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Guards gotoPhoto so the selector opens once per grid tap; the grid click handler resets it
     * to false just before the permission check.
     */
    boolean isgo = false;

    private static int CHOSE_PICS = 1111;
    private static int CHOSE_SIZE = 2222;
    private static int CHOSE_DETAIL = 3333;
    /**
     * onActivityResult compares this against the bitmap size divided by 8 and then by 1024.
     */
    private static final int IMAGE_SIZE = 1024 * 300;
    private ImageGridAdapter adapter;

    /**
     * Checks storage and camera permissions on Android 6.0 (API 23) and later before opening the
     * selector, since only those versions grant permissions at runtime; older versions go straight
     * to gotoPhoto. A partial grant or a never-ask refusal shows normalDialog, while a plain
     * refusal only shows a toast.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                PermissionRequest request = PermissionRequest.with(this);
                request.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDenied, boolean isNeverAsk) {
                        if (isNeverAsk) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                        if (isAllGranted) {
                            gotoPhoto();
                        } else {
                            normalDialog();
                        }
                    }
                });
            } else {
                gotoPhoto();
            }
        } else {
            gotoPhoto();
        }
    }

    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // Allows only the remaining slots; photodatas also counts the placeholder, so with one
            // photo chosen its size is 2 and the limit is 3 - 2 + 1 = 2.
            builder.setMaxSelectCount(3 - photodatas.size() + 1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        // Set even when the selector was skipped, so repeated calls from the permission callbacks
        // cannot open it a second time.
        isgo = true;
    }

    private String orderNo;
    /**
     * Refund type sent to the server: -1 until a type is picked, then 1 or 2 as set in
     * showSelectTypeDialog.
     */
    private int type = -1;
    /**
     * Taken from the intent in initView; send uses it to choose between the modify endpoint and
     * the new-application endpoint.
     */
    private boolean isModify = false;
    private ShopGoodItemAdapter shopGoodItemAdapter;

    /**
     * Submits the chosen type, the reason text, the trimmed description and imgPath, which is
     * either a comma-joined list of uploaded image paths or empty when no image was attached. Both
     * branches pass the same arguments and differ only in the endpoint. The AutoDispose scope
     * drops the result if the activity is destroyed first, and a success toasts the server info
     * and closes the screen.
     */
    private void send(String imgPath) {
        String reason = tv_reason.getText().toString().trim();
        String wantMerchandiseDescription = et_reason_detail.getText().toString().trim();
        if (isModify) {
            YunxinService.getInstance().modifyApplyAfter(orderNo, type, reason, wantMerchandiseDescription, imgPath, "")
                    .compose(RxSchedulers.ioMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity entivity) {
                            ToastUtils2.show(entivity.getInfo());
                            ShopRefundGoodsActivity.this.finishActivity();
                        }
                    });
        } else {
            YunxinService.getInstance().applyAfter(orderNo, type, reason, wantMerchandiseDescription, imgPath, "")
                    .compose(RxSchedulers.ioMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity entivity) {
                            ToastUtils2.show(entivity.getInfo());
                            ShopRefundGoodsActivity.this.finishActivity();
                        }
                    });
        }
    }

    private void showSelectReasonDialog() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("商品无货");
        options1Items.add("不想要了");
        options1Items.add("商品信息填写有误");
        options1Items.add("地址信息填写有误");
        options1Items.add("商品降价");
        options1Items.add("其他");
        com.bigkoo.pickerview.view.OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected label itself, not its index, becomes the reason text that send
                // reads.
                tv_reason.setText(options1Items.get(options1));
            }
        }).build();
        build.setPicker(options1Items);
        build.show();
    }

    private void showSelectTypeDialog() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("仅退款");
        options1Items.add("退货退款");
        com.bigkoo.pickerview.view.OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the picker index to the server code: the first option (refund only) gives 1
                // and the second (return and refund) gives 2.
                type = options1 + 1;
                tv_type.setText(options1Items.get(options1));
            }
        }).build();
        build.setPicker(options1Items);
        build.show();
    }

    /**
     * With no image picked, it submits at once with an empty image list. Otherwise the blocking
     * upload runs on a new thread, and its result is handled back on the UI thread because views
     * and dialogs may only be touched there.
     */
    private void uploadPics() {
        if (files.size() <= 0) {
            send("");
            return;
        }
        LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.review_publishing));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ImageEntity result = FileTransfer.uploadMallImages(files, ChatUtils.getCurrentUserId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result counts as failure: the loading dialog closes and nothing
                        // is submitted.
                        if (result == null) {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils(getResources().getString(R.string.review_pub_failed));
                        } else {
                            StringBuffer imgStr = new StringBuffer("");
                            List datas = result.getData();
                            for (int i = 0; i < datas.size(); i++) {
                                imgStr.append((String) datas.get(i) + ",");
                            }
                            // Drops the trailing comma, so returned paths a and b build "a,b," and
                            // become "a,b".
                            imgStr.deleteCharAt(imgStr.lastIndexOf(","));
                            LoadingDialogManager.getInstance().dismiss();
                            send(imgStr.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_refund_goods;
    }


    /**
     * Reads the modify flag, the order number and the serialized goods list from the intent, shows
     * the goods, and seeds the photo grid with the placeholder so it can be tapped to add photos.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isModify = getIntent().getBooleanExtra("isModify", false);
        orderNo = getIntent().getStringExtra("orderNo");
        List goodses = (List) getIntent().getSerializableExtra("goods");
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        preTvTitle.setText("退款退货");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopGoodItemAdapter = new ShopGoodItemAdapter();
        mRecyclerView.setAdapter(shopGoodItemAdapter);
        shopGoodItemAdapter.addData(goodses);
        Bitmap bt = BitmapFactory.decodeResource(getResources(), R.mipmap.lssue_picture);
        // The placeholder must stay last, because the grid click, the long-press dialog and
        // onActivityResult all find it by the final index.
        photodatas.add(bt);
        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int p, long id) {
                // Four entries mean three photos plus the placeholder, so the grid is full.
                if (photodatas.size() >= 4) {
                    ToastUtils("图片数3张已满");
                    return;
                }
                // Only the placeholder opens the selector; tapping a photo just shows a hint.
                if (p == photodatas.size() - 1) {
                    // Cleared so the next gotoPhoto call actually opens the selector.
                    isgo = false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.tip_show_big));
                }
            }
        });
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                dialog(position);
                return false;
            }
        });
        ll_sel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeDialog();
            }
        });
        ll_sel_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectReasonDialog();
            }
        });
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPics();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1111 equals CHOSE_PICS, the request code gotoPhoto starts the selector with.
                case 1111://pic
                    if (data != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                        // Each path is handled on its own, so an exception for one image is logged
                        // and the loop moves on to the next.
                        if (paths.size() > 0) {
                            for (int i = 0; i < paths.size(); i++) {
                                String capturePath = paths.get(i);
                                try {
                                    File imageFile = new File(capturePath);
                                    if (imageFile.exists()) {
                                        Bitmap bitmap = BitmapUtils3.loadBitmap(capturePath);
                                        long size = BitmapUtils3.getBitmapSize(bitmap);
                                        // images above the size limit are skipped silently
                                        if ((size / 8f / 1024f) > IMAGE_SIZE) {
                                            continue;
                                        }
                                        files.add(imageFile);
                                        // A reduced thumbnail is decoded for the grid using the
                                        // 300 by 300 arguments, while the full file is what gets
                                        // uploaded.
                                        Bitmap newbitmap = BitmapUtils2.loadSampledBitmap(imageFile.getPath(), 300, 300);
                                        // Removes the placeholder, appends the thumbnail, then
                                        // appends a freshly decoded placeholder, which keeps it
                                        // last and keeps each thumbnail at the same index as its
                                        // file.
                                        photodatas.remove(photodatas.size() - 1);
                                        Bitmap bt = BitmapFactory.decodeResource(getResources(), R.mipmap.lssue_picture);
                                        photodatas.add(newbitmap);
                                        photodatas.add(bt);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils(getResources().getString(R.string.sour_no));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Confirms and removes one photo on long press; the placeholder position returns at once, so
     * the placeholder can never be deleted.
     */
    protected void dialog(final int position) {
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.little_sure_delete));
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Removes the same index from both lists, relying on their alignment; a
                    // failure is only logged and the grid still refreshes.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.little_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
