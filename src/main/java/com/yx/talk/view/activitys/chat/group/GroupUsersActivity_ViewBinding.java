/*
 * Connects GroupUsersActivity's fields to the views in its layout and routes clicks on the back
 * view to the activity's onClick. The constructor looks up each view by id and throws if a
 * required one is missing or has the wrong type. unbind reverses this: it nulls every field,
 * removes the click listener and drops the target, so a second call throws.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.sidebar.SideBar;

public class GroupUsersActivity_ViewBinding<T extends GroupUsersActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View preVBackView;

  @UiThread
  public GroupUsersActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener merges rapid repeat clicks into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.relativeNoresult = Utils.findRequiredViewAsType(source, R.id.relative_no_result, "field 'relativeNoresult'", LinearLayout.class);
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
    target.friendDialog = Utils.findRequiredViewAsType(source, R.id.friend_dialog, "field 'friendDialog'", TextView.class);
    target.friendSidebar = Utils.findRequiredViewAsType(source, R.id.friend_sidebar, "field 'friendSidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.searchEdit = null;
    target.tvContent = null;
    target.relativeNoresult = null;
    target.listFriend = null;
    target.friendDialog = null;
    target.friendSidebar = null;

    // Removing the listener means the view no longer holds a path back to the activity.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
