/*
 * Binds the crop activity's views by ID and routes clicks on the back and confirm views to its
 * onClick. The constructor looks up each required view in source and assigns it to the target's
 * fields. It also keeps the two clickable views so their listeners can be detached later. unbind
 * clears every field and listener and nulls target, so a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.images;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.yx.talk.R;

public class ImageCropViewActivity_ViewBinding<T extends ImageCropViewActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View okView;

  @UiThread
  public ImageCropViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error findRequiredView raises when
    // the layout lacks this ID.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // ok is fetched as a plain View first so the same reference can hold the listener, then cast
    // to TextView for the field.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imageBit = Utils.findRequiredViewAsType(source, R.id.imageBit, "field 'imageBit'", CropImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: non-null until the first unbind completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.imageBit = null;
    target.img = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
