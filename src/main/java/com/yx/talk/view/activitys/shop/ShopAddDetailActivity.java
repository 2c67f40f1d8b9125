/*
 * Edits a product's detail section as an ordered list of entries: typed text (type 1) and uploaded
 * image URLs (type 2). A list passed in the "data" extra is shown first, and new entries are
 * appended to the adapter. Images are chosen through a permission request and the image selector,
 * come back in onActivityResult, and are uploaded on a background thread before their URLs are
 * added. The confirm button returns the adapter's whole list in the "data" extra with RESULT_OK
 * and closes the screen.
 */
package com.yx.talk.view.activitys.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.shop.ShopAddDetailBean;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ShopAddDetailAdapter;
import com.yx.talk.view.dialogs.ShopAddDetailTxtDialog;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopAddDetailActivity extends BaseActivity {
    @BindView(R.id.pre_btn_back)
    View back;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_tv_right)
    TextView rightTv;
    @BindView(R.id.add_detail_rv)
    RecyclerView addDetailRv;
    @BindView(R.id.pic_tv)
    TextView picTv;
    @BindView(R.id.txt_tv)
    TextView txtTv;
    private ShopAddDetailAdapter shopAddDetailAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_add_detail;
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // Permissions are requested on every call with no API level check. No selection limit is
        // set, so any number of images can be picked.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        permissionRequest.request(new PermissionCallback() {

            @Override
            public void onDenied(List<String> deniedPermissions, boolean neverAsk) {
                // When neverAsk is set the denial is answered with normalDialog; otherwise only a
                // failure toast is shown.
                if (neverAsk) {
                    normalDialog();
                } else {
                    ToastUtils("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                if (allGranted) {
                    ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
                    imageSelectorBuilder.useCamera(true);
                    imageSelectorBuilder.setSingle(false);
                    imageSelectorBuilder.setSelected(null);
                    imageSelectorBuilder.canPreview(true);
                    // Request code 100 is the value that onActivityResult checks.
                    imageSelectorBuilder.start(ShopAddDetailActivity.this, 100);
                } else {
                    normalDialog();
                }
            }
        });
    }

    private void showAddDetailTxtDialog() {
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        // Keeps the popup from being shifted up when the soft keyboard opens.
        popupBuilder.moveUpToKeyboard(false);
        BasePopupView popupView = new ShopAddDetailTxtDialog(this, new ShopAddDetailTxtDialog.DetailContentListener() {
            @Override
            public void onContentInput(String txt) {
                // Typed text becomes a type 1 entry at the end of the list. The list then scrolls
                // to the last index, for example index 4 when there are five entries.
                shopAddDetailAdapter.addData(new ShopAddDetailBean(1, txt));
                shopAddDetailAdapter.notifyDataSetChanged();
                addDetailRv.smoothScrollToPosition(shopAddDetailAdapter.getData().size() - 1);
            }
        });
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("编辑商品详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("确定");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ShopAddDetailBean> shopAddDetailBeans = shopAddDetailAdapter.getData();
                Intent intent = new Intent();
                // The adapter's list, including any entries passed in, goes back under the same
                // "data" key that initView reads.
                intent.putExtra("data", (ArrayList<ShopAddDetailBean>) shopAddDetailBeans);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });
        addDetailRv.setLayoutManager(new LinearLayoutManager(this));
        shopAddDetailAdapter = new ShopAddDetailAdapter();
        addDetailRv.setAdapter(shopAddDetailAdapter);
        // Prefills the list from the caller when the "data" extra is present; otherwise the list
        // starts empty.
        if (getIntent().hasExtra("data")) {
            ArrayList<ShopAddDetailBean> data = (ArrayList<ShopAddDetailBean>) getIntent().getSerializableExtra("data");
            shopAddDetailAdapter.addData(data);
        }

        picTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic();
            }
        });
        txtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDetailTxtDialog();
            }
        });

    }

    /**
     * Paths whose file is missing get a toast and are skipped. The upload then runs on a new
     * thread, and its result is applied on the main thread.
     */
    private void uploadPics(List<String> images) {
        List<File> files = new ArrayList<>();
        for (int x = 0; x < images.size(); x++) {
            String path = images.get(x);
            try {
                File filePath = new File(path);
                if (filePath.exists()) {
                    files.add(filePath);
                } else {
                    ToastUtils(getResources().getString(R.string.yunxintalk_filenotexist));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        LoadingDialogManager.getInstance().showWithMessage(ShopAddDetailActivity.this, getResources().getString(R.string.yunxintalk_uploadImageIng));
        //开始上传图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageEntity imageEntity = FileTransfer.uploadMallImages(files, ChatUtils.getCurrentUserId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result dismisses the loading dialog and shows an error; no
                        // entries are added.
                        if (imageEntity == null) {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils(getResources().getString(R.string.yunxintalk_uploadImageError2));
                        } else {
                            List<String> pics = imageEntity.getData();

                            // Each returned URL becomes a type 2 entry, appended in the order the
                            // server returned them.
                            for (String pic : pics) {
                                shopAddDetailAdapter.addData(new ShopAddDetailBean(2, pic));
                            }
                            LoadingDialogManager.getInstance().dismiss();
                        }

                    }
                });
            }
        }).start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the selector's request code when it returned data.
        if (requestCode == 100 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            uploadPics(images);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
