/*
 * Assigns PersonalHomeFragment's twelve view fields from the layout. Four clickable views, ivBg,
 * ivHead, tvAddfocus and ivReturn, get debouncing listeners that forward to target.onClick. The
 * binding keeps references to those four views so unbind can detach their listeners. A missing id
 * or a wrong view type throws during construction.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.yx.talk.R;
import com.yx.talk.widgets.view.CircleImageView;

public class PersonalHomeFragment_ViewBinding<T extends PersonalHomeFragment> implements Unbinder {
  protected T target;

  private View ivBgView;

  private View ivHeadView;

  private View tvAddfocusView;

  private View ivReturnView;

  @UiThread
  public PersonalHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivBg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one's
    // frame has finished, and this window is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields have no click handler, so they are bound and cast in a single step.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tvFocusCount, "field 'tvFocusCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddfocus, "field 'tvAddfocus' and method 'onClick'");
    target.tvAddfocus = Utils.castView(view, R.id.tvAddfocus, "field 'tvAddfocus'", TextView.class);
    tvAddfocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tvFansCount, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivReturn, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field on the fragment so it holds no views after unbinding.
    target.ivBg = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvFocusCount = null;
    target.tvTitle = null;
    target.tvAddfocus = null;
    target.tvFansCount = null;
    target.ivReturn = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appBarLayout = null;
    target.viewPager = null;

    // Each listener closes over target, so it is removed before the stored view reference is
    // dropped.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvAddfocusView.setOnClickListener(null);
    tvAddfocusView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    // Clearing target last lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
