/*
 * Lets the user rate another user, write a comment, optionally mark it hidden and attach up to
 * five pictures before posting. Picked pictures live in the adapter's list, whose last entry is
 * always the "添加" placeholder that opens the picker. Picker results are inserted before the
 * placeholder, and long-press deletion removes any entry except it. Posting first uploads any
 * pictures on a background thread and joins the returned URLs with commas. It then sends the
 * evaluation with the rating, text, hidden flag and an optional booking number.
 */
package com.yx.talk.view.activitys.reliable;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.willy.ratingbar.BaseRatingBar;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableEditPicAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReliableEvaluateActivity extends BaseActivity {

    /**
     * Request code passed to the image selector and matched again in onActivityResult.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * onActivityResult compares this limit against the bitmap size divided by 8 and then by 1024;
     * pictures above it are dropped without a message.
     */
    private static final int IMAGE_SIZE = 300 * 1024;

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rb_evaluate)
    BaseRatingBar rb_evaluate;
    @BindView(R.id.et_evaluate_evaluate)
    EditText et_evaluate_evaluate;
    @BindView(R.id.tv_evaluate_isHidden)
    TextView tv_evaluate_isHidden;
    @BindView(R.id.tv_evaluate_post)
    TextView tv_evaluate_post;
    @BindView(R.id.mGridView)
    RecyclerView mGridView;

    private String userId;
    private ReliableEditPicAdapter adapter;
    /**
     * Guards gotoPhoto so the picker opens at most once per tap on the placeholder: the tap resets
     * the flag to false and gotoPhoto sets it to true.
     */
    boolean isgo = false;
    /**
     * Stays empty unless the intent carries "bookNo"; sendContent uses type 1 when it is set and
     * type 2 when it is empty.
     */
    private String bookNo = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_evaluate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        if (getIntent().hasExtra("bookNo")) {
            bookNo = getIntent().getStringExtra("bookNo");
        }
        preTvTitle.setText("评价");
        tv_evaluate_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传评论
                uploadImages();
            }
        });

        mGridView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ReliableEditPicAdapter();
        mGridView.setAdapter(adapter);

        // Seeds the list with the placeholder alone, so an untouched screen has size 1 and uploads
        // no files.
        adapter.addData("添加");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size includes the placeholder, so more than 5 entries means five pictures
                // are already attached.
                if (adapter.getData().size() > 5) {
                    ToastUtils("图片数5张已满");
                    return;
                }
                // Only the last position, the placeholder, opens the picker; taps on picked
                // pictures just show a hint.
                if (position == adapter.getData().size() - 1) {
                    isgo = false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.show_pic));
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                dialog(position);
                return false;
            }
        });
    }

    private void getPersimmions() {
        // Runtime permission prompts exist from Android 6.0 (API 23); older devices go straight to
        // the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                gotoPhoto();
            } else {
                PermissionRequest request = PermissionRequest.with(this);
                request.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is set, normalDialog replaces the toast; a grant that covers
                        // only some of the permissions also ends in normalDialog.
                        if (never) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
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

    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // Counts the remaining slots: with 2 pictures plus the placeholder the size is 3, so 5
            // - 3 + 1 = 3 more may be picked, which keeps the total at five.
            builder.setMaxSelectCount(5 - adapter.getData().size() + 1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        isgo = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data is ignored; otherwise the picked paths are read from the "select_result" list.
        if (requestCode == CHOSE_PICS && data != null) {
            // 返回已选择的图片数据
            ArrayList<String> getselectcars = data.getStringArrayListExtra("select_result");
            if (getselectcars.size() > 0) {
                for (int y = 0; y < getselectcars.size(); y++) {
                    String pic = getselectcars.get(y);
                    try {
                        File file = new File(pic);
                        if (file.exists()) {
                            Bitmap bm = BitmapUtils3.loadBitmap(pic);
                            int size = BitmapUtils3.getBitmapSize(bm);
                            // Example: a size of 16777216 gives 16777216 / 8 / 1024 = 2048, well
                            // under the 307200 limit, so that picture is kept.
                            float f = (float) size / 8 / 1024;
                            if (f > IMAGE_SIZE) {
                                continue;
                            }
                            // Removing the placeholder, appending the picture and re-adding the
                            // placeholder keeps the placeholder last, which the click, limit and
                            // upload logic all rely on.
                            adapter.remove(adapter.getData().size() - 1);
                            adapter.addData(pic);
                            adapter.addData("添加");
                        } else {
                            // Paths whose file no longer exists are reported and skipped; an
                            // exception while loading one picture is logged and the loop moves on
                            // to the next.
                            ToastUtils(getResources().getString(R.string.not_file));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_evaluate_isHidden})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_evaluate_isHidden:
                // Only the selected state flips here; sendContent reads it as the hidden flag,
                // sending 1 when selected.
                boolean isSelected = tv_evaluate_isHidden.isSelected();
                tv_evaluate_isHidden.setSelected(!isSelected);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on a background thread from uploadImages, after any pictures are uploaded; urls is a
     * comma-separated list or empty. Empty text stops here with a toast, and nothing is posted
     * even if pictures were already uploaded.
     */
    private void sendContent(String urls) {
        String evaluate = et_evaluate_evaluate.getText().toString().trim();
        if (TextUtils.isEmpty(evaluate)) {
            ToastUtils("内容不能为空");
            return;
        }
        // The rating is truncated toward zero, so 3.5 stars is sent as 3.
        int count = (int) rb_evaluate.getRating();
        int isHidden = tv_evaluate_isHidden.isSelected() ? 1 : 0;
        int type = TextUtils.isEmpty(bookNo) ? 2 : 1;
        YunxinService.getInstance().sendReliableEvaluate(userId, type, evaluate, count, bookNo, urls, isHidden)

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

    private void uploadImages() {
        List<File> files = new ArrayList<>();
        // Works on a copy so the adapter's list is untouched; dropping the last entry removes the
        // placeholder, and the string check below skips any other placeholder.
        List<String> paths = new ArrayList<>(adapter.getData());
        if (paths.size() > 1) {
            paths.remove(paths.size() - 1);
        }

        for (String path : paths) {
            if (!"添加".equals(path)) {
                files.add(new File(path));
            }
        }
        // With no files the post still happens, on a new thread as with pictures, passing an empty
        // URL list.
        if (files.size() > 0) {


            LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.loading));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageEntity imgUrl = FileTransfer.uploadFamilyImages(files, ChatUtils.getCurrentUserId());
                    StringBuffer sb = new StringBuffer("");
                    // A null result means the upload failed: the dialog closes, a toast is posted
                    // to the UI thread and no evaluation is sent.
                    if (imgUrl == null) {
                        LoadingDialogManager.getInstance().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils(getResources().getString(R.string.pic_error));
                            }
                        });

                    } else {
                        List<String> images = imgUrl.getData();
                        // Joins the returned URLs with commas, so ["a", "b", "c"] becomes "a,b,c"
                        // and a single URL gets no comma.
                        for (int i = 0; i < images.size(); i++) {
                            sb.append(images.get(i));
                            if (images.size() > 1 && i != images.size() - 1) {
                                sb.append(",");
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

    protected void dialog(final int position) {
        // Long-pressing the placeholder does nothing, so it can never be deleted.
        if (position == adapter.getData().size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.delete_pic));
        builder.setTitle(getResources().getString(R.string.tisp));
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Removes the item from the adapter's list directly, so notifyDataSetChanged
                    // is needed afterwards to redraw the grid.
                    adapter.getData().remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

}
