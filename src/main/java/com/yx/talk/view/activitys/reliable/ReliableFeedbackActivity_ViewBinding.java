/*
 * Connects ReliableFeedbackActivity's ten view fields to their layout views by id. It sends clicks
 * on preVBack, btnSend and ll_category to one shared onClick, which tells them apart by view id.
 * unbind nulls the fields and detaches the three listeners. ButterKnife's required lookups throw
 * when an id is missing or the view has the wrong type.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.yx.talk.R;

public class ReliableFeedbackActivity_ViewBinding<T extends ReliableFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * backView, sendView and categoryView keep the clickable views so unbind can detach their
   * listeners after the activity's fields are nulled.
   */
  private View backView;

  private View sendView;

  private View categoryView;

  @UiThread
  public ReliableFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    backView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another; all
    // three clickable views forward to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", LinesEditView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    // castView checks that the view found is a Button before it is stored in the field.
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etShow = Utils.findRequiredViewAsType(source, R.id.et_show, "field 'etShow'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    // Same pattern as btnSend: the view is checked as a LinearLayout, stored, and given the shared
    // click handler.
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.edContent = null;
    target.mGridView = null;
    target.btnSend = null;
    target.etShow = null;
    target.llBottom = null;
    target.et_title = null;
    target.ll_category = null;
    target.tv_category = null;

    // Listeners are removed through the saved views, since the target's own fields were already
    // nulled above.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;

    // Clearing target last marks these bindings as released.
    this.target = null;
  }
}
