/*
 * Connects BaiduToLocationActivity's back view, title, right image, map view, two text views and
 * locate button to their layout views. Only the back view and the locate button get click
 * handling, each through a debouncing listener that calls onViewClick; the other views are just
 * assigned. unbind nulls every bound field and removes both listeners through the saved views. It
 * throws if the binding was already cleared.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.yx.talk.R;

public class BaiduToLocationActivity_ViewBinding<T extends BaiduToLocationActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View locatbtView;

  @UiThread
  public BaiduToLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_vBack, "field 'preVBack' and method 'onViewClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tvTitle, "field 'preTvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // The activity's map code dereferences this field, so the layout must contain the mapView id
    // or binding fails here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locatbt, "field 'locatbt' and method 'onViewClick'");
    // castView rejects a view that is not a Button.
    target.locatbt = Utils.castView(view, R.id.locatbt, "field 'locatbt'", Button.class);
    locatbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.mapView = null;
    target.tvLocation = null;
    target.tvAddr = null;
    target.locatbt = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    locatbtView.setOnClickListener(null);
    locatbtView = null;

    // Clearing target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
