/*
 * Binds the Wi-Fi screen's back view, title, list, icons, layout, divider and title text by id,
 * and throws if any is missing or has the wrong type. Only the back view gets a listener here; it
 * calls the no-argument onClick through a debouncing wrapper. The activity sets the switch icon
 * and list listeners itself. unbind nulls every bound field and removes the back listener, and a
 * second call throws.
 */
package com.yx.talk.view.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class WifiActivity_ViewBinding<T extends WifiActivity> implements Unbinder {
  protected T target;

  /**
   * The only view whose listener this class sets, kept so unbind can remove it.
   */
  private View preVBackView;

  @UiThread
  public WifiActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", ListView.class);
    target.ivWifiState = Utils.findRequiredViewAsType(source, R.id.iv_wifi_state, "field 'ivWifiState'", ImageView.class);
    target.ivWifiOpenIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_open_icon, "field 'ivWifiOpenIcon'", ImageView.class);
    target.relWifi = Utils.findRequiredViewAsType(source, R.id.rel_wifi, "field 'relWifi'", RelativeLayout.class);
    target.cuttingLine2 = Utils.findRequiredViewAsType(source, R.id.cutting_line2, "field 'cuttingLine2'", ImageView.class);
    target.tvWifiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_title, "field 'tvWifiTitle'", TextView.class);
    // Each lookup stands alone, so their order does not matter; the next one fails only on its own
    // id.
    target.ivWifiBackgroundIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_background_icon, "field 'ivWifiBackgroundIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is cleared last, so this check sees the cleared state
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.recyLayout = null;
    target.ivWifiState = null;
    target.ivWifiOpenIcon = null;
    target.relWifi = null;
    target.cuttingLine2 = null;
    target.tvWifiTitle = null;
    target.ivWifiBackgroundIcon = null;

    // Removes the debouncing listener, so the view no longer calls into the activity after unbind.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
