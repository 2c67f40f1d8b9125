/*
 * Shows one recommended product's detail page: the product id arrives as the "goodId" intent
 * extra, a single service request loads the detail, and on success the bean is kept in
 * shopGoodDetailBean. setDataView then fills the image banner, name, price, size, recommender,
 * comments, collection state and a tabbed list of detail blocks. A scroll listener fades two title
 * bars and keeps three section tabs in step with the scroll position, and the tab clicks scroll to
 * the same offsets. Buy, cart and size actions open a purchase dialog whose callback passes back a
 * sku index and count. Buying hands a JSON order request to the confirm screen, while cart and
 * collection changes go to the service.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.base.baselib.entry.shop.ShopGoodDetailBean;
import com.base.baselib.entry.shop.ShopGoodDetailTabBean;
import com.base.baselib.entry.shop.ShopOrderConfirmRequestBean;
import com.base.baselib.entry.shop.ShopUpdateCartEventBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.helper.banner.BannerImageLoader;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopDetailAdapter;
import com.yx.talk.view.adapters.ShopGoodCommentAdapter;
import com.yx.talk.view.adapters.ShopGoodDetailTabAdapter;
import com.yx.talk.view.dialogs.ShopDetailMoreDialog;
import com.yx.talk.view.dialogs.ShopRecommendGoodBuyDialog;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below are looked up by ButterKnife from the layout ids in their annotations, so
 * they hold views only after binding has run.
 */
public class ShopRecommendGoodDetailActivity extends BaseActivity {
    /**
     * Shows the product images with a page-number indicator; tapping a page opens a full-screen
     * viewer over the same images.
     */
    @BindView(R.id.banner_shop_good_detail)
    Banner banner_shop_good_detail;

    /**
     * Fully opaque at the top of the page and faded out over the first 100dp of scrolling.
     */
    @BindView(R.id.titleLl)
    LinearLayout titleLl;

    /**
     * Hidden until 150dp of scroll and faded in by 200dp; its height is subtracted from section
     * tops so that a section scrolled into place sits just below it.
     */
    @BindView(R.id.titleLl1)
    LinearLayout titleLl1;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * Tab strip with one column per product name; its top also marks where the third page section
     * starts for the scroll tabs.
     */
    @BindView(R.id.rv_good_detail_tab)
    RecyclerView rv_good_detail_tab;

    /**
     * Lists the parsed detail blocks of whichever product tab is selected.
     */
    @BindView(R.id.rv_good_detail_content)
    RecyclerView rv_good_detail_content;

    /**
     * Created in setDataView, so it stays null until the detail has loaded;
     * updateShopDetailContent relies on it.
     */
    private ShopDetailAdapter shopDetailAdapter;


    @BindView(R.id.nsv_good_detail)
    NestedScrollView nsv_good_detail;

    /**
     * Its top marks where the evaluation section starts, both for scroll-based tab highlighting
     * and for the evaluate tab's scroll target.
     */
    @BindView(R.id.ll_shop_detail_comment)
    LinearLayout ll_shop_detail_comment;

    @BindView(R.id.detailNameTv)
    TextView detailNameTv;

    @BindView(R.id.detailPriceTv)
    TextView detailPriceTv;

    /**
     * Starts with the first sku's params and is replaced by the params of the sku picked in the
     * size dialog.
     */
    @BindView(R.id.detailSizeTv)
    TextView detailSizeTv;

    /**
     * One of three section tabs; updateTabColor keeps exactly one of them selected for positions 0
     * to 2.
     */
    @BindView(R.id.tv_detail_good)
    TextView tv_detail_good;


    @BindView(R.id.tv_detail_evaluate)
    TextView tv_detail_evaluate;


    @BindView(R.id.tv_detail_detail)
    TextView tv_detail_detail;


    @BindView(R.id.detailShopLogoIv)
    ImageView detailShopLogoIv;

    @BindView(R.id.detailShopNameTv)
    TextView detailShopNameTv;

    @BindView(R.id.detailCommentRv)
    RecyclerView detailCommentRv;

