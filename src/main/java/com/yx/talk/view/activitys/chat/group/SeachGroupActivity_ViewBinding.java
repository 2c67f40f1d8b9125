/*
 * Connects SeachGroupActivity's search box, clear text and result list to layout views, and routes
 * clicks on the clear text to onClick. unbind nulls those fields and removes the listener; after
 * that the target is null, so a second unbind throws IllegalStateException.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SeachGroupActivity_ViewBinding<T extends SeachGroupActivity> implements Unbinder {
  protected T target;

  private View txtCleanView;

  @UiThread
  public SeachGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_clean, "field 'txtClean' and method 'onClick'");
    // castView checks that the found view is a TextView and throws if it is not.
    target.txtClean = Utils.castView(view, R.id.txt_clean, "field 'txtClean'", TextView.class);
    // Kept so unbind can detach the click listener later.
    txtCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friendsList = Utils.findRequiredViewAsType(source, R.id.friends_list, "field 'friendsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.searchEdit = null;
    target.txtClean = null;
    target.friendsList = null;

    // Detaching the listener stops the view from holding a reference to the activity after unbind.
    txtCleanView.setOnClickListener(null);
    txtCleanView = null;

    this.target = null;
  }
}
