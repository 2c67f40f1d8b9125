/*
 * Connects the detail screen's views to the activity's fields by id. Clicks on the back view and
 * the audio row go to the activity's onClick through debouncing listeners. The constructor looks
 * up every view in source, and a required view that is missing throws at bind time. unbind clears
 * the fields and both listeners, and it can run only once per binding.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;

public class ColactionDetailActivity_ViewBinding<T extends ColactionDetailActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the back-view click listener.
   */
  private View preVBackView;

  /**
   * Kept so that unbind can detach the audio-row click listener.
   */
  private View linearAudioView;

  @UiThread
  public ColactionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and the
    // method from this description.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // A DebouncingOnClickListener ignores rapid repeated taps before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tv_time'", TextView.class);
    target.bqmmMessageText = Utils.findRequiredViewAsType(source, R.id.content, "field 'bqmmMessageText'", BQMMMessageText.class);
    target.linearTxt = Utils.findRequiredViewAsType(source, R.id.linear_txt, "field 'linear_txt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_audio, "field 'linear_audio' and method 'onClick'");
    // The view found above is cast to LinearLayout, with the same description used in any cast
    // error.
    target.linearAudio = Utils.castView(view, R.id.linear_audio, "field 'linear_audio'", LinearLayout.class);
    linearAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageGroup = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'image_group'", RelativeLayout.class);
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.imageHead = null;
    target.imgVoice = null;
    target.txtName = null;
    target.tvTime = null;
    target.bqmmMessageText = null;
    target.linearTxt = null;
    target.linearAudio = null;
    target.imageGroup = null;
    target.preTvTitle = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    linearAudioView.setOnClickListener(null);
    linearAudioView = null;

    this.target = null;
  }
}
