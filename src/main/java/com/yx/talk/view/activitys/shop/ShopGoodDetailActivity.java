/*
 * Shows one product's detail page for the goodId passed in the launching Intent, and drives its
 * purchase, cart, coupon and favourite actions. initView wires the lists, the image banner, the
 * scroll listener and the coupon row, then calls getGoodDetail, and on success setDataView fills
 * the page from the returned bean. Most button handlers open XPopup dialogs and read
 * shopGoodDetailBean, goodPrice and couponPrice, so they expect the detail to have loaded first.
 * Each network call runs through RxSchedulers.ioMain and AutoDispose, so results arrive on the
 * main thread and stop being delivered once the activity is destroyed.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopAddDetailBean;
import com.base.baselib.entry.shop.ShopCouponListBean;
import com.base.baselib.entry.shop.ShopGoodCouponBean;
import com.base.baselib.entry.shop.ShopGoodDetailBean;
import com.base.baselib.entry.shop.ShopGoodItemBean;
import com.base.baselib.entry.shop.ShopOrderConfirmRequestBean;
import com.base.baselib.entry.shop.ShopUpdateCartEventBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.yx.talk.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.helper.banner.BannerImageLoader;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopDetailAdapter;
import com.yx.talk.view.adapters.ShopGoodCommentAdapter;
import com.yx.talk.view.dialogs.ShopAddCartDialog;
import com.yx.talk.view.dialogs.ShopCouponDialog;
import com.yx.talk.view.dialogs.ShopDetailMoreDialog;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页
 */
public class ShopGoodDetailActivity extends BaseActivity {

    /**
     * Top title bar. It is fully opaque at scroll 0 and fades out over the first 100dp of
     * scrolling.
     */
    @BindView(R.id.titleLl)
    LinearLayout titleLl;


    @BindView(R.id.banner_shop_good_detail)
    Banner banner_shop_good_detail;

    @BindView(R.id.detailNameTv)
    TextView detailNameTv;

    @BindView(R.id.tv_shop_collection)
    TextView tv_shop_collection;

    @BindView(R.id.detailPriceTv)
    TextView detailPriceTv;

    @BindView(R.id.detailSizeTv)
    TextView detailSizeTv;

    @BindView(R.id.detailShopNameTv)
    TextView detailShopNameTv;

