/*
 * Binds the red package details screen's views into the activity's fields and sends clicks on its
 * back view to the activity's click handler; unbind undoes all of it. The constructor finds each
 * view under the given source by its id and assigns it to the matching field of the target, so the
 * activity can use those fields only after construction. The back view is also kept in a private
 * field, because unbind nulls the target's copy first and still needs the view to detach its
 * listener. Once unbind has cleared everything, a second call throws.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class RedPackageDetailsActivity_ViewBinding<T extends RedPackageDetailsActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  @UiThread
  public RedPackageDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.alreadyGetCount = Utils.findRequiredViewAsType(source, R.id.alreadyGetCount, "field 'alreadyGetCount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", RecyclerView.class);
    target.activityRedPackageDetails = Utils.findRequiredViewAsType(source, R.id.activity_red_package_details, "field 'activityRedPackageDetails'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The back view is looked up untyped because it is stored as a plain View. If the layout lacks
    // the id, the lookup fails here with a message naming both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // Clicks are debounced and forwarded to the activity's no-argument onClick, so the clicked
    // view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.redBag = Utils.findRequiredViewAsType(source, R.id.red_bag, "field 'redBag'", TextView.class);
    target.txt_pin = Utils.findRequiredViewAsType(source, R.id.txt_pin, "field 'txt_pin'", TextView.class);
    target.tvisget = Utils.findRequiredViewAsType(source, R.id.tvisget, "field 'tvisget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.nickName = null;
    target.money = null;
    target.alreadyGetCount = null;
    target.mListView = null;
    target.activityRedPackageDetails = null;
    target.textView = null;
    target.scrollView = null;
    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.redBag = null;
    target.txt_pin = null;
    target.tvisget = null;

    // This uses the private reference because target.preVBack was already nulled above.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
