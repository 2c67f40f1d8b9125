/*
 * Connects a FindActivity's view fields to views looked up by id under a source view, and sends
 * clicks on the back view and the right_3 image to the activity's onClick. The constructor fetches
 * each required view, casting it when the field is narrower than View. It also keeps its own
 * references to the two clickable views so that unbind can detach their listeners later. unbind
 * clears every field it set, removes both listeners and drops the target, so a second call throws.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;

public class FindActivity_ViewBinding<T extends FindActivity> implements Unbinder {
  protected T target;

  /**
   * Raw view behind target.preVBack, kept so unbind can remove its click listener without going
   * through the activity.
   */
  private View preVBackView;

  private View right3View;

  @UiThread
  public FindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.nocircle = Utils.findRequiredViewAsType(source, R.id.nocircle, "field 'nocircle'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener filters rapid repeat taps before they reach the activity's onClick,
    // which gets the clicked view so it can tell the back view and right_3 apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_3, "field 'right3' and method 'onClick'");
    // The view is fetched as a plain View for the listener and cast separately because the field
    // expects an ImageView.
    target.right3 = Utils.castView(view, R.id.right_3, "field 'right3'", ImageView.class);
    right3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.nocircle = null;
    target.bodyLayout = null;
    target.preVBack = null;
    target.right3 = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    right3View.setOnClickListener(null);
    right3View = null;

    this.target = null;
  }
}
