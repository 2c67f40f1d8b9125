/*
 * Binds GroupDetailsActivity's views by id when the activity's layout is bound. It also routes
 * clicks on the back view and the apply button through debounced listeners to the activity's
 * onClick, and unbind reverses all of it.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class GroupDetailsActivity_ViewBinding<T extends GroupDetailsActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View applyAddView;

  @UiThread
  public GroupDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView or findRequiredViewAsType call fails fast with a message naming the
    // field when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // Debouncing means rapid repeat taps on back do not reach onClick more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", NiceImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.groupMember = Utils.findRequiredViewAsType(source, R.id.group_member, "field 'groupMember'", RecyclerView.class);
    target.perMore = Utils.findRequiredViewAsType(source, R.id.per_more, "field 'perMore'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_add, "field 'applyAdd' and method 'onClick'");
    // The apply view is looked up once, then cast to Button for the field, and the same view keeps
    // its raw reference so its listener can be removed in unbind.
    target.applyAdd = Utils.castView(view, R.id.apply_add, "field 'applyAdd'", Button.class);
    applyAddView = view;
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
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.image = null;
    target.name = null;
    target.groupMember = null;
    target.perMore = null;
    target.tv_num = null;
    target.applyAdd = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the finished activity.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    applyAddView.setOnClickListener(null);
    applyAddView = null;

    this.target = null;
  }
}
