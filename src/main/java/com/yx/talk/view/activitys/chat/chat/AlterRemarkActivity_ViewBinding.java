/*
 * Binds AlterRemarkActivity's fields to the views of its layout and routes clicks to its onClick.
 * The constructor looks up each required view in source and casts it to the field type. For the
 * back, commit and label-row views, it also installs a debouncing listener that forwards to
 * target.onClick. Those three views are kept in private fields so unbind can detach their
 * listeners. unbind clears every bound field and then the target, so it can succeed only once.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AlterRemarkActivity_ViewBinding<T extends AlterRemarkActivity> implements Unbinder {
  protected T target;

  private View leftBackView;

  private View rightCommitView;

  private View relLayoutView;

  @UiThread
  public AlterRemarkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the layout
    // lacks this view.
    view = Utils.findRequiredView(source, R.id.leftBack, "field 'leftBack' and method 'onClick'");
    target.leftBack = Utils.castView(view, R.id.leftBack, "field 'leftBack'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.centerTitle, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightCommit, "field 'rightCommit' and method 'onClick'");
    target.rightCommit = Utils.castView(view, R.id.rightCommit, "field 'rightCommit'", TextView.class);
    rightCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.alterEdit = Utils.findRequiredViewAsType(source, R.id.alterEdit, "field 'alterEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_layout, "field 'relLayout' and method 'onClick'");
    target.relLayout = Utils.castView(view, R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    relLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the first call cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBack = null;
    target.centerTitle = null;
    target.rightCommit = null;
    target.alterEdit = null;
    target.phoneEdit = null;
    target.relLayout = null;
    target.tvTag = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // these anonymous classes.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    rightCommitView.setOnClickListener(null);
    rightCommitView = null;
    relLayoutView.setOnClickListener(null);
    relLayoutView = null;

    this.target = null;
  }
}
