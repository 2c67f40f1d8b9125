/*
 * Connects SelecteATFriendActivity to its layout. The constructor finds each required view by id
 * and stores it in the target field of the same name. It routes clicks on the back, OK and
 * group-picker views through debouncing listeners to target.onClick, which tells them apart by
 * view id. unbind clears every field and detaches the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.yx.talk.view.activitys.friend;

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

public class SelecteATFriendActivity_ViewBinding<T extends SelecteATFriendActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here so unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View preVBackView;

  private View okView;

  private View selectorGroupView;

  @UiThread
  public SelecteATFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted field and method description.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
     preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_friend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'list_friend'", RecyclerView.class);
    target.friend_dialog = Utils.findRequiredViewAsType(source, R.id.friend_dialog, "field 'friend_dialog'", TextView.class);
    target.friend_sidebar = Utils.findRequiredViewAsType(source, R.id.friend_sidebar, "field 'friend_sidebar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // The OK view is fetched once as a plain View for the listener, then cast to TextView for the
    // field; a view of another type in the layout makes castView throw.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
     okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selector_group, "field 'selectorGroup' and method 'onClick'");
    target.selectorGroup = Utils.castView(view, R.id.selector_group, "field 'selectorGroup'", TextView.class);
     selectorGroupView = view;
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
    // Fails fast on a repeat call, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.list_friend = null;
    target.friend_dialog = null;
    target.friend_sidebar = null;
    target.ok = null;
    target.search_edit = null;
    target.selectorGroup = null;
    target.preTvTitle = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    okView.setOnClickListener(null);
    okView = null;
    selectorGroupView.setOnClickListener(null);
    selectorGroupView = null;

    this.target = null;
  }
}
