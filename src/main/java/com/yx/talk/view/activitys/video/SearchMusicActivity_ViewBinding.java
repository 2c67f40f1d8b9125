/*
 * Binds SearchMusicActivity's edContent, txtCancel and recylerview fields to their views in the
 * source. Clicks on txt_cancel go through a DebouncingOnClickListener to the activity's
 * no-argument onClick. The cancel view is also kept in txtCancelView so that unbind can remove its
 * listener after nulling the activity's fields. The constructor throws if a view is missing, and a
 * second unbind throws IllegalStateException.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SearchMusicActivity_ViewBinding<T extends SearchMusicActivity> implements Unbinder {
  protected T target;

  private View txtCancelView;

  @UiThread
  public SearchMusicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // Found once as a plain View so the same reference serves the cast field, the listener and
    // txtCancelView.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edContent = null;
    target.txtCancel = null;
    target.recylerview = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;

    this.target = null;
  }
}
