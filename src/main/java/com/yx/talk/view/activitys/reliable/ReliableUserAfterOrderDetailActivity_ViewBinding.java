/*
 * Looks up the title, list, bottom bar and confirm and refuse buttons of a
 * ReliableUserAfterOrderDetailActivity layout, stores them on the activity's fields, and sends
 * clicks on the confirm, refuse and back views to the activity's single onClick method, which
 * tells them apart by view id. The constructor has to run before the activity reads those fields.
 * unbind undoes every step: it clears the fields, removes the three listeners and drops the
 * target, so calling it a second time fails.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserAfterOrderDetailActivity_ViewBinding<T extends ReliableUserAfterOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so unbind can detach its listener, because the activity has no field
   * for back.
   */
  private View backView;

  private View confirmView;

  private View refuseView;

  @UiThread
  public ReliableUserAfterOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // findRequiredView fails with this description when the id is missing from the layout, and
    // castView then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on confirm
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The description names only a method, since back is looked up just to attach the click
    // handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call stops here instead of touching
    // listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.rv_list = null;
    target.tv_confirm = null;
    target.tv_refuse = null;
    target.ll_bottom = null;

    // Each anonymous listener holds the activity, so removing it from the view keeps the views
    // from holding the activity after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
