/*
 * Links VideoUserInfoFragment's twelve view fields to views found by id under the source view. It
 * also routes clicks on the follow button and the back arrow to the fragment's onClick. Each click
 * listener is a ButterKnife DebouncingOnClickListener, which ignores further debounced clicks
 * until the main thread has run again after the first. unbind reverses every step: it nulls the
 * fields, detaches both listeners and forgets the target. A second unbind throws
 * IllegalStateException.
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

public class VideoUserInfoFragment_ViewBinding<T extends VideoUserInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach the view and detach its listener
   * after those fields are nulled.
   */
  private View addFocusView;

  private View returnView;

  @UiThread
  public VideoUserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. Finding it untyped first lets the same View fill the field
    // through castView and also receive the listener.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is what the exception message names if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_addfocus, "field 'tvAddfocus' and method 'onClick'");
    target.tvAddfocus = Utils.castView(view, R.id.tv_addfocus, "field 'tvAddfocus'", TextView.class);
    addFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, so the fragment tells them apart by the view's id.
        target.onClick(v);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Detaching the listeners drops their reference to target, so a view that outlives the binding
    // no longer holds the fragment.
    addFocusView.setOnClickListener(null);
    addFocusView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
