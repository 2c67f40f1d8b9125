/*
 * Connects the activity's annotated fields and its onClick method to views found in the inflated
 * layout, and later disconnects them. The constructor looks up each required view by id, casts it
 * to the field's type, and wraps the two clickable views in debouncing listeners that forward to
 * target.onClick. It keeps those two views so that unbind can clear their listeners. unbind nulls
 * every bound field and then the target, so calling it a second time throws.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AlterNickSignActivity_ViewBinding<T extends AlterNickSignActivity> implements Unbinder {
  protected T target;

  private View viewLeftBack;

  private View viewRightCommit;

  @UiThread
  public AlterNickSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout,
    // naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onClick'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    viewLeftBack = view;
    // A debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_commit, "field 'rightCommit' and method 'onClick'");
    target.rightCommit = Utils.castView(view, R.id.right_commit, "field 'rightCommit'", TextView.class);
    viewRightCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alterEdit = Utils.findRequiredViewAsType(source, R.id.alter_edit, "field 'alterEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBack = null;
    target.centerTitle = null;
    target.titleName = null;
    target.rightCommit = null;
    target.alterEdit = null;

    // Clearing the listeners drops the anonymous classes' reference to the target.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewRightCommit.setOnClickListener(null);
    viewRightCommit = null;

    this.target = null;
  }
}
