/*
 * Connects BaiduLocationActivity's fields to the views of its layout. The back view, the right_4
 * image and the OK button each get a debouncing listener that calls the activity's onClick. The
 * title, search field, map view, image, progress bar and two pull-to-refresh lists are only
 * assigned. The three clickable views are also held here so unbind can remove their listeners
 * after it nulls every bound field on the activity. unbind throws if called a second time.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.base.baselib.widgets.view.EditTextWithDel;
import com.yx.talk.R;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;

public class BaiduLocationActivity_ViewBinding<T extends BaiduLocationActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View right4View;

  private View okView;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
   * fails here instead of leaving a null field.
   */
  @UiThread
  public BaiduLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_vBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tvTitle, "field 'preTvTitle'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.right_4, "field 'right4' and method 'onClick'");
    // castView checks that the view found for right_4 is an ImageView before assigning it.
    target.right4 = Utils.castView(view, R.id.right_4, "field 'right4'", ImageView.class);
    right4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only assigned here; nothing in this binding calls its lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'mapView'", MapView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nearby = Utils.findRequiredViewAsType(source, R.id.nearby, "field 'nearby'", PullToRefreshRecyclerView.class);
    target.loadbar = Utils.findRequiredViewAsType(source, R.id.loadbar, "field 'loadbar'", ProgressBar.class);
    target.searchrecyclerview = Utils.findRequiredViewAsType(source, R.id.searchrecyclerview, "field 'searchrecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.edittext = null;
    target.right4 = null;
    target.ok = null;
    target.mapView = null;
    target.img = null;
    target.nearby = null;
    target.loadbar = null;
    target.searchrecyclerview = null;

    // Each saved clickable view has its listener set to null, so it no longer holds this binding's
    // reference to the activity.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    right4View.setOnClickListener(null);
    right4View = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
