/*
 * Binds the red packet send screen's back view, tab strip, pager and two hint layouts into the
 * activity, and forwards back clicks, with the clicked view, to its onClick. unbind clears these
 * fields, removes the back listener through a privately held reference and nulls the target, so it
 * may run only once.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.talk.R;

public class SendRedPacketSelectActivity_ViewBinding<T extends SendRedPacketSelectActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  @UiThread
  public SendRedPacketSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with a message naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    target.layoutTitleHint = Utils.findRequiredViewAsType(source, R.id.layout_title_hint, "field 'layoutTitleHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.tl2 = null;
    target.vp = null;
    target.layoutHint = null;
    target.layoutTitleHint = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
