/*
 * Connects ReliableAddressEditActivity to its layout. The title, the name, phone and detail inputs
 * and the area text are looked up by id and stored in the activity's fields. Clicks on the back
 * icon, the area row and the save button are forwarded to the activity's onClick. A missing view,
 * or one of another type, makes the lookup throw with a message naming what it was for, and these
 * fields must be set before the activity's initView reads them.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableAddressEditActivity_ViewBinding<T extends ReliableAddressEditActivity> implements Unbinder {
  protected T target;

  private View viewPreIback;

  private View viewAreaLayout;

  /**
   * Each clickable view is held so unbind can clear its listener.
   */
  private View viewSaveTv;

  @UiThread
  public ReliableAddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.preIback, "method 'onClick'");
    viewPreIback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaLayout, "method 'onClick'");
    viewAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'onClick'");
    viewSaveTv = view;
    // Rapid repeat clicks are dropped by the debouncing listener, so a double tap on save sends
    // one edit request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preTvTitle = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.areaTv = null;
    target.addressEt = null;

    viewPreIback.setOnClickListener(null);
    viewPreIback = null;
    viewAreaLayout.setOnClickListener(null);
    viewAreaLayout = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
  }
}
