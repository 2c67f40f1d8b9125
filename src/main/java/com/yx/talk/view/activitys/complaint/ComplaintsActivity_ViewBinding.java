/*
 * Wires ComplaintsActivity's views after its layout is inflated: the constructor looks up each
 * bound view by id, stores it in the activity's field, and routes clicks on the back view, the
 * send button and the chat-record row to the activity's single onClick(View). The three clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener and throws if called a second time.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.yx.talk.R;

public class ComplaintsActivity_ViewBinding<T extends ComplaintsActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept for unbind because they are the only ones given click listeners.
   */
  private View preVBackView;

  private View btnSendView;

  private View relLayoutView;

  @UiThread
  public ComplaintsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, so a layout change that drops a bound
    // view surfaces when the screen opens.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // Each debounced listener passes the clicked view, which lets onClick tell the back, send and
    // chat-record clicks apart by id; a fast second tap is swallowed, which keeps the send button
    // from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    // The send button is first found as a plain View for its listener, then castView checks that
    // it is a Button before storing it in the field.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", LinesEditView.class);
    target.txtContentNum = Utils.findRequiredViewAsType(source, R.id.txt_contentNum, "field 'txtContentNum'", TextView.class);
    // The chat-record row is handled the same way as the send button, with castView checking that
    // it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_layout, "field 'relLayout' and method 'onClick'");
    target.relLayout = Utils.castView(view, R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    relLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views are bound even in edit mode, where the activity leaves them to the layout's
    // defaults; setReportShow shows etShow and hides llBottom.
    target.etShow = Utils.findRequiredViewAsType(source, R.id.et_show, "field 'etShow'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after the binding is released.
    target.preVBack = null;
    target.preTvTitle = null;
    target.mGridView = null;
    target.btnSend = null;
    target.edContent = null;
    target.txtContentNum = null;
    target.relLayout = null;
    target.etShow = null;
    target.llBottom = null;

    // Listeners are removed so the anonymous listeners, which reference target, no longer tie the
    // activity to these views.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    relLayoutView.setOnClickListener(null);
    relLayoutView = null;

    this.target = null;
  }
}
