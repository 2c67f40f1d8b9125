/*
 * Connects a MusicsVideoActivity's view fields to views found by id under a source view, and
 * routes clicks on the back view to the activity's no-argument onClick. The back view is the only
 * one with a listener, so it is the only raw view the binding keeps for unbind to detach. unbind
 * clears every field and drops the target, so a second call throws.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class MusicsVideoActivity_ViewBinding<T extends MusicsVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Raw view behind target.preVBack, kept so unbind can remove its click listener.
   */
  private View preVBackView;

  @UiThread
  public MusicsVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the activity's bound handler takes no arguments.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", NiceImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvMusicParticipate = Utils.findRequiredViewAsType(source, R.id.tv_music_participate, "field 'tvMusicParticipate'", TextView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.relativeTitle = null;
    target.imageHead = null;
    target.tvAuthor = null;
    target.tvMusicParticipate = null;
    target.tvMusicName = null;
    target.recylerview = null;
    target.refresh = null;

    // Only the back view has a listener to remove; the other views were bound without any.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
