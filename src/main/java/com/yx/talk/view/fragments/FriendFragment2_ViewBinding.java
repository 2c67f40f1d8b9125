/*
 * Binds thirteen views of a FriendFragment2 layout to that fragment's fields and releases them.
 * Each lookup runs against source; plain View fields use findRequiredView, while typed fields such
 * as the SmartRefreshLayout, ViewPager and SideBar use findRequiredViewAsType, which also casts.
 * An absent id or a view of the wrong class makes ButterKnife throw, so the layout must hold every
 * listed id with the expected type.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.widgets.sidebar.SideBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.yx.talk.R;

public class FriendFragment2_ViewBinding<T extends FriendFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public FriendFragment2_ViewBinding(T target, View source) {
    // The target is kept so unbind() can later null the same fields.
    this.target = target;

    target.newfriends = Utils.findRequiredView(source, R.id.newfriends, "field 'newfriends'");
    target.layoutgroup = Utils.findRequiredView(source, R.id.layoutgroup, "field 'layoutgroup'");
    target.layoutlable = Utils.findRequiredView(source, R.id.layoutlable, "field 'layoutlable'");
    target.layoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSignal = Utils.findRequiredView(source, R.id.layout_signal, "field 'layoutSignal'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_recommend = Utils.findRequiredView(source, R.id.layout_recommend, "field 'layout_recommend'");
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.friendDialog = Utils.findRequiredViewAsType(source, R.id.friendDialog, "field 'friendDialog'", TextView.class);
    target.friendSidebar = Utils.findRequiredViewAsType(source, R.id.friendSidebar, "field 'friendSidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(); the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor has a matching line here, so after unbind the fragment
    // holds none of these thirteen views.
    target.newfriends = null;
    target.layoutgroup = null;
    target.layoutlable = null;
    target.layoutSearch = null;
    target.layoutSignal = null;
    target.refreshLayout = null;
    target.layout_recommend = null;
    target.magic_indicator = null;
    target.viewpager = null;
    target.recycler_view = null;
    target.appbar = null;
    target.friendDialog = null;
    target.friendSidebar = null;

    this.target = null;
  }
}
