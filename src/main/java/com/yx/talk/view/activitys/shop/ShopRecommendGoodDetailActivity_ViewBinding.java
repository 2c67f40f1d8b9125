/*
 * Connects ShopRecommendGoodDetailActivity to its layout using Butter Knife. The constructor looks
 * up each required view in the source view by resource id and stores it in a field of the target
 * activity. For fourteen clickable views it also attaches a debounced listener that forwards the
 * click to target.onClick. unbind undoes this: it nulls the target's view fields, removes each
 * listener and forgets the target, so a second unbind fails.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.yx.talk.R;

/**
 * Holds the bound activity plus one reference to each view that received a click listener, so
 * unbind can detach exactly those listeners later.
 */
public class ShopRecommendGoodDetailActivity_ViewBinding<T extends ShopRecommendGoodDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind tests it for null to detect a repeated call.
     */
    protected T target;
    /**
     * Each of these fourteen fields keeps the view whose listener must be cleared in unbind; none
     * of them is read anywhere else.
     */
    private View goodTv;
    private View evaluateTv;
    private View detailTv;
    private View collectionTv;
    private View sizeLl;
    /**
     * From here on the views have no matching field on the activity, so these references are the
     * only handle this binding keeps to them.
     */
    private View backV;
    private View shareV;
    private View buyV;
    private View cartV;
    private View contactV;
    private View favoriteV;
    private View prevV;
    private View nextV;
    private View submitV;

    /**
     * Must run on the UI thread. Every lookup is a required one, so a layout that lacks any of
     * these ids makes construction throw, and the quoted description goes into the error message.
     */
    @UiThread
    public ShopRecommendGoodDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view so the same object can be both
        // cast into a field and given a listener.
        View view;
        // findRequiredViewAsType finds the view and casts it in one step; a view of the wrong
        // class fails here rather than later in the activity.
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        target.titleLl1 = Utils.findRequiredViewAsType(source, R.id.title_ll1, "field 'titleLl1'", LinearLayout.class);
        target.nsv_good_detail = Utils.findRequiredViewAsType(source, R.id.nsv_good_detail, "field 'nsv_good_detail'", NestedScrollView.class);
        target.banner_shop_good_detail = Utils.findRequiredViewAsType(source, R.id.banner_shop_good_detail, "field 'banner_shop_good_detail'", Banner.class);
        target.detailNameTv = Utils.findRequiredViewAsType(source, R.id.detail_name_tv, "field 'detailNameTv'", TextView.class);
        target.detailPriceTv = Utils.findRequiredViewAsType(source, R.id.detail_price_tv, "field 'detailPriceTv'", TextView.class);
        target.detailSizeTv = Utils.findRequiredViewAsType(source, R.id.detail_size_tv, "field 'detailSizeTv'", TextView.class);
        target.detailShopNameTv = Utils.findRequiredViewAsType(source, R.id.detail_shop_name_tv, "field 'detailShopNameTv'", TextView.class);
        target.detailShopLogoIv = Utils.findRequiredViewAsType(source, R.id.detail_shop_logo_iv, "field 'detailShopLogoIv'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.detailCommentRv = Utils.findRequiredViewAsType(source, R.id.detail_comment_rv, "field 'detailCommentRv'", RecyclerView.class);
        target.commentNoTv = Utils.findRequiredViewAsType(source, R.id.comment_no_tv, "field 'commentNoTv'", TextView.class);
        // Looked up as a plain View first because the same object must both be cast into the
        // activity's field and have the click listener attached.
        view = Utils.findRequiredView(source, R.id.tv_detail_good, "field 'tv_detail_good' and method 'onClick'");
        target.tv_detail_good = Utils.castView(view, R.id.tv_detail_good, "field 'tv_detail_good'", TextView.class);
        goodTv = view;
        // Butter Knife's debouncing listener ignores further clicks on any debounced view until
        // the main thread has handled the current one, so a double tap across two of these views
        // triggers only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners call the same activity method, which has to tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_evaluate, "field 'tv_detail_evaluate' and method 'onClick'");
        target.tv_detail_evaluate = Utils.castView(view, R.id.tv_detail_evaluate, "field 'tv_detail_evaluate'", TextView.class);
        evaluateTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_detail, "field 'tv_detail_detail' and method 'onClick'");
        target.tv_detail_detail = Utils.castView(view, R.id.tv_detail_detail, "field 'tv_detail_detail'", TextView.class);
        detailTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_collection, "field 'tv_shop_collection' and method 'onClick'");
        target.tv_shop_collection = Utils.castView(view, R.id.tv_shop_collection, "field 'tv_shop_collection'", TextView.class);
        collectionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_detail_size, "field 'll_good_detail_size' and method 'onClick'");
        target.ll_good_detail_size = Utils.castView(view, R.id.ll_good_detail_size, "field 'll_good_detail_size'", LinearLayout.class);
        sizeLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are plain fields with no click handling, so nothing for them is kept
        // on this binding.
        target.rv_good_detail_tab = Utils.findRequiredViewAsType(source, R.id.rv_good_detail_tab, "field 'rv_good_detail_tab'", RecyclerView.class);
        target.rv_good_detail_content = Utils.findRequiredViewAsType(source, R.id.rv_good_detail_content, "field 'rv_good_detail_content'", RecyclerView.class);
        target.ll_shop_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail_comment, "field 'll_shop_detail_comment'", LinearLayout.class);
        // The description only names the method, because this view is bound for its click and is
        // not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back_v, "method 'onClick'");
        backV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_v, "method 'onClick'");
        shareV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_buy, "method 'onClick'");
        buyV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_cart, "method 'onClick'");
        cartV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_contact, "method 'onClick'");
        contactV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_favorite, "method 'onClick'");
        favoriteV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onClick'");
        prevV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        nextV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_detail_submit, "method 'onClick'");
        submitV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing the target at the end makes a second call land here and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping these references stops the activity from holding views after it has been
        // unbound.
        target.titleLl = null;
        target.titleLl1 = null;
        target.nsv_good_detail = null;
        target.banner_shop_good_detail = null;
        target.detailNameTv = null;
        target.detailPriceTv = null;
        target.detailSizeTv = null;
        target.detailShopNameTv = null;
        target.detailShopLogoIv = null;
        target.ratingBar = null;
        target.detailCommentRv = null;
        target.commentNoTv = null;
        target.tv_detail_good = null;
        target.tv_detail_evaluate = null;
        target.tv_detail_detail = null;
        target.tv_shop_collection = null;
        target.ll_good_detail_size = null;
        target.rv_good_detail_tab = null;
        target.rv_good_detail_content = null;
        target.ll_shop_detail_comment = null;

        // Each listener captures the final target parameter, so removing it cuts the link from the
        // view back to the activity; the field is nulled afterwards so this binding releases the
        // view too.
        goodTv.setOnClickListener(null);
        goodTv = null;
        evaluateTv.setOnClickListener(null);
        evaluateTv = null;
        detailTv.setOnClickListener(null);
        detailTv = null;
        collectionTv.setOnClickListener(null);
        collectionTv = null;
        sizeLl.setOnClickListener(null);
        sizeLl = null;
        backV.setOnClickListener(null);
        backV = null;
        shareV.setOnClickListener(null);
        shareV = null;
        buyV.setOnClickListener(null);
        buyV = null;
        cartV.setOnClickListener(null);
        cartV = null;
        contactV.setOnClickListener(null);
        contactV = null;
        favoriteV.setOnClickListener(null);
        favoriteV = null;
        prevV.setOnClickListener(null);
        prevV = null;
        nextV.setOnClickListener(null);
        nextV = null;
        submitV.setOnClickListener(null);
        submitV = null;

        // Done last, after every view and listener is released, so the null check above only
        // passes once.
        this.target = null;
    }
}
