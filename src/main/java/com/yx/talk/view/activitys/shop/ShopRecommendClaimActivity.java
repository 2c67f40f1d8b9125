/*
 * Shows one recommended product, taken from the intent extra "bean", with the list of claims on
 * it, and lets the user start a claim, edit one, or open a link step. initView sets up the list
 * adapter, the click handlers and a header holding the title, category, introduction and an image
 * banner. onResume refetches the claim list each time the screen is shown, and the result decides
 * whether the claim button or the link text is visible. The claim button first asks the server
 * whether claiming is allowed, and only then opens the rate-setting screen. Every request is
 * disposed when the activity is destroyed.
 */
package com.yx.talk.view.activitys.shop;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopRecommendBean;
import com.base.baselib.entry.shop.ShopRecommendComInfoBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.helper.banner.BannerImageLoader;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopClaimListAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * descri 商品推荐认领
 */
public class ShopRecommendClaimActivity extends BaseActivity {

    @BindView(R.id.preTv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_back)
    View back;
    @BindView(R.id.confirm_rv)
    RecyclerView confirmRv;
    @BindView(R.id.shop_get_btn)
    Button shopGetBtn;

    /**
     * Created in initView and used by the item click handler, the link click handler, the header
     * setup and the list refresh. initView must therefore run before any of them.
     */
    private ShopClaimListAdapter shopClaimListAdapter;

    /**
     * Read from the intent in initView. The header and every request read from it, so a launch
     * without the "bean" extra leaves it null for all of them.
     */
    private ShopRecommendBean shopRecommendBean;

