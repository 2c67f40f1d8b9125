/*
 * Connects MainFragment's four view fields to the inflated layout and sends clicks on preV_back
 * and right to target.onClick through debouncing listeners. It keeps its own references to those
 * two clickable views so unbind can detach their listeners. findRequiredView throws when an id is
 * absent from the layout.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.yx.talk.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View rightView;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // preVBack is a plain View, so no cast is needed, unlike right on the next lines.
    view = Utils.findRequiredView(source, R.id.preV_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.preVBack = null;
    target.right = null;
    target.tabTitle = null;

    // The anonymous listeners hold target, so clearing them releases the fragment from the views.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}
