/*
 * Butter Knife binder for the bill detail activity. The constructor looks up each required view in
 * the inflated layout and stores it in the activity's package-visible fields. It wires the back
 * view to the activity's onViewClicked handler. unbind later clears those fields and that one
 * listener, so the two calls must happen in that order, exactly once each.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.hugomatilla.audioplayerview.AudioPlayerView;
import com.yx.talk.R;

public class IssBillDatilActivity_ViewBinding<T extends IssBillDatilActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.preVBack so unbind can still detach the listener after the
   * activity's fields have been nulled.
   */
  private View viewPreVBack;

  @UiThread
  public IssBillDatilActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the layout has no view with this id; a layout change that drops the id therefore fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onViewClicked'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType also casts the view, so a layout that uses a different widget class
    // for the id fails here instead of at first use.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.playCustomFonts = Utils.findRequiredViewAsType(source, R.id.play_custom_fonts, "field 'playCustomFonts'", AudioPlayerView.class);
    target.progressBarAudio = Utils.findRequiredViewAsType(source, R.id.progress_bar_audio, "field 'progressBarAudio'", ProgressBar.class);
    target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", LinearLayout.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", JzvdStd.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed construction, reaches this check and throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgContent = null;
    target.playCustomFonts = null;
    target.progressBarAudio = null;
    target.layoutAudio = null;
    target.layoutVideo = null;
    target.niceVideoPlayer = null;
    target.ok = null;

    // Removing the listener breaks the view's reference to the anonymous class, which still
    // captures the activity.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
