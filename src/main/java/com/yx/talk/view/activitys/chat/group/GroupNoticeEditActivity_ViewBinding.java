/*
 * Binds GroupNoticeEditActivity's views by ButterKnife id. The constructor looks up each required
 * view in source, stores it in the target's fields, and sends clicks on the back view and the ok
 * view to target.onClick; unbind undoes all of this. It must run after the layout is inflated,
 * because findRequiredView throws when an id is missing from source.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class GroupNoticeEditActivity_ViewBinding<T extends GroupNoticeEditActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public GroupNoticeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // The ok view is looked up once as a plain View so its listener can be set, then cast to
    // TextView for the field.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.editTitle = null;
    target.editContent = null;

    // Clearing the listeners drops the anonymous listeners that still hold the activity.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
