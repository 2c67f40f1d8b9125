/*
 * Binds CommonFragment's layoutRecy field to the RecyclerView with id layout_recy when the view is
 * created, and clears it on unbind. Utils.findRequiredViewAsType throws an IllegalStateException
 * naming the field if the id is missing or the view is of another type.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.socket.message.ChatMessageSender;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.CommonDialog;
import com.yx.talk.widgets.widget.RclDividerItemDecoration;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonFragment_ViewBinding<T extends CommonFragment> implements Unbinder {
  protected T target;


  @UiThread
  public CommonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutRecy = Utils.findRequiredViewAsType(source, R.id.layout_recy, "field 'layoutRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's reference to the destroyed view.
    target.layoutRecy = null;

  }
}
