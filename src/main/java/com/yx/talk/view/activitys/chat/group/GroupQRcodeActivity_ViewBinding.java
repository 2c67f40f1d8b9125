/*
 * Binds GroupQRcodeActivity's views by ButterKnife id. The constructor finds the header views,
 * texts, QR image, avatar, right icon and frame in source and assigns them to the target. Clicks
 * on the back view and the right icon go to target.onClick through debouncing listeners. unbind
 * clears every field, detaches both listeners and forgets the target.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class GroupQRcodeActivity_ViewBinding<T extends GroupQRcodeActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewRight;

  @UiThread
  public GroupQRcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that also get a click listener are fetched as plain Views first; the rest are fetched
    // and typed in one call.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.textDetails = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'textDetails'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    // img must be a NiceImageView in the layout, or the typed lookup throws.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    // castView throws if the view with id right is not an ImageView.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragLayout = Utils.findRequiredViewAsType(source, R.id.frag_layout, "field 'fragLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.textDetails = null;
    target.txtTime = null;
    target.qrCode = null;
    target.img = null;
    target.right = null;
    target.fragLayout = null;

    // Detaching the listeners drops their references to the activity.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
