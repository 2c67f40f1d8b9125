/*
 * Binds the search entry screen's views to its activity. The constructor fills the activity's
 * search box, history delete button and history flow layout from the root view. It routes taps on
 * the delete and back buttons to the activity's onClick, which switches on the view id. unbind
 * clears the fields and listeners and throws if it is called a second time.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ShopSearchHomeActivity_ViewBinding<T extends ShopSearchHomeActivity> implements Unbinder {
  protected T targetActivity;

  private View historyDeleteClickView;

  private View backClickView;

  @UiThread
  public ShopSearchHomeActivity_ViewBinding(final T target, View view) {
    this.targetActivity = target;

    target.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);
    // The delete button's single required lookup is kept as the click view and also cast to
    // ImageView for the field.
    target.iv_search_history_del = Utils.castView(historyDeleteClickView = Utils.findRequiredView(view, R.id.iv_search_history_del, "field 'iv_search_history_del' and method 'onClick'"), R.id.iv_search_history_del, "field 'iv_search_history_del'", ImageView.class);
    historyDeleteClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_search_history = Utils.findRequiredViewAsType(view, R.id.fl_search_history, "field 'fl_search_history'", FlowLayout.class);
    // The back button has no field and is found only to attach the debounced listener.
    backClickView = Utils.findRequiredView(view, R.id.iv_search_back, "method 'onClick'");
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = targetActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.iv_search_history_del = null;
    target.fl_search_history = null;

    // Each listener is detached before its reference is dropped, so the views no longer reference
    // the activity.
    historyDeleteClickView.setOnClickListener(null);
    historyDeleteClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.targetActivity = null;
  }
}
