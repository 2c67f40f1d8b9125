/*
 * Connects CollectionCodeActivity's annotated fields to the views in its inflated layout and sends
 * clicks on the back and "ok" views to the activity's onClick. The constructor finds each view by
 * id and assigns it to the target's field. It keeps the two clickable views so that unbind can
 * remove their listeners later. unbind sets every bound field to null; calling it a second time
 * throws IllegalStateException.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class CollectionCodeActivity_ViewBinding<T extends CollectionCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View preVBackView;

  private View okView;

  @UiThread
  public CollectionCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the description string becomes part of that error
    // message.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener drops a second click that comes in quickly after the first, so the
    // activity is not finished or opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.textDetails = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'textDetails'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", NiceImageView.class);
    target.img_head_nice = Utils.findRequiredViewAsType(source, R.id.img_head_nice, "field 'img_head_nice'", NiceImageView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // Looked up once without a type so the same View can have a listener attached, then cast to
    // TextView for the field.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_amout = Utils.findRequiredViewAsType(source, R.id.txt_amout, "field 'txt_amout'", TextView.class);
    target.txt_mon = Utils.findRequiredViewAsType(source, R.id.txt_mon, "field 'txt_mon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once and clears nothing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.qrCode = null;
    target.imgSex = null;
    target.textDetails = null;
    target.img_head = null;
    target.img_head_nice = null;
    target.txt_address = null;
    target.txt_name = null;
    target.ok = null;
    target.txt_amout = null;
    target.txt_mon = null;

    // Removing the listeners breaks the link from the views back to the activity after unbinding.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
