/*
 * Connects SendMusicActivity to its layout. The constructor finds each view by id, stores it in
 * the matching activity field, and routes clicks on the back view and the ok view to the
 * activity's onClick. unbind undoes this by clearing those fields and click listeners, and it may
 * run only once per binding.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SendMusicActivity_ViewBinding<T extends SendMusicActivity> implements Unbinder {
  protected T target;

  /**
   * The back and ok views are also kept here, so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View preVBackView;

  private View okView;

  @UiThread
  public SendMusicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so a
    // renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly on an earlier one, so a
    // fast double tap on ok does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // ok is looked up once as a plain View and then cast to TextView, because both the field and
    // the click listener need it.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPath = Utils.findRequiredViewAsType(source, R.id.edit_path, "field 'editPath'", EditText.class);
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescription'", EditText.class);
    target.editAuthor = Utils.findRequiredViewAsType(source, R.id.edit_author, "field 'editAuthor'", EditText.class);
    target.editSource = Utils.findRequiredViewAsType(source, R.id.edit_source, "field 'editSource'", EditText.class);
    target.editDuration = Utils.findRequiredViewAsType(source, R.id.edit_duration, "field 'editDuration'", EditText.class);
    target.editCover = Utils.findRequiredViewAsType(source, R.id.edit_cover, "field 'editCover'", EditText.class);
    target.editClassification = Utils.findRequiredViewAsType(source, R.id.edit_classification, "field 'editClassification'", EditText.class);
    target.isNotification = Utils.findRequiredViewAsType(source, R.id.is_notification, "field 'isNotification'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.editPath = null;
    target.editDescription = null;
    target.editAuthor = null;
    target.editSource = null;
    target.editDuration = null;
    target.editCover = null;
    target.editClassification = null;
    target.isNotification = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // target.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
