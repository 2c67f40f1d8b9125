/*
 * Binds the views of ReliableUserJoinActivity's layout (the header picture area, two auth image
 * slots, the name, phone, card and introduction inputs, the card time, category and address rows,
 * the result text and the confirm button) to the activity's fields. Unlike the other bindings it
 * attaches no click listeners, so it only fills fields in the constructor and nulls the same
 * fields in unbind. Every lookup is required, so a layout without one of these ids fails as soon
 * as the binding is built.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserJoinActivity_ViewBinding<T extends ReliableUserJoinActivity> implements Unbinder {
  protected T target;

  /**
   * The target is not final here because no anonymous listener needs to capture it.
   */
  @UiThread
  public ReliableUserJoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // back is found as a plain View, so no type cast is checked for it.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    // The field name differs from the layout id: mGridView is bound to R.id.recycler_view, so
    // renaming either side means updating this lookup.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mGridView'", RecyclerView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // The two auth slots each bind a container, a text and an image (authId1 and authId2), and
    // both groups have to be present in the layout.
    target.authId1Ll = Utils.findRequiredViewAsType(source, R.id.authId_1_ll, "field 'authId1Ll'", LinearLayout.class);
    target.authId1Tv = Utils.findRequiredViewAsType(source, R.id.authId_1_tv, "field 'authId1Tv'", TextView.class);
    target.authId1Iv = Utils.findRequiredViewAsType(source, R.id.authId_1_iv, "field 'authId1Iv'", ImageView.class);
    target.authId2Ll = Utils.findRequiredViewAsType(source, R.id.authId_2_ll, "field 'authId2Ll'", LinearLayout.class);
    target.authId2Tv = Utils.findRequiredViewAsType(source, R.id.authId_2_tv, "field 'authId2Tv'", TextView.class);
    target.authId2Iv = Utils.findRequiredViewAsType(source, R.id.authId_2_iv, "field 'authId2Iv'", ImageView.class);
    // The three EditText lookups fail if those ids point to a different widget type, because
    // findRequiredViewAsType checks the class.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.ll_card_time = Utils.findRequiredViewAsType(source, R.id.ll_card_time, "field 'll_card_time'", LinearLayout.class);
    target.tv_card_time = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.ll_reliable_address = Utils.findRequiredViewAsType(source, R.id.ll_reliable_address, "field 'll_reliable_address'", LinearLayout.class);
    target.tv_reliable_address = Utils.findRequiredViewAsType(source, R.id.tv_reliable_address, "field 'tv_reliable_address'", TextView.class);
    target.authResultTv = Utils.findRequiredViewAsType(source, R.id.auth_result_tv, "field 'authResultTv'", TextView.class);
    // tv_confirm is bound only as a field. Any click handling for it is not set up in this
    // binding.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so a field added above must also be
    // cleared below.
    target.titleTv = null;
    target.back = null;
    target.okTv = null;
    target.mGridView = null;
    target.ll_head = null;
    target.tv_head = null;
    target.iv_head = null;
    target.authId1Ll = null;
    target.authId1Tv = null;
    target.authId1Iv = null;
    target.authId2Ll = null;
    target.authId2Tv = null;
    target.authId2Iv = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_card = null;
    target.ll_card_time = null;
    target.tv_card_time = null;
    target.et_introduce = null;
    target.ll_category = null;
    target.tv_category = null;
    target.ll_reliable_address = null;
    target.tv_reliable_address = null;
    target.authResultTv = null;
    target.tv_confirm = null;

    // Clearing the target last is what makes the null check above catch a second call.
    this.target = null;
  }
}
