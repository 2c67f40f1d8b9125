/*
 * Binds SeachFriendsActivity's eight view fields by id and routes debounced taps on txt_clean and
 * ll_search to the activity's onClick(View), which switches on the tapped view's id. The
 * constructor keeps the two clickable views in its own fields so that unbind can detach their
 * listeners after nulling every activity field. unbind then clears target, so a second call throws
 * IllegalStateException.
 */
package com.yx.talk.view.activitys.friend;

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

public class SeachFriendsActivity_ViewBinding<T extends SeachFriendsActivity> implements Unbinder {
  protected T target;

  private View txtCleanView;

  private View llSearchView;

  @UiThread
  public SeachFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is missing or the view there has
    // another type, so layout mismatches show up as soon as the screen binds.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_clean, "field 'txtClean' and method 'onClick'");
    // Each clickable view is looked up as a plain View first so the listener can be attached to
    // it, then cast for the typed field.
    target.txtClean = Utils.castView(view, R.id.txt_clean, "field 'txtClean'", TextView.class);
    txtCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friendsList = Utils.findRequiredViewAsType(source, R.id.friends_list, "field 'friendsList'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.relativeNoresult = Utils.findRequiredViewAsType(source, R.id.relative_noresult, "field 'relativeNoresult'", LinearLayout.class);
    target.activitySeachFriends = Utils.findRequiredViewAsType(source, R.id.activity_seach_friends, "field 'activitySeachFriends'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEdit = null;
    target.txtClean = null;
    target.friendsList = null;
    target.tvContent = null;
    target.relativeNoresult = null;
    target.activitySeachFriends = null;
    target.ll_search = null;
    target.tv_search = null;

    // The listeners are removed through the views stored in this binding, because the activity's
    // fields were nulled just above.
    txtCleanView.setOnClickListener(null);
    txtCleanView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;

    this.target = null;
  }
}
