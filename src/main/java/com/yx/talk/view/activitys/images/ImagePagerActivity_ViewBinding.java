/*
 * Binds the image-pager screen's views into a target activity, in the manner of Butter Knife. The
 * constructor looks up each required view under the given root view and stores it in the target's
 * fields. It also wires the back view, the btParise button and the bt_comment view to the target's
 * onClick through debouncing listeners. unbind reverses all of this: it nulls the target's fields,
 * detaches the three listeners and drops the target. It may run only once per binding; a second
 * call throws.
 */
package com.yx.talk.view.activitys.images;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ImagePagerActivity_ViewBinding<T extends ImagePagerActivity> implements Unbinder {
  protected T target;

  /**
   * Listener-bearing views are kept here so that unbind can detach their click listeners after the
   * target's fields have been nulled.
   */
  private View preVBackView;

  private View btPariseView;

  /**
   * Holds the bt_comment view, which is bound only for clicks and has no matching field on the
   * target.
   */
  private View clickTargetView;

  @UiThread
  public ImagePagerActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View preBack;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error message.
    target.preVBack = preBack = Utils.findRequiredView(view, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    preVBackView = preBack;
    preBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.titleNums = Utils.findRequiredViewAsType(view, R.id.title_nums, "field 'titleNums'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.activityTitle = Utils.findRequiredViewAsType(view, R.id.activity_title, "field 'activityTitle'", RelativeLayout.class);
    target.tvtext = Utils.findRequiredViewAsType(view, R.id.tvtext, "field 'tvtext'", TextView.class);
    View paRise;
    // The same lookup feeds two places: the raw View gets the listener, and castView checks that
    // it is a Button before storing it in btParise.
    target.btParise = Utils.castView(paRise = Utils.findRequiredView(view, R.id.bt_parise, "field 'btParise' and method 'onClick'"), R.id.bt_parise, "field 'btParise'", Button.class);
    btPariseView = paRise;
    paRise.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvParise = Utils.findRequiredViewAsType(view, R.id.tv_parise, "field 'tvParise'", TextView.class);
    target.dtail = Utils.findRequiredViewAsType(view, R.id.dtail, "field 'dtail'", RelativeLayout.class);
    target.guideGroup = Utils.findRequiredViewAsType(view, R.id.guide_group, "field 'guideGroup'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
    target.ivPreviewCl = Utils.findRequiredViewAsType(view, R.id.iv_preview_cl, "field 'ivPreviewCl'", LinearLayout.class);
    // Overwrites the root parameter with the bt_comment view, so every lookup that uses the root
    // must stay above this line.
    view = Utils.findRequiredView(view, R.id.bt_comment, "method 'onClick'");
    clickTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; throwing stops a repeated unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.tvYear = null;
    target.titleNums = null;
    target.tvTime = null;
    target.activityTitle = null;
    target.tvtext = null;
    target.btParise = null;
    target.tvComment = null;
    target.tvParise = null;
    target.dtail = null;
    target.guideGroup = null;
    target.pager = null;
    target.ivPreviewCl = null;

    // Removing the listeners drops their references to the target, since each listener calls
    // target.onClick.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    btPariseView.setOnClickListener(null);
    btPariseView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;

    this.target = null;
  }
}
