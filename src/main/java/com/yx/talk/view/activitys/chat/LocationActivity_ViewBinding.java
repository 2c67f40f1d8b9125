/*
 * Connects LocationActivity's view fields to the views under a root view and routes clicks on the
 * back, right4 and confirm views to its onClick method. The three clickable views are also kept in
 * private fields, because unbind needs them to detach their listeners after the target's fields
 * are nulled. Every lookup is required, so a layout lacking any of these ids fails at bind time
 * instead of leaving a null field.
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

import com.amap.api.maps.MapView;
import com.base.baselib.widgets.view.EditTextWithDel;
import com.yx.talk.R;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View right4View;

  private View okView;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick and pass the clicked view, so that
        // method can tell them apart by id.
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.right4, "field 'right4' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws, naming the field, if it is
    // not.
    target.right4 = Utils.castView(view, R.id.right4, "field 'right4'", ImageView.class);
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
    // The map, image, both lists and the progress bar are only assigned to fields; no listeners
    // are attached to them here.
    target.gaodemapView = Utils.findRequiredViewAsType(source, R.id.gaodemap, "field 'gaodemapView'", MapView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nearby = Utils.findRequiredViewAsType(source, R.id.nearby, "field 'nearby'", PullToRefreshRecyclerView.class);
    target.loadbar = Utils.findRequiredViewAsType(source, R.id.loadbar, "field 'loadbar'", ProgressBar.class);
    target.searchrecyclerview = Utils.findRequiredViewAsType(source, R.id.searchrecyclerview, "field 'searchrecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that has already been unbound throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.edittext = null;
    target.right4 = null;
    target.ok = null;
    target.gaodemapView = null;
    target.img = null;
    target.nearby = null;
    target.loadbar = null;
    target.searchrecyclerview = null;

    // Detaching the listeners matters because each anonymous listener holds the target, so the
    // views would otherwise keep the activity reachable.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    right4View.setOnClickListener(null);
    right4View = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
