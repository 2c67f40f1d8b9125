/*
 * Connects the views of ShopGoodDetailActivity's layout to 23 of its fields and routes clicks from
 * fourteen views to its single onClick method. Five views, tv_detail_good, tv_detail_evaluate,
 * tv_detail_detail, tv_shop_collection and ll_good_detail_size, are both stored in an activity
 * field and clickable. The other nine clickable views are kept only in private fields of this
 * class. unbind reverses the work: it nulls the activity fields, removes every listener, then
 * drops the target so a second call throws.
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

public class ShopGoodDetailActivity_ViewBinding<T extends ShopGoodDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field from here down holds one clickable view, only so unbind can clear its
   * listener. All fourteen are set in the constructor and stay non-null until unbind.
   */
  private View viewTvDetailGood;

  private View viewTvDetailEvaluate;

  private View viewTvDetailDetail;

  private View viewTvShopCollection;

  private View viewLlGoodDetailSize;

  private View viewBackV;

  private View viewRightTv;

  private View viewTvCartAdd;

  private View viewTvShopBuy;

  private View viewTvChat;

  private View viewTvShopCoupon;

  private View viewIvShopSizePrev;

  private View viewIvShopSizeNext;

  private View viewTvShopDetailShare;

  @UiThread
  public ShopGoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable lookup, so every clickable view is searched
    // for only once.
    View view;
    // findRequiredViewAsType both finds the view and checks it against the given class, so a
    // layout change to a different widget type fails here rather than later in the activity.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleLl1 = Utils.findRequiredViewAsType(source, R.id.title_ll1, "field 'titleLl1'", LinearLayout.class);
    target.nsv_good_detail = Utils.findRequiredViewAsType(source, R.id.nsv_good_detail, "field 'nsv_good_detail'", NestedScrollView.class);
    target.banner_shop_good_detail = Utils.findRequiredViewAsType(source, R.id.banner_shop_good_detail, "field 'banner_shop_good_detail'", Banner.class);
    target.detailNameTv = Utils.findRequiredViewAsType(source, R.id.detailNameTv, "field 'detailNameTv'", TextView.class);
    target.detailPriceTv = Utils.findRequiredViewAsType(source, R.id.detailPriceTv, "field 'detailPriceTv'", TextView.class);
    target.detailSizeTv = Utils.findRequiredViewAsType(source, R.id.detailSizeTv, "field 'detailSizeTv'", TextView.class);
    target.detailShopNameTv = Utils.findRequiredViewAsType(source, R.id.detailShopNameTv, "field 'detailShopNameTv'", TextView.class);
    target.detailShopLogoIv = Utils.findRequiredViewAsType(source, R.id.detailShopLogoIv, "field 'detailShopLogoIv'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.detailRv, "field 'detailRv'", RecyclerView.class);
    target.detailCommentRv = Utils.findRequiredViewAsType(source, R.id.detailCommentRv, "field 'detailCommentRv'", RecyclerView.class);
    target.commentNoTv = Utils.findRequiredViewAsType(source, R.id.commentNoTv, "field 'commentNoTv'", TextView.class);
    // For views that are both fields and click targets, one findRequiredView lookup is followed by
    // castView, which checks the class. The description names both uses so an error message points
    // at either the field or the method.
    view = Utils.findRequiredView(source, R.id.tv_detail_good, "field 'tv_detail_good' and method 'onClick'");
    target.tv_detail_good = Utils.castView(view, R.id.tv_detail_good, "field 'tv_detail_good'", TextView.class);
    // The uncast View is kept here, because unbind needs nothing more than setOnClickListener.
    viewTvDetailGood = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity has
    // to tell the fourteen sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_evaluate, "field 'tv_detail_evaluate' and method 'onClick'");
    target.tv_detail_evaluate = Utils.castView(view, R.id.tv_detail_evaluate, "field 'tv_detail_evaluate'", TextView.class);
    viewTvDetailEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_detail, "field 'tv_detail_detail' and method 'onClick'");
    target.tv_detail_detail = Utils.castView(view, R.id.tv_detail_detail, "field 'tv_detail_detail'", TextView.class);
    viewTvDetailDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although it sits among clickable views, ll_detail_detail gets no listener and is only stored
    // as a field.
    target.ll_detail_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail_detail, "field 'll_detail_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_collection, "field 'tv_shop_collection' and method 'onClick'");
    target.tv_shop_collection = Utils.castView(view, R.id.tv_shop_collection, "field 'tv_shop_collection'", TextView.class);
    viewTvShopCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A LinearLayout is made clickable here, and castView checks it against LinearLayout rather
    // than TextView.
    view = Utils.findRequiredView(source, R.id.ll_good_detail_size, "field 'll_good_detail_size' and method 'onClick'");
    target.ll_good_detail_size = Utils.castView(view, R.id.ll_good_detail_size, "field 'll_good_detail_size'", LinearLayout.class);
    viewLlGoodDetailSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_shop_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail_comment, "field 'll_shop_detail_comment'", LinearLayout.class);
    target.ll_good_detail_coupon = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_coupon, "field 'll_good_detail_coupon'", LinearLayout.class);
    target.tv_good_detail_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_coupon_price, "field 'tv_good_detail_coupon_price'", TextView.class);
    target.tv_good_detail_coupon_detail = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_coupon_detail, "field 'tv_good_detail_coupon_detail'", TextView.class);
    // From here on the views are click-only. The description mentions just the method, and no
    // activity field receives them, so the activity cannot reach these views directly.
    view = Utils.findRequiredView(source, R.id.backV, "method 'onClick'");
    viewBackV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rightTv, like backV above, is only a click source here, with no type check because it is
    // never cast.
    view = Utils.findRequiredView(source, R.id.rightTv, "method 'onClick'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCartAdd, "method 'onClick'");
    viewTvCartAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "method 'onClick'");
    viewTvShopBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'onClick'");
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_coupon, "method 'onClick'");
    viewTvShopCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The previous and next size arrows also share onClick, so the activity tells them apart only
    // by their ids.
    view = Utils.findRequiredView(source, R.id.iv_shop_size_prev, "method 'onClick'");
    viewIvShopSizePrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_size_next, "method 'onClick'");
    viewIvShopSizeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. Any missing id earlier in the constructor prevents this listener
    // from being set.
    view = Utils.findRequiredView(source, R.id.tv_shop_detail_share, "method 'onClick'");
    viewTvShopDetailShare = view;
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
    // A repeated call finds target already null and throws, instead of calling setOnClickListener
    // on fields that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object is still referenced elsewhere.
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
    target.detailRv = null;
    target.detailCommentRv = null;
    target.commentNoTv = null;
    target.tv_detail_good = null;
    target.tv_detail_evaluate = null;
    target.tv_detail_detail = null;
    target.ll_detail_detail = null;
    target.tv_shop_collection = null;
    target.ll_good_detail_size = null;
    target.ll_shop_detail_comment = null;
    target.ll_good_detail_coupon = null;
    target.tv_good_detail_coupon_price = null;
    target.tv_good_detail_coupon_detail = null;

    // Each listener is an anonymous class holding the target. Clearing it on all fourteen views,
    // in the same order they were set, cuts the link from the views back to the activity.
    viewTvDetailGood.setOnClickListener(null);
    viewTvDetailGood = null;
    viewTvDetailEvaluate.setOnClickListener(null);
    viewTvDetailEvaluate = null;
    viewTvDetailDetail.setOnClickListener(null);
    viewTvDetailDetail = null;
    viewTvShopCollection.setOnClickListener(null);
    viewTvShopCollection = null;
    viewLlGoodDetailSize.setOnClickListener(null);
    viewLlGoodDetailSize = null;
    viewBackV.setOnClickListener(null);
    viewBackV = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTvCartAdd.setOnClickListener(null);
    viewTvCartAdd = null;
    viewTvShopBuy.setOnClickListener(null);
    viewTvShopBuy = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewTvShopCoupon.setOnClickListener(null);
    viewTvShopCoupon = null;
    viewIvShopSizePrev.setOnClickListener(null);
    viewIvShopSizePrev = null;
    viewIvShopSizeNext.setOnClickListener(null);
    viewIvShopSizeNext = null;
    viewTvShopDetailShare.setOnClickListener(null);
    viewTvShopDetailShare = null;

    // Cleared last, so the null check at the top detects any later call.
    this.target = null;
  }
}
