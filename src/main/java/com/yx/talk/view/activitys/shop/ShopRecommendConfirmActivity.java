/*
 * Shows one shop recommendation so its recommender can confirm it; the recommendation is chosen by
 * the "id" intent extra. initView wires the views and calls getRecommendDetail. Its success
 * handler fills the list with the linked goods, fills the header through setHeadViewData and shows
 * the shelve button only for status 5. The button calls upRecommendGood, which on success reloads
 * the detail, so the button's visibility is decided again from fresh data. The loaded bean is kept
 * in a field that the success handler, the header code and the banner click listener all read.
 * Both requests are tied to the activity lifecycle and are disposed on destroy.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopRecommendDetailBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.helper.banner.BannerImageLoader;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopComListAdapter;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

/**
 * 推荐者确认
 *
 */
public class ShopRecommendConfirmActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_back)
    View back;
    @BindView(R.id.confirm_rv)
    RecyclerView confirmRv;
    @BindView(R.id.tv_shop_good_up)
    TextView tv_shop_good_up;
    /**
     * Key sent with both requests; it is null if the intent has no "id" extra, and is then passed
     * on as is.
     */
    private String recommendId;
    private ShopComListAdapter shopComListAdapter;
    private View headerView;
    private TextView titleEt;
    private TextView categoryTv;
    private TextView reasonTv;
    private Banner banner_com_pic;
    /**
     * Last loaded detail; it stays null until the first request succeeds, and setHeadViewData and
     * banner clicks read it.
     */
    private ShopRecommendDetailBean shopRecommendDetailBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_recommend_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recommendId = getIntent().getStringExtra("id");
        preTvTitle.setText("推荐者确认");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        confirmRv.setLayoutManager(new LinearLayoutManager(this));
        shopComListAdapter = new ShopComListAdapter();
        confirmRv.setAdapter(shopComListAdapter);
        // The header is inflated by hand and added to the adapter, so its views are looked up here
        // rather than bound by annotation, and it scrolls with the goods list.
        headerView = LayoutInflater.from(this).inflate(R.layout.shop_add_recommend_header, null);
        titleEt = headerView.findViewById(R.id.edt_title);
        categoryTv = headerView.findViewById(R.id.tv_category);
        reasonTv = headerView.findViewById(R.id.tv_reason);
        banner_com_pic = headerView.findViewById(R.id.banner_com_pic);
        shopComListAdapter.addHeaderView(headerView);
        tv_shop_good_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upRecommendGood();
            }
        });
        getRecommendDetail();
    }

    private void getRecommendDetail() {
        // Results arrive on the main thread, and the subscription is disposed at ON_DESTROY so no
        // callback touches the views of a destroyed activity.
        YunxinService.getInstance().getRecommendDetail(recommendId).compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopRecommendDetailBean>() {

                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopRecommendDetailBean shopRecommendDetailBean) {
                        // Clearing first keeps a reload, such as the one after upRecommendGood,
                        // from appending the same goods a second time.
                        shopComListAdapter.getData().clear();
                        shopComListAdapter.notifyDataSetChanged();
                        //设置商品推荐的实体类，里面有关联的商品
                        ShopRecommendConfirmActivity.this.shopRecommendDetailBean = shopRecommendDetailBean;
                        shopComListAdapter.addData(shopRecommendDetailBean.getCommodityList());
                        setHeadViewData();
                        // Visibility is set in both branches, so a reload can hide a button that
                        // an earlier load showed.
                        if (shopRecommendDetailBean.getStatus() == 5) {
                            //显示上架完成按钮
                            tv_shop_good_up.setVisibility(View.VISIBLE);
                        } else {
                            tv_shop_good_up.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fills the header text from the stored bean and sets up the image banner; it runs after every
     * successful load, so the listener and the image list are set again each time.
     */
    private void setHeadViewData() {
        titleEt.setText(shopRecommendDetailBean.getTitle());
        categoryTv.setText(shopRecommendDetailBean.getCategoryName());
        reasonTv.setText(shopRecommendDetailBean.getIntroduce());
        banner_com_pic.setBannerStyle(2);
        banner_com_pic.setImageLoader(new BannerImageLoader());
        banner_com_pic.setIndicatorGravity(7);
        banner_com_pic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int i) {
                // The comma-separated image string is split again on each click, so the viewer
                // gets the current bean's list; for example "a.jpg,b.jpg" gives two entries, and a
                // click on banner index 1 opens the viewer at b.jpg.
                final List imgData = Arrays.asList(shopRecommendDetailBean.getImages().split(","));
                new XPopup.Builder(ShopRecommendConfirmActivity.this)
                        .asImageViewer((ImageView) null, i, imgData, false, false, -1, -1, -1, true, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // Keeps the banner in step with the image the viewer is showing.
                                int finalPosition = position;

                                //同步轮播图到预览位置
                                finalPosition = finalPosition % imgData.size();
                                finalPosition = finalPosition + 1;
                                // Reaches into the banner's child views; if its first child is not
                                // a RelativeLayout whose first child is a ViewPager, these casts
                                // throw.
                                RelativeLayout bannerContainer = ((RelativeLayout) banner_com_pic.getChildAt(0));
                                ViewPager bannerPager = (ViewPager) bannerContainer.getChildAt(0);
                                bannerPager.setCurrentItem(finalPosition, false);
                            }
                        }, new XPopupImageLoader() {
                            @Override
                            public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                // When the resolved path is empty, cookUrl stays null and Glide is
                                // handed a null model; otherwise the stored token goes with the
                                // request as a "token" header.
                                String path = ImageLoader.getImageUrl((String) uri);
                                GlideUrl cookUrl = null;
                                if (!TextUtils.isEmpty(path)) {
                                    LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                                    headersBuilder.addHeader("token", SpUtils.getToken(BaseApp.getInstance()));
                                    LazyHeaders headers = headersBuilder.build();
                                    cookUrl = new GlideUrl(path, headers);
                                }
                                RequestBuilder<Drawable> builder = Glide.with(imageView).load(cookUrl);
                                // Asks Glide for the original size rather than scaling the image
                                // down to the view.
                                builder.apply(new RequestOptions().override(SIZE_ORIGINAL));
                                builder.into(imageView);
                            }

                            @Override
                            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                try {
                                    String path = ImageLoader.getImageUrl((String) uri);
                                    GlideUrl cookUrl = null;
                                    if (!TextUtils.isEmpty(path)) {
                                        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                                        headersBuilder.addHeader("token", SpUtils.getToken(BaseApp.getInstance()));
                                        LazyHeaders headers = headersBuilder.build();
                                        cookUrl = new GlideUrl(path, headers);
                                    }
                                    RequestBuilder<File> builder = Glide.with(context).downloadOnly();
                                    builder.load(cookUrl);
                                    FutureTarget<File> future = builder.submit();
                                    // Blocks until Glide has downloaded the file; any failure,
                                    // including interruption or a load error, is printed and
                                    // yields null.
                                    return future.get();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return null;
                                }
                            }
                        })
                        .show();
            }
        });
        // With no images the banner is given no list and is not started, though its click listener
        // has already been set.
        if (!TextUtils.isEmpty(shopRecommendDetailBean.getImages())) {
            String[] images = shopRecommendDetailBean.getImages().split(",");
            banner_com_pic.setImages(Arrays.asList(images));
            banner_com_pic.start();
        }

    }

    /**
     * Asks the server to put the recommendation on the shelf; on success it shows the server's
     * message and reloads the detail, so the button is shown or hidden from the new status.
     */
    private void upRecommendGood() {
        YunxinService.getInstance().upRecommendGood(recommendId).compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {

                    @Override
                    protected void onApiError(ApiException e) {
                        // API errors only show a toast; the detail is not reloaded, so the screen
                        // keeps its last state.
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show(validateEntivity.getInfo());
                        getRecommendDetail();
                    }
                });
    }
}
