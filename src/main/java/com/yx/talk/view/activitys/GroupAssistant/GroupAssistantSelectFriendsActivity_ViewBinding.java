/*
 * Looks up the select-friends screen's views in a root view, stores them in the activity's fields,
 * and forwards taps on the back view and the ok view to the activity's onClick. The constructor
 * must run before the activity touches those fields. unbind reverses every assignment and may be
 * called only once.
 */
package com.yx.talk.view.activitys.GroupAssistant;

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
import com.yx.talk.widgets.sidebar.SideBar;

public class GroupAssistantSelectFriendsActivity_ViewBinding<T extends GroupAssistantSelectFriendsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the click listener after
   * those fields are set to null.
   */
  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public GroupAssistantSelectFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // one press calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // The view found for the listener is cast to TextView. This fails with a descriptive error if
    // the layout holds a view of another type under this id.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
    target.friendSidebar = Utils.findRequiredViewAsType(source, R.id.friend_sideBar, "field 'friendSidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.searchEdit = null;
    target.listFriend = null;
    target.friendSidebar = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
