/*
 * Assigns the seven views BillingSettingActivity declares from the source hierarchy. Debounced
 * back-view clicks go to onClick(View), and a listener on the root source view calls the
 * no-argument onClick(). Both views that carry listeners are held privately so unbind() can detach
 * them after clearing the fields. unbind() throws if run a second time.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class BillingSettingActivity_ViewBinding<T extends BillingSettingActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  /**
   * Holds the root view itself rather than a child, because the id-less handler is attached there.
   */
  private View viewSource;

  @UiThread
  public BillingSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_VBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a Switch; the field
    // name appears in that message.
    target.isNavigationSet = Utils.findRequiredViewAsType(source, R.id.is_Navigation_set, "field 'isNavigationSet'", Switch.class);
    target.isAdDynamic = Utils.findRequiredViewAsType(source, R.id.is_Ad_dynamic, "field 'isAdDynamic'", Switch.class);
    target.isNavigationSet1 = Utils.findRequiredViewAsType(source, R.id.is_Navigation_set1, "field 'isNavigationSet1'", Switch.class);
    target.isNavigationSet2 = Utils.findRequiredViewAsType(source, R.id.is_Navigation_set2, "field 'isNavigationSet2'", Switch.class);
    target.isTalkSet = Utils.findRequiredViewAsType(source, R.id.is_Talk_set, "field 'isTalkSet'", Switch.class);
    // onClick() without an id is bound to the root view itself
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preVBack = null;
    target.preTvTitle = null;
    target.isNavigationSet = null;
    target.isAdDynamic = null;
    target.isNavigationSet1 = null;
    target.isNavigationSet2 = null;
    target.isTalkSet = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    // Without this, the root view would keep its anonymous listener, and through it the captured
    // target activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
