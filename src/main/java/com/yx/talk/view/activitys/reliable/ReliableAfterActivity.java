/*
 * Lets a user file an after-sales request for one order, with a note and up to three photos chosen
 * through ImageSelector. The grid's list photodatas holds thumbnails followed by an add-icon
 * bitmap as its last item. Photos are appended to files and photodatas together and removed from
 * both at the same index. Tapping the add icon runs the permission check and then the picker, and
 * onActivityResult filters and appends the picks. Confirming uploads the files on a worker thread,
 * joins the returned strings with commas and hands them to send, which posts the refund request
 * and closes the screen on success.
 */
package com.yx.talk.view.activitys.reliable;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ImageGridAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售售后
 */
public class ReliableAfterActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    View backIv;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.mGridView)
    GridView mGridView;

    @BindView(R.id.et_note)
    EditText et_note;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Renders photodatas in the grid; each change to that list is followed by
     * notifyDataSetChanged.
     */
    private ImageGridAdapter adapter;
    // 1111 表示从相册选择照片
    private static int CHOSE_PICS = 1111;
    /**
     * Thumbnails of the chosen photos followed by the add-icon bitmap, so size() is the photo
     * count plus one.
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    /**
     * Image files to upload, appended and removed in step with the thumbnails in photodatas.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Read by gotoPhoto: once the picker has started it stays true and blocks another start until
     * a tap on the add icon clears it.
     */
    boolean isgo = false;
    /**
     * Order number from the "no" intent extra; it is sent with the refund request and shown in
     * tv_time.
     */
    private String orderNo = "";

    /**
     * Upper bound compared in onActivityResult against the computed kb value; it equals 307200.
     */
    private static final int IMAGE_SIZE = 300 * 1024;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_after;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On Android 6.0 and above the picker opens at once if both permissions are already granted,
     * and otherwise they are requested; below that level it opens directly. In the callback,
     * onDenied calls normalDialog when isAll is true and shows a toast otherwise, while onGranted
     * opens the picker only when isAll is true and calls normalDialog otherwise.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                gotoPhoto();
            } else {
                PermissionRequest permissionRequest = PermissionRequest.with(this);
                permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> groupPermissions, boolean isAll) {
                        if (isAll) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> groupPermissions, boolean isAll) {
                        if (isAll) {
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
     * Starts the multi-select picker with camera and preview and no preselection, limited to 3 -
     * photodatas.size() + 1 picks. With no photos the size is 1 and the limit is 3; with one photo
     * the size is 2 and the limit is 2. isgo is set after the check, so further calls do nothing
     * until it is cleared.
     */
    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder selectorBuilder = ImageSelector.builder();
            selectorBuilder.useCamera(true);
            selectorBuilder.setSingle(false);
            selectorBuilder.setMaxSelectCount(3 - photodatas.size() + 1);
            selectorBuilder.setSelected(null);
            selectorBuilder.canPreview(true);
            selectorBuilder.start(ReliableAfterActivity.this, CHOSE_PICS);
        }
        isgo = true;
    }

    /**
     * Posts the refund with the trimmed note and the joined image string, which is empty when
     * there are no images. The request runs on io and delivers on main, and it is disposed at
     * ON_DESTROY so callbacks stop once the activity is gone. Success toasts the server message
     * and closes the screen; an API error only toasts and leaves the form open.
     */
    private void send(String path) {
        String reason = et_note.getText().toString().trim();
        YunxinService.getInstance().reliableRefund(orderNo, reason, path, "")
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
                        finishActivity();
                    }
                });
    }

    /**
     * With no files the request is sent at once with an empty path. Otherwise the upload call
     * blocks, so it runs on a new thread while a loading dialog is shown, and its result goes back
     * to the UI thread before any view or dialog is touched.
     */
    private void uploadPics() {
        //判断图片是否有上传
        if (files.size() <= 0) {
            send("");
            return;
        }

        LoadingDialogManager.getInstance().showWithMessage(ReliableAfterActivity.this, getResources().getString(R.string.loading));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ImageEntity imageEntity = FileTransfer.uploadMallImages(files, ChatUtils.getCurrentUserId());
                ReliableAfterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result counts as failure: the dialog is closed and nothing is
                        // sent.
                        if (null == imageEntity) {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils(getResources().getString(R.string.update_user_general_error));
                        } else {
                            // Joins the entries with commas and then strips the trailing one, so
                            // [a, b] gives "a,b," and then "a,b". An empty list leaves an empty
                            // string.
                            StringBuffer strPics = new StringBuffer("");
                            List<String> datas = imageEntity.getData();
                            for (int i = 0; i < datas.size(); i++) {
                                strPics.append(datas.get(i) + ",");
                            }
                            if (strPics.length() > 0) {
                                strPics.deleteCharAt(strPics.lastIndexOf(","));
                            }
                            LoadingDialogManager.getInstance().dismiss();
                            send(strPics.toString());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Deleting at the same position from photodatas and files keeps the two lists in step. The
     * click handler captures position, so it uses the index from the time of the long press.
     */
    protected void dialog(final int position) {
        // 最后一项是添加按钮，不可删除
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.im_whether_delete_this_image));
        builder.setTitle(getResources().getString(R.string.tip));

        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // An exception from either removal is printed, and the grid is still
                    // refreshed.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("no");
        titleTv.setText("售后申请");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        tv_time.setText(orderNo);

        // The add icon is the first and only item before the adapter is built; picking and
        // deleting both treat it as the last item.
        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.im_add);
        photodatas.add(temp);

        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Four items means three photos plus the add icon, so the limit is reached and no
                // picker opens. Below that, only the last cell (the add icon) opens the picker,
                // and isgo is cleared first so gotoPhoto will start it.
                if (photodatas.size() >= 4) {
                    ToastUtils("图片数3张已满");
                } else {
                    if (position == photodatas.size() - 1) {
                        isgo = false;
                        getPersimmions();
                    } else {
                        ToastUtils(getResources().getString(R.string.im_cancel_choose));
                    }
                }
            }
        });

        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                dialog(position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPics();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CHOSE_PICS are handled, and the chosen paths come back under
        // "select_result".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOSE_PICS) {// 来自相册
                if (data != null) {
                    // 获取回传的图片列表
                    ArrayList<String> uris = data.getStringArrayListExtra("select_result");
                    if (uris.size() > 0) {
                        for (int x = 0; x < uris.size(); x++) {
                            String urit = uris.get(x);
                            try {
                                File imageFile = new File(urit);
                                // Each path is handled on its own: a missing file shows a toast
                                // and is skipped, and an exception is printed so the rest of the
                                // list is still processed.
                                if (imageFile.exists()) {
                                    Bitmap bp = BitmapUtils3.loadBitmap(urit);
                                    int bpSize = BitmapUtils3.getBitmapSize(bp);
                                    // The size from getBitmapSize is divided by 8 and then by 1024
                                    // before the comparison. For example, 8388608 becomes 1048576
                                    // and then 1024, which is not above 307200, so the image is
                                    // kept. Images over the bound are skipped without a message.
                                    float f = (float) bpSize / 8;
                                    float kb = f / (float) 1024;

                                    if (kb > IMAGE_SIZE) {
                                        continue;
                                    }
                                    final File fPcx = imageFile;
                                    files.add(fPcx);
                                    Bitmap bated;
                                    bated = BitmapUtils2.decodeScaledBitmap(fPcx.getPath(), 300, 300);
                                    // The add icon is popped, the 300x300 scaled thumbnail is
                                    // appended and a new add icon is pushed back, so the icon
                                    // stays last.
                                    photodatas.remove(photodatas.size() - 1);
                                    Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.im_add);
                                    photodatas.add(bated);
                                    photodatas.add(temp);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils(getResources().getString(R.string.fial_picture));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }


}
