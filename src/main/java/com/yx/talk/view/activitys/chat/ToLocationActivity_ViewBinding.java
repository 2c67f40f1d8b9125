/*
 * Binds ToLocationActivity's views. The constructor finds each required view, stores it on the
 * target with its type checked, and sends debounced clicks from the back arrow and the locate
 * button to onViewClick, which tells them apart by id. unbind clears all fields and both
 * listeners, and throws if the bindings were already cleared.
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

import com.amap.api.maps.MapView;
import com.yx.talk.R;

public class ToLocationActivity_ViewBinding<T extends ToLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are also kept here, so unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View preVBackView;

  private View locatbtView;

  @UiThread
  public ToLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onViewClick'");
    target.preVBack = view;
    preVBackView = view;
    // Debounced, so a quick double tap does not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.amapview = Utils.findRequiredViewAsType(source, R.id.amapview, "field 'amapview'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // Found first as a plain View so the same reference carries the listener, then castView checks
    // that it really is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.locatbt, "field 'locatbt' and method 'onViewClick'");
    target.locatbt = Utils.castView(view, R.id.locatbt, "field 'locatbt'", Button.class);
    locatbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.amapview = null;
    target.tvLocation = null;
    target.tvAddr = null;
    target.locatbt = null;

    // Listeners are removed after the target fields are cleared, using these separately kept
    // references.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    locatbtView.setOnClickListener(null);
    locatbtView = null;

    this.target = null;
  }
}
