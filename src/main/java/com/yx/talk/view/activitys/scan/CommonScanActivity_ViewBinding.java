/*
 * Binds the scanner screen's return image and its three text controls from the source view into
 * the activity. Taps on the torch, back and gallery controls all go to the activity's single
 * onClick, which switches on the view id. Each clickable view is kept in its own field so unbind
 * can remove its listener; unbind nulls the four activity fields, detaches the three listeners and
 * clears target.
 */
package com.yx.talk.view.activitys.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CommonScanActivity_ViewBinding<T extends CommonScanActivity> implements Unbinder {
  protected T target;

  private View viewIvLight;

  private View viewQrcodeIcBack;

  private View viewQrcodeGGallery;

  @UiThread
  public CommonScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // authorizeReturn is bound as a field only and gets no click listener here.
    target.authorizeReturn = Utils.findRequiredViewAsType(source, R.id.authorizeReturn, "field 'authorizeReturn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", TextView.class);
    viewIvLight = view;
    // The debouncing listener guards against a rapid double tap, which could otherwise, for
    // example, toggle the torch on and straight back off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable control is looked up once as a View for its listener and then cast to
    // TextView for the activity's field.
    view = Utils.findRequiredView(source, R.id.qrcode_ic_back, "field 'qrcodeIcBack' and method 'onClick'");
    target.qrcodeIcBack = Utils.castView(view, R.id.qrcode_ic_back, "field 'qrcodeIcBack'", TextView.class);
    viewQrcodeIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_g_gallery, "field 'qrcodeGGallery' and method 'onClick'");
    target.qrcodeGGallery = Utils.castView(view, R.id.qrcode_g_gallery, "field 'qrcodeGGallery'", TextView.class);
    viewQrcodeGGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end, so a repeated unbind throws here rather than
    // dereferencing the listener fields it already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authorizeReturn = null;
    target.ivLight = null;
    target.qrcodeIcBack = null;
    target.qrcodeGGallery = null;

    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
    viewQrcodeIcBack.setOnClickListener(null);
    viewQrcodeIcBack = null;
    viewQrcodeGGallery.setOnClickListener(null);
    viewQrcodeGGallery = null;

    this.target = null;
  }
}
