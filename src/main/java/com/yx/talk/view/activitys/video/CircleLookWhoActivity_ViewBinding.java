/*
 * ButterKnife binding for CircleLookWhoActivity: the constructor finds the thirteen bound views in
 * source, stores them in the activity's fields and gives six of them (back, ok and the four option
 * rows) a debounced click listener that forwards to the activity's onClick. unbind nulls those
 * fields, detaches the six listeners and drops target, and a second call throws.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * Every access goes through fields declared on CircleLookWhoActivity, so T can also be a subclass
 * of it.
 */
public class CircleLookWhoActivity_ViewBinding<T extends CircleLookWhoActivity> implements Unbinder {
  protected T target;

  /**
   * One field for each clickable view, kept because unbind clears target's fields before it
   * detaches the listeners.
   */
  private View preVBackView;

  private View okView;

  private View relative1View;

  private View relative2View;

  private View relative3View;

  private View relative4View;

  @UiThread
  public CircleLookWhoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // castView checks the found view against the field type, so a layout with the wrong widget
    // fails here and not on first use.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check marks and avatar strips get no listener, so they are cast in one step and not kept in
    // this class.
    target.imgSlct1 = Utils.findRequiredViewAsType(source, R.id.img_slct1, "field 'imgSlct1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative1, "field 'relative1' and method 'onClick'");
    target.relative1 = Utils.castView(view, R.id.relative1, "field 'relative1'", RelativeLayout.class);
    relative1View = view;
    // Every listener passes the clicked view unchanged, and onClick tells the rows apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSlct2 = Utils.findRequiredViewAsType(source, R.id.img_slct2, "field 'imgSlct2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative2, "field 'relative2' and method 'onClick'");
    target.relative2 = Utils.castView(view, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    relative2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewSm = Utils.findRequiredViewAsType(source, R.id.recyclerViewSm, "field 'recyclerViewSm'", RecyclerView.class);
    target.imgSlct3 = Utils.findRequiredViewAsType(source, R.id.img_slct3, "field 'imgSlct3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative3, "field 'relative3' and method 'onClick'");
    target.relative3 = Utils.castView(view, R.id.relative3, "field 'relative3'", RelativeLayout.class);
    relative3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewNl = Utils.findRequiredViewAsType(source, R.id.recyclerViewNl, "field 'recyclerViewNl'", RecyclerView.class);
    target.imgSlct4 = Utils.findRequiredViewAsType(source, R.id.img_slct4, "field 'imgSlct4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative4, "field 'relative4' and method 'onClick'");
    target.relative4 = Utils.castView(view, R.id.relative4, "field 'relative4'", RelativeLayout.class);
    relative4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, so the activity holds no views after unbinding.
    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.imgSlct1 = null;
    target.relative1 = null;
    target.imgSlct2 = null;
    target.relative2 = null;
    target.recyclerViewSm = null;
    target.imgSlct3 = null;
    target.relative3 = null;
    target.recyclerViewNl = null;
    target.imgSlct4 = null;
    target.relative4 = null;

    // The views themselves drop their listeners, which would otherwise still reach target.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;
    relative1View.setOnClickListener(null);
    relative1View = null;
    relative2View.setOnClickListener(null);
    relative2View = null;
    relative3View.setOnClickListener(null);
    relative3View = null;
    relative4View.setOnClickListener(null);
    relative4View = null;

    // Setting target to null last marks the binding as released, which the check at the top of
    // unbind tests.
    this.target = null;
  }
}
