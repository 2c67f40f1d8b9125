/*
 * Binds the search box, cancel text, prompt text, prompt container and results list from the
 * source view into the activity, and sends cancel taps to the activity's no-argument onClick. Only
 * txt_cancel gets a listener, so it is the only view kept in a private field. unbind nulls the
 * five fields, detaches that listener and clears target, and a second call throws
 * IllegalStateException.
 */
package com.yx.talk.view.activitys.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  protected T target;

  private View viewTxtCancel;

  @UiThread
  public HomeSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    // The cancel view is looked up once as a View to attach the listener, then cast to TextView
    // for the field.
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View because cancel is the only control routed to it.
        target.onClick();
      }
    });
    target.txtPrompt = Utils.findRequiredViewAsType(source, R.id.txt_prompt, "field 'txtPrompt'", TextView.class);
    target.linlayout = Utils.findRequiredViewAsType(source, R.id.linlayout, "field 'linlayout'", LinearLayout.class);
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edContent = null;
    target.txtCancel = null;
    target.txtPrompt = null;
    target.linlayout = null;
    target.recyLayout = null;

    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;

    this.target = null;
  }
}
