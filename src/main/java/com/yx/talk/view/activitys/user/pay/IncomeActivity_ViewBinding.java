/*
 * Fills IncomeActivity's view fields from the given root view. It wires the back view and the
 * three buttons to the activity's onViewClicked(View), passing the clicked view so the id switch
 * there can dispatch. Each clickable view is also kept privately so unbind can remove its
 * listener. unbind clears the activity's fields, detaches the listeners and refuses a second call.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class IncomeActivity_ViewBinding<T extends IncomeActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  /**
   * There is one such field per clickable view. Each stays non-null from construction until
   * unbind, which dereferences it without a check.
   */
  private View btnIncomeNotesView;

  private View btnConvertNotesView;

  private View btnWithdrawView;

  @UiThread
  public IncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onViewClicked'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run a post queued by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income_notes, "field 'btnIncomeNotes' and method 'onViewClicked'");
    // castView fails with this description if the view found is not a Button.
    target.btnIncomeNotes = Utils.castView(view, R.id.btn_income_notes, "field 'btnIncomeNotes'", Button.class);
    btnIncomeNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert_notes, "field 'btnConvertNotes' and method 'onViewClicked'");
    target.btnConvertNotes = Utils.castView(view, R.id.btn_convert_notes, "field 'btnConvertNotes'", Button.class);
    btnConvertNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onViewClicked'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvIncome = null;
    target.btnIncomeNotes = null;
    target.btnConvertNotes = null;
    target.btn_withdraw = null;

    // Listeners are removed after the fields are nulled. The views can outlive the binding, and
    // without this they would still call into the activity.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    btnIncomeNotesView.setOnClickListener(null);
    btnIncomeNotesView = null;
    btnConvertNotesView.setOnClickListener(null);
    btnConvertNotesView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    this.target = null;
  }
}
