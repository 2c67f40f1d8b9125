/*
 * Binds GroudFragment's groupList field to the RecyclerView with id group_list, and clears it
 * again in unbind(). The constructor runs on the UI thread while the view is created. The lookup
 * throws an IllegalStateException naming groupList if the id is absent or the view is not a
 * RecyclerView.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.yx.talk.entivity.UpdateGroupEntivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.adapters.GroupAdpter;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroudFragment_ViewBinding<T extends GroudFragment> implements Unbinder {
  protected T target;


  @UiThread
  public GroudFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a double unbind: target is cleared on the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to the old view, and groupList stays null until a
    // new binding sets it.
    target.groupList = null;

  }
}
