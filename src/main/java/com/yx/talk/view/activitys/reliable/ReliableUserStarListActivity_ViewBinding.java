/*
 * Binds the back button, title text, right-hand text and list view from the inflated source view
 * into the target activity's fields. It sends taps on the back button and on the right-hand text
 * to target.click through debouncing listeners. Those two clickable views are kept in private
 * fields so that unbind can detach their listeners before it clears every bound field and the
 * target reference.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserStarListActivity_ViewBinding<T extends ReliableUserStarListActivity> implements Unbinder {
  protected T target;

  private View viewBackV;

  private View viewRightTv;

  @UiThread
  public ReliableUserStarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If backV is missing from the layout, findRequiredView fails and quotes this field-and-method
    // text; backV is stored as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.backV, "field 'backV' and method 'click'");
    target.backV = view;
    viewBackV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same click method, so the activity has to tell them apart
        // by the View it receives.
        target.click(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'click'");
    // rightTv is looked up once as a View so the listener can be attached, then cast to TextView
    // for the field, so one lookup serves both.
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null only at the end of unbind, so a second call reaches this check
    // and throws instead of dereferencing the cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rv_list = null;

    viewBackV.setOnClickListener(null);
    viewBackV = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
