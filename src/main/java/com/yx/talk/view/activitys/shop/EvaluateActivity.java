/*
 * Lets the user review an ordered item with a star rating, required text, an optional anonymous
 * toggle and up to three photos. Picked photos pass a permission check and an image selector, come
 * back in onActivityResult, and are kept in two parallel lists: files for upload and photodatas
 * for the grid. The last entry of photodatas is always the add-button bitmap. On submit,
 * sendContent uploads any files on a background thread and joins the returned URLs; send then
 * posts the review with the order, SPU and SKU ids read from the launching intent. A successful
 * post broadcasts an order-update event and closes the screen.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopUpdateOrderEventBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.willy.ratingbar.BaseRatingBar;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ImageGridAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseMvpActivity {
    /**
     * Upper bound compared with the size computed in onActivityResult; images whose computed size
     * exceeds it are skipped without any message.
     */
    private static final int IMAGE_SIZE = 300 * 1024;
    /**
     * Request code passed to the image selector and matched in onActivityResult to recognise its
     * result.
     */
    private static int CHOSE_PICS = 1111;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.rb_evaluate)
    BaseRatingBar rb_evaluate;
    @BindView(R.id.et_evaluate_evaluate)
    EditText et_evaluate_evaluate;
    @BindView(R.id.tv_evaluate_isHidden)
    TextView tv_evaluate_isHidden;
    @BindView(R.id.tv_evaluate_post)
    TextView tv_evaluate_post;
    private ImageGridAdapter adapter;
    /**
     * Thumbnails shown in the grid. The last entry is the add-button bitmap, so the number of
     * chosen photos is size() - 1.
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    /**
     * Picked image files in the same order as photodatas, so file i backs thumbnail i. dialog
     * removes both lists at one index to keep them aligned.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Filled from intent extras in initView and passed unchanged to the review request in send.
     */
    private String orderNo;
    private String spuId;
    private String skuId;
    /**
     * Guard for gotoPhoto. Once a selector is launched it stays true, so later calls open nothing
     * until a tap on the add button resets it.
     */
    boolean isgo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluate;
    }

    /**
     * 权限获取
     */
    private void getPersimmions() {
        // On API 23 and above, the selector opens at once if both permissions are already held;
        // otherwise they are requested and the callback decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                //已有权限
                gotoPhoto();
            } else {
                //没有权限，申请权限
                PermissionRequest permissionRequest = PermissionRequest.with(this);
                permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                permissionRequest.request(new PermissionCallback() {

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean neverAsk) {
                        // When neverAsk is set, the denial is answered with normalDialog;
                        // otherwise only a failure toast is shown.
                        if (neverAsk) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                        // The selector opens only when every requested permission was granted; a
                        // partial grant falls through to normalDialog.
                        if (allGranted) {
                            gotoPhoto();
                        } else {
                            normalDialog();
                        }
                    }
                });
            }
        } else {
            //6.0才用动态权限
            gotoPhoto();
        }
    }

    /**
     * 访问相机或者访问相册
     */
    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
            imageSelectorBuilder.useCamera(true);
            imageSelectorBuilder.setSingle(false);
            // 剩余可选数量，photodatas 末尾是添加按钮
            imageSelectorBuilder.setMaxSelectCount(3 - photodatas.size() + 1);
            imageSelectorBuilder.setSelected(null);
            imageSelectorBuilder.canPreview(true);
            imageSelectorBuilder.start(this, CHOSE_PICS);
        }
        // Set even when nothing was launched, so a repeated call without the grid click clearing
        // it is a no-op.
        isgo = true;
    }

    /**
     * urls is the comma-joined upload result, or an empty string when no photos were attached.
     */
    private void send(String urls) {
        // The rating is truncated to a whole number, for example 4.5 stars is sent as 4.
        int star = (int) rb_evaluate.getRating();
        String content = et_evaluate_evaluate.getText().toString().trim();
        int isAnonymous = 0;
        // The anonymous flag is the selected state that onClick toggles, sent as 1 or 0.
        if (tv_evaluate_isHidden.isSelected()) {
            isAnonymous = 1;
        }
        // Results are delivered on the main thread, and the subscription is disposed at ON_DESTROY
        // so the callbacks stop with the screen.
        YunxinService.getInstance().sendOrderEvaluate(orderNo,spuId,skuId,content,star,urls,"",isAnonymous)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        // Broadcasts an order-update event to any EventBus subscribers before
                        // closing this screen.
                        EventBus.getDefault().post(new ShopUpdateOrderEventBean());
                        finishActivity();
                    }
                });
    }

    /**
     * 提交 评论
     */
    private void sendContent() {
        // Text is required even when photos are attached; the rating and anonymous flag are not
        // checked here.
        String content = et_evaluate_evaluate.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils("内容不能为空");
            return;
        }
        // Without photos the review is posted at once with an empty URL string and no loading
        // dialog.
        if (files.size() > 0) {
            LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.yunxintalk_uploadImageIng));
        } else {
            send("");
            return;
        }
        // The upload call runs on a new thread; the joined result and the request itself are
        // handed back to the main thread with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageEntity imageEntity = FileTransfer.uploadMallImages(files, ChatUtils.getCurrentUserId());
                StringBuffer upFile = new StringBuffer("");
                // A null upload result aborts the whole submission: the loading dialog is
                // dismissed, an error toast is shown and send is never called.
                if (imageEntity == null) {
                    LoadingDialogManager.getInstance().dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils(getResources().getString(R.string.yunxintalk_uploadImageError2));
                        }
                    });
                    return;
                }
                List<String> pics = imageEntity.getData();
                // Joins the URLs with commas and no trailing separator, so ["a","b","c"] becomes
                // "a,b,c" and a single URL stays as it is.
                for (int x = 0; x < pics.size(); x++) {
                    upFile.append(pics.get(x));
                    if (pics.size() > 1 && x != (pics.size() - 1)) {
                        upFile.append(",");
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogManager.getInstance().dismiss();
                        String notes = upFile.toString();
                        send(notes);
                    }
                });

            }
        }).start();


    }


    /**
     * 长按 删除
     *
     * @param position
     */
    protected void dialog(final int position) {
        // The last grid cell is the add button and cannot be removed, so a long press there does
        // nothing.
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.yunxintalk_isDeleteImage));
        builder.setTitle(getResources().getString(R.string.yunxintalk_alertTitle));
        builder.setPositiveButton(getResources().getString(R.string.yunxintalk_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Uses the same index in both lists because file i backs thumbnail i. An
                    // out-of-range index is caught and only logged.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.yunxintalk_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The ids are not checked here and go straight into the request in send.
        orderNo = getIntent().getStringExtra("orderNo");
        spuId = getIntent().getStringExtra("spuId");
        skuId = getIntent().getStringExtra("skuId");

        preTvTitle.setText("评价");

        // Seeds the grid with the add-button bitmap, which every later change keeps in last place.
        Bitmap icon_add = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
        photodatas.add(icon_add);
        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);

        mGridView.setAdapter(adapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Four entries means three photos plus the add button, which is the cap. At that
                // point every tap shows only the limit toast, including a tap on the add button.
                if (photodatas.size() >= 4) {
                    ToastUtils(getResources().getString(R.string.yunxintalk_maxPhotoNum));
                } else {
                    // Only the add button opens the selector. isgo is cleared first so that
                    // gotoPhoto will launch it.
                    if (position == photodatas.size() - 1) {
                        isgo = false;
                        getPersimmions();
                    } else {
                        ToastUtils(getResources().getString(R.string.yunxintalk_longDeleteImage));
                    }
                }
            }
        });

        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dialog(position);
                return false;
            }
        });

        tv_evaluate_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContent();
            }
        });
    }

    /**
     * Left empty because this screen shows loading through LoadingDialogManager in sendContent and
     * reports request errors through the observer in send.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException exception) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with no data, are ignored.
        if (requestCode == CHOSE_PICS) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    for (int x = 0; x < images.size(); x++) {
                        String path = images.get(x);
                        String logMsg = "选择的图片路劲==" + path;

                        try {
                            File filePath = new File(path);
                            // A missing file shows a toast and is skipped, and the remaining paths
                            // are still processed. An exception for one path is logged and the
                            // loop continues.
                            if (filePath.exists()) {
                                //获取图片的大小，判断是否大于 最大值
                                Bitmap bitmap = BitmapUtils3.loadBitmap(path);
                                // Each selected file is fully decoded to measure it before it is
                                // accepted.
                                float sizee = BitmapUtils3.getBitmapSize(bitmap) / 8.0F / 1024.0F;

                                if (sizee > IMAGE_SIZE) {
                                    //图片不符合大小，跳过
                                } else {
                                    // The file and its thumbnail are added together so the indexes
                                    // of both lists stay aligned.
                                    files.add(filePath);

                                    // 按照指定的宽高值压缩图片
                                    Bitmap bitmapCompress = BitmapUtils2.compressBitmap(filePath.getPath(), 300, 300);
                                    //移除最后一个 加号位置，把最新的图片添加到列表
                                    photodatas.remove(photodatas.size() - 1);
                                    // The add icon is removed and appended again after the new
                                    // thumbnail to keep it last, so [icon] becomes [photo1, icon].
                                    Bitmap icon_add = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
                                    photodatas.add(bitmapCompress);
                                    photodatas.add(icon_add);

                                    adapter.notifyDataSetChanged();

                                }
                            } else {
                                ToastUtils(getResources().getString(R.string.yunxintalk_filenotexist));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

        }
    }

    @OnClick({R.id.pre_btn_back, R.id.tv_evaluate_isHidden})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_btn_back: {
                finish();
                break;
            }
            // The selected state is the only record of the anonymous choice; send reads it when
            // posting.
            case R.id.tv_evaluate_isHidden: {
                boolean isChooseAnonymous = tv_evaluate_isHidden.isSelected();
                tv_evaluate_isHidden.setSelected(!isChooseAnonymous);
                break;
            }
        }
    }
}
