/*
 * Composes and submits a complaint about a user or group, or shows an earlier complaint read-only
 * when a "FeedBackItem" extra is present. In edit mode the grid lists picked photo thumbnails
 * followed by one add-button bitmap that always stays last; picking goes through a permission
 * request, the ImageSelector library and onActivityResult, which appends to photodatas and files
 * in step. Chat records come back from ComplaintsHistoryActivity under request code 1000 as JSON
 * in content. Sending uploads the files on a worker thread, joins the returned ids with commas and
 * hands everything to ComplaintsPresenter, whose callbacks show the result and close the screen.
 */
package com.yx.talk.view.activitys.complaint;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.classichu.lineseditview.LinesEditView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ReportView;
import com.yx.talk.presenter.ComplaintsPresenter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.adapters.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ComplaintsActivity extends BaseMvpActivity<ComplaintsPresenter> implements ReportView {
    @BindView(R2.id.pre_v_back)
    View preVBack;
    @BindView(R2.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R2.id.mGridView)
    GridView mGridView;
    @BindView(R2.id.btnSend)
    Button btnSend;
    @BindView(R2.id.ed_content)
    LinesEditView edContent;
    @BindView(R2.id.txt_contentNum)
    TextView txtContentNum;
    @BindView(R2.id.rel_layout)
    RelativeLayout relLayout;
    @BindView(R2.id.et_show)
    EditText etShow;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    private ImageGridAdapter adapter;
    /**
     * Request code for the image selector, matched in onActivityResult.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * Thumbnails of picked images plus a trailing add-button bitmap; entry i matches files entry i
     * for every entry but that last one.
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    private File mCurrentPhotoFile;
    /**
     * Upper limit checked against BitmapUtils3's size of each picked picture after dividing it by
     * 8 and by 1024; larger pictures are skipped with no message.
     */
    private static final int IMAGE_SIZE = 300 * 1024;
    /**
     * Image files to upload, appended only when a thumbnail is appended, so the two lists stay
     * index-aligned.
     */
    private List<File> files = new ArrayList<>();
    private ImageEntity upload;
    /**
     * Reported user id; when it is empty, the chat-history screen is opened for groupId instead.
     */
    private String id = "";
    private String groupId = "";
    /**
     * Complaint category label from the launching screen, sent unchanged with the report.
     */
    private String type;
    /**
     * JSON of the chat records picked in ComplaintsHistoryActivity; empty until that screen
     * returns a result.
     */
    private String content = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaints;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before anything else, because the send path calls
        // it later.
        mPresenter = new ComplaintsPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.me_complaint_title));
        id = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");
        try {
        // When an earlier complaint is passed in, the screen switches to read-only mode and
        // returns before the editable grid and its listeners are set up; if the cast throws, the
        // exception is printed and edit mode is built instead.
        item = (FeedBackListEntivity.List) getIntent().getSerializableExtra("FeedBackItem");
        if (item!=null){
            setReportShow(item);
            return;
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Seeds the grid with only the add button, so a fresh form shows one tile.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.btn_t24);
        photodatas.add(bm);
        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Ten entries means nine photos plus the add button, the most allowed, so further
                // picking is refused.
                if (photodatas.size() == 10) {
                    ToastUtils(getResources().getString(R.string.string_selected_max_10));
                } else if (position == (photodatas.size() - 1)) {
                    isgo = false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.string_whether_delete_the_picture));
                }
            }
        });
        // A long press asks whether to delete the photo; dialog ignores the add-button tile.
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                dialog(position);
                return false;
            }
        });
    }

    private void getPersimmions() {
        // Picking only starts from onGranted, so without camera and storage permission the
        // selector never opens.
        PermissionUtils.requestPermissions(ComplaintsActivity.this, "需要相册或相机和存储权限,用于读取照片和拍摄存储照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    //长按弹出提示是否删除
    protected void dialog(final int position) {
        // The last position is the add button, which can never be removed.
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.whether_delete_this_picture));
        builder.setTitle(getResources().getString(R.string.announce));
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // The same index is removed from both lists, which works because each accepted
                    // picture added one thumbnail and one file together.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cencal), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * Guard for gotoPhoto: false before a tap is handled, true once the selector has been launched
     * for it, so a repeated onGranted does not open a second selector.
     */
    boolean isgo = false;

    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // Allows up to nine photos in total: with only the add button present size is 1 and 9
            // - 1 + 1 gives 9; with three photos size is 4 and the limit is 6.
            builder.setMaxSelectCount(9 - photodatas.size() + 1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(ComplaintsActivity.this, CHOSE_PICS);
        }
        isgo = true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_PICS && data != null) {
            // The selector returns the chosen file paths under "select_result"; each is checked
            // and added in order.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    String filepath = list.get(i);
                    String msg = "选择的图片路劲";
                    msg += "==" + filepath;
                    try {
                        File file = new File(filepath);
                        if (file.exists()) {
                            // Pictures above IMAGE_SIZE skip this block, so they are dropped
                            // without a message and neither list grows.
                            if (!(BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(filepath)) / 8.0F / 1024.0F > IMAGE_SIZE)) {
                                files.add(file);
                                Bitmap bitmap = BitmapUtils2.decodeSampledBitmap(file.getPath(), 300, 300);
                                // Takes the add button off the end, appends the 300 by 300
                                // thumbnail, then appends a new add button, so the button stays
                                // last.
                                photodatas.remove(photodatas.size() - 1);
                                Bitmap bm = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.btn_t24);
                                photodatas.add(bitmap);
                                photodatas.add(bm);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils(getResources().getString(R.string.the_image_does_not_exist));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Result from ComplaintsHistoryActivity, started with the same code 1000 in onClick:
        // "index" is the number of chosen chat records, shown as a count, and "json" is kept in
        // content for the report.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            int index = data.getIntExtra("index", 0);
            String json = data.getStringExtra("json");
            txtContentNum.setText(index+"条聊天记录");
            content = json;
        }
    }

    @OnClick({R2.id.pre_v_back, R2.id.btnSend,R2.id.rel_layout})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.pre_v_back) {
            finishActivity();
        } else if (i == R.id.btnSend) {
            // The complaint text is required; nothing is uploaded or sent without it.
            if (edContent.getContentText().isEmpty()) {
                ToastUtils("内容不能为空");
                return;
            }
            // With photos, they are uploaded first and the report is sent afterward with the
            // returned ids; without photos the report goes out with an empty id string.
            if (files.size() > 0) {
                LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.uploading));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Blocking network upload, so it runs on this worker thread while the
                        // loading dialog is up.
                        upload = FileTransfer.uploadChatImages(files, ChatUtils.getCurrentUserId());
                        StringBuffer stringBuffer = new StringBuffer("");
                        // A null result means the upload failed: the dialog is closed and a retry
                        // message shown, and no report is sent.
                        if (upload == null) {
                            LoadingDialogManager.getInstance().dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils(getResources().getString(R.string.upload_failed_please_resend));
                                }
                            });
                        } else {
                            List<String> data = upload.getData();
                            // Joins the returned ids with commas and no trailing comma:
                            // ["a","b","c"] gives "a,b,c", while a single ["a"] gives "a".
                            for (int i = 0; i < data.size(); i++) {
                                stringBuffer.append(data.get(i));
                                if (data.size() > 1) {
                                    if (i != data.size() - 1) {
                                        stringBuffer.append(",");
                                    }
                                }
                            }
                            LoadingDialogManager.getInstance().dismiss();
                            sendFeedFack(stringBuffer.toString());
                        }
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendFeedFack("");
                    }
                }).start();
            }
        }else if (i==R.id.rel_layout){
            Bundle bundle = new Bundle();
            bundle.putString("startMsgId", "");
                    // A non-empty id opens the history of a one-to-one chat with isGroup 1;
                    // otherwise the groupId chat is opened with isGroup 2.
                    if (!TextUtils.isEmpty(id)) {
                bundle.putInt("isGroup", 1);
                bundle.putString("uid", "" + id);
            } else {
                bundle.putString("uid", "" + groupId);
                bundle.putInt("isGroup", 2);
            }
            // In read-only mode the history screen receives the stored records to display instead
            // of letting the user pick new ones.
            if (item!=null){
                bundle.putBoolean("isSelectChatShow", true);
                bundle.putString("selectChatShow", item.content);
            }
            // Request code 1000 ties the result to the branch in onActivityResult that fills
            // content.
            startActivityForResult(ComplaintsHistoryActivity.class,1000,bundle);
        }
    }


    private void sendFeedFack(String msgId) {
        // Submits current user, comma-joined image ids, complaint text, user id, group id,
        // category and chat-record JSON; the presenter reports back through onGetReport or
        // onError.
        mPresenter.getReport(ChatUtils.getCurrentUserId(),
                msgId, edContent.getContentText(), id, groupId, type, content);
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
    public void onError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());
    }

    /**
     * On success the server message is shown and the screen closes, so the form cannot be sent
     * twice.
     */
    @Override
    public void onGetReport(ValidateEntivity entivity) {
        ToastUtils(entivity.getInfo());
        finishActivity();
    }
    /**
     * Earlier complaint being viewed; null in edit mode, and also read in onClick to choose what
     * the history screen gets.
     */
    private FeedBackListEntivity.List item;
    /**
     * Fills the read-only view: the stored description in a non-editable field, the chat-record
     * count, and the stored evidence images, with the input areas hidden.
     */
    private void setReportShow(FeedBackListEntivity.List item) {
            etShow.setText(item.description);
            etShow.setClickable(false);
            etShow.setFocusable(false);
        try {
            // The count is the length of the JSON array in item.content; if parsing fails the
            // count text is left as it was.
            JSONArray jsonArray = new JSONArray(item.content);
            int length = jsonArray.length();
            txtContentNum.setText(length+"条聊天记录");
        }catch (Exception e){
            e.printStackTrace();
        }
        etShow.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        edContent.setVisibility(View.GONE);
        // Evidence comes from the stored item rather than photodatas, and no long-click listener
        // is set, so nothing can be deleted here.
        adapter = new ImageGridAdapter(getApplicationContext(),item.evidentce, mGridView);
        mGridView.setAdapter(adapter);
    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = adapter.getItem(position);
            // Bitmap entries are ignored; only String entries open the preview.
            if (itemAtPosition instanceof Bitmap){

            }else if (itemAtPosition instanceof String){
                String image;
                List<String> imgPre = new ArrayList<>();
                // Every entry is turned into a full URL so the preview can page through all
                // evidence, starting at the tapped position.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    image = ImageLoader.getImageUrl((String) adapter.getData().get(i));
                    imgPre.add(image);
                }
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(ComplaintsActivity.this);
                preview.setIndex(position);
                preview.setImageList(imgPre);
                preview.setEnableClickClose(true);
                preview.start();
            }
        }
    });
    }
}
