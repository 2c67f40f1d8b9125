/*
 * Wires SendCircleActivity's 17 view fields to their ids in the source view and adds click
 * handling to five of them: pre_v_back, ok, relative_address, relative_all and relative_At. Each
 * of the five passes the clicked view to the activity's single onClick(View), which must tell them
 * apart by that view. The five views are also kept in private fields so that unbind can detach
 * their listeners. unbind clears the activity fields first, then the listeners, then target, and
 * it throws if called twice.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SendCircleActivity_ViewBinding<T extends SendCircleActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the four below hold their clickable views only so that unbind can remove the
   * listeners; they stay non-null from the constructor until unbind.
   */
  private View preVBackView;

  private View okView;

  private View relativeAddressView;

  private View relativeAllView;

  private View relativeAtView;

  @UiThread
  public SendCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No cast is made, so the activity's preVBack field is a plain View.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // Looked up as a View and then cast to TextView, so the same reference serves both the field
    // and okView.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'imageVideo'", ImageView.class);
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'relativeVideo'", RelativeLayout.class);
    // The address row gets the field, the kept reference and the shared onClick in the same way as
    // ok.
    view = Utils.findRequiredView(source, R.id.relative_address, "field 'relativeAddress' and method 'onClick'");
    target.relativeAddress = Utils.castView(view, R.id.relative_address, "field 'relativeAddress'", RelativeLayout.class);
    relativeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txtAllRight = Utils.findRequiredViewAsType(source, R.id.txt_all_right, "field 'txtAllRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_all, "field 'relativeAll' and method 'onClick'");
    target.relativeAll = Utils.castView(view, R.id.relative_all, "field 'relativeAll'", RelativeLayout.class);
    relativeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerViewLw = Utils.findRequiredViewAsType(source, R.id.recycler_view_lw, "field 'recyclerViewLw'", RecyclerView.class);
    // The id keeps its capital A and must match the layout resource exactly.
    view = Utils.findRequiredView(source, R.id.relative_At, "field 'relativeAt' and method 'onClick'");
    target.relativeAt = Utils.castView(view, R.id.relative_At, "field 'relativeAt'", RelativeLayout.class);
    relativeAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views are only looked up and have no click handling; a missing one, or one of
    // the wrong type, makes the constructor throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.videoSt = Utils.findRequiredViewAsType(source, R.id.video_st, "field 'videoSt'", Switch.class);
    target.syncLl = Utils.findRequiredViewAsType(source, R.id.sync_ll, "field 'syncLl'", LinearLayout.class);
    target.circleTitleTv = Utils.findRequiredViewAsType(source, R.id.circle_title_tv, "field 'circleTitleTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.txt_adr_content = Utils.findRequiredViewAsType(source, R.id.txt_adr_content, "field 'txt_adr_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.contentEt = null;
    target.imageVideo = null;
    target.relativeVideo = null;
    target.relativeAddress = null;
    target.txtAllRight = null;
    target.relativeAll = null;
    target.recyclerViewLw = null;
    target.relativeAt = null;
    target.recyclerView = null;
    target.videoSt = null;
    target.syncLl = null;
    target.circleTitleTv = null;
    target.mGridView = null;
    target.txt_adr_content = null;

    // Runs after the activity fields are nulled and uses the references kept in the constructor,
    // so the five views stop calling into the target.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;
    relativeAddressView.setOnClickListener(null);
    relativeAddressView = null;
    relativeAllView.setOnClickListener(null);
    relativeAllView = null;
    relativeAtView.setOnClickListener(null);
    relativeAtView = null;

    // Clearing target last makes any second unbind fail at the check at the top.
    this.target = null;
  }
}
