/*
 * Wires the call screen's views into a CallFriendActivity and later clears them. The constructor
 * looks up each view by id inside the given root view and assigns it straight to a field of the
 * activity, so those fields must be visible to this class. unbind sets every one of those fields
 * back to null and drops the activity reference. The constructor must run before any code reads
 * the fields, and unbind may run only once per binding.
 */
package com.yx.talk.view.activitys.chat.voip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

import org.webrtc.SurfaceViewRenderer;

public class CallFriendActivity_ViewBinding<T extends CallFriendActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it, and unbind clears it; unbind
   * also uses it to detect a second call.
   */
  protected T target;

  /**
   * Each lookup uses Butterknife's required-view helper. It throws an IllegalStateException naming
   * the quoted field when the id is absent from the source layout or the view found is not of the
   * requested class. So one missing or mistyped view fails the whole bind instead of leaving a
   * null field.
   */
  @UiThread
  public CallFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The two WebRTC renderers are only assigned here; initialising them with an EGL context is
    // left to the activity.
    target.remoteViewRender = Utils.findRequiredViewAsType(source, R.id.remote_view, "field 'remoteViewRender'", SurfaceViewRenderer.class);
    target.localViewRender = Utils.findRequiredViewAsType(source, R.id.local_view, "field 'localViewRender'", SurfaceViewRenderer.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTextView'", TextView.class);
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'portraitImageView'", NiceImageView.class);
    target.inviteeInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_invitee_info_container, "field 'inviteeInfoContainer'", LinearLayout.class);
    target.minimizeImageView = Utils.findRequiredViewAsType(source, R.id.img_minimize, "field 'minimizeImageView'", ImageView.class);
    target.outgoingAudioOnlyImageView = Utils.findRequiredViewAsType(source, R.id.img_audio_only_outgoing, "field 'outgoingAudioOnlyImageView'", ImageView.class);
    target.layoutOutgoingAudio=Utils.findRequiredViewAsType(source, R.id.layout_outgoingAudio, "field 'layoutOutgoingAudio'", LinearLayout.class);
    target.outgoingHangupImageView = Utils.findRequiredViewAsType(source, R.id.img_hangup_outgoing, "field 'outgoingHangupImageView'", ImageView.class);
    target.incomingAudioOnlyImageView = Utils.findRequiredViewAsType(source, R.id.img_audio_only_incoming, "field 'incomingAudioOnlyImageView'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.call_audio_layout, "field 'audioLayout'", LinearLayout.class);
    target.incomingHangupImageView = Utils.findRequiredViewAsType(source, R.id.img_hangup_incoming, "field 'incomingHangupImageView'", ImageView.class);
    target.hangupLinearLayout =Utils.findRequiredViewAsType(source, R.id.ll_hangup, "field 'hangupLinearLayout'", LinearLayout.class);
    target.acceptImageView = Utils.findRequiredViewAsType(source, R.id.img_accept, "field 'acceptImageView'", ImageView.class);
    target.acceptLinearLayout =Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'acceptLinearLayout'", LinearLayout.class);
    // The duration field is typed as Chronometer, so the view at this id must be a Chronometer,
    // not a plain TextView.
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTextView'", Chronometer.class);
    target.switchVoiceImageview =Utils.findRequiredViewAsType(source, R.id.switchVoice, "field 'switchVoiceImageview'", ImageView.class);
    target.connectedAudioOnlyImageView = Utils.findRequiredViewAsType(source, R.id.img_audio_only_connected, "field 'connectedAudioOnlyImageView'", ImageView.class);
    target.connectedHangupImageView = Utils.findRequiredViewAsType(source, R.id.img_hangup_connected, "field 'connectedHangupImageView'", ImageView.class);
    target.switchCameraImageView = Utils.findRequiredViewAsType(source, R.id.img_switch_camera, "field 'switchCameraImageView'", ImageView.class);
    target.layoutCamera = Utils.findRequiredViewAsType(source, R.id.layout_camera, "field 'layoutCamera'", LinearLayout.class);
    target.switchHandFreeImageView = Utils.findRequiredViewAsType(source, R.id.switchhandfree, "field 'switchHandFreeImageView'", ImageView.class);
    target.layoutHand = Utils.findRequiredViewAsType(source, R.id.layout_hand, "field 'layoutHand'", LinearLayout.class);
    // These two containers use the untyped lookup and come back as plain View, so no class check
    // is made beyond the id being present.
    target.outgoingActionContainer = Utils.findRequiredView(source, R.id.ll_action_outgoing, "field 'outgoingActionContainer'");
    target.connectedActionContainer = Utils.findRequiredView(source, R.id.ll_action_connected, "field 'connectedActionContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second unbind fails loudly instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be collected once the activity drops its layout. The list
    // must match the constructor's, or a view would stay referenced.
    target.remoteViewRender = null;
    target.localViewRender = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.portraitImageView = null;
    target.inviteeInfoContainer = null;
    target.minimizeImageView = null;
    target.outgoingAudioOnlyImageView = null;
    target.layoutOutgoingAudio=null;
    target.outgoingHangupImageView = null;
    target.incomingAudioOnlyImageView = null;
    target.audioLayout = null;
    target.incomingHangupImageView = null;
    target.hangupLinearLayout =null;
    target.acceptImageView = null;
    target.acceptLinearLayout =null;
    target.durationTextView = null;
    target.switchVoiceImageview=null;
    target.connectedAudioOnlyImageView = null;
    target.connectedHangupImageView = null;
    target.switchCameraImageView = null;
    target.layoutCamera = null;
    target.switchHandFreeImageView =null;
    target.layoutHand=null;
    target.outgoingActionContainer = null;
    target.connectedActionContainer = null;

    // This is cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
