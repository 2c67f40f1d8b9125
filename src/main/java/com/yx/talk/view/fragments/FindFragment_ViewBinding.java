/*
 * Binds the views of a FindFragment layout into the fragment's fields and clears them again. The
 * constructor looks up each id under source and stores the view, cast to the field's type where a
 * class is given. ButterKnife's required lookups throw when an id is absent, so the layout must
 * hold all six views.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layout_video = Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video'");
    target.layout_find = Utils.findRequiredViewAsType(source, R.id.layout_find, "field 'layout_find'", LinearLayout.class);
    target.preVBack = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack'");
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind() gets past this check, because it ends by setting target to null; a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.recyclerView = null;
    target.layout_video = null;
    target.layout_find = null;
    target.preVBack = null;
    target.right = null;

    this.target = null;
  }
}
