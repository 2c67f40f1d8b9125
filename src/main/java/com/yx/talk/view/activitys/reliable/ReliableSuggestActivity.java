/*
 * Feedback screen with two modes, chosen by the "FeedBackItem" intent extra. With an item it shows
 * that entry read-only, along with its images. Without one it composes a new suggestion. A
 * thumbnail grid always ends with an "add" placeholder. Tapping the placeholder requests
 * permissions, opens the image selector and, in onActivityResult, inserts each accepted image
 * before the placeholder while keeping its file in a parallel list. Sending uploads those files on
 * a background thread, joins the returned names with commas and posts the suggestion with title,
 * content and chosen category.
 */
package com.yx.talk.view.activitys.reliable;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableFeedbackBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.classichu.lineseditview.LinesEditView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.adapters.ImageGridAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReliableSuggestActivity extends BaseActivity {

    @BindView(R.id.f_titleTv)
    TextView preTvTitle;
    @BindView(R.id.f_backV)
    View preVBack;
    @BindView(R.id.gridView)
    GridView mGridView;//网格布局
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_id)
    EditText etShow;//展现
    @BindView(R.id.ed_content)
    LinesEditView edContent;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    /**
     * Thumbnails in pick order followed by the placeholder as the last entry; files holds the same
     * images in the same order, so index i in both lists refers to one image.
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    private ImageGridAdapter adapter;
    /**
     * Gate for gotoPhoto: the item click resets it so one tap launches the selector at most once.
     */
    boolean isgo = false;
    private List<File> files = new ArrayList<>();
    private ImageEntity upload;
    private ReliableFeedbackBean item;
    /**
     * Threshold compared with each picked image's computed size; images above it are skipped.
     */
    private final static int IMAGE_SIZE = 307200;
    private static int CHOSE_PICS = 1111;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_suggest;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the extra is missing or of another type, item stays null and the screen opens in
        // compose mode.
        try {
            item = (ReliableFeedbackBean) getIntent().getSerializableExtra("FeedBackItem");
        } catch (Exception e) {
            e.printStackTrace();
        }
        preTvTitle.setText("建议");
        if (item != null) {
            setFeedBackItemShow();
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shangchuantupian);
            photodatas.add(bmp);
            adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
            mGridView.setAdapter(adapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The count includes the placeholder, so 5 entries means 4 images and no more
                    // can be added.
                    if (photodatas.size() >= 5) {
                        ToastUtils(getResources().getString(R.string.zuiduoshangchuan));
                    } else {
                        // Only the last cell, the placeholder, opens the picker; e.g. with 2
                        // images the size is 3 and only position 2 reacts.
                        if (position == photodatas.size() - 1) {
                            isgo = false;
                            getPersimmions();
                        } else {
                            ToastUtils(getResources().getString(R.string.zhangkaitupian));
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
        }
    }

    private void getPersimmions() {
        // Only the granted path is handled here; on denial no picker opens.
        PermissionUtils.requestPermissions(this, "投诉建议需要相册或相机和存储权限,用于读取照片和拍摄存储照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // Allows 5 minus the current entry count, e.g. 1 image plus placeholder gives 3 more,
            // keeping the total at 4 images.
            builder.setMaxSelectCount(4 - photodatas.size() + 1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        // Set even when the selector was not launched, so further calls do nothing until the next
        // item click.
        isgo = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_PICS) {
            if (data != null) {
                // The selector returns the chosen file paths under this key.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String imagePath = images.get(i);
                        try {
                            File file = new File(imagePath);
                            if (file.exists()) {
                                Bitmap com = null;
                                com = BitmapUtils3.loadBitmap(imagePath);
                                // The value from getBitmapSize is divided by 8 and then 1024
                                // before being compared with IMAGE_SIZE.
                                float size = ((float) BitmapUtils3.getBitmapSize(com)) / 8 / 1024;
                                if (size > IMAGE_SIZE) {
                                    continue;
                                } else {
                                    // The file is recorded only when the image is accepted, so
                                    // files and the thumbnail list stay aligned.
                                    files.add(file);
                                    // The grid shows a decoded copy bounded to 300 by 300 instead
                                    // of the full bitmap.
                                    com = BitmapUtils2.decodeBitmap(file.getPath(), 300, 300);
                                }

                                // keep the "add" placeholder as the last grid item
                                photodatas.remove(photodatas.size() - 1);
                                Bitmap addbmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shangchuantupian);
                                photodatas.add(com);
                                photodatas.add(addbmp);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils(getResources().getString(R.string.zhaobudaotupian));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.f_backV, R.id.btnSend, R.id.ll_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                showCategoryDialog();
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.btn_send:
                // Empty content stops the send before any upload or request starts.
                if (edContent.getContentText().isEmpty()) {
                    ToastUtils("内容不能为空");
                    return;
                }
                if (files.size() > 0) {
                    LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.wait));
                    // The upload call runs on a new thread; the loading dialog shown above stays
                    // until it returns.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upload = FileTransfer.uploadChatImages(files, ChatUtils.getCurrentUserId());
                            StringBuffer sb = new StringBuffer("");
                            // A null upload result ends the send; the toast is posted to the UI
                            // thread because this code runs on the worker.
                            if (upload == null) {
                                LoadingDialogManager.getInstance().dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils(getResources().getString(R.string.shangchuanyichan));
                                    }
                                });

                            } else {
                                List<String> fileNames = upload.getData();
                                // Joins returned names with commas only between items, e.g.
                                // ["a","b","c"] gives "a,b,c" and ["a"] gives "a".
                                for (int i = 0; i < fileNames.size(); i++) {
                                    sb.append(fileNames.get(i));
                                    if (fileNames.size() > 1) {
                                        if (i != fileNames.size() - 1) {
                                            sb.append(",");
                                        }
                                    }
                                }
                                LoadingDialogManager.getInstance().dismiss();
                                sendFeedFack(sb.toString());
                            }
                        }
                    }).start();
                } else {
                    // Without images the suggestion is sent with an empty image string.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendFeedFack("");
                        }
                    }).start();
                }
                break;
        }
    }

    private void sendFeedFack(String images_url) {
        // The category sent is whatever label tv_category shows, set by the picker or left at its
        // layout text.
        String title = et_title.getText().toString().trim();
        String content = tv_category.getText().toString();
        // Success shows the server's message and closes the screen; an API error only shows its
        // display message.
        YunxinService.getInstance().addReliableSuggest(title, edContent.getContentText(), images_url, content)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        finishActivity();
                    }
                });
    }

    /**
     * @Title: dialog
     * @Description: 用来选择要删除的
     */
    protected void dialog(final int position) {
        // The last entry is the placeholder and cannot be deleted.
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(this.getResources().getString(R.string.dialog_delete));
        builder.setTitle(getResources().getString(R.string.tishi));
        builder.setPositiveButton(getResources().getString(R.string.dialog_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // The same index is removed from both lists because they are aligned; a failed
                    // removal is logged and the grid is refreshed anyway.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.dialig_quxiao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Read-only mode: text fields lose focus and clicks, the editor and bottom bar are hidden, and
     * the grid gets the item's images with no click handlers, so nothing can be picked or deleted.
     */
    private void setFeedBackItemShow() {
        etShow.setText(item.getContent());
        etShow.setClickable(false);
        etShow.setFocusable(false);
        etShow.setVisibility(View.VISIBLE);
        edContent.setVisibility(View.GONE);
        et_title.setText(item.getTitle());
        et_title.setClickable(false);
        et_title.setFocusable(false);
        tv_category.setText(item.getCategory());
        ll_category.setClickable(false);

        llBottom.setVisibility(View.GONE);
        adapter = new ImageGridAdapter(getApplicationContext(), item.getImages(), mGridView);
        mGridView.setAdapter(adapter);
    }

    private void showCategoryDialog() {
        // The picker offers these fixed labels, and the selected index is turned back into its
        // label for tv_category.
        final List<String> categories = new ArrayList<String>();
        categories.add("色情");
        categories.add("违法违禁品");
        categories.add("赌博");
        categories.add("政治谣言");
        categories.add("暴恐血腥");
        categories.add("其他违规内容");

        final OptionsPickerView<String> dialog = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_category.setText(categories.get(options1));
            }
        }).build();

        dialog.setPicker(categories);
        dialog.show();
    }
}
