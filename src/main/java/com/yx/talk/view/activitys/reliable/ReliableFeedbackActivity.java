/*
 * Offers a form for filing a report (title, a category from a fixed list, text and pictures), or
 * shows an existing report read-only when a ReliableFeedbackBean comes in as the "FeedBackItem"
 * extra. In edit mode, photodatas holds the picked thumbnails followed by a trailing add-button
 * bitmap, and files holds the matching picture files in the same order. Tapping the last grid cell
 * requests permissions and starts ImageSelector, and onActivityResult appends each accepted
 * picture. Send uploads the files on a new thread through FileTransfer, joins the returned strings
 * with commas, and posts them with the form fields through sendFeedFack, which closes the screen
 * on success.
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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

/**
 * 投诉建议
 */
public class ReliableFeedbackActivity extends BaseActivity {

    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.edContent)
    LinesEditView edContent;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.et_show)
    EditText etShow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    private ImageGridAdapter adapter;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * Thumbnails shown in the grid; in edit mode the last element is always the add-button bitmap.
     */
    private List<Bitmap> photodatas = new ArrayList<Bitmap>();
    /**
     * Set true once gotoPhoto has run and reset to false on each tap of the add cell, so the
     * picker starts only once per tap.
     */
    boolean isgo = false;
    /**
     * Limit compared against the size estimate computed in onActivityResult.
     */
    private static final int IMAGE_SIZE = 300 * 1024;
    /**
     * Picture files in the same order as photodatas without its trailing button, so a picture's
     * grid index is also its index here.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Taken from the "userId" extra and sent with the report; it is separate from the id used for
     * the upload.
     */
    private String userId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // The cast sits inside the try, so an extra of the wrong type is printed and leaves item
        // null, which opens the screen in edit mode.
        try {
            item= (ReliableFeedbackBean) getIntent().getSerializableExtra("FeedBackItem");
        }catch (Exception e){
            e.printStackTrace();
        }
        preTvTitle.setText("投诉举报");
        if (item!=null){
            setFeedBackItemShow();
        }else {
            // Edit mode starts the grid with only the add button.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.mipmap.btn_add_img);
            photodatas.add(bitmap);
            adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
            mGridView.setAdapter(adapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Five entries means four pictures plus the button, so no more pictures are
                    // accepted.
                    if (photodatas.size() >= 5) {
                        ToastUtils(getResources().getString(R.string.max_add_pics));
                    } else {
                        // Only the last cell, the add button, opens the picker; tapping a picture
                        // shows the rule message instead.
                        if (position == photodatas.size() - 1) {
                            isgo = false;
                            getPersimmions();
                        } else {
                            ToastUtils(getResources().getString(R.string.msg_image_fs_rule));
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

    private ReliableFeedbackBean item;
    /**
     * Read-only mode: it fills title, text and category from item, blocks editing, hides the
     * editor and the bottom bar, and shows item's images with no grid click listeners.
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


    private void getPersimmions() {
        // The picker is launched only from the granted callback, after both storage-management and
        // camera permissions are granted.
        PermissionUtils.requestPermissions(this,
                "投诉建议需要相册或相机和存储权限,用于读取照片和拍摄存储照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_PICS) {
            if (data != null) {
                // "select_result" is the extra under which ImageSelector returns the chosen paths.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        String p = paths.get(i);
                        String pathLog = "选择的图片路劲==" + p;
                        try {
                            File file = new File(p);
                            if (file.exists()) {
                                // The bitmap's byte size is divided by 8 and by 1024. Example:
                                // 4,000,000 gives about 488.3, which is then compared with
                                // IMAGE_SIZE (307,200).
                                long filesize = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(p));
                                double aa = filesize / 8.0f / 1024.0f;
                                if (aa > IMAGE_SIZE) {
                                    // 超过大小的图片直接跳过
                                    continue;
                                } else {
                                    // The file is added in the same order as its thumbnail so the
                                    // two lists stay index-aligned.
                                    files.add(file);
                                    Bitmap bb = BitmapUtils2.decodeScaledBitmap(file.getPath(), 300, 300);
                                    // Removes the add button, appends the thumbnail, then appends
                                    // a fresh button so the button stays last.
                                    photodatas.remove(photodatas.size() - 1);
                                    Bitmap bitmap = BitmapFactory.decodeResource(
                                            this.getResources(), R.mipmap.btn_add_img);
                                    photodatas.add(bb);
                                    photodatas.add(bitmap);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils(getResources().getString(R.string.file_is_not_exists));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // Equals 5 minus the grid size: with only the button (size 1) up to 4 can be picked,
            // and with two pictures (size 3) up to 2.
            builder.setMaxSelectCount(4 - photodatas.size() + 1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        isgo = true;
    }

    @OnClick({R.id.preVBack, R.id.btnSend, R.id.ll_category})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.preVBack) {
            finishActivity();
        } else if (id == R.id.btnSend) {
            // Only the text is required; title and category may be empty.
            if (edContent.getContentText().isEmpty()) {
                ToastUtils("内容不能为空");
                return;
            }
            if (files.size() > 0) {
                LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.msg_upload_pics));
                // The upload result comes back directly from the call, so it runs on a new thread;
                // sendFeedFack is also called from that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upload = FileTransfer.uploadChatImages(files, ChatUtils.getCurrentUserId());
                        StringBuffer sb = new StringBuffer("");
                        // With no upload result, the loading dialog is closed, an error toast is
                        // shown on the UI thread, and nothing is sent.
                        if (upload == null) {
                            LoadingDialogManager.getInstance().dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils(getResources().getString(R.string.msg_upload_pics_err));
                                }
                            });
                        } else {
                            List<String> datas = upload.getData();
                            // Joins the returned strings with commas: ["a","b","c"] becomes
                            // "a,b,c", and a single entry gets no comma.
                            for (int i = 0; i < datas.size(); i++) {
                                sb.append(datas.get(i));
                                if (datas.size() > 1 && i != datas.size() - 1) {
                                    sb.append(",");
                                }
                            }
                            LoadingDialogManager.getInstance().dismiss();
                            sendFeedFack(sb.toString());

                        }
                    }
                }).start();
            } else {
                // With no pictures, the report is sent with an empty image string, still from a
                // background thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendFeedFack("");
                    }
                }).start();
            }
        } else if (id == R.id.ll_category) {
            showCategoryDialog();
        }
    }

    /**
     * Reads the current title (trimmed), the category label and the text at call time. Success
     * shows the server message and closes the screen; an API error only shows a toast, so the form
     * stays open.
     */
    private void sendFeedFack(String image) {
        String title = et_title.getText().toString().trim();
        String category = tv_category.getText().toString();
        YunxinService.getInstance().addReliableFeedback(userId, title, edContent.getContentText(), image, category)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity response) {
                        ToastUtils2.show(response.getInfo());
                        finishActivity();
                    }
                });

    }


    /**
     * Result of the latest upload, written by the upload thread and read right after.
     */
    private ImageEntity upload;

    /**
     * 长按删除
     *
     * @param position
     */
    protected void dialog(final int position) {
        // 最后一项是添加按钮，不可删除
        if (position == photodatas.size() - 1) {
            return;
        }
        // Confirms before removing; picture cells only, since the add-button cell returned above.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.conform_delete_this_item));
        builder.setTitle(getResources().getString(R.string.tipinformation));
        builder.setPositiveButton(getResources()
                .getString(R.string.str_dialog_button_positive), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Removes the thumbnail and the file at the same index, which match because
                    // files has no entry for the button; exceptions are printed rather than
                    // thrown.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.str_dialog_button_negative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //筛选弹窗
    private void showCategoryDialog() {
        // Fixed report categories; the picker's first index maps straight back into this list.
        List<String> list = new ArrayList<>();
        list.add("色情");
        list.add("违法违禁品");
        list.add("赌博");
        list.add("政治谣言");
        list.add("暴恐血腥");
        list.add("其他违规内容");
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen label is stored only as tv_category's text, which sendFeedFack reads
                // when sending.
                tv_category.setText(list.get(options1));
            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

}
