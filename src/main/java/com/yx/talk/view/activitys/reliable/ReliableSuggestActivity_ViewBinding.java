/*
 * Generated ButterKnife binder for ReliableSuggestActivity. Its constructor looks up each
 * annotated view in the inflated layout and assigns it to the activity's fields. It routes clicks
 * on the back view, the send button and the category row to the activity's single onClick.
 * unbind() reverses this: it nulls the fields, detaches the three click listeners and clears the
 * target, so a binder can be unbound only once.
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

public class ReliableSuggestActivity_ViewBinding<T extends ReliableSuggestActivity> implements Unbinder {
  /**
   * Activity whose fields are written here; unbind() sets it to null and uses that as the "already
   * unbound" marker.
   */
  protected T target;

  /**
   * Views that got click listeners are kept here so unbind() can detach them after the target's
   * fields are cleared.
   */
  private View viewPreVBack;

  private View viewBtnSend;

  private View viewLlCategory;

  @UiThread
  public ReliableSuggestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // renamed id fails at bind time rather than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", LinesEditView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    // Looks the view up once untyped, for the listener, and casts it to Button for the typed
    // field; castView throws if the layout element is not a Button.
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShow = Utils.findRequiredViewAsType(source, R.id.et_show, "field 'etShow'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here instead of dereferencing the nulled view fields below.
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

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer keep the activity alive.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;

    this.target = null;
  }
}
