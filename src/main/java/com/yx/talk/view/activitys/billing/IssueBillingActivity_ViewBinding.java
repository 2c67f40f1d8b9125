/*
 * Butter Knife binder for the bill issuing form. It finds each required widget and assigns it to
 * the activity's fields. It attaches debouncing click listeners to six views: back, ok, type,
 * aims, start time and end time. Each of them forwards the clicked View to the single
 * target.onClick(View), which tells them apart by id. unbind nulls every field, then detaches the
 * six listeners through the private copies kept below.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.RecordButton;

public class IssueBillingActivity_ViewBinding<T extends IssueBillingActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field mirrors a clickable view so its listener can be removed in unbind even
   * after the activity's own field is nulled.
   */
  private View viewPreVBack;

  private View viewOk;

  private View viewRelType;

  private View viewRelAims;

  private View viewRelStartTime;

  private View viewRelEndTime;

  @UiThread
  public IssueBillingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler serve all six clickable views by switching on v.getId().
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // For clickable views the lookup runs once: the same View is cast for the typed field and kept
    // untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // castView throws IllegalStateException if the view under R.id.ok is not a TextView.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLayoutBillingTitle = Utils.findRequiredViewAsType(source, R.id.ll_layout_billing_title, "field 'llLayoutBillingTitle'", LinearLayout.class);
    target.ll_layout_audio = Utils.findRequiredViewAsType(source, R.id.ll_layout_audio, "field 'll_layout_audio'", LinearLayout.class);
    target.ll_layout_hint = Utils.findRequiredViewAsType(source, R.id.ll_layout_hint, "field 'll_layout_hint'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'imageVideo'", ImageView.class);
    target.image_video_audio = Utils.findRequiredViewAsType(source, R.id.image_video_audio, "field 'image_video_audio'", ImageView.class);
    // RecordButton is a project widget, so the layout must declare exactly this class under
    // voiceBtn or the cast fails.
    target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.voiceBtn, "field 'voiceBtn'", RecordButton.class);
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'relativeVideo'", RelativeLayout.class);
    target.relLayoutRegion = Utils.findRequiredViewAsType(source, R.id.rel_layout_region, "field 'relLayoutRegion'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The relType field gets the RelativeLayout cast, while viewRelType keeps the same object as a
    // plain View.
    view = Utils.findRequiredView(source, R.id.rel_type, "field 'relType' and method 'onClick'");
    target.relType = Utils.castView(view, R.id.rel_type, "field 'relType'", RelativeLayout.class);
    viewRelType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAims = Utils.findRequiredViewAsType(source, R.id.tv_aims, "field 'tvAims'", TextView.class);
    // tvAims is bound before relAims. Bind order only affects which missing id is reported first;
    // the field values do not depend on it.
    view = Utils.findRequiredView(source, R.id.rel_aims, "field 'relAims' and method 'onClick'");
    target.relAims = Utils.castView(view, R.id.rel_aims, "field 'relAims'", RelativeLayout.class);
    viewRelAims = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edKm = Utils.findRequiredViewAsType(source, R.id.ed_km, "field 'edKm'", EditText.class);
    target.edSum = Utils.findRequiredViewAsType(source, R.id.ed_sum, "field 'edSum'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The start and end time rows below repeat the same pattern: a required lookup, a cast to
    // RelativeLayout, the copy saved, and a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.rel_start_time, "field 'relStartTime' and method 'onClick'");
    target.relStartTime = Utils.castView(view, R.id.rel_start_time, "field 'relStartTime'", RelativeLayout.class);
    viewRelStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_end_time, "field 'relEndTime' and method 'onClick'");
    target.relEndTime = Utils.castView(view, R.id.rel_end_time, "field 'relEndTime'", RelativeLayout.class);
    viewRelEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group and its two buttons are bound without listeners; any check handling has to
    // be set up by the activity.
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    target.radioBtnCloudPush = Utils.findRequiredViewAsType(source, R.id.radio_btn_cloud_push, "field 'radioBtnCloudPush'", RadioButton.class);
    target.radioBtnHardware = Utils.findRequiredViewAsType(source, R.id.radio_btn_hardware, "field 'radioBtnHardware'", RadioButton.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled private view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.llLayoutBillingTitle = null;
    target.ll_layout_audio = null;
    target.ll_layout_hint = null;
    target.mGridView = null;
    target.imageVideo = null;
    target.image_video_audio = null;
    target.voiceBtn = null;
    target.relativeVideo = null;
    target.relLayoutRegion = null;
    target.tv_city = null;
    target.relType = null;
    target.tvType = null;
    target.tvAims = null;
    target.relAims = null;
    target.edKm = null;
    target.edSum = null;
    target.tvStartTime = null;
    target.relStartTime = null;
    target.tvEndTime = null;
    target.relEndTime = null;
    target.group1 = null;
    target.radioBtnCloudPush = null;
    target.radioBtnHardware = null;
    target.editTitle = null;
    target.editContent = null;

    // The six listener removals must stay paired with the six setOnClickListener calls in the
    // constructor; adding a clickable view means adding both.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewRelType.setOnClickListener(null);
    viewRelType = null;
    viewRelAims.setOnClickListener(null);
    viewRelAims = null;
    viewRelStartTime.setOnClickListener(null);
    viewRelStartTime = null;
    viewRelEndTime.setOnClickListener(null);
    viewRelEndTime = null;

    this.target = null;
  }
}