    @BindView(R.id.detailShopLogoIv)
    ImageView detailShopLogoIv;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.detailRv)
    RecyclerView detailRv;

    @BindView(R.id.detailCommentRv)
    RecyclerView detailCommentRv;

    @BindView(R.id.nsv_good_detail)
    NestedScrollView nsv_good_detail;

    @BindView(R.id.ll_shop_detail_comment)
    LinearLayout ll_shop_detail_comment;

    @BindView(R.id.ll_good_detail_coupon)
    LinearLayout ll_good_detail_coupon;

    /**
     * Second title bar, holding the goods/comments/details tabs. It fades in between 150dp and
     * 200dp of scroll, and its height offsets every section scroll target.
     */
    @BindView(R.id.titleLl1)
    LinearLayout titleLl1;

    @BindView(R.id.tv_detail_good)
    TextView tv_detail_good;

    @BindView(R.id.tv_detail_evaluate)
    TextView tv_detail_evaluate;

    @BindView(R.id.tv_detail_detail)
    TextView tv_detail_detail;

    @BindView(R.id.ll_good_detail_size)
    LinearLayout ll_good_detail_size;

    @BindView(R.id.ll_detail_detail)
    LinearLayout ll_detail_detail;

    @BindView(R.id.commentNoTv)
    TextView commentNoTv;

    @BindView(R.id.tv_good_detail_coupon_detail)
    TextView tv_good_detail_coupon_detail;

    @BindView(R.id.tv_good_detail_coupon_price)
    TextView tv_good_detail_coupon_price;

    /**
     * Product id read from the "goodId" Intent extra. It is used for the detail, coupon and
     * favourite requests and passed on as "spuId" to the evaluation list.
     */
    private String goodId;
    private ShopDetailAdapter shopDetailAdapter;
    private ShopGoodCommentAdapter shopGoodCommentAdapter;

    /**
     * Null until getGoodDetail succeeds. The chat handler checks for that; the other handlers read
     * it directly.
     */
    private ShopGoodDetailBean shopGoodDetailBean;

    /**
     * Coupon list cached after the first successful getGoodCoupon. Later taps on the coupon row
     * reuse it instead of requesting it again.
     */
    private ShopCouponListBean shopCouponListBean;

    /**
     * Price currently shown before the coupon. setDataView sets it to the lowest SKU market price,
     * and updateGoodType sets it to the chosen SKU's price.
     */
    private double goodPrice;
    /**
     * Largest coupon amount in the detail's coupon list, or 0 when there is none. It is subtracted
     * from goodPrice for display and handed to the cart and coupon dialogs.
     */
    private int couponPrice;

    private int couponType = 1;

    /**
     * Runs before any data is present. It only builds adapters and listeners, and the last step
     * starts the detail request that fills them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {


        // Null when the extra is missing; the requests are then made with a null id.
        goodId = getIntent().getStringExtra("goodId");
        detailRv.setLayoutManager(new LinearLayoutManager(this));
        shopDetailAdapter = new ShopDetailAdapter();
        detailRv.setAdapter(shopDetailAdapter);

        shopGoodCommentAdapter = new ShopGoodCommentAdapter();
        detailCommentRv.setLayoutManager(new LinearLayoutManager(this));
        detailCommentRv.setAdapter(shopGoodCommentAdapter);

        // Tapping any single comment opens the full evaluation list for this product, the same
        // screen as the "all evaluations" button.
        shopGoodCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("spuId", goodId);
                startActivity(ShopEvaluateListActivity.class, mBundle);
            }
        });

        banner_shop_good_detail.setBannerStyle(2);
        banner_shop_good_detail.setImageLoader(new BannerImageLoader());
        //设置指示器位置（当banner模式中有指示器时）
        banner_shop_good_detail.setIndicatorGravity(7);


        // Opens a full-screen image viewer over the SPU image list, starting at the tapped banner
        // position. The viewer keeps the banner's pager in step as the user swipes.
        banner_shop_good_detail.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Read at click time, so it reflects the images of the loaded detail. The banner
                // only has pages after setDataView has run.
                List images = shopGoodDetailBean.getSpu().getImages();
                new XPopup.Builder(ShopGoodDetailActivity.this).asImageViewer(null,
                        position,
                        images,
                        false,
                        false,
                        -1,
                        -1,
                        -1,
                        true,
                        new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // Maps the viewer position onto the banner's inner pager, with a
                                // +1 offset. With 3 images, viewer position 4 gives 4 % 3 + 1 = 2.
                                int currentPosition = position % images.size() + 1;
                                // The inner ViewPager is reached by walking the view tree: child 0
                                // of the banner is a RelativeLayout whose child 0 is the pager.
                                // Any change to the banner's internal layout breaks this cast.
                                ViewPager extraPager = (ViewPager) ((RelativeLayout) banner_shop_good_detail.getChildAt(0)).getChildAt(0);
                                extraPager.setCurrentItem(currentPosition, false);
                            }
                        },
                        new XPopupImageLoader() {
                            @Override
                            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                // Downloads the image file through Glide and blocks on get() until
                                // it finishes. Any failure, including a failed cast of uri to
                                // String, is printed and null is returned.
                                try {
                                    String url = (String) uri;
                                    String imgUrl = ImageLoader.getImageUrl(url);
                                    GlideUrl url1 = null;
                                    // A GlideUrl is built only for a non-empty resolved URL. It
                                    // carries the stored user token as a "token" header, so the
                                    // request is sent with the user's token.
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        LazyHeaders.Builder builder = new LazyHeaders.Builder();
                                        builder.addHeader("token", SpUtils.getToken(BaseApp.getInstance()));
                                        LazyHeaders headers = builder.build();
                                        url1 = new GlideUrl(imgUrl, headers);
                                    }
                                    return Glide.with(context).downloadOnly().load(url1).submit().get();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                String url = (String) uri;
                                String imgUrl = ImageLoader.getImageUrl(url);
                                GlideUrl url1 = null;
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    LazyHeaders.Builder builder = new LazyHeaders.Builder();
                                    builder.addHeader("token", SpUtils.getToken(BaseApp.getInstance()));
                                    LazyHeaders headers = builder.build();
                                    url1 = new GlideUrl(imgUrl, headers);
                                }
                                RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(url1);
                                // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value. The image is
                                // decoded at its full size rather than the view's size, which
                                // keeps detail when the user zooms.
                                requestBuilder.apply(new RequestOptions().override(Integer.MIN_VALUE));
                                requestBuilder.into(imageView);
                            }
                        }).show();
            }
        });

        // Every scroll event recomputes both title bar alphas and which tab is selected. These
        // values follow the scroll position rather than any stored state.
        nsv_good_detail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Linear fade of the top bar. If 100dp is 300px, then scrollY 150 gives 1 -
                // 150/300 = 0.5, and from 300px on it stays at 0.
                if (scrollY < DensityUtils2.dp2px(100.0F)) {
                    titleLl.setAlpha(1 - scrollY * 1f / DensityUtils2.dp2px(100.0F));
                } else {
                    titleLl.setAlpha(0);
                }
                // Fade-in of the tab bar over the 150dp to 200dp band. At 175dp the alpha is 25/50
                // = 0.5. When scrollY equals exactly 150dp or 200dp, no branch runs and the alpha
                // keeps its previous value.
                if (scrollY < DensityUtils2.dp2px(150.0F)) {
                    titleLl1.setAlpha(0);
                } else if (scrollY > DensityUtils2.dp2px(150.0F) && scrollY < DensityUtils2.dp2px(200.0F)) {
                    titleLl1.setAlpha((scrollY - DensityUtils2.dp2px(150.0F)) * 1f / DensityUtils2.dp2px(50.0F));
                } else if (scrollY > DensityUtils2.dp2px(200.0F)) {
                    titleLl1.setAlpha(1);
                }

                // Section borders are each section's top minus the tab bar height. These are the
                // same offsets the tab clicks scroll to, so clicking a tab and scrolling onto it
                // select the same tab. At exactly a border, the selection is left unchanged.
                if (scrollY < ll_shop_detail_comment.getTop() - titleLl1.getHeight()) {
                    updateTabColor(0);
                } else if (scrollY > ll_shop_detail_comment.getTop() - titleLl1.getHeight() && scrollY < ll_detail_detail.getTop() - titleLl1.getHeight()) {
                    updateTabColor(1);
                } else if (scrollY > ll_detail_detail.getTop() - titleLl1.getHeight()) {
                    updateTabColor(2);
                }
            }
        });

        // The first tap fetches the coupon list and shows the dialog when it arrives. Later taps
        // show the cached list at once.
        ll_good_detail_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shopCouponListBean) {
                    showCouponListDialog();
                } else {
                    getGoodCoupon();
                }
            }
        });

        // The detail request is started last, after every view it later fills has its adapter and
        // listeners.
        getGoodDetail();
    }


    /**
     * One ButterKnife handler for all bound buttons, dispatched on the clicked view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_add_cart, R.id.tv_buy_good, R.id.tv_shop_shop_info,
            R.id.tv_shop_collection, R.id.tv_detail_good, R.id.tv_detail_evaluate, R.id.tv_detail_detail,
            R.id.iv_detail_more, R.id.iv_shop_chat_other, R.id.tv_shop_detail_commont,
            R.id.tv_shop_all_evaluate, R.id.ll_good_detail_size})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backV:
            case R.id.tv_back:
                finishActivity();
                break;

            case R.id.tvCartAdd: // the id the layout and its view binding give the cart button
            case R.id.tv_add_cart:
                XPopup.Builder builder4 = new XPopup.Builder(ShopGoodDetailActivity.this);
                // The SKU dialog gets the SKU list and the current couponPrice. The callback gives
                // back the chosen SKU index and quantity, which are mapped to the SKU id and SPU
                // id for the cart request.
                ShopAddCartDialog shopAddCartDialog = new ShopAddCartDialog(ShopGoodDetailActivity.this, shopGoodDetailBean.getSku(), couponPrice, 1, new ShopAddCartDialog.AddCartClickCallback() {
                    @Override
                    public void onAddToCart(int position, int num) {
                        addShopCart(shopGoodDetailBean.getSku().get(position).getId(), shopGoodDetailBean.getSpu().getSpuId(), num);
                    }
                });
                builder4.asCustom(shopAddCartDialog);
                shopAddCartDialog.show();
                break;
            case R.id.tv_shop_buy:
                XPopup.Builder builder5 = new XPopup.Builder(ShopGoodDetailActivity.this);
                // Same SKU dialog as for the cart, but the confirmed choice goes to buyShopGood,
                // which opens order confirmation instead of calling the server.
                ShopAddCartDialog shopBuyGoodDialog = new ShopAddCartDialog(ShopGoodDetailActivity.this, shopGoodDetailBean.getSku(), couponPrice, 1, new ShopAddCartDialog.AddCartClickCallback() {
                    @Override
                    public void onAddToCart(int position, int num) {
                        buyShopGood(shopGoodDetailBean.getSku().get(position).getId(), shopGoodDetailBean.getSpu().getSpuId(), num);
                    }
                });
                builder5.asCustom(shopBuyGoodDialog);
                shopBuyGoodDialog.show();
                break;
            case R.id.tv_shop_shop_info:
                Bundle mBundle = new Bundle();
                // The store id is passed as a String under "shopId". The chat screen further down
                // receives the same key as a long.
                mBundle.putString("shopId", "" + shopGoodDetailBean.getStore().getId());
                startActivity(ShopDetailActivity.class, mBundle);
                break;
            case R.id.ll_good_detail_size:
                XPopup.Builder builder11 = new XPopup.Builder(ShopGoodDetailActivity.this);
                // Reuses the SKU dialog only to switch the displayed variant. The confirmed index
                // goes to updateGoodType and the quantity is ignored.
                ShopAddCartDialog shopAddCartDialog1 = new ShopAddCartDialog(ShopGoodDetailActivity.this, shopGoodDetailBean.getSku(), couponPrice, 1, new ShopAddCartDialog.AddCartClickCallback() {
                    @Override
                    public void onAddToCart(int position, int num) {
                        updateGoodType(position);
                    }
                });
                builder11.asCustom(shopAddCartDialog1);
                shopAddCartDialog1.show();
                break;
            case R.id.iv_detail_more:
            case R.id.tv_shop_detail_commont:
                XPopup.Builder builder = new XPopup.Builder(ShopGoodDetailActivity.this);
                // The "more" panel slides in from the right and is not moved up for the keyboard.
                // Its single action opens the store chat.
                builder.popupPosition(PopupPosition.Right);
                builder.moveUpToKeyboard(false);
                ShopDetailMoreDialog shopDetailMoreDialog = new ShopDetailMoreDialog(ShopGoodDetailActivity.this, new ShopDetailMoreDialog.OnShopDetailMoreListener() {
                    @Override
                    public void onMoreAction() {
                        Bundle bundle = new Bundle();
                        bundle.putLong("shopId", shopGoodDetailBean.getStore().getId());
                        startActivity(ShopChatActivity.class, bundle);
                    }
                });
                builder.asCustom(shopDetailMoreDialog);
                shopDetailMoreDialog.show();
                break;
            case R.id.tvChat:
            case R.id.iv_shop_chat_other:
                // Stops here until the detail has loaded, because the store id comes from the
                // bean.
                if (null == shopGoodDetailBean) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("shopId", shopGoodDetailBean.getStore().getId());
                // Product info is attached only when at least one SKU exists. It always comes from
                // the first SKU, with that SKU's market price, not the coupon-adjusted price.
                if (null != shopGoodDetailBean && null != shopGoodDetailBean.getSku() && shopGoodDetailBean.getSku().size() > 0) {
                    bundle.putString("goodId", goodId);
                    bundle.putString("goodImg", shopGoodDetailBean.getSku().get(0).getImages());
                    bundle.putString("goodTitle", shopGoodDetailBean.getSku().get(0).getTitle());
                    bundle.putDouble("goodPrice", shopGoodDetailBean.getSku().get(0).getMarketPrice());
                }
                startActivity(ShopChatActivity.class, bundle);
                break;
            case R.id.tv_shop_collection:
                // Sends type 2 when the product is already collected and type 1 when it is not.
                // The local flag is flipped only after the server succeeds.
                collectionGood(shopGoodDetailBean.isCollect() ? 2 : 1);
                break;
            case R.id.tv_detail_good:   // 商品
                // Scrolls to the top and selects the goods tab directly, without waiting for the
                // scroll listener to catch up.
                nsv_good_detail.smoothScrollTo(0, 0);
                updateTabColor(0);
                break;
            case R.id.tv_detail_evaluate:   // 评论
                String rect = "onClick() called with: view = [" + detailCommentRv.getTop() + "]" + titleLl1.getHeight();
                // Scroll target is the comment section's top minus the tab bar height, so the
                // section lands just below the bar.
                nsv_good_detail.smoothScrollTo(0, ll_shop_detail_comment.getTop() - titleLl1.getHeight());
                updateTabColor(1);
                break;
            case R.id.tv_detail_detail: // 详情
                nsv_good_detail.smoothScrollTo(0, ll_detail_detail.getTop() - titleLl1.getHeight());
                updateTabColor(2);
                break;
            case R.id.tv_shop_all_evaluate: // 查看全部评论
                Bundle mBundle1 = new Bundle();
                // Uses goodId as the "spuId" extra, the same as the comment item click.
                mBundle1.putString("spuId", goodId);
                startActivity(ShopEvaluateListActivity.class, mBundle1);
                break;
        }
    }

    /**
     * 购买商品的请求
     *
     * @param skuId
     * @param spuId
     * @param num
     */
    private void buyShopGood(int skuId, int spuId, int num) {
        // Builds an order request holding one store entry with one goods line. It is serialized to
        // JSON and passed as the "goodList" extra, so order confirmation receives the same list
        // shape for a single product.
        List<ShopOrderConfirmRequestBean> mList = new ArrayList<>();
        List<ShopOrderConfirmRequestBean.GoodsBean> goodsBeans = new ArrayList<>();
        ShopOrderConfirmRequestBean.GoodsBean goodsBean = new ShopOrderConfirmRequestBean.GoodsBean();
        goodsBean.setCount(num);
        goodsBean.setSkuId(skuId);
        goodsBean.setSpuId(spuId);
        goodsBeans.add(goodsBean);


        // The goods list was just given one entry, so this branch always runs here, and the store
        // id comes from the loaded detail.
        if (goodsBeans.size() > 0) {
            ShopOrderConfirmRequestBean requestBean = new ShopOrderConfirmRequestBean();
            requestBean.setStoreId(shopGoodDetailBean.getStore().getId());
            requestBean.setGoods(goodsBeans);
            mList.add(requestBean);
        }

        Gson gson = new Gson();
        // The confirmation screen has to parse this JSON back into a List of
        // ShopOrderConfirmRequestBean; the field names form the contract between the two screens.
        String goodList = gson.toJson(mList);

        Intent intent = new Intent(ShopGoodDetailActivity.this, ShopOrderConfirmActivity.class);
        intent.putExtra("goodList", goodList);

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersive bar is set after super.onCreate: black navigation bar and dark status bar
        // text, to suit the light page.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true, 1.0f).init();
    }

    /**
     * 加入购物车
     *
     * @param skuId
     * @param spuId
     * @param num
     */
    private void addShopCart(int skuId, int spuId, int num) {
        // The ids and store id are sent as strings and the quantity as an int. Errors only show a
        // toast, and the page state is left unchanged.
        YunxinService.getInstance().addShopCart(skuId + "", spuId + "", shopGoodDetailBean.getStore().getId() + "", num)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopGoodDetailActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        // Posts a ShopUpdateCartEventBean so any EventBus subscriber learns the
                        // cart changed.
                        EventBus.getDefault().post(new ShopUpdateCartEventBean());
                    }
                });
    }

    /**
     * 商品收藏
     *
     * @param type
     */
    private void collectionGood(int type) {
        // The type value selects collect (1) or un-collect (2), as chosen from the current flag in
        // onClick.
        YunxinService.getInstance().collectionShopGood(goodId, type)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopGoodDetailActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        // Flips the cached flag instead of reloading the detail, then updates the
                        // label and the selected state so they match the flag.
                        shopGoodDetailBean.setCollect(!shopGoodDetailBean.isCollect());
                        tv_shop_collection.setText(shopGoodDetailBean.isCollect() ? "已收藏" : "收藏");
                        tv_shop_collection.setSelected(shopGoodDetailBean.isCollect());
                    }
                });
    }

    /**
     * 获取商品优惠卷集合
     */
    private void getGoodCoupon() {
        // Fetches this product's coupon list. Success caches it and opens the dialog; failure only
        // shows a toast, so the next tap tries again.
        YunxinService.getInstance().getGoodCoupon(goodId)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopGoodDetailActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopCouponListBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopCouponListBean shopGoodDetailBean1) {
                        // Cached here so later taps on the coupon row skip the request.
                        shopCouponListBean = shopGoodDetailBean1;
                        showCouponListDialog();
                    }
                });
    }

    /**
     * 获取商品详情
     */
    private void getGoodDetail() {
        // The single source of the page data. Every field of shopGoodDetailBean that the handlers
        // read arrives through this call.
        YunxinService.getInstance().getGoodDetail(goodId)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopGoodDetailActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopGoodDetailBean>() {
                    // On error the bean stays null, so the message is shown and the page, which
                    // cannot work without the detail, is closed.
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        finishActivity();
                    }

                    @Override
                    protected void onSuccess(ShopGoodDetailBean shopGoodDetailBean1) {
                        // The bean is stored before setDataView runs, because setDataView and all
                        // later handlers read the field rather than a parameter.
                        shopGoodDetailBean = shopGoodDetailBean1;
                        setDataView();
                    }
                });
    }

    /**
     * 领取商品卷
     *
     * @param couponUserId
     */
    private void goodCouponReceive(String couponUserId) {
        // Claims the coupon with the given coupon id for this product. The cached coupon list is
        // not refreshed afterwards.
        YunxinService.getInstance().goodCouponReceive(goodId, couponUserId)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopGoodDetailActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                    }
                });
    }

    /**
     * 设置页面数据
     */
    private void setDataView() {

        // Returns early on a null bean; otherwise it fills every section once.
        if (shopGoodDetailBean == null) {
            return;
        }
        banner_shop_good_detail.setImages(shopGoodDetailBean.getSpu().getImages());
        banner_shop_good_detail.start();
        detailNameTv.setText(shopGoodDetailBean.getSpu().getTitle());

        // The totals are reset so that an empty SKU or coupon list yields 0 rather than a stale
        // value.
        goodPrice = 0;
        couponPrice = 0;

        // Keeps the lowest SKU market price, so the header shows a "from" price. For SKUs 59.9,
        // 49.9 and 79 the loop ends at 49.9.
        if (!shopGoodDetailBean.getSku().isEmpty()) {
            goodPrice = shopGoodDetailBean.getSku().get(0).getMarketPrice();
            for (int i = 1; i < shopGoodDetailBean.getSku().size(); i++) {
                if (goodPrice > shopGoodDetailBean.getSku().get(i).getMarketPrice()) {
                    goodPrice = shopGoodDetailBean.getSku().get(i).getMarketPrice();
                }
            }
        }


        // Keeps the largest coupon amount. Coupons of 5 and 10 give 10, the label "商品券立减10元" and,
        // with 49.9, a price of "¥39.90". With no coupons the row and label are hidden and
        // couponPrice stays 0.
        if (null != shopGoodDetailBean.getCoupon() && shopGoodDetailBean.getCoupon().size() > 0) {
            couponPrice = shopGoodDetailBean.getCoupon().get(0).getAmount();
            for (int i = 1; i < shopGoodDetailBean.getCoupon().size(); i++) {
                if (couponPrice < shopGoodDetailBean.getCoupon().get(i).getAmount()) {
                    couponPrice = shopGoodDetailBean.getCoupon().get(i).getAmount();
                }
            }
            tv_good_detail_coupon_price.setText("" + couponPrice);
            ll_good_detail_coupon.setVisibility(View.VISIBLE);
            tv_good_detail_coupon_detail.setVisibility(View.VISIBLE);
            tv_good_detail_coupon_detail.setText("商品券立减" + couponPrice + "元");
        } else {
            ll_good_detail_coupon.setVisibility(View.GONE);
            tv_good_detail_coupon_detail.setVisibility(View.GONE);
        }

        // Shows the lowest SKU price minus the best coupon, to two decimals. The value is not
        // clamped, so a coupon larger than the price shows a negative figure.
        detailPriceTv.setText("¥" + String.format("%.2f", goodPrice-couponPrice));
        if (!shopGoodDetailBean.getSku().isEmpty()) {
            detailSizeTv.setText(shopGoodDetailBean.getSku().get(0).getParams());
        }

        if (null != shopGoodDetailBean.getStore()) {
            detailShopNameTv.setText(shopGoodDetailBean.getStore().getName());
            ImageLoader.loadImage(this, shopGoodDetailBean.getStore().getLogo(), detailShopLogoIv);
            ratingBar.setRating(shopGoodDetailBean.getStore().getScore());
        }

        Gson gson = new Gson();
        // The first productDetails entry is itself a JSON array string, parsed into a list of
        // ShopAddDetailBean blocks. addData appends, so the list is correct only when setDataView
        // runs once per page load.
        List<ShopAddDetailBean> mList = gson.fromJson(shopGoodDetailBean.getSpu().getProductDetails().get(0),new TypeToken<List<ShopAddDetailBean>>() {}.getType());
        shopDetailAdapter.addData(mList);

        // With comments, the list is shown and the empty-state text hidden; with a null or empty
        // list, the reverse.
        if (null != shopGoodDetailBean.getComment() && shopGoodDetailBean.getComment().size() > 0) {
            shopGoodCommentAdapter.addData(shopGoodDetailBean.getComment());
            detailCommentRv.setVisibility(View.VISIBLE);
            commentNoTv.setVisibility(View.GONE);
        } else {
            detailCommentRv.setVisibility(View.GONE);
            commentNoTv.setVisibility(View.VISIBLE);
        }
        // The favourite label and selected state are set from the same flag that collectionGood
        // later flips.
        tv_shop_collection.setText(shopGoodDetailBean.isCollect() ? "已收藏" : "收藏");
        tv_shop_collection.setSelected(shopGoodDetailBean.isCollect());
    }

    /**
     * 显示商品优惠卷集合数据
     */
    private void showCouponListDialog() {
        // The coupon dialog gets the current price and coupon values and the cached list. A claim
        // tap maps the dialog position to that list entry's coupon id.
        XPopup.Builder builder = new XPopup.Builder(ShopGoodDetailActivity.this);
        ShopCouponDialog shopCouponDialog = new ShopCouponDialog(ShopGoodDetailActivity.this, goodPrice, couponPrice, shopCouponListBean, new ShopCouponDialog.OnCouponReceiveListener() {
            @Override
            public void onCouponReceive(int position) {
                // The position indexes getGoodCoupons() of the cached list, so the dialog has to
                // list coupons in that same order.
                goodCouponReceive("" + shopCouponListBean.getGoodCoupons().get(position).getCouponId());
            }
        });
        builder.asCustom(shopCouponDialog);
        shopCouponDialog.show();
    }

    /**
     * 分类下标
     *
     * @param index
     */
    private void updateGoodType(int index) {
        // Recomputes the price for one chosen SKU. Unlike setDataView, it uses that SKU's own
        // price instead of the minimum.
        goodPrice = 0;
        couponPrice = 0;

        if (!shopGoodDetailBean.getSku().isEmpty()) {
            // The index comes from the SKU dialog and is used unchecked. For a chosen price of 79
            // and a best coupon of 10, the header shows "¥69.00".
            goodPrice = shopGoodDetailBean.getSku().get(index).getMarketPrice();
        }


        if (null != shopGoodDetailBean.getCoupon() && shopGoodDetailBean.getCoupon().size() > 0) {
            couponPrice = shopGoodDetailBean.getCoupon().get(0).getAmount();
            for (int i = 1; i < shopGoodDetailBean.getCoupon().size(); i++) {
                if (couponPrice < shopGoodDetailBean.getCoupon().get(i).getAmount()) {
                    couponPrice = shopGoodDetailBean.getCoupon().get(i).getAmount();
                }
            }
            tv_good_detail_coupon_price.setText("" + couponPrice);
            ll_good_detail_coupon.setVisibility(View.VISIBLE);
            tv_good_detail_coupon_detail.setVisibility(View.VISIBLE);
            tv_good_detail_coupon_detail.setText("商品券立减" + couponPrice + "元");
        } else {
            ll_good_detail_coupon.setVisibility(View.GONE);
            tv_good_detail_coupon_detail.setVisibility(View.GONE);
        }

        detailPriceTv.setText("¥" + String.format("%.2f", goodPrice - couponPrice));
        // The size label shows the chosen SKU's params, replacing the first SKU's params set by
        // setDataView.
        detailSizeTv.setText(shopGoodDetailBean.getSku().get(index).getParams());
    }

    /**
     * 更新导航栏文字颜色
     *
     * @param clickIndex
     */
    private void updateTabColor(int clickIndex) {
        // All three tabs are cleared first, so exactly one is selected for index 0, 1 or 2, and
        // none for any other value.
        tv_detail_good.setSelected(false);
        tv_detail_evaluate.setSelected(false);
        tv_detail_detail.setSelected(false);

        if (clickIndex == 0) {
            tv_detail_good.setSelected(true);
        } else if (clickIndex == 1) {
            tv_detail_evaluate.setSelected(true);
        } else if (clickIndex == 2) {
            tv_detail_detail.setSelected(true);
        }
    }

    @Override
    public int getContentViewId() {
        // Supplies the layout resource id for this screen, whose views the ButterKnife fields
        // above are bound to.
        return R.layout.activity_shop_good_detail;
    }
}