    /**
     * Shown instead of the comment list when the loaded detail has no comments.
     */
    @BindView(R.id.commentNoTv)
    TextView commentNoTv;

    /**
     * Its text and selected state both mirror the bean's collect flag and are updated together.
     */
    @BindView(R.id.tv_shop_collection)
    TextView tv_shop_collection;

    @BindView(R.id.ll_good_detail_size)
    LinearLayout ll_good_detail_size;

    /**
     * Taken from the intent; getStringExtra returns null when the extra is absent. It is sent as
     * the spu id for the detail, evaluation list and collect requests.
     */
    private String goodId;

    /**
     * Null until the detail request succeeds; most handlers read it, and several check for null
     * first.
     */
    private ShopGoodDetailBean shopGoodDetailBean;

    private ShopGoodCommentAdapter shopGoodCommentAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.shop_recommend_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before anything else because the comment click handler and getGoodDetail both use
        // it.
        goodId = getIntent().getStringExtra("goodId");
        shopGoodCommentAdapter = new ShopGoodCommentAdapter();
        detailCommentRv.setLayoutManager(new LinearLayoutManager(this));
        detailCommentRv.setAdapter(shopGoodCommentAdapter);
        // Any comment tap opens the full evaluation list for this product; the clicked index i is
        // not used.
        shopGoodCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                Bundle bundle  = new Bundle();
                bundle.putString("spuId", goodId);
                startActivity(ShopEvaluateListActivity.class,bundle);
            }
        });

        banner_shop_good_detail.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner_shop_good_detail.setImageLoader(new BannerImageLoader());
        banner_shop_good_detail.setIndicatorGravity(BannerConfig.RIGHT);
        banner_shop_good_detail.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                 // Read from the loaded bean at tap time; the banner has pages only after
                 // setDataView has given it these same images.
                 List images = shopGoodDetailBean.getSpu().getImages();
                 // Opens XPopup's image viewer at the tapped position over the same list; one
                 // callback keeps the banner in step, the other loads each image.
                 new XPopup.Builder(ShopRecommendGoodDetailActivity.this)
                    .asImageViewer(null, position, images, false, false, -1, -1, -1, true, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                            // keep the banner on the page shown in the viewer; its inner ViewPager is offset by one
                            int totalItemCount = 1 + position % images.size();
                            // Example: with 3 images and viewer position 4, totalItemCount is 1 +
                            // 4 % 3 = 2, the banner page of the second image. The casts depend on
                            // the banner's first child being a RelativeLayout whose first child is
                            // the ViewPager.
                            ViewPager viewPager = (ViewPager)((RelativeLayout) banner_shop_good_detail.getChildAt(0)).getChildAt(0);
                            viewPager.setCurrentItem(totalItemCount, false);
                        }
                    }, new XPopupImageLoader() {
                                @Override
                                public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                    // The stored token is sent as a "token" header so the image
                                    // host receives it; when the full url is empty, glideUrl stays
                                    // null and is passed to Glide as is.
                                    String urlMin = ImageLoader.getFullUrl((String) uri);
                                    GlideUrl glideUrl = null;
                                    if(!TextUtils.isEmpty(urlMin)){
                                        LazyHeaders headers = new LazyHeaders.Builder()
                                                .addHeader("token", SpUtils.getToken(BaseApp.getInstance()))
                                                .build();
                                        glideUrl = new GlideUrl(urlMin, headers);
                                    }
                                Glide.with(imageView).load(glideUrl)
                                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                                .into(imageView);
                                }

                                @Override
                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        // Builds the same token-carrying url, then blocks on submit().get() until
                        // Glide has downloaded the file; any exception, including a failed
                        // download, is printed and turns into a null result.
                        try {
                            String urlMin = ImageLoader.getFullUrl((String) uri);
                            GlideUrl glideUrl = null;
                            if(!TextUtils.isEmpty(urlMin)){
                                LazyHeaders headers = new LazyHeaders.Builder()
                                        .addHeader("token", SpUtils.getToken(BaseApp.getInstance()))
                                        .build();
                                glideUrl = new GlideUrl(urlMin, headers);
                            }
                            return Glide.with(context).downloadOnly().load(glideUrl).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }).show();
            }
        });

        // fade the title bars and highlight the tab of the visible section
        nsv_good_detail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


               // Example: at 50dp of scroll the alpha is 1 - 50/100 = 0.5; from 100dp on it is 0.
               if(scrollY<DensityUtils2.dpToPxSystem(100.0F)){
                 titleLl.setAlpha(1-scrollY*1.f/DensityUtils2.dpToPxSystem(100.0F));
               }else {
                   titleLl.setAlpha(0);
               }

                // Example: at 175dp the alpha is (175 - 150) / 50 = 0.5. At exactly 150dp or 200dp
                // none of the branches matches, and the alpha keeps its previous value.
                if(scrollY<DensityUtils2.dpToPxSystem(150.0F)){
                    titleLl1.setAlpha(0);
                }else if(scrollY>DensityUtils2.dpToPxSystem(150.0F)&&scrollY<DensityUtils2.dpToPxSystem(200.0F)){
                    titleLl1.setAlpha((scrollY-DensityUtils2.dpToPxSystem(150.0F))*1.f/DensityUtils2.dpToPxSystem(50.0F));
                }
                else if(scrollY>DensityUtils2.dpToPxSystem(200.0F)){
                    titleLl1.setAlpha(1);
                }

               // Each section counts as reached when its top meets the bottom of titleLl1. The tab
               // clicks below scroll to the same offsets, so a tapped tab lands inside the range
               // that highlights it. A scrollY exactly on a boundary highlights the section that
               // starts there.
               if(scrollY<ll_shop_detail_comment.getTop()-titleLl1.getHeight()){
                   updateTabColor(0);
               }else if(scrollY>=ll_shop_detail_comment.getTop()-titleLl1.getHeight()&&scrollY<rv_good_detail_tab.getTop()-titleLl1.getHeight()){
                   updateTabColor(1);
               }else if(scrollY>=rv_good_detail_tab.getTop()-titleLl1.getHeight()){
                   updateTabColor(2);
               }

            }
        });
        // Started after all listeners are in place; until the result arrives the page shows only
        // its static layout.
        getGoodDetail();
    }

    private void getGoodDetail()
    {
        // AutoDispose disposes the subscription at ON_DESTROY, so neither callback runs on a
        // destroyed activity.
        YunxinService.getInstance().getGoodDetail(goodId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopRecommendGoodDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopGoodDetailBean>() {
                    // A failed load shows the error message and leaves the page unfilled, with
                    // shopGoodDetailBean still null.
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopGoodDetailBean goodDetailBean) {
                        // Stored before filling the views because setDataView and every later
                        // click handler read this field.
                        shopGoodDetailBean = goodDetailBean;
                        setDataView();
                    }
                });
    }

    private void setDataView()
    {
        if(shopGoodDetailBean==null)
            return;
        // The images are set before start() so the banner builds its pages from them.
        banner_shop_good_detail.setImages(shopGoodDetailBean.getSpu().getImages());
        banner_shop_good_detail.start();
        detailNameTv.setText(shopGoodDetailBean.getSpu().getTitle());
        // Uses the first sku's market price with two decimals, e.g. 12.5 becomes "¥12.50"; the sku
        // list must hold at least one entry.
        detailPriceTv.setText("¥"+String.format("%.2f",shopGoodDetailBean.getSku().get(0).getMarketPrice()));
        detailSizeTv.setText(shopGoodDetailBean.getSku().get(0).getParams());

        // The recommender block is optional; without it, the name and logo keep their layout
        // defaults.
        if(shopGoodDetailBean.getRecommendUser()!=null)
        {
            detailShopNameTv.setText(shopGoodDetailBean.getRecommendUser().getRecommendUserName());
            ImageLoader.loadImage(this,shopGoodDetailBean.getRecommendUser().getRecommendUserHeadUrl(),detailShopLogoIv);
        }

        if(shopGoodDetailBean.getComment()!=null&&shopGoodDetailBean.getComment().size()>0)
        {
            // addData appends, which yields exactly the loaded comments because getGoodDetail, and
            // so this method, runs once per activity.
            shopGoodCommentAdapter.addData(shopGoodDetailBean.getComment());
            detailCommentRv.setVisibility(View.VISIBLE);
            commentNoTv.setVisibility(View.GONE);
        }else {
            detailCommentRv.setVisibility(View.GONE);
            commentNoTv.setVisibility(View.VISIBLE);
        }

        // Both the label and the selected state are derived from isCollect; collectionGood later
        // flips them the same way.
        tv_shop_collection.setText(shopGoodDetailBean.isCollect()?"已收藏":"收藏");
        tv_shop_collection.setSelected(shopGoodDetailBean.isCollect());

        // Each name becomes one tab, and updateShopDetailContent indexes productDetails with the
        // same position, so the two lists must line up.
        List<String> titles = shopGoodDetailBean.getSpu().getProductNames();


        // The span count equals the number of names, which puts every tab in a single row;
        // GridLayoutManager needs a span count of at least 1.
        rv_good_detail_tab.setLayoutManager(new GridLayoutManager(ShopRecommendGoodDetailActivity.this, titles.size()));
        ShopGoodDetailTabAdapter tabAdapter = new ShopGoodDetailTabAdapter();
        rv_good_detail_tab.setAdapter(tabAdapter);
        for (int i=0;i<titles.size();i++)
        {
            // Only the first tab starts selected, matching the content loaded by
            // updateShopDetailContent(0) below.
            tabAdapter.addData(new ShopGoodDetailTabBean(titles.get(i),i==0?true:false));
        }
        rv_good_detail_content.setLayoutManager(new LinearLayoutManager(ShopRecommendGoodDetailActivity.this));
        shopDetailAdapter = new ShopDetailAdapter();
        rv_good_detail_content.setAdapter(shopDetailAdapter);
         updateShopDetailContent(0);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Marks only the tapped tab as selected, redraws the strip, then swaps in that
                // tab's detail blocks.
                for (int j=0;j<tabAdapter.getData().size();j++)
                {
                    tabAdapter.getData().get(j).setSelect(i==j);
                }
                tabAdapter.notifyDataSetChanged();
                updateShopDetailContent(i);
            }
        });
    }

    private void updateShopDetailContent(int i ){
        Gson gson = new Gson();
        // Entry i is a JSON array string; the TypeToken keeps the generic element type so Gson
        // builds ShopAddDetailBean objects.
        List<ShopAddDetailBean> data = gson.fromJson(shopGoodDetailBean.getSpu().getProductDetails().get(i),
                new TypeToken<List<ShopAddDetailBean>>() {
                }.getType());
        // The old blocks are cleared first so addData leaves only tab i's content in the list.
        shopDetailAdapter.getData().clear();
        shopDetailAdapter.addData(data);
    }



    /**
     * ButterKnife sends taps on the listed ids to this one method, and the switch dispatches on
     * the view id.
     */
    @OnClick({R.id.backIv1, R.id.backIv2, R.id.tv_detail_service, R.id.tv_shop_buy,R.id.tv_shop_add_cart, R.id.tv_detail_good, R.id.tv_detail_evaluate,R.id.tv_shop_collection,
            R.id.tv_detail_detail,R.id.backIv3,R.id.backIv4,R.id.tv_detail_service1, R.id.ll_good_detail_size, R.id.tv_shop_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_v:
            case R.id.backIv2:
                finishActivity();
                break;
            case R.id.tv_shop_contact:
                // Needs a loaded bean with a recommender; the recommender id is passed on as
                // "shopId".
                if(shopGoodDetailBean==null||shopGoodDetailBean.getRecommendUser()==null)
                    break;
                Bundle bundle = new Bundle();
                bundle.putLong("shopId",shopGoodDetailBean.getRecommendUser().getRecommendUserId());
                startActivity(ShopChatActivity.class,bundle);
                break;

            case R.id.tv_detail_good:
            {
                // The tab is highlighted at once, and the scroll listener keeps highlighting while
                // the smooth scroll runs.
                nsv_good_detail.smoothScrollTo(0,0);
                updateTabColor(0);
            }
                break;
            case R.id.tv_detail_evaluate:
            {
                String str = "onClick() called with: view = [" + detailCommentRv.getTop() + "]"+titleLl1.getHeight();
                // The target is the section top minus the title bar height, e.g. top 1200px and
                // bar 150px give a scroll of 1050px.
                nsv_good_detail.smoothScrollTo(0,ll_shop_detail_comment.getTop()-titleLl1.getHeight());
                updateTabColor(1);
            }
            break;

            case R.id.tv_detail_detail:
                // Uses the same offset rule as the evaluate tab, with the tab strip's top as the
                // start of the detail section.
                nsv_good_detail.smoothScrollTo(0,rv_good_detail_tab.getTop()-titleLl1.getHeight());
                updateTabColor(2);
                break;
            case R.id.backIv3:
            case R.id.backIv4:
            {
                // Shows the more-actions dialog sliding in from the right, with keyboard-driven
                // repositioning turned off.
                XPopup.Builder xPopupBuilder = new XPopup.Builder(ShopRecommendGoodDetailActivity.this);
                xPopupBuilder.popupPosition(PopupPosition.Right);
                xPopupBuilder.moveUpToKeyboard(false);
                BasePopupView popupView = new ShopDetailMoreDialog(ShopRecommendGoodDetailActivity.this, new ShopDetailMoreDialog.OnShopDetailMoreListener() {
                    @Override
                    public void onMoreAction() {
                       
                    }
                });
                xPopupBuilder.asCustom(popupView);
                popupView.show();

            }
                break;

            case R.id.tv_shop_buy:
            {
                XPopup.Builder xPopupBuilder = new XPopup.Builder(ShopRecommendGoodDetailActivity.this);
                // The dialog gets the whole bean to offer its skus; its callback passes the chosen
                // sku index and count to buyShopGood.
                BasePopupView popupView = new ShopRecommendGoodBuyDialog(ShopRecommendGoodDetailActivity.this,shopGoodDetailBean, new ShopRecommendGoodBuyDialog.GoodBuyCallback() {
                    @Override
                    public void onGoodBuy(int type,int size) {
                        buyShopGood(type,size);
                    }
                });
                xPopupBuilder.asCustom(popupView);
                popupView.show();
            }
                break;

            case R.id.tv_shop_cart:
            {
                XPopup.Builder xPopupBuilder = new XPopup.Builder(ShopRecommendGoodDetailActivity.this);
                // The same purchase dialog, but its result is routed to addShopCart instead of the
                // order screen.
                BasePopupView popupView = new ShopRecommendGoodBuyDialog(ShopRecommendGoodDetailActivity.this,shopGoodDetailBean, new ShopRecommendGoodBuyDialog.GoodBuyCallback() {
                    @Override
                    public void onGoodBuy(int type,int size) {
                        addShopCart(type,size);
                    }
                });
                xPopupBuilder.asCustom(popupView);
                popupView.show();
            }
                break;


            case R.id.tv_shop_collection:
                if(shopGoodDetailBean==null)
                    break;
                // Sends type 2 when the product is already collected and 1 otherwise; the local
                // flag flips only after the request succeeds.
                collectionGood(shopGoodDetailBean.isCollect()?2:1);

                break;
            case R.id.tv_detail_service1:
            {
                // Opens the same evaluation list as tapping a comment.
                Bundle intent = new Bundle();
                intent.putString("spuId", goodId);
                startActivity(ShopEvaluateListActivity.class,intent);
            }
            break;

            case R.id.ll_good_detail_size:
            {
                XPopup.Builder xPopupBuilder = new XPopup.Builder(ShopRecommendGoodDetailActivity.this);
                BasePopupView popupView = new ShopRecommendGoodBuyDialog(ShopRecommendGoodDetailActivity.this,shopGoodDetailBean, new ShopRecommendGoodBuyDialog.GoodBuyCallback() {
                    @Override
                    public void onGoodBuy(int type,int size) {
                        // Here the callback's first value is only used as a sku index to update
                        // the size label; the count is ignored.
                        detailSizeTv.setText(shopGoodDetailBean.getSku().get(type).getParams());
                    }
                });
                xPopupBuilder.asCustom(popupView);
                popupView.show();

            }
            break;

            case R.id.tv_shop_store:
            {
                if(shopGoodDetailBean==null)
                    break;
                Bundle shopBundle = new Bundle();
                // The store id is converted to a string because the store screen reads "shopId" as
                // a string extra.
                shopBundle.putString("shopId", "" + shopGoodDetailBean.getStore().getId());
                startActivity(ShopDetailActivity.class, shopBundle);
            }
            break;
        }
    }


    /**
     * sizeType indexes the sku list; the ids are sent as strings built by concatenation, and size
     * is the quantity.
     */
    private void addShopCart(int sizeType,int size)
    {
        YunxinService.getInstance().addShopCart(""+shopGoodDetailBean.getSku().get(sizeType).getId(),""+shopGoodDetailBean.getSpu().getSpuId(),
                ""+shopGoodDetailBean.getSku().get(sizeType).getStoreId(),size)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show(validateEntivity.getInfo());
                        // Posts a ShopUpdateCartEventBean on the default EventBus so that cart
                        // screens subscribed to it can refresh.
                        EventBus.getDefault().post(new ShopUpdateCartEventBean());
                    }
                });
    }
    /**
     * Builds a list with one store entry that holds one goods entry, made from the chosen sku and
     * count, and passes it as JSON in the "goodList" extra.
     */
    private void buyShopGood(int sizeType ,int count) {
        List<ShopOrderConfirmRequestBean> confirmRequestBeans = new ArrayList<>();

        List<ShopOrderConfirmRequestBean.GoodsBean> goodBeanList = new ArrayList<>();

        {
            ShopOrderConfirmRequestBean.GoodsBean shopCartBean = new ShopOrderConfirmRequestBean.GoodsBean();
            shopCartBean.setCount(count);
            shopCartBean.setSkuId(shopGoodDetailBean.getSku().get(sizeType).getId());
            shopCartBean.setSpuId(shopGoodDetailBean.getSpu().getSpuId());
            goodBeanList.add(shopCartBean);
        }


        if(goodBeanList.size()>0)
        {
            ShopOrderConfirmRequestBean shopOrderConfirmRequestBean = new ShopOrderConfirmRequestBean();
            // The store id is taken from the chosen sku, so the order is grouped under that sku's
            // store.
            shopOrderConfirmRequestBean.setStoreId(shopGoodDetailBean.getSku().get(sizeType).getStoreId());
            shopOrderConfirmRequestBean.setGoods(goodBeanList);
            confirmRequestBeans.add(shopOrderConfirmRequestBean);
        }



        Gson gson = new Gson();
        String param = gson.toJson(confirmRequestBeans);
        Intent intent = new Intent(ShopRecommendGoodDetailActivity.this, ShopOrderConfirmActivity.class);
        intent.putExtra("goodList", param);
        startActivity(intent);
    }

    private void collectionGood(int collectType)
    {
        // collectType is 1 to collect and 2 to uncollect, as chosen in the click handler.
        YunxinService.getInstance().collectionShopGood(goodId,collectType)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show(validateEntivity.getInfo());
                        // Flips the local flag instead of reloading the detail, then updates the
                        // label and selected state to match.
                        shopGoodDetailBean.setCollect(!shopGoodDetailBean.isCollect());
                        tv_shop_collection.setText(shopGoodDetailBean.isCollect()?"已收藏":"收藏");
                        tv_shop_collection.setSelected(shopGoodDetailBean.isCollect());

                    }
                });

    }


    /**
     * Clears all three tabs, then selects the one for pos; a pos outside 0 to 2 leaves every tab
     * unselected.
     */
    private void updateTabColor(int pos){
        tv_detail_good.setSelected(false);
        tv_detail_evaluate.setSelected(false);
        tv_detail_detail.setSelected(false);
        if(pos==0){
            tv_detail_good.setSelected(true);
        }else if(pos==1){

            tv_detail_evaluate.setSelected(true);
        }else if(pos==2)
        {
            tv_detail_detail.setSelected(true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the status bar to dark icons and text to suit the light page header.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,1.0f);
        mImmersionBar.init();
    }
}
