/*
 * A product-publishing screen: the user picks up to three photos, types a name and title, chooses
 * a category and brand from server lists, picks four kinds of option from fixed lists, and adds
 * specification and detail entries returned by child screens. Tapping the header's right button
 * uploads the chosen image files on a worker thread, joins the returned URLs with commas, builds a
 * ShopAddBean, serializes it with Gson and posts it. photodatas and files are kept in step: index
 * n of files is the photo shown at index n of the grid, and the add-picture placeholder is always
 * the last grid item. Brand and category lists are fetched only on first use and then cached.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.base.baselib.entry.shop.ShopAddBean;
import com.base.baselib.entry.shop.ShopAddDetailBean;
import com.base.baselib.entry.shop.ShopAddSizeBean;
import com.base.baselib.entry.shop.ShopBrandBean;
import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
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
import com.yx.talk.view.adapters.ImageGridAdapter;
import com.yx.talk.view.adapters.ShopSizeAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopPublishActivity extends BaseActivity {
    /**
     * Upper bound for the size value computed in onActivityResult; a picked image whose value
     * exceeds it is skipped without any message.
     */
    private static final int IMAGE_SIZE = 307200;
    /**
     * Request code for the image selector; onActivityResult matches it to read the selected paths.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * Grid bitmaps: accepted thumbnails followed by the add-picture placeholder, which always
     * stays last, so the size is the photo count plus one (two photos give size 3).
     */
    private List<Bitmap> photodatas = new ArrayList<Bitmap>();
    /**
     * Picked image files to upload, in thumbnail order, so dialog can remove the same position
     * from both lists with one index.
     */
    private List<File> files = new ArrayList<File>();
    @BindView(R.id.shop_add_gridview)
    GridView mGridView;
    @BindView(R.id.v_back)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.head_right_tv_text)
    TextView rightTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.addDetailLl)
    LinearLayout addDetailLl;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.categoryLl)
    LinearLayout categoryLl;
    @BindView(R.id.inventoryLl)
    LinearLayout inventoryLl;
    @BindView(R.id.brandLl)
    LinearLayout brandLl;
    @BindView(R.id.categoryTv)
    TextView categoryTv;
    @BindView(R.id.brandTv)
    TextView brandTv;
    @BindView(R.id.publicSizeRv)
    RecyclerView publicSizeRv;
    @BindView(R.id.typeLl)
    LinearLayout typeLl;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.priceTypeLl)
    LinearLayout priceTypeLl;
    @BindView(R.id.priceTypeTv)
    TextView priceTypeTv;
    @BindView(R.id.saleLl)
    LinearLayout saleLl;
    @BindView(R.id.saleTv)
    TextView saleTv;
    @BindView(R.id.inventoryTv)
    TextView inventoryTv;
    @BindView(R.id.specificationsAddLl)
    LinearLayout specificationsAddLl;
    /**
     * Holds specification entries returned from the specification screen; its data becomes the sku
     * list in send.
     */
    private ShopSizeAdapter shopSizeAdapter;
    /**
     * Cached after the first non-null fetch; while null, a tap on the brand row fetches instead of
     * opening the picker.
     */
    private List<ShopBrandBean> shopBrandBeans;
    /**
     * Same caching rule as the brand list, for categories.
     */
    private List<ShopCategoryBean> shopCategoryBeans;
    /**
     * Selected ids written into the spu; each stays 0 until its picker is used, and send does not
     * check them.
     */
    private int brandId;
    private int categoryId;
    /**
     * Fixed-option pickers store the picked index plus one here, so the first option gives 1.
     */
    private int goodTypeId;
    private int priceTypeId;
    private int saleTypeId;
    private int inventoryId;
    /**
     * Created on the first send and reused for later attempts, with sku and spu overwritten each
     * time.
     */
    private ShopAddBean shopAddBean;
    /**
     * Detail entries from the detail screen; null until that screen returns, then handed back to
     * it so it opens with the earlier entries.
     */
    private ArrayList<ShopAddDetailBean> shopAddDetailBeans;
    /**
     * Request codes for the specification and detail screens, matched in onActivityResult.
     */
    private static int CHOSE_SIZE = 2222;
    private static int CHOSE_DETAIL = 3333;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 权限
     */
    private void getPersimmions() {
        // Runtime permission requests exist only from API 23; below that the selector is opened
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                gotoPhoto();
            } else {
                PermissionRequest request = PermissionRequest.with(this);
                request.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean isOnceNeverAsk) {
                        // When the callback reports isOnceNeverAsk, normalDialog is shown instead
                        // of the failure toast.
                        if (isOnceNeverAsk) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean granted) {
                        // A callback that arrives without granted also falls back to normalDialog
                        // rather than opening the selector.
                        if (granted) {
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
     * Fetches brands and opens the picker once they arrive; AutoDispose disposes the subscription
     * at ON_DESTROY, so a late response does not touch a destroyed screen.
     */
    private void getShopBrandList() {
        YunxinService.getInstance().getBrandList()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopBrandBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopBrandBean> shopBrandBeans1) {
                        // A null body leaves the cache as it was, so if it was still null the next
                        // tap fetches again instead of showing an empty picker.
                        if (shopBrandBeans1 != null) {
                            if (shopBrandBeans == null) {
                                shopBrandBeans = new ArrayList<>();
                            } else {
                                shopBrandBeans.clear();
                            }
                            shopBrandBeans.addAll(shopBrandBeans1);
                            showBrandDialog();
                        }
                    }
                });
    }

    /**
     * Category counterpart of getShopBrandList: fetch, replace the cache, then open the picker.
     */
    private void getShopCategory() {
        YunxinService.getInstance().getCategoryList()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopCategoryBean> shopCategoryBeans1) {
                        if (shopCategoryBeans1 != null) {
                            if (shopCategoryBeans == null) {
                                shopCategoryBeans = new ArrayList<>();
                            } else {
                                shopCategoryBeans.clear();
                            }
                            shopCategoryBeans.addAll(shopCategoryBeans1);
                            showCategoryDialog();
                        }
                    }
                });
    }


    /**
     * Opens the multi-select image picker with the camera allowed; isgo lets it start only once
     * per grid tap.
     */
    private void gotoPhoto() {
        if (!isgo) {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // Free slots plus one: with only the placeholder, size 1 gives 3; with two photos,
            // size 3 gives 1.
            builder.setMaxSelectCount(3 - photodatas.size() + 1); // 最多选择
            builder.setSelected(null);
            builder.canPreview(true);
            builder.start(this, CHOSE_PICS);
        }
        // Set even when the selector was skipped, so further calls do nothing until the grid click
        // listener resets it.
        isgo = true;
    }

    boolean isgo = false;

    /**
     * Wires every control: the back view, the publish button, the photo grid with its placeholder,
     * the specification and detail rows, and the picker rows.
     */
    @Override

    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("发布商品");
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing runs uploadPics first; the product is sent only after the images have
                // been handled.
                uploadPics();
            }
        });
        publicSizeRv.setLayoutManager(new LinearLayoutManager(this));
        shopSizeAdapter = new ShopSizeAdapter();
        publicSizeRv.setAdapter(shopSizeAdapter);
        // The placeholder is added once here; later additions in onActivityResult keep it at the
        // end.
        Bitmap bit_addpic = BitmapFactory.decodeResource(getResources(), R.drawable.bit_addpic);
        photodatas.add(bit_addpic);
        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Four items means three photos plus the placeholder, so the grid is full.
                if (photodatas.size() >= 4) {
                    ToastUtils("图片数3张已满");
                } else if (position == photodatas.size() - 1) {
                    isgo = false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.yx_string_count2));
                }
            }
        });

        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int position, long arg3) {
                // Long press opens the delete confirmation; returning false leaves the event
                // unconsumed.
                dialog(position);
                return false;
            }
        });
        specificationsAddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(ShopSpecificationsAddActivity.class, CHOSE_SIZE);
            }
        });
        addDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first visit passes no data; later visits pass the saved list under "data" so
                // earlier entries can be edited.
                if (shopAddDetailBeans == null) {
                    startActivityForResult(ShopAddDetailActivity.class, CHOSE_DETAIL);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", shopAddDetailBeans);
                    startActivityForResult(ShopAddDetailActivity.class, CHOSE_DETAIL, bundle);
                }
            }
        });
        categoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lazy load: fetch on first use, show the cached list afterwards.
                if (shopCategoryBeans == null) {
                    getShopCategory();
                } else {
                    showCategoryDialog();
                }
            }
        });
        brandLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopBrandBeans == null) {
                    getShopBrandList();
                } else {
                    showBrandDialog();
                }
            }
        });
        typeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGoodTypeDialog();
            }
        });
        priceTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPriceTypeDialog();
            }
        });
        saleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaleTypeDialog();
            }
        });
        inventoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInventoryTypeDialog();
            }
        });
    }

    /**
     * Posts the serialized product; on success shows the server's info text and closes, on an API
     * error shows its message and stays open so the user can try again.
     */
    private void publishGood(String string) {
        YunxinService.getInstance().publishGood(string)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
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

    /**
     * Builds the payload from the text fields, the adapter's specification entries and the chosen
     * ids; filestr is the comma-joined URL string, empty when no images were picked.
     */
    private void send(String filestr) {
        String name = nameEt.getText().toString().trim();
        String title = titleEt.getText().toString().trim();
        if (shopAddBean == null) {
            shopAddBean = new ShopAddBean();
        }
        // The sku list is whatever the specification adapter holds at this moment.
        shopAddBean.setSku(shopSizeAdapter.getData());
        ShopAddBean.ShopAddSpuBean shopAddSpuBean = new ShopAddBean.ShopAddSpuBean();
        shopAddSpuBean.setImages(filestr);
        // The detail list is embedded as a JSON string inside the spu; with no details added, Gson
        // gives the text "null".
        shopAddSpuBean.setProductDetails(new Gson().toJson(shopAddDetailBeans));
        shopAddSpuBean.setName(name);
        shopAddSpuBean.setTitle(title);
        shopAddSpuBean.setBrandId(brandId);
        shopAddSpuBean.setCategoryId(categoryId);
        shopAddSpuBean.setGoodType(goodTypeId);
        shopAddSpuBean.setInventoryManner(inventoryId);
        shopAddSpuBean.setPriceManner(priceTypeId);
        shopAddSpuBean.setSellingManner(saleTypeId);
        shopAddBean.setSpu(shopAddSpuBean);
        // The whole bean is serialized again and sent as a single string.
        publishGood(new Gson().toJson(shopAddBean));
    }

    /**
     * Names are built in list order, so the picker index i maps straight back to shopBrandBeans
     * for the name and id; callers only reach this with a loaded list.
     */
    private void showBrandDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                brandTv.setText(shopBrandBeans.get(i).getName());
                brandId = shopBrandBeans.get(i).getId();
            }
        }).build();
        ArrayList<String> names = new ArrayList<>();
        for (ShopBrandBean s : shopBrandBeans) {
            names.add(s.getName());
        }

        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * Same index mapping as showBrandDialog, applied to the category list and categoryId.
     */
    private void showCategoryDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                categoryTv.setText(shopCategoryBeans.get(i).getName());
                categoryId = shopCategoryBeans.get(i).getId();
            }
        }).build();
        ArrayList<String> names = new ArrayList<>();
        for (ShopCategoryBean s : shopCategoryBeans) {
            names.add(s.getName());
        }

        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * Fixed three-option picker; goodTypeId is the index plus one, so picking "卡券" at index 1
     * gives 2.
     */
    private void showGoodTypeDialog() {
        final List<String> types = new ArrayList<>();
        types.add("实体");
        types.add("卡券");
        types.add("服务");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                goodTypeId = i + 1;
                typeTv.setText(types.get(i));
            }
        }).build();

        pvOptions.setPicker(types);
        pvOptions.show();
    }

    /**
     * Two options; picking "计重" at index 1 stores priceTypeId 2.
     */
    private void showPriceTypeDialog() {
        final List<String> types = new ArrayList<>();
        types.add("按件");
        types.add("计重");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                priceTypeId = i + 1;
                priceTypeTv.setText(types.get(i));
            }
        }).build();

        pvOptions.setPicker(types);
        pvOptions.show();
    }

    /**
     * Two options; "零售" gives saleTypeId 1 and "批发" gives 2.
     */
    private void showSaleTypeDialog() {
        final List<String> types = new ArrayList<>();
        types.add("零售");
        types.add("批发");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                saleTypeId = i + 1;
                saleTv.setText(types.get(i));
            }
        }).build();

        pvOptions.setPicker(types);
        pvOptions.show();
    }

    /**
     * Three options; "出库" at index 2 stores inventoryId 3.
     */
    private void showInventoryTypeDialog() {
        final List<String> types = new ArrayList<>();
        types.add("订单");
        types.add("付款");
        types.add("出库");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                inventoryId = i + 1;
                inventoryTv.setText(types.get(i));
            }
        }).build();

        pvOptions.setPicker(types);
        pvOptions.show();
    }

    /**
     * Uploads the picked files, then hands the resulting URL string to send.
     */
    private void uploadPics() {
        // With no files the upload and loading dialog are skipped and the product goes out with an
        // empty image string.
        if (files.size() <= 0) {
            send("");
            return;
        }
        LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.yx_upload));
        // uploadMallImages returns its result directly, so it runs off the main thread, and the
        // outcome is handled back on the UI thread because it touches the dialog and views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ImageEntity result = FileTransfer.uploadMallImages(files, ChatUtils.getCurrentUserId());
                runOnUiThread(new Runnable() {
                    public void run() {
                        // A null result is treated as failure: the dialog closes, a toast shows,
                        // and nothing is published.
                        if (result == null) {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils(getResources().getString(R.string.yx_label_server_fail));
                        } else {
                            StringBuffer saveUrl = new StringBuffer("");
                            List<String> dataList = result.getData();
                            // Each URL gets a trailing comma, so ["a", "b"] becomes "a,b," before
                            // the last comma is removed.
                            for (int i = 0; i < dataList.size(); i++) {
                                saveUrl.append(dataList.get(i) + ",");
                            }
                            // Drops the final separator, turning "a,b," into "a,b".
                            saveUrl.deleteCharAt(saveUrl.lastIndexOf(","));
                            LoadingDialogManager.getInstance().dismiss();
                            send(saveUrl.toString());
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Grid adapter over photodatas, created in initView and notified after every add or remove.
     */
    private ImageGridAdapter adapter;

    /**
     * 删除图片
     */
    protected void dialog(final int position) {
        // Long press on the placeholder does nothing; it cannot be deleted.
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(
                R.string.con_delete_pic));
        builder.setTitle(getResources().getString(
                R.string.retry));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        try {
                            // The same index removes the thumbnail and its file because the two
                            // lists are kept in the same order; any exception is only logged.
                            photodatas.remove(position);
                            files.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Refresh so the grid drops the removed thumbnail.
                        adapter.notifyDataSetChanged();
                    }
                });
        builder.setNegativeButton(getResources()
                .getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled screen, leave all state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOSE_PICS) {
                if (null != data) {
                    // The selector returns the chosen paths under "select_result".
                    ArrayList<String> mSelectePhoto = data.getStringArrayListExtra("select_result");
                    if (mSelectePhoto.size() > 0) {
                        for (int i = 0; i < mSelectePhoto.size(); i++) {
                            final String s = mSelectePhoto.get(i);
                            try {
                                File imagefile = new File(s);
                                // A path with no file behind it shows an error toast and the loop
                                // moves on to the next path.
                                if (imagefile.exists()) {
                                    final Bitmap temp = BitmapUtils3.loadBitmap(s);
                                    // The size value is the BitmapUtils3 figure divided by 8 and
                                    // then by 1024, and it is compared with IMAGE_SIZE.
                                    float imagesize = BitmapUtils3.getBitmapSize(temp) / 8f / 1024f;
                                    //判断文件大小
                                    if (!(imagesize > IMAGE_SIZE)) {
                                        // The file is stored before its thumbnail so files and
                                        // photodatas stay paired by index.
                                        files.add(imagefile);
                                        // A thumbnail decoded through BitmapUtils2 with 300 by 300
                                        // arguments is what the grid shows; the original file is
                                        // what gets uploaded.
                                        Bitmap bit = BitmapUtils2
                                                .decodeSampledBitmap(imagefile.getPath(), 300,
                                                        300);
                                        // Remove the placeholder, append the thumbnail, then
                                        // append a fresh placeholder, so [A, +] becomes [A, B, +]
                                        // and the placeholder stays last.
                                        photodatas.remove(photodatas.size() - 1);
                                        Bitmap bit_addpic = BitmapFactory.decodeResource(getResources(), R.drawable.bit_addpic);
                                        photodatas.add(bit);
                                        photodatas.add(bit_addpic);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils(getResources().getString(R.string.other_file_error));
                                }
                            } catch (Exception e) {
                                // A failure on one path is logged and the remaining paths are
                                // still processed.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (requestCode == CHOSE_SIZE) {
                if (null != data) {
                    // Each returned specification is appended, so repeated visits add further
                    // entries.
                    ShopAddSizeBean shopAddSizeBean = (ShopAddSizeBean) data.getSerializableExtra("data");
                    shopSizeAdapter.addData(shopAddSizeBean);
                }
            } else if (requestCode == CHOSE_DETAIL) {
                if (data != null) {
                    // Replaces the whole detail list with the one returned, and the label switches
                    // to "已添加" to show details exist.
                    shopAddDetailBeans = (ArrayList) data.getSerializableExtra("data");
                    detailTv.setText("已添加");
                }
            }
        }

    }
}
