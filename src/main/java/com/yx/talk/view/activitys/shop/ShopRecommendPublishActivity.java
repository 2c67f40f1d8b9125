/*
 * Collects a recommendation post and submits it through YunxinService. A post has a title, a
 * reason, up to three photos, one category and a list of chosen goods. Photos live in two parallel
 * lists: thumbnails for the grid in photodatas and the source files in files. A placeholder bitmap
 * is kept as the last grid cell and opens the image picker. Categories are fetched on the first
 * tap of the category row and cached, and chosen goods come back from ShopGoodSelectActivity
 * through onActivityResult. Submitting uploads the files on a worker thread, joins the returned
 * URLs with commas, then sends the post with the goods serialized to JSON.
 */
package com.yx.talk.view.activitys.shop;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.entry.shop.ShopGoodSelectBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.LoadingDialogManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodSelectAdapter;
import com.yx.talk.view.adapters.ImageGridAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopRecommendPublishActivity extends BaseActivity {

    @BindView(R.id.back_v)
    View backV;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.gridview)
    GridView mGridView;
    @BindView(R.id.title_tv)
    EditText titleTv;
    @BindView(R.id.category_ll)
    LinearLayout categoryLl;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.reason_et)
    EditText reasonEt;
    @BindView(R.id.rv_publish_good)
    RecyclerView rv_publish_good;
    @BindView(R.id.ll_shop_publish_good_add)
    LinearLayout ll_shop_publish_good_add;



    /**
     * Grid adapter over photodatas; every change to that list is followed by notifyDataSetChanged
     * so the grid redraws.
     */
    private ImageGridAdapter adapter;
    /**
     * Thumbnails of the picked photos followed by one placeholder bitmap at the last index, so the
     * size is the photo count plus one.
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    /**
     * Picked image files in the same order as the thumbnails in photodatas, so index i in one
     * matches index i in the other; this list is what gets uploaded.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Bound of 307200 for the len value computed in onActivityResult; an image whose len is above
     * it is dropped.
     */
    private final static int IMAGE_SIZE = 300 * 1024;

    @Override
    public int getContentViewId() {
        return R.layout.shop_recommend_publish_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back arrow closes the screen without keeping anything entered.
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        preTvTitle.setText("添加推荐商品");
        okTv.setVisibility(View.VISIBLE);
        okTv.setText("提交");
        // Submit starts uploadImages, which uploads any photos and then calls sendContent.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadImages();
            }
        });

        new ArrayList<>();
        // The goods list shows the empty layout until ShopGoodSelectActivity returns an item.
        shopGoodSelectAdapter = new ShopGoodSelectAdapter();
        rv_publish_good.setLayoutManager(new LinearLayoutManager(this));
        rv_publish_good.setAdapter(shopGoodSelectAdapter);
        shopGoodSelectAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view_layout,null));
        // Seeds the placeholder as the only entry, so the grid starts with a single tappable add
        // cell.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.publish_shequ);
        photodatas.add(bitmap);

        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is counted, so size 4 means three photos are already chosen and
                // the picker is not opened.
                if (photodatas.size() >= 4) {
                    ToastUtils("图片数3张已满");
                } else if (position == photodatas.size() - 1) {
                    isgo = false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.picture_limit));
                }
            }
        });

        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press asks to delete the photo at that position; dialog ignores the
                // placeholder.
                dialog(position);
                return false;
            }
        });

        categoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a fetch succeeds, each tap requests the categories again, and the picker
                // then opens from the success callback.
                if (shopCategoryBeans == null) {
                    //去获取分类数据
                    getShopCategory();
                } else {
                    showCategoryDialog();
                }
            }
        });
        ll_shop_publish_good_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen good comes back in onActivityResult under CHOSE_GOOD.
                startActivityForResult(ShopGoodSelectActivity.class,CHOSE_GOOD);
            }
        });
    }


    /**
     * Category cache, null until the first non-null response; showCategoryDialog indexes it by the
     * picked option.
     */
    private List<ShopCategoryBean> shopCategoryBeans;

    private void getShopCategory() {
        // Disposed at ON_DESTROY, so no callback arrives after the activity is destroyed.
        YunxinService.getInstance().getCategoryList().
                compose(RxSchedulers.io_main()).
                as(AutoDispose.autoDisposable
                        (AndroidLifecycleScopeProvider.from(this,
                                Lifecycle.Event.ON_DESTROY))).
                subscribe(new ErrorObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopCategoryBean> shopCategoryBeans) {
                        // A null list leaves the cache null, so the next tap on the category row
                        // retries the request.
                        if (shopCategoryBeans != null) {
                            if (ShopRecommendPublishActivity.this.shopCategoryBeans == null) {
                                ShopRecommendPublishActivity.this.shopCategoryBeans = new ArrayList<>();
                            } else {
                                ShopRecommendPublishActivity.this.shopCategoryBeans.clear();
                            }
                            ShopRecommendPublishActivity.this.shopCategoryBeans.addAll(shopCategoryBeans);
                            showCategoryDialog();
                        }
                    }
                });
    }


    /**
     * Makes gotoPhoto start the picker at most once per grid tap; the grid click listener clears
     * it and each gotoPhoto call sets it.
     */
    boolean isgo = false;
    /**
     * Request codes that onActivityResult uses to tell picked photos apart from a picked good.
     */
    private static int CHOSE_PICS = 1111;
    private static int CHOSE_GOOD = 2222;

    private void getPersimmions() {
        // Runtime permissions exist only from API 23; on older versions the picker opens directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                gotoPhoto();
            } else {
                PermissionRequest request = PermissionRequest.with(this);
                //请求多个权限
                request.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean neverRequest) {
                                // neverRequest means further prompts are blocked, so normalDialog
                                // is shown instead of a toast.
                                if (neverRequest) {
                                    normalDialog();
                                } else {
                                    ToastUtils("获取权限失败");
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean isAll) {
                                // A partial grant is handled like a refusal, because the picker is
                                // opened only when both permissions are granted.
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

    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            // The max count allows three photos in total; photodatas also holds the placeholder,
            // so with one photo chosen its size is 2 and 3 - 2 + 1 = 2 more may be picked.
            builder.useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(3 - photodatas.size() + 1)
                    .setSelected(null)
                    .canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        // Set even when nothing was started, so repeated calls do nothing until the next grid tap
        // clears it.
        isgo = true;
    }

    /**
     * Removes the same index from both photodatas and files; they stay aligned because the
     * placeholder sits after all real photos.
     */
    protected void dialog(final int position) {
        // the last item is the "add" placeholder and cannot be deleted
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.make_sure_delete));
        builder.setTitle(getResources().getString(R.string.hint));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A failed removal is only printed; the grid is refreshed either way.
                try {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_PICS) {
            if (data != null) {
                // Paths of the chosen images, read under the selector's result key.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String bitmapPath = images.get(i);
                        try {
                            File imgFile = new File(bitmapPath);
                            if (imgFile.exists()) {
                                // An image whose computed len exceeds IMAGE_SIZE is skipped with
                                // no message, and the loop moves to the next path.
                                float len = BitmapUtils3.getBitmapSize(BitmapUtils3.loadBitmap(bitmapPath))
                                        / 8f / 1024;
                                if (len > IMAGE_SIZE) {
                                    continue;
                                }
                                // A thumbnail sampled toward 300 by 300 is shown in the grid,
                                // while the full file is kept for upload.
                                Bitmap bp = BitmapUtils2.decodeSampledBitmap(imgFile.getPath(),
                                        300, 300);
                                // Drops the placeholder, appends the thumbnail, then appends a
                                // fresh placeholder, so the add cell stays last: [A, +] becomes
                                // [A, B, +].
                                photodatas.remove(photodatas.size() - 1);
                                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                                        R.mipmap.publish_shequ);
                                photodatas.add(bp);
                                photodatas.add(bitmap);
                                files.add(imgFile);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A missing file shows a toast for that path, and the rest are
                                // still processed.
                                ToastUtils(getResources().getString(R.string.wrong_happen));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils(getResources().getString(R.string.wrong_happen));
                        }

                    }
                }

            }
        } else if (requestCode == CHOSE_GOOD) {
            //选中商品
            if (resultCode == RESULT_OK) {
                // Only on RESULT_OK; the chosen good is appended to the goods adapter, whose items
                // sendContent later serializes.
                ShopGoodSelectBean result = (ShopGoodSelectBean)data.getSerializableExtra("resultItem");
                if (result != null) {
                    shopGoodSelectAdapter.addData(result);
                }
            }
        }
    }

    /**
     * 提交发布处理
     * 1.将图片资源上传处理，获得地址
     * 2.将对应的数据发送成功或者失败处理
     */

    private void uploadImages() {
        // With photos, a loading dialog is shown and all files are uploaded on a worker thread;
        // with none, sendContent runs with an empty picture string.
        if (files.size() > 0) {
            LoadingDialogManager.getInstance().showWithMessage(ShopRecommendPublishActivity.this,
                    getResources().getString(R.string.module_sending_hint));
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageEntity entity =
                            FileTransfer.uploadFiles(files, ChatUtils.getCurrentUserId());
                    StringBuffer sb = new StringBuffer("");
                    // A null entity means the upload failed; the loading dialog is closed, a toast
                    // is posted to the UI thread, and the post is not sent.
                    if (entity == null) {
                        LoadingDialogManager.getInstance().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils(getResources().getString(R.string.network_wrong));

                            }
                        });
                    } else {
                        List<String> picList = entity.getData();
                            // Joins the URLs with commas, with none after the last: ["a","b","c"]
                            // gives "a,b,c", and a single URL gets no comma.
                            for (int i = 0; i < picList.size(); i++) {
                                String url = picList.get(i);
                                sb.append(url);
                                if (picList.size() > 1 && i != picList.size() - 1) {
                                    sb.append(",");
                                }
                            }
                        LoadingDialogManager.getInstance().dismiss();
                        sendContent(sb.toString());
                    }
                }
            });
            th.start();
        } else {
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    sendContent("");
                }
            });
            th.start();
        }

    }

    /**
     * Holds the goods chosen for the post; it is created in initView and read by sendContent.
     */
    private ShopGoodSelectAdapter shopGoodSelectAdapter;

    /**
     * Category id as text; stays null until a picker selection and is passed to the request as is.
     */
    private String categoryId;

    private void sendContent(String picurl) {
        // Title and reason are trimmed, and the goods list is serialized with Gson into the
        // shopGoodIdMoves JSON string.
        String title = titleTv.getText().toString().trim();
        String reason = reasonEt.getText().toString().trim();
        List<ShopGoodSelectBean> data = shopGoodSelectAdapter.getData();
        String shopGoodIdMoves = new Gson().toJson(data);
        //请求
        YunxinService.getInstance().sendRecommend(title,picurl,categoryId,reason,shopGoodIdMoves).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity validateEntivity) {
                ToastUtils2.show(validateEntivity.getInfo());
                finishActivity();
            }
        });
    }

    private void showCategoryDialog() {
        // options1 indexes shopCategoryBeans, and the picker rows below are built in the same
        // order, so the indexes match; the id becomes text by string concatenation.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                categoryTv.setText(shopCategoryBeans.get(options1).getName());
                categoryId = shopCategoryBeans.get(options1).getId()+"";
            }
        }).build();
        // One picker row per cached category, by name, in list order.
        List<String> data = new ArrayList<>();
        for (ShopCategoryBean sc : shopCategoryBeans) {
            data.add(sc.getName());
        }

        pvOptions.setPicker(data);
        pvOptions.show();
    }
}
