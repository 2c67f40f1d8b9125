/*
 * Binds the search activity's input field, history-delete icon and history flow layout. It routes
 * clicks on the delete icon and the back arrow to the activity's onClick through debounced
 * listeners. unbind clears the three fields and detaches both listeners, and it can run only once;
 * a second call throws because target is already null.
 */
package com.yx.talk.view.activitys.reliable;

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

public class ReliableSearchActivity_ViewBinding<T extends ReliableSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held here so that unbind can remove their listeners;
   * searchBackView has no activity field.
   */
  private View historyDelView;

  private View searchBackView;

  @UiThread
  public ReliableSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Found once, then cast into the activity field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_search_history_del, "field 'iv_search_history_del' and method 'onClick'");
    target.iv_search_history_del = Utils.castView(view, R.id.iv_search_history_del, "field 'iv_search_history_del'", ImageView.class);
    historyDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_search_history = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'fl_search_history'", FlowLayout.class);
    // The back arrow is bound for its click only, so a layout without it still makes construction
    // throw.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_search = null;
    target.iv_search_history_del = null;
    target.fl_search_history = null;

    // Listeners are removed before the references, so no view keeps a listener pointing at the
    // unbound activity.
    historyDelView.setOnClickListener(null);
    historyDelView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;

    this.target = null;
  }
}
