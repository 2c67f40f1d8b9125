/*
 * Binds ReplyFragment's recyLayout field to the RecyclerView with id recy_layout, and nulls it in
 * unbind(). A missing or wrongly typed view makes the constructor throw an IllegalStateException
 * that names recyLayout.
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
import android.widget.TextView;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.ReplyDialog;
import com.yx.talk.widgets.widget.RclDividerItemDecoration;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplyFragment_ViewBinding<T extends ReplyFragment> implements Unbinder {
  protected T target;


  @UiThread
  public ReplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared first while the field below is still reached through
    // it; a repeated call then fails at the null check.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLayout = null;

  }
}