    @BindView(R.id.shop_link_tv)
    TextView shopLinkTv;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_recommend_claim;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come first, because the header and every click handler below use shopRecommendBean.
        shopRecommendBean = (ShopRecommendBean) getIntent().getSerializableExtra("bean");
        preTvTitle.setText("商家商品认领");
        confirmRv.setLayoutManager(new LinearLayoutManager(this));
        shopClaimListAdapter = new ShopClaimListAdapter();
        confirmRv.setAdapter(shopClaimListAdapter);
        shopClaimListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with status 3 open the editor; taps on other rows do nothing. The
                // row's id, market price and kickback ratio are passed with isEdit set to true,
                // which puts the next screen into its update path instead of creating a new claim.
                if (shopClaimListAdapter.getItem(position).getStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shopClaimListAdapter.getItem(position).getId() + "");
                    bundle.putBoolean("isEdit", true);
                    bundle.putDouble("price", shopClaimListAdapter.getItem(position).getMarketPrice());
                    bundle.putDouble("rate", shopClaimListAdapter.getItem(position).getKickbackRatio());
                    startActivity(ShopRecommendComClaimActivity.class, bundle);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        shopGetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the server check instead of opening the rate screen directly.
                checkIsClaimRecommend();
            }
        });

        shopLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The link screen receives the recommendation id and number plus the id of the
                // first claim row. This text is visible only when the list is non-empty and the
                // first row has status 2, as set in getShopCommendInfo.
                bundle.putString("recommendId", shopRecommendBean.getRecommendId() + "");
                bundle.putString("recommendNo", shopRecommendBean.getRecommendNo());
                bundle.putString("adoptId", shopClaimListAdapter.getItem(0).getId() + "");
                startActivity(ShopClaimLinkGoodActivity.class, bundle);
            }
        });

        //添加head头
        addHeadViewData();
    }

    private void addHeadViewData() {
        // Inflated without a parent and then handed to the adapter as a header above the claim
        // rows. The text views are filled through their references after the header has been
        // added.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_shop_recommend_info, null);
        TextView shopSptName = headView.findViewById(R.id.shop_spt_name);
        TextView shopSptFl = headView.findViewById(R.id.shop_spt_fl);
        TextView shopSptContent = headView.findViewById(R.id.shop_spt_content);
        Banner noticeBanner = headView.findViewById(R.id.noticeBanner);
        shopClaimListAdapter.addHeaderView(headView);
        shopSptName.setText(shopRecommendBean.getTitle());
        shopSptFl.setText(shopRecommendBean.getCategoryName());
        shopSptContent.setText(shopRecommendBean.getIntroduce());
        //banner
        noticeBanner.setBannerStyle(2);
        noticeBanner.setImageLoader(new BannerImageLoader());
        noticeBanner.setIndicatorGravity(7);
        // Tapping a banner slide opens a full-screen viewer on the same comma-separated image
        // list, starting at the tapped position.
        noticeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The images string is split again on every tap. For example, "a.jpg,b.jpg" gives
                // two entries.
                List imgUrls = Arrays.asList(shopRecommendBean.getImages().split(","));
                new XPopup.Builder(ShopRecommendClaimActivity.this)
                        .asImageViewer(null, position, imgUrls, false, false, -1, -1, -1, true,
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // Paging in the viewer moves the banner to match. The
                                        // banner's ViewPager is reached as the first child of its
                                        // first child, so this depends on the view layout inside
                                        // the Banner library. The pager index is the image index
                                        // plus one: with 3 images, position 2 gives 2 % 3 + 1 = 3,
                                        // and position 0 gives 1.
                                        int index = position % imgUrls.size() + 1;
                                        ((ViewPager) ((RelativeLayout) noticeBanner.getChildAt(0)).getChildAt(0)).setCurrentItem(index, false);
                                    }
                                },
                                new XPopupImageLoader() {
                                    @Override
                                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {

                                        // Resolves the stored path to a full URL and attaches the
                                        // stored token as a "token" header, so the image request
                                        // carries the user's token. If the URL is empty, url stays
                                        // null and Glide is given a null model.
                                        String urlString = ImageLoader.getFullUrl((String) uri);
                                        GlideUrl url = null;
                                        if (!TextUtils.isEmpty(urlString)) {
                                            LazyHeaders.Builder headerBuilder = new LazyHeaders.Builder();
                                            headerBuilder.addHeader("token", SpUtils.getToken(BaseApp.getInstance()));
                                            LazyHeaders mHeader = headerBuilder.build();
                                            url = new GlideUrl(urlString, mHeader);
                                        }

                                        RequestBuilder<Drawable> glideRequestBuilder = Glide.with(imageView)
                                                .load(url);

                                        // Integer.MIN_VALUE is Glide's value for the original
                                        // size, so the viewer loads the image unscaled.
                                        RequestOptions options = new RequestOptions()
                                                .override(Integer.MIN_VALUE);
                                        glideRequestBuilder.apply(options);
                                        glideRequestBuilder.into(imageView);
                                    }


                                    @Override
                                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                        try {
                                            String urlString = ImageLoader.getFullUrl((String) uri);
                                            GlideUrl url = null;
                                            if (!TextUtils.isEmpty(urlString)) {
                                                LazyHeaders.Builder headerBuilder = new LazyHeaders.Builder();

                                                headerBuilder.addHeader("token", SpUtils.getToken(BaseApp.getInstance()));
                                                LazyHeaders mHeader = headerBuilder.build();
                                                url = new GlideUrl(urlString, mHeader);
                                            }


                                            // downloadOnly yields the downloaded file itself
                                            // instead of a decoded drawable.
                                            RequestBuilder<File> glideRequestBuilder = Glide.with(context).downloadOnly();
                                            glideRequestBuilder.load(url);
                                            File cacheFile = glideRequestBuilder.submit().get(); //这个方法一定要放在子线程中执行

                                            return cacheFile;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return null;
                                        }
                                    }
                                })
                        .show();

            }
        });
        // The banner is filled and started only when the images string is non-empty; otherwise it
        // stays empty.
        if (!TextUtils.isEmpty(shopRecommendBean.getImages())) {
            List<String> imgUrls = Arrays.asList(shopRecommendBean.getImages().split(","));
            noticeBanner.setImages(imgUrls);
            noticeBanner.start();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume shows claims created or edited on the screens this one opens,
        // once the user comes back.
        getShopCommendInfo();
    }

    /**
     * 检测是否能认领
     */
    private void checkIsClaimRecommend() {
        // Sends the recommendation id as a string, together with the recommendation number. On
        // success the rate screen opens without isEdit, so it creates a new claim.
        YunxinService.getInstance().checkIsClaimRecommend(shopRecommendBean.getRecommendId() + "",
                shopRecommendBean.getRecommendNo())
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, android.arch.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Error code 2 also opens the company authentication screen. The error
                        // message is shown for every API error.
                        if (e.getCode() == 2) {
                            startActivity(ShopCompanyAuthActivity.class);
                        }
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", shopRecommendBean.getRecommendId() + "");
                        bundle.putString("recommendNo", shopRecommendBean.getRecommendNo());
                        startActivity(ShopRecommendComClaimActivity.class, bundle);
                    }
                });
    }

    private void getShopCommendInfo() {
        // Loads the claims for this recommendation. A null result leaves the list and both
        // controls unchanged.
        YunxinService.getInstance().getRecommendCommissionList(shopRecommendBean.getRecommendId() + "",
                shopRecommendBean.getRecommendNo())
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, android.arch.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopRecommendComInfoBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopRecommendComInfoBean> v) {
                        if (v != null) {
                            // Setting new data replaces the rows instead of appending to them, which
                            // matters because this runs on every resume.
                            shopClaimListAdapter.setNewData(v);
                            // An empty list shows the claim button and hides the link. A non-empty
                            // list hides the button and shows the link only when the first row's
                            // status is 2. The claim button is therefore offered only while no
                            // claim exists.
                            if (v.isEmpty()) {
                                shopGetBtn.setVisibility(View.VISIBLE);
                                shopLinkTv.setVisibility(View.GONE);
                            } else {
                                shopGetBtn.setVisibility(View.GONE);
                                if (v.get(0).getStatus() == 2) {
                                    shopLinkTv.setVisibility(View.VISIBLE);
                                } else {
                                    shopLinkTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }
}
