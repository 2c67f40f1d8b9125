/*
 * Refund and after-sale screen for one order, whose number comes from the "id" intent extra. It
 * fetches the detail on each resume and shows its history in a list. The accept/refuse bar is
 * shown only when the refund status is 1. Confirming sends status 1. Refusing opens an input
 * dialog: its text and any chosen images lead to status 2, with the images uploaded first on a
 * worker thread and their returned URLs joined by commas. onActivityResult passes picked image
 * paths into the open dialog, skipping those over a size limit, and each successful operation
 * fetches the detail again.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableUserOrderAfterListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserOrderAfterHistoryAdapter;
import com.yx.talk.view.dialogs.ReliableInputDialog;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReliableUserAfterOrderDetailActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private ReliableUserOrderAfterHistoryAdapter adapter;
    /**
     * Null until the first detail reply arrives; opsAfterOrder reads the book number from it, so
     * accept and refuse rely on a completed fetch.
     */
    private ReliableUserOrderAfterListBean item;
    /**
     * Order number taken from the "id" extra in initView and sent on every detail request.
     */
    private String bookNo = "";
    /**
     * Kept so onActivityResult can push picked images into the dialog. It is null until refuse has
     * been tapped.
     */
    private ReliableInputDialog reliableInputDialog;
    /**
     * Limit of 307200 for the value computed in onActivityResult; images above it are skipped.
     */
    private static final int IMAGE_SIZE = 300 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("退款/售后");

        bookNo = getIntent().getStringExtra("id");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableUserOrderAfterHistoryAdapter();
        rv_list.setAdapter(adapter);
    }

    private void getOrderDetail() {
        // The reply replaces item and redraws; subscription ends at ON_DESTROY.
        YunxinService.getInstance().getReliableUserAfterOrderDetail(bookNo).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ReliableUserOrderAfterListBean>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ReliableUserOrderAfterListBean data) {
                item = data;
                updateView();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so the status and history are current after returning from
        // another screen.
        getOrderDetail();
    }

    private void updateView() {
        if (item != null) {
            // Hidden first, then shown only for status 1, so any other status, e.g. 2, leaves the
            // buttons hidden.
            ll_bottom.setVisibility(View.GONE);
            if (item.getRefundStatus() == 1) {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            // Clears and then appends, so each fetch replaces the history instead of adding to it.
            adapter.getData().clear();
            adapter.addData(item.getHistory());
        }
    }

    @OnClick({R.id.pre_v_back, R.id.tv_refuse, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.tv_refuse:
                //拒绝退款
                showInputDialog();
                break;
            case R.id.tv_confirm:
                //同意退款
                opsAfterOrder(1,"","");
                break;
        }
    }

    private void showInputDialog() {
        // With images, the text is sent after the upload finishes; without images, status 2 is
        // sent at once with no URLs.
        reliableInputDialog = new ReliableInputDialog(this, new ReliableInputDialog.OnInputListener() {
            @Override
            public void onInput(String content, List<String> paths) {
                if (paths != null && !paths.isEmpty()) {
                    uploadImages(content, paths);
                } else
                    opsAfterOrder(2, content, "");
            }
        });
        new XPopup.Builder(this)
                .asCustom(reliableInputDialog).show();
    }


    private void opsAfterOrder(int status, String remark, String urls) {
        // Used for both accept (1) and refuse (2). On success it fetches the detail again, so the
        // bottom bar and history show the new state.
        YunxinService.getInstance().opsReliableAfterOrder(item.getBookNo(), status, remark, urls).subscribe(new ErrorObserver<ValidateEntivity>() {

            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity data) {
                ToastUtils(data.getInfo());
                getOrderDetail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 with a non-null intent is handled; its paths are read from
        // "select_result".
        if (requestCode == 1111 && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    try {
                        String path = result.get(i);
                        File file = new File(path);
                        if (file.exists()) {
                            Bitmap bitmap = BitmapUtils3.loadBitmap(path);
                            int bitmapSize = BitmapUtils3.getBitmapSize(bitmap);
                            // Scales the bitmap size by 1/8 and then 1/1024, e.g. 4194304 gives
                            // 524288 and then 512, which is within 307200 and kept.
                            float v = bitmapSize / 8.0f;
                            float val = v / 1024.0f;
                            //判断筛选图片
                            if (val > IMAGE_SIZE) {
                                // Oversized images are skipped without a message, and the loop
                                // goes on to the next path.
                                continue;
                            }
                            reliableInputDialog.setSelectPics(path);
                        } else {
                            // A path whose file no longer exists shows a failure toast and adds
                            // nothing.
                            ToastUtils(getResources().getString(R.string.teacher_image_upload_failure));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void uploadImages(String content, List<String> imgList) {
        // A null list returns without sending anything, so the refusal is not submitted.
        if (imgList == null)
            return;
        List<File> localImage = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            localImage.add(new File(imgList.get(i)));
        }
        // localImage has one file per path, so this is false only for an empty list; the dialog
        // listener passes only non-empty lists.
        if (localImage.size() > 0) {
            //Start a thread to upload pictures
            LoadingDialogManager.getInstance().showWithMessage(ReliableUserAfterOrderDetailActivity.this, getResources().getString(R.string.loading_tips));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //上传
                    ImageEntity imageEntity = FileTransfer.uploadFamilyImages(localImage, ChatUtils.getCurrentUserId());
                    // Built on the worker thread from the upload result and sent as the urls
                    // argument.
                    StringBuffer sb = new StringBuffer("");
                    if (imageEntity == null) {
                        // The loading dialog is dismissed on both outcomes; on failure nothing is
                        // sent and only a toast appears.
                        LoadingDialogManager.getInstance().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils(getResources().getString(R.string.picture_upload_failed));
                            }
                        });
                    } else {
                        List<String> list = imageEntity.getData();
                        // Joins the returned URLs with commas and none trailing, e.g. [a, b, c]
                        // gives "a,b,c" and [a] gives "a".
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(list.get(i));
                            if (list.size() > 1 && i != list.size() - 1) {
                                sb.append(",");
                            }
                        }
                        LoadingDialogManager.getInstance().dismiss();
                        // Sends the refusal with the joined URLs from this worker thread once the
                        // upload has returned.
                        opsAfterOrder(2, content, sb.toString());
                    }
                }
            }).start();
        } else {
            // Reached only for an empty list; sends the refusal with no URLs from a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    opsAfterOrder(2, content, "");
                }
            }).start();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_after_order_detail;
    }
}
