/*
 * Binds the activity's views by id into its fields and routes clicks on the back view, the like
 * button and the comment-count view to the activity's onClick through debouncing listeners. unbind
 * reverses this by clearing the fields, detaching the listeners and dropping the target, and a
 * second call throws IllegalStateException.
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

public class ImagePagerActivity2_ViewBinding<T extends ImagePagerActivity2> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  protected T target;

  private View preVBackView;

  private View btPariseView;

  /**
   * Kept only so unbind can detach its listener; the comment-count view has no field in the
   * activity.
   */
  private View thirdClickView;

  @UiThread
  public ImagePagerActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and method from the
    // quoted text in its message.
    view = Utils.findRequiredView(source, R.id.ac_pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.ac_title_year, "field 'tvYear'", TextView.class);
    target.titleNums = Utils.findRequiredViewAsType(source, R.id.ac_pre_v_back_title_nums, "field 'titleNums'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.ac_title_time, "field 'tvTime'", TextView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.ac_image_pager_v_title, "field 'activityTitle'", RelativeLayout.class);
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.ac_title_text, "field 'tvtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_image_pager_v_bt_parise, "field 'btParise' and method 'onClick'");
    // castView checks that the view is a Button before it is assigned to btParise.
    target.btParise = Utils.castView(view, R.id.ac_image_pager_v_bt_parise, "field 'btParise'", Button.class);
    btPariseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.ac_image_pager_tv_talknum, "field 'tvComment'", TextView.class);
    target.tvParise = Utils.findRequiredViewAsType(source, R.id.ac_image_pager_tv_parisenum, "field 'tvParise'", TextView.class);
    target.dtail = Utils.findRequiredViewAsType(source, R.id.ac_image_pager_v_back, "field 'dtail'", RelativeLayout.class);
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.ac_viewpager_layout_guide, "field 'guideGroup'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.ac_viewpager, "field 'pager'", ViewPager.class);
    target.ivPreviewCl = Utils.findRequiredViewAsType(source, R.id.iv_preview_cl, "field 'ivPreviewCl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_image_pager_v_tv_talk, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on cleared bindings.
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

    // Listeners are removed so the views no longer hold the activity through the target.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    btPariseView.setOnClickListener(null);
    btPariseView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;

    this.target = null;
  }
}
