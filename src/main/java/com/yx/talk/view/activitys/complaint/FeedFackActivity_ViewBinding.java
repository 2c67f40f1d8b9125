/*
 * Binds FeedFackActivity's annotated fields to views found in a source view and sends taps on the
 * back and send views to its onClick. The constructor finds each required view by id and stores it
 * in the target, while keeping the two clickable views so unbind can detach their listeners.
 * unbind clears every field and listener and may be called only once.
 */
package com.yx.talk.view.activitys.complaint;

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

public class FeedFackActivity_ViewBinding<T extends FeedFackActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewBtnSend;

  @UiThread
  public FeedFackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Kept in viewPreVBack as well, so unbind can remove the listener after the target's field has
    // been cleared.
    view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", LinesEditView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    // Checks the found view's type so a mismatch in the layout fails here, naming the field.
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
    target.etShow = Utils.findRequiredViewAsType(source, R.id.et_show, "field 'etShow'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.edContent = null;
    target.mGridView = null;
    target.btnSend = null;
    target.edTel = null;
    target.etShow = null;
    target.llBottom = null;

    // Detaching the listeners drops the views' references to the target.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
