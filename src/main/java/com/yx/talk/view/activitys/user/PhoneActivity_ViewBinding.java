/*
 * Connects the views of a PhoneActivity layout to the activity's fields and sends clicks on
 * fifteen of them to one handler, target.onClick(View). The constructor looks up twenty views by
 * id under the given root. Fifteen of them also get a click listener, and each of those is kept in
 * a private field. unbind clears the activity's twenty fields and detaches all fifteen listeners.
 * It can run only once per instance: a second call throws because target has already been set to
 * null.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PhoneActivity_ViewBinding<T extends PhoneActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * The private View fields keep their own references to the clickable views, so unbind can remove
   * the listeners after the activity's fields have been nulled.
   */
  private View viewPreVBack;

  private View viewOkTv;

  private View viewCallAgainBtn;

  private View viewCallStartBtn;

  private View viewCallStopBtn;

  private View viewEmptyPhoneBtn;

  private View viewLikePhoneBtn;

  private View viewOffPhoneBtn;

  private View viewNoLikePhoneBtn;

  private View viewNoPersonPhoneBtn;

  private View viewNoTimePhoneBtn;

  private View viewRingPhoneBtn;

  private View viewAlreadyPhoneBtn;

  private View viewNoRingPhoneBtn;

  private View viewAngryPhoneBtn;

  @UiThread
  public PhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // preVBack is stored as a plain View with no cast, unlike the Button and TextView fields that
    // follow.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners call the same target.onClick(v), so the activity must tell the
        // views apart by v's id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. A view of a different class
    // throws instead of being assigned.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    // castView checks the view that was already found, so target.okTv and viewOkTv refer to the
    // same object.
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    viewOkTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // serverPhoneEt, noPhoneEt, phoneTv and phoneNoteEt are bound as fields only and get no click
    // listener.
    target.serverPhoneEt = Utils.findRequiredViewAsType(source, R.id.server_phone_et, "field 'serverPhoneEt'", EditText.class);
    target.noPhoneEt = Utils.findRequiredViewAsType(source, R.id.no_phone_et, "field 'noPhoneEt'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The call controls below use the same three steps as okTv: find the view, cast it to Button
    // into the target field, and keep a private copy for unbind.
    view = Utils.findRequiredView(source, R.id.call_again_btn, "field 'callAgainBtn' and method 'onClick'");
    target.callAgainBtn = Utils.castView(view, R.id.call_again_btn, "field 'callAgainBtn'", Button.class);
    viewCallAgainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_start_btn, "field 'callStartBtn' and method 'onClick'");
    target.callStartBtn = Utils.castView(view, R.id.call_start_btn, "field 'callStartBtn'", Button.class);
    viewCallStartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_stop_btn, "field 'callStopBtn' and method 'onClick'");
    target.callStopBtn = Utils.castView(view, R.id.call_stop_btn, "field 'callStopBtn'", Button.class);
    viewCallStopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNoteEt = Utils.findRequiredViewAsType(source, R.id.phone_note_et, "field 'phoneNoteEt'", EditText.class);
    // From here on, every view bound is a Button that forwards clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.empty_phone_btn, "field 'emptyPhoneBtn' and method 'onClick'");
    target.emptyPhoneBtn = Utils.castView(view, R.id.empty_phone_btn, "field 'emptyPhoneBtn'", Button.class);
    viewEmptyPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_phone_btn, "field 'likePhoneBtn' and method 'onClick'");
    target.likePhoneBtn = Utils.castView(view, R.id.like_phone_btn, "field 'likePhoneBtn'", Button.class);
    viewLikePhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.off_phone_btn, "field 'offPhoneBtn' and method 'onClick'");
    target.offPhoneBtn = Utils.castView(view, R.id.off_phone_btn, "field 'offPhoneBtn'", Button.class);
    viewOffPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_like_phone_btn, "field 'noLikePhoneBtn' and method 'onClick'");
    target.noLikePhoneBtn = Utils.castView(view, R.id.no_like_phone_btn, "field 'noLikePhoneBtn'", Button.class);
    viewNoLikePhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_person_phone_btn, "field 'noPersonPhoneBtn' and method 'onClick'");
    target.noPersonPhoneBtn = Utils.castView(view, R.id.no_person_phone_btn, "field 'noPersonPhoneBtn'", Button.class);
    viewNoPersonPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_time_phone_btn, "field 'noTimePhoneBtn' and method 'onClick'");
    target.noTimePhoneBtn = Utils.castView(view, R.id.no_time_phone_btn, "field 'noTimePhoneBtn'", Button.class);
    viewNoTimePhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_phone_btn, "field 'ringPhoneBtn' and method 'onClick'");
    target.ringPhoneBtn = Utils.castView(view, R.id.ring_phone_btn, "field 'ringPhoneBtn'", Button.class);
    viewRingPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_phone_btn, "field 'alreadyPhoneBtn' and method 'onClick'");
    target.alreadyPhoneBtn = Utils.castView(view, R.id.already_phone_btn, "field 'alreadyPhoneBtn'", Button.class);
    viewAlreadyPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_ring_phone_btn, "field 'noRingPhoneBtn' and method 'onClick'");
    target.noRingPhoneBtn = Utils.castView(view, R.id.no_ring_phone_btn, "field 'noRingPhoneBtn'", Button.class);
    viewNoRingPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // angryPhoneBtn is the last of the fifteen clickable views. Every listener added here is
    // removed again in unbind.
    view = Utils.findRequiredView(source, R.id.angry_phone_btn, "field 'angryPhoneBtn' and method 'onClick'");
    target.angryPhoneBtn = Utils.castView(view, R.id.angry_phone_btn, "field 'angryPhoneBtn'", Button.class);
    viewAngryPhoneBtn = view;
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
    // This check makes a second call fail fast instead of reaching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty activity fields are cleared first, including the five that never had a listener.
    target.preVBack = null;
    target.preTvTitle = null;
    target.okTv = null;
    target.serverPhoneEt = null;
    target.noPhoneEt = null;
    target.phoneTv = null;
    target.callAgainBtn = null;
    target.callStartBtn = null;
    target.callStopBtn = null;
    target.phoneNoteEt = null;
    target.emptyPhoneBtn = null;
    target.likePhoneBtn = null;
    target.offPhoneBtn = null;
    target.noLikePhoneBtn = null;
    target.noPersonPhoneBtn = null;
    target.noTimePhoneBtn = null;
    target.ringPhoneBtn = null;
    target.alreadyPhoneBtn = null;
    target.noRingPhoneBtn = null;
    target.angryPhoneBtn = null;

    // Listeners are removed through the private copies because the activity's fields are already
    // null at this point. Without this step the views would keep listeners that reference target.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOkTv.setOnClickListener(null);
    viewOkTv = null;
    viewCallAgainBtn.setOnClickListener(null);
    viewCallAgainBtn = null;
    viewCallStartBtn.setOnClickListener(null);
    viewCallStartBtn = null;
    viewCallStopBtn.setOnClickListener(null);
    viewCallStopBtn = null;
    viewEmptyPhoneBtn.setOnClickListener(null);
    viewEmptyPhoneBtn = null;
    viewLikePhoneBtn.setOnClickListener(null);
    viewLikePhoneBtn = null;
    viewOffPhoneBtn.setOnClickListener(null);
    viewOffPhoneBtn = null;
    viewNoLikePhoneBtn.setOnClickListener(null);
    viewNoLikePhoneBtn = null;
    viewNoPersonPhoneBtn.setOnClickListener(null);
    viewNoPersonPhoneBtn = null;
    viewNoTimePhoneBtn.setOnClickListener(null);
    viewNoTimePhoneBtn = null;
    viewRingPhoneBtn.setOnClickListener(null);
    viewRingPhoneBtn = null;
    viewAlreadyPhoneBtn.setOnClickListener(null);
    viewAlreadyPhoneBtn = null;
    viewNoRingPhoneBtn.setOnClickListener(null);
    viewNoRingPhoneBtn = null;
    viewAngryPhoneBtn.setOnClickListener(null);
    viewAngryPhoneBtn = null;
    // target is cleared last, and this is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
