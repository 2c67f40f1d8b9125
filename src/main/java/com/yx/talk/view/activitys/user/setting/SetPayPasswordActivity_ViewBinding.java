/*
 * Wires SetPayPasswordActivity to its layout. The constructor looks up each required view by id,
 * casts it into the matching activity field and routes clicks on the next and back views to the
 * activity's onClick. unbind undoes this, clearing the fields and listeners so the activity and
 * its views are no longer referenced from here.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.PasswordEditText;

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View viewNextFinish;

  private View viewPreVBack;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.next_finish, "field 'nextFinish' and method 'onClick'");
    target.nextFinish = Utils.castView(view, R.id.next_finish, "field 'nextFinish'", Button.class);
    viewNextFinish = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap is delivered to onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintContent = null;
    target.passwordEditText = null;
    target.nextFinish = null;
    target.preVBack = null;
    target.preTvTitle = null;

    viewNextFinish.setOnClickListener(null);
    viewNextFinish = null;
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
