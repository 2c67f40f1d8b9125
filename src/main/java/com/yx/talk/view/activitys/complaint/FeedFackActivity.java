/*
 * Collects a feedback or complaint text, a contact number and up to four images, then submits them
 * through FeedbackPresenter; when started with a "FeedBackItem" extra it instead shows that
 * earlier entry read-only. Picking images goes from the grid's "+" cell through a permission
 * request into ImageSelector, and onActivityResult adds each accepted file to files and its
 * thumbnail to photodatas. On send, any chosen files are uploaded on a background thread, the
 * returned URLs are joined with commas and passed with the text to addSuggest. Success shows a
 * thank-you toast and closes the screen.
 */
package com.yx.talk.view.activitys.complaint;

import android.Manifest;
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

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.classichu.lineseditview.LinesEditView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.SuggestView;
import com.yx.talk.presenter.FeedbackPresenter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.adapters.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈建议
 */
public class FeedFackActivity extends BaseMvpActivity<FeedbackPresenter> implements SuggestView {
    /**
     * Request code for the image selector; onActivityResult only handles results carrying this
     * code.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * Upper bound compared with the size computed for each picked image; images above it are not
     * added and no message is shown.
     */
    private static final int IMAGE_SIZE = 300 * 1024;

    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.ed_content)
    LinesEditView edContent;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.et_show)
    EditText etShow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created in initView for both modes, so onActivityResult and the delete dialog only run once
     * it exists.
     */
    private ImageGridAdapter adapter;

    /**
     * Holds one thumbnail per picked image in pick order, always followed by the "+" bitmap as the
     * last entry.
     */
    private List<Bitmap> photodatas = new ArrayList<>();// 记录选择图片的信息
    /**
     * Keeps gotoPhoto from opening the selector more than once per tap on "+"; the click handler
     * resets it to false first.
     */
    boolean isgo = false;
    /**
     * Picked image files, index-aligned with photodatas: files[i] belongs to thumbnail
     * photodatas[i].
     */
    private List<File> files = new ArrayList<>();
    private File mCurrentPhotoFile;
    private ImageEntity upload;
    /**
     * Must be supplied as a "type" extra, because initView calls equals on it; "0" selects the
     * feedback title and any other value the complaint title.
     */
    private String type = "0";
    /**
     * Set only when an existing entry is passed in, which switches the screen to read-only
     * display.
     */
    private FeedBackListEntivity.List item;

    @Override
    public int getContentViewId() {
        return R.layout.ac_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);

        type = getIntent().getStringExtra("type");

        try {
            // A failed cast is caught and logged, leaving item null so the screen opens in input
            // mode.
            item = (FeedBackListEntivity.List) getIntent().getSerializableExtra("FeedBackItem");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (type.equals("0")) {
            preTvTitle.setText(getResources().getString(R.string.my_feedback));
        } else {
            preTvTitle.setText("投诉");
        }


        // Only input mode installs the grid click handlers, so no images can be added or deleted
        // while an existing entry is shown.
        if (item != null) {
            setFeedBackItemShow();
        } else {
            // Seeds the grid with the "+" cell as its only entry, so the adapter always has a last
            // cell to tap.
            Bitmap addImg = BitmapFactory.decodeResource(this.getResources(), R.mipmap.pho_add);// 加载进来一个"+"背景按钮
            photodatas.add(addImg);// 将"+"按钮添加到数据集中
            adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
            mGridView.setAdapter(adapter);

            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                    // The size includes the "+" cell: four images plus "+" makes 5, so a fifth
                    // image is refused before the last-cell check is reached.
                    if (photodatas.size() >= 5) {
                        ToastUtils(getResources().getString(R.string.photo_number_of_5));

                    } else if (postion == photodatas.size() - 1) {
                        isgo = false;
                        getPersimmions();
                    } else {
                        ToastUtils(getResources().getString(R.string.if_delete_the_picture));
                    }
                }
            });
            // A long press opens the delete dialog; returning false leaves the event unconsumed.
            mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int postion, long l) {
                    dialog(postion);
                    return false;
                }
            });
        }
    }


    @Override
    @OnClick({R.id.preVBack, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preVBack:
                finishActivity();
                break;
            case R.id.btn_send:
                // Only the main text is required; the contact field may be empty.
                if (edContent.getContentText().isEmpty()) {
                    ToastUtils("内容不能为空");
                    return;
                }

                //先判断files长度  没有的话 直接上传
                if (files.size() > 0) {
                    // With images, they are uploaded first and only their returned URLs go to the
                    // server; the loading dialog covers the upload.
                    LoadingDialogManager.getInstance().showWithMessage(FeedFackActivity.this, getResources().getString(R.string.on_upload));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Blocking network call, which is why it runs inside this new thread
                            // rather than on the UI thread.
                            upload = FileTransfer.uploadChatImages(files, ChatUtils.getCurrentUserId());//文件集合，用户的userId
                            StringBuffer sb = new StringBuffer("");
                            if (upload != null) {
                                List<String> strings = upload.getData();
                                // Joins the returned URLs with commas and no trailing comma:
                                // ["a","b","c"] gives "a,b,c", and a single URL gives just "a".
                                for (int i = 0; i < strings.size(); i++) {
                                    sb.append(strings.get(i));
                                    if (strings.size() > 1 && i != strings.size() - 1) {
                                        sb.append(",");
                                    }
                                }
                                LoadingDialogManager.getInstance().dismiss();
                                sendFeedFack(sb.toString());
                            } else {
                                LoadingDialogManager.getInstance().dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils(getResources().getString(R.string.picture_upload_fail));
                                    }
                                });

                            }
                        }
                    }).start();
                } else {
                    // Without images an empty string is sent as the picture list.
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

    private void getPersimmions() {
        // Opens the picker only from onGranted, so a denied permission leaves the grid unchanged.
        PermissionUtils.requestPermission(FeedFackActivity.this,
                "投诉建议需要相册或相机和存储权限,用于读取照片和拍摄存储照片",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        gotoPhoto();
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void gotoPhoto() {
        // Caps the selection at the free slots: with only "+" present (size 1) up to 4 may be
        // chosen, with two images (size 3) up to 2.
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
            imageSelectorBuilder.useCamera(true);
            imageSelectorBuilder.setSingle(false);
            imageSelectorBuilder.setMaxSelectCount(4 - photodatas.size() + 1);//还可以添加多少张
            imageSelectorBuilder.setSelected(null);
            imageSelectorBuilder.canPreview(true);
            imageSelectorBuilder.start(FeedFackActivity.this, CHOSE_PICS);
        }
        isgo = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection can return null data, which is skipped here.
        if (requestCode == CHOSE_PICS && data != null) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path.size() > 0) {
                String st = "";
                for (int i = 0; i < path.size(); i++) {
                    st = path.get(i);
                    String message = "选择的图片路劲==" + st;
                    try {
                        File file = new File(st);
                        if (file.exists()) {
                            // Only files that exist are measured; a missing path shows a toast and
                            // the loop continues with the next path.
                            float bitmapSize = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(st)) / 8.0F / 1024.0F;
                            if (!(bitmapSize > IMAGE_SIZE)) {
                                files.add(file);
                                Bitmap bm = BitmapUtils2.decodeBitmap(file.getPath(), 300, 300);// 取得图片
                                // Order keeps the invariant: drop "+", append the new thumbnail,
                                // then append a fresh "+", so "+" stays last.
                                photodatas.remove(photodatas.size() - 1);//删除最后一个加图标
                                Bitmap addImg = BitmapFactory.decodeResource(this.getResources(), R.mipmap.pho_add);// 加载进来一个"+"背景按钮
                                photodatas.add(bm);// 将获取到的图片添加到数据集中
                                photodatas.add(addImg);// 将"+"按钮添加到数据集中
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils(getResources().getString(R.string.picture_not_finded));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //提交数据
    private void sendFeedFack(String content) {
        // Sends the joined picture URLs, the current user id, the text and the contact value read
        // at submit time.
        mPresenter.addSuggest(content, ChatUtils.getCurrentUserId(), edContent.getContentText(), edTel.getText().toString());
    }

    /**
     * Asks before deleting the thumbnail at position; the last cell is "+" and returns without a
     * dialog.
     */
    protected void dialog(final int position) {
        // 最后一项是"+"按钮，不能删除
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.if_delete_photo));
        builder.setTitle(getResources().getString(R.string.tip));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Removes from both lists at the same index so thumbnails and files stay
                    // aligned; any exception is caught and logged.
                    photodatas.remove(position);
                    files.remove(position);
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

    @Override
    public void onGetAddSuggestSuccess(ValidateEntivity bean) {
        // Prefixes the server's info text to the fixed thank-you message.
        ToastUtils(bean.getInfo() + "感谢您的反馈，等待后台审核");
        finishActivity();
    }

    private void setFeedBackItemShow() {
        // Shows the stored text in a non-editable field and hides the input field and the bottom
        // bar with the send button.
        etShow.setText(item.proposals);
        etShow.setClickable(false);
        etShow.setFocusable(false);
        etShow.setVisibility(View.VISIBLE);
        edContent.setVisibility(View.GONE);


        edTel.setText(item.contact);
        edTel.setClickable(false);
        edTel.setFocusable(false);
        llBottom.setVisibility(View.GONE);

        // The grid shows the entry's own picture list instead of photodatas.
        adapter = new ImageGridAdapter(getApplicationContext(), item.picture, mGridView);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException error) {
        // Only shows the error's message; the loading dialog is handled through hideLoading.
        ToastUtils(error.getDisplayMessage());
    }
}
