/*
 * Builds one product spec from a form of prices, stock counts, weight, volume, an image and a
 * parameter string, and returns it to the caller. The image flow runs from a tap through the
 * permission check to the image selector (request 100), then to a preview and an upload on a
 * background thread that stores the URL in uploadPicUrl. The parameter flow opens
 * ShopSpecSelectActivity (request 101) and stores its comma-joined result in parmaStr. The add
 * button validates the form into a ShopAddSizeBean and finishes with RESULT_OK and that bean in
 * the "data" extra. uploadPicUrl and parmaStr stay null until their flows complete, and they are
 * copied into the bean as they are.
 */
package com.yx.talk.view.activitys.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.entry.shop.ShopAddSizeBean;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSpecificationsAddActivity extends BaseActivity {


    @BindView(R.id.back)
    View back;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.no_et)
    EditText noEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.market_price_et)
    EditText marketPriceEt;
    @BindView(R.id.single_price_et)
    EditText singlePriceEt;
    @BindView(R.id.supply_price_et)
    EditText supplyPriceEt;
    @BindView(R.id.office_price_et)
    EditText officePriceEt;
    @BindView(R.id.inventory_et)
    EditText inventoryEt;
    @BindView(R.id.inventory_warning_et)
    EditText inventoryWarningEt;
    @BindView(R.id.weight_et)
    EditText weightEt;
    @BindView(R.id.volume_et)
    EditText volumeEt;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.params_ll)
    LinearLayout paramsLl;
    @BindView(R.id.param_tv)
    TextView paramTv;
    /**
     * Set by the upload thread only when the server reports success. It stays null if no image was
     * chosen, if the upload failed, or if it has not finished yet.
     */
    private String uploadPicUrl;//上传图片后的url
    /**
     * Holds the comma-joined option names returned by ShopSpecSelectActivity, for example "Red,M".
     */
    private String parmaStr;//参数规格
    private ShopAddSizeBean shopAddSizeBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_specifications_add;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Only the eight numeric fields are required, checked in the order below, and only the first
     * empty one gets a toast. SKU, name and title may be empty. The method returns false without
     * touching shopAddSizeBean when a check fails.
     */
    private boolean addData() {
        String sku = noEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        String title = titleEt.getText().toString().trim();
        String marketPrice = marketPriceEt.getText().toString().trim();
        String singlePrice = singlePriceEt.getText().toString().trim();
        String supplyPrice = supplyPriceEt.getText().toString().trim();
        String officePrice = officePriceEt.getText().toString().trim();
        String inventory = inventoryEt.getText().toString().trim();
        String inventoryWarning = inventoryWarningEt.getText().toString().trim();
        String weight = weightEt.getText().toString().trim();
        String volume = volumeEt.getText().toString().trim();

        if (TextUtils.isEmpty(marketPrice)) {
            ToastUtils2.show("请输入市场价");
            return false;
        }

        if (TextUtils.isEmpty(singlePrice)) {
            ToastUtils2.show("请输入单价");
            return false;
        }

        if (TextUtils.isEmpty(supplyPrice)) {
            ToastUtils2.show("请输入统一价");
            return false;
        }

        if (TextUtils.isEmpty(officePrice)) {
            ToastUtils2.show("请输入官方价");
            return false;
        }

        if (TextUtils.isEmpty(inventory)) {
            ToastUtils2.show("请输入库存");
            return false;
        }

        if (TextUtils.isEmpty(inventoryWarning)) {
            ToastUtils2.show("请输入库存阈值");
            return false;
        }

        if (TextUtils.isEmpty(weight)) {
            ToastUtils2.show("请输入重量");
            return false;
        }

        if (TextUtils.isEmpty(volume)) {
            ToastUtils2.show("请输入体积");
            return false;
        }

        // The bean is built only after every check passes, so a rejected attempt leaves the
        // previous bean unchanged.
        shopAddSizeBean = new ShopAddSizeBean();
        shopAddSizeBean.setSku(sku);
        shopAddSizeBean.setName(name);
        shopAddSizeBean.setTitle(title);
        // The bean gets whatever the URL holds at the moment of the tap, which may be null if the
        // upload is still running.
        shopAddSizeBean.setImages(uploadPicUrl);
        shopAddSizeBean.setParams(parmaStr);
        // The parse calls have no try/catch here, so text they reject, such as "1.5" for inventory
        // via parseInt, throws NumberFormatException out of addData.
        shopAddSizeBean.setMarketPrice(Double.parseDouble(marketPrice));
        shopAddSizeBean.setSinglePrice(Double.parseDouble(singlePrice));
        shopAddSizeBean.setSupplyPrice(Double.parseDouble(supplyPrice));
        shopAddSizeBean.setOfficalPrice(Double.parseDouble(officePrice));

        shopAddSizeBean.setInventory(Integer.parseInt(inventory));
        shopAddSizeBean.setWarningInventory(Integer.parseInt(inventoryWarning));

        shopAddSizeBean.setWeight(Float.parseFloat(weight));
        shopAddSizeBean.setVolume(Float.parseFloat(volume));

        return true;
    }

    /**
     * Runtime permission checks run only on API 23 and up. Below that, the selector opens
     * directly. A permanent denial, or a grant that covers only some of the permissions, leads to
     * normalDialog. An ordinary denial only shows a toast.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, "android.permission.CAMERA",
                    "android.permission.MANAGE_EXTERNAL_STORAGE")) {

                gotoPhoto();
            } else {
                PermissionRequest request = PermissionRequest.with(this);
                request.permission("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
                request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {//拒绝
                        if (never) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {//允许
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

    /**
     * The selector allows a single image, with camera and preview. Request code 100 must match the
     * case in onActivityResult that reads "select_result".
     */
    private void gotoPhoto() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.setSingle(true);
        builder.canPreview(true);
        builder.start(this, 100);
    }

    /**
     * uploadMallFile returns the response text directly, so it runs on a new thread to keep it off
     * the main thread. Every path dismisses the loading dialog, including parse errors, which fall
     * into the catch block.
     */
    private void uploadImage(File file) {
        LoadingDialogManager.getInstance().showWithMessage(this, "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                String s = FileTransfer.uploadMallFile(file, "", ChatUtils.getCurrentUserId(), false);
                try {
                    JSONObject response = new JSONObject(s);
                    // Success means code equals "1". A response without "code" or "data" throws
                    // JSONException and takes the error path.
                    if (response.getString("code").equals("1")) {
                        // Only element 0 is read, because a single file is uploaded.
                        uploadPicUrl = response.getJSONArray("data").getString(0);
                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.error));
                }
            }
        }.start();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("添加商品规格");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen finishes only when validation passes. Otherwise it stays open with
                // the toast from addData.
                if (addData()) {
                    Intent intent = new Intent();
                    intent.putExtra("data", shopAddSizeBean);
                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
            }
        });

        paramsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 101 must match the branch that reads the "data" string in
                // onActivityResult.
                startActivityForResult(ShopSpecSelectActivity.class, 101);
            }
        });

        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPersimmions();
            }
        });

        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPersimmions();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode, so a picker that was cancelled leaves the image and
        // the parameters unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        ArrayList<String> mSelectImages = data.getStringArrayListExtra("select_result");
                        // Only the first path is used, since the selector was started in single
                        // mode.
                        if (mSelectImages.size() > 0) {
                            String path = mSelectImages.get(0);
                            try {
                                // The preview and the icon swap happen before the upload finishes,
                                // so the image is visible even if the upload later fails and
                                // uploadPicUrl stays null.
                                ImageLoader.loadImage(this, path, picIv);
                                picIv.setVisibility(View.VISIBLE);
                                addIv.setVisibility(View.GONE);
                                uploadImage(new File(path));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 101:
                        // A new result replaces the earlier parameters entirely. An empty
                        // selection yields an empty string, not null.
                        parmaStr = data.getStringExtra("data");
                        paramTv.setText(parmaStr);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
