/*
 * Binds views from the activity's inflated layout onto its fields and sends clicks on the
 * background, head and return images to the activity's onClick. The constructor looks up each view
 * by id and fails at once if a required view is missing or has the wrong type. The three clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind clears
 * every field, and it may be called only once per binding.
 */
package com.yx.talk.view.activitys.video;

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

/**
 * 用户信息
 */

public class VideoUserInfoActivity_ViewBinding<T extends VideoUserInfoActivity> implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View bgView;

  private View headView;

  private View returnView;

  @UiThread
  public VideoUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    bgView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs the reset it posts. This stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvFocusCount = null;
    target.tvTitle = null;
    target.tvFansCount = null;
    target.ivReturn = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appBarLayout = null;
    target.viewpager = null;

    // Removing the listeners means the views no longer call back into an activity whose fields are
    // already null.
    bgView.setOnClickListener(null);
    bgView = null;
    headView.setOnClickListener(null);
    headView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
