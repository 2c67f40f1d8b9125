/*
 * Connects ReliableAfterOrderDetailActivity to its layout. Required views are found by id and
 * assigned to the activity's fields. tv_help and backIv get debouncing listeners that forward to
 * target.onClick. helpView and backView are kept so that unbind can detach those listeners. unbind
 * also nulls the fields and references, and it throws if it is called a second time.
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

public class ReliableAfterOrderDetailActivity_ViewBinding<T extends ReliableAfterOrderDetailActivity> implements Unbinder {
  protected T target;

  private View helpView;

  private View backView;

  @UiThread
  public ReliableAfterOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // tv_help is both a field and a click source, so it is found once, cast and reused; backIv is
    // only a click source and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onClick'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    helpView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.rv_list = null;
    target.ll_bottom = null;
    target.tv_help = null;

    helpView.setOnClickListener(null);
    helpView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
