/*
 * Collects the first step of a technician sign-up: a portrait, name, ID number, ID expiry, front
 * and back ID images, and up to five credential pictures shown in a grid. All of this state lives
 * in one ReliableMyUserEntity, `bean`, which initView loads from ReliableMyUserDao or creates for
 * the current user, and which saveInfo writes back on back navigation and before moving on. Single
 * photos go from selectPhoto to onActivityResult and then to uploadImage, which stores the
 * returned server path on the bean field chosen by imgPosition. Credential pictures stay as local
 * paths in the adapter until the next button calls uploadImages. Step two is opened for result
 * with request code 333, and a posted ReliableCommitUserEvent closes this screen.
 */
package com.yx.talk.view.activitys.reliable;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.dao.ReliableMyUserDao;
import com.base.baselib.entry.reliable.ReliableCommitUserEvent;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.LoadingDialogManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ReliableEditPicAdapter;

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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可靠技师添加第一步
 */
@EventBusRegistered
public class ReliableUserJoinOneActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.mGridView)
    RecyclerView mGridView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.iv_head)
    ImageView iv_head;



    @BindView(R.id.authId1Ll)
    LinearLayout authId1Ll;
    @BindView(R.id.authId1Tv)
    TextView authId1Tv;
    @BindView(R.id.authId1Iv)
    ImageView authId1Iv;

    @BindView(R.id.authId2Ll)
    LinearLayout authId2Ll;
    @BindView(R.id.authId2Tv)
    TextView authId2Tv;
    @BindView(R.id.authId2Iv)
    ImageView authId2Iv;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.ll_card_time)
    LinearLayout ll_card_time;
    @BindView(R.id.tv_card_time)
    TextView tv_card_time;

    /**
     * Holds the credential picture paths, with the "添加" entry kept as the last item; click,
     * long-click and picker code all treat the last position as that add tile.
     */
    private ReliableEditPicAdapter adapter;
    /**
     * Request codes that onActivityResult dispatches on: CHOSE_PICS for the multi-select
     * credential picker, CHOSE_CARD for the single portrait or ID photo picker.
     */
    private static int CHOSE_PICS = 1111, CHOSE_CARD = 2222;
    /**
     * Equals 307200; onActivityResult compares it with a bitmap's size divided by 8 and by 1024,
     * and skips images above it.
     */
    private static final int IMAGE_SIZE = 1024 * 300;
    /**
     * Guards gotoPhoto so it opens the picker only once; the add-tile click resets it to false
     * before asking for permissions.
     */
    boolean isgo = false;
    /**
     * Picks the single-photo slot: 0 for the portrait, 1 for the ID front, 2 for the ID back. It
     * is read both when the preview is shown and again when the upload finishes.
     */
    private int imgPosition = 0;
    /**
     * When false, grid clicks and long clicks do nothing.
     */
    private boolean isCanEdit = true;
    private ReliableMyUserEntity bean;





    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast. Name and
     * ID number are read from the edit texts, while the photos, expiry date and ID images are read
     * from the bean, so an image counts only after its upload has stored a path there.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(bean.getPhotos())) {
            ToastUtils2.show("请选择上传形象照");
            return false;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtils2.show("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(et_card.getText().toString().trim())) {
            ToastUtils2.show("请输入身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(bean.getIdValidDate())) {
            ToastUtils2.show("请选择身份证到期时间");
            return false;
        }
        if (TextUtils.isEmpty(bean.getIdcardFront())) {
            ToastUtils2.show("请选择身份证正面图片");
            return false;
        }
        if (TextUtils.isEmpty(bean.getIdcardBack())) {
            ToastUtils2.show("请选择身份证反面图片");
            return false;
        }
        return true;
    }


    /**
     * On API 23 and above, opens the picker at once if storage and camera are already granted;
     * otherwise it requests them. Granting all opens the picker, a partial grant or a permanent
     * denial shows normalDialog, and any other denial shows a toast. Below API 23 it goes straight
     * to the picker.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                gotoPhoto();
                return;
            }
            PermissionRequest permissionRequest = PermissionRequest.with(this);
            permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            permissionRequest.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        gotoPhoto();
                    } else {
                        normalDialog();
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        normalDialog();
                    } else {
                        ToastUtils("获取权限失败");
                    }
                }
            });
            return;
        }
        gotoPhoto();
    }

    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // The data size includes the add tile. With two pictures the size is 3, so 5 - 3 + 1 =
            // 3 more may be picked, for a total of five.
            builder.setMaxSelectCount(5 - adapter.getData().size() + 1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        // Set even when the picker was not opened, so repeated calls stay blocked until the next
        // add-tile click.
        isgo = true;
    }

    /**
     * Copies the two text fields onto the bean and persists it. The images and expiry date are
     * already set on the bean by their pickers and uploads.
     */
    private void saveInfo(){
        bean.setName(et_name.getText().toString().trim());
        bean.setIdcard(et_card.getText().toString().trim());
        bean.save();
    }


    /**
     * Single-photo picker; its result is routed by the imgPosition value set just before the call.
     */
    private void selectPhoto() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.setSingle(true);
        builder.canPreview(true);
        builder.start(this, CHOSE_CARD);
    }

    /**
     * Fills the views from a saved bean. For each image, a non-empty path shows the ImageView and
     * loads the picture; otherwise only the prompt text is shown.
     */
    private void setDataView() {
        if (TextUtils.isEmpty(bean.getPhotos())) {
            tv_head.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
        } else {
            tv_head.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(ReliableUserJoinOneActivity.this, bean.getPhotos(), iv_head);
        }
        et_name.setText(bean.getName());
        et_card.setText(bean.getIdcard());
        tv_card_time.setText(bean.getIdValidDate());
        // Rebuilds the grid from the comma-separated credential string and then re-adds the add
        // tile; for example, "a,b" becomes [a, b, 添加].
        adapter.getData().clear();
        if (!TextUtils.isEmpty(bean.getCredential()))
            adapter.addData(Arrays.asList(bean.getCredential().split(",")));
        adapter.addData("添加");
        if (TextUtils.isEmpty(bean.getIdcardFront())) {
            authId1Tv.setVisibility(View.VISIBLE);
            authId1Iv.setVisibility(View.GONE);
        } else {
            authId1Tv.setVisibility(View.GONE);
            authId1Iv.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(ReliableUserJoinOneActivity.this, bean.getIdcardFront(), authId1Iv);
        }

        if (TextUtils.isEmpty(bean.getIdcardBack())) {
            authId2Tv.setVisibility(View.VISIBLE);
            authId2Iv.setVisibility(View.GONE);
        } else {
            authId2Tv.setVisibility(View.GONE);
            authId2Iv.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(ReliableUserJoinOneActivity.this, bean.getIdcardBack(), authId2Iv);
        }
    }

    /**
     * Shows a two-option picker. Index 0 stores the option's own text as the validity value, and
     * index 1 opens the date picker instead.
     */
    private void showSelectCardDateDialog() {
        KeyboardUtils.hideSoftInput(this);
        final List<String> options = new ArrayList<>();
        options.add("长期");
        options.add("选择时间");
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    tv_card_time.setText(options.get(options1));
                    bean.setIdValidDate(options.get(options1));
                } else {
                    showSelectDateDialog();
                }
            }
        }).build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    /**
     * Lets the user pick a year, month and day between the two bounds and stores the result
     * formatted as yyyy-MM-dd on both the label and the bean.
     */
    private void showSelectDateDialog(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are 0-based, so (2020, 0, 1) is 1 January and (2100, 11, 31) is 31
        // December.
        startDate.set(2020, 0, 1);
        endDate.set(2100, 11, 31);
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);
                tv_card_time.setText(format);
                bean.setIdValidDate(format);

            }
        });

        // The boolean array turns on only the year, month and day columns, and the range limits
        // scrolling to the bounds set above.
        builder.setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getResources().getString(R.string.cancel_)).setSubmitText(getResources().getString(R.string.ok)).setContentTextSize(14).setTitleSize(16).setTitleText("请选择时间").setOutSideCancelable(false).setTitleColor(0xFF000000).setSubmitColor(getResources().getColor(R.color.day_theme)).setCancelColor(getResources().getColor(R.color.font_color_6)).setTitleBgColor(getResources().getColor(R.color.tab_select)).setBgColor(getResources().getColor(R.color.white)).setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").setDecorView(null);
        builder.build().show();
    }


    /**
     * 上传图片
     */
    private void uploadImage(File file){
        // Shows a loading dialog and then uploads on a background thread. A code of "1" stores the
        // first entry of the data array on the bean field selected by imgPosition, without saving.
        // Any other code, or a parse error, dismisses the dialog and shows an upload-failed toast.
        LoadingDialogManager.getInstance().showWithMessage(ReliableUserJoinOneActivity.this, "正在上传图片");
        new Thread() {
            public void run() {
                super.run();
                String json = FileTransfer.uploadFamilyFile(file, "", ChatUtils.getCurrentUserId(),false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        String string = jsonArray.getString(0);
                        // imgPosition is read when the upload completes, not when it started.
                        if (imgPosition == 0){
                            bean.setPhotos(string);
                        }else if (imgPosition == 1){
                            bean.setIdcardFront(string);
                        }else if (imgPosition == 2){
                            bean.setIdcardBack(string);
                        }
                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.upload_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils(getResources().getString(R.string.upload_failed));
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Splits the grid entries into paths starting with "/file/", which are kept as they are, and
     * other paths except the add tile, which are treated as local files. It uploads only if at
     * least one local file exists, then saves the merged list as the credential string. With no
     * local files it does nothing, and the bean keeps its previous credential value.
     */
    private void uploadImages() {
        final List<File> images = new ArrayList<>();
        final List<String> uploaded = new ArrayList<>();
        for (String path : adapter.getData()) {
            if (!path.startsWith("/file/") && !"添加".equals(path)) {
                images.add(new File(path));
            } else if (path.startsWith("/file/")) {
                uploaded.add(path);
            }
        }

        if (images.size() > 0) {
            LoadingDialogManager.getInstance().showWithMessage(ReliableUserJoinOneActivity.this, getResources().getString(R.string.uploading_images));
            // The upload runs on its own thread, so the caller continues without waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageEntity imageEntity = FileTransfer.uploadFamilyImages(images, ChatUtils.getCurrentUserId());
                    StringBuffer pics = new StringBuffer("");
                    if (imageEntity == null) {
                        LoadingDialogManager.getInstance().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils(getResources().getString(R.string.image_upload_failed));
                            }
                        });

                    } else {
                        // Commas go only between URLs: [a, b, c] gives "a,b,c", and a single URL
                        // gives "a". Already uploaded entries come first, and the result replaces
                        // the whole credential string.
                        List<String> urls = new ArrayList<>(uploaded);
                        urls.addAll(imageEntity.getData());
                        for (int i = 0; i < urls.size(); i++) {
                            pics.append(urls.get(i));
                            if (urls.size() > 1) {
                                if (i != urls.size() - 1)
                                    pics.append(",");
                            }
                        }
                        LoadingDialogManager.getInstance().dismiss();
                        bean.setCredential(pics.toString());
                        bean.save();
                    }
                }
            }).start();

        }
    }




    /**
     * Asks for confirmation before removing a grid picture. The last position is the add tile and
     * is ignored.
     */
    protected void dialog(final int position) {
        if (position == adapter.getData().size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ReliableUserJoinOneActivity.this);
        builder.setMessage(getResources().getString(R.string.is_confirm_delete));
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Uses the position captured when the dialog was built; any exception from the
                    // removal is caught and printed, and the grid is then refreshed.
                    adapter.getData().remove(position);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_join_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires all listeners first, then loads or creates the bean.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("师傅技师认证");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
                finishActivity();
            }
        });
        okTv.setText("下一步");
        okTv.setVisibility(View.VISIBLE);
        okTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation comes first. uploadImages then only starts its background upload,
                // saveInfo persists the text fields, and step two opens with request code 333.
                if (!checkData()){
                    return;
                }

                uploadImages();
                saveInfo();
                startActivityForResult(ReliableUserJoinTwoActivity.class,333);
            }
        });

        // Four-column grid.
        mGridView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ReliableEditPicAdapter();
        mGridView.setAdapter(adapter);
        adapter.addData("添加");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) {
                    return;
                }
                // A size above 5 means five pictures plus the add tile. This check runs before the
                // position check, so even a tap on the add tile only shows the full toast; with
                // size 6 nothing can be added.
                if (adapter.getData().size() > 5) {
                    ToastUtils("图片数5张已满");
                } else {
                    // Only the last tile (add) opens the picker, after resetting isgo; other tiles
                    // show a preview toast.
                    if (position == adapter.getData().size() - 1) {
                        isgo = false;
                        getPersimmions();
                    } else {
                        ToastUtils(getResources().getString(R.string.Picture_preview));
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) {
                    return false;
                }
                dialog(position);
                // Returns false whether or not the dialog was shown.
                return false;
            }
        });


        //形象照
        ll_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 0;
                selectPhoto();
            }
        });

        //身份证正面
        authId1Ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 1;
                selectPhoto();
            }
        });

        //身份证反面
        authId2Ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 2;
                selectPhoto();
            }
        });

        //证件有效期
        ll_card_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectCardDateDialog();
            }
        });
        // A missing record gives a new entity tied to the current user. In that case setDataView
        // is skipped, so the grid holds only the add tile added above.
        bean = ReliableMyUserDao.getInstance().getMyUserInfo();
        if(bean == null){
            bean = new ReliableMyUserEntity();
            bean.setUserId(ChatUtils.getCurrentUserId());
        }else {
            setDataView();
        }
    }



    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path is checked on its own, and an exception is caught per file, so one
        // bad file does not stop the rest. Missing files show a toast.
        if (requestCode == CHOSE_PICS) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String path = images.get(i);
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                ToastUtils(getResources().getString(R.string.unable));
                            } else {
                                int size = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(path));
                                // Oversized images are skipped silently.
                                if ((size / 8.0f / 1024.0f) > IMAGE_SIZE) {

                                } else {
                                    // Inserts the picture in front of the add tile: [a, 添加] plus b
                                    // becomes [a, b, 添加].
                                    adapter.remove(adapter.getData().size() - 1);
                                    adapter.addData(path);
                                    adapter.addData("添加");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } else if (requestCode == CHOSE_CARD) {
            // Requires RESULT_OK. It shows a local preview in the slot chosen by imgPosition, then
            // uploads; the bean field changes only after the upload succeeds.
            if (resultCode == RESULT_OK) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    String path = images.get(0);
                    try {
                        if (imgPosition == 0){
                            ImageLoader.displayLocalImage(ReliableUserJoinOneActivity.this,path,iv_head);
                            iv_head.setVisibility(View.VISIBLE);
                            tv_head.setVisibility(View.GONE);
                        }else if (imgPosition == 1){
                            ImageLoader.displayLocalImage(ReliableUserJoinOneActivity.this,path,authId1Iv);
                            authId1Iv.setVisibility(View.VISIBLE);
                            authId1Tv.setVisibility(View.GONE);
                        }else if (imgPosition == 2){
                            ImageLoader.displayLocalImage(ReliableUserJoinOneActivity.this,path,authId2Iv);
                            authId2Iv.setVisibility(View.VISIBLE);
                            authId2Tv.setVisibility(View.GONE);
                        }
                        uploadImage(new File(path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }else if(requestCode == 333){
           // Replaces the bean with what the DAO returns after step two; the views are not
           // refreshed.
           bean = ReliableMyUserDao.getInstance().getMyUserInfo();
        }
    }

    /**
     * Saves after the superclass handles back; the toolbar back button also saves before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveInfo();
    }

    /**
     * Delivered through the EventBus registration marked on the class; it closes this first step
     * when a commit event is posted.
     */
    @Subscribe
    public void onCommitUserInfo(ReliableCommitUserEvent event){
        finishActivity();
    }
}
