/*
 * Binds DataManageActivity's back button, title and two data rows. The constructor stores the back
 * button and the title in activity fields. It routes clicks from the back button and both rows to
 * the activity's onClick. unbind reverses this once, and a second call throws.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.DataSyncView;
import com.yx.talk.presenter.DataManagePresenter;
import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataManageActivity_ViewBinding<T extends DataManageActivity> implements Unbinder {
  protected T target;

  /**
   * Listener holders used by unbind. output_data and input_data have no activity field.
   */
  private View viewpreVBack;
  private View viewoutput_data;
  private View viewinput_data;

  @UiThread
  public DataManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses the camel-case ids preVBack and preTvTitle, not the pre_v_back style of the other
    // settings bindings. The layout must declare these exact ids or binding throws.
    view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewpreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    // Click-only binding. The row is still located with findRequiredView, so a missing id fails
    // here.
    view = Utils.findRequiredView(source, R.id.output_data, "method 'onClick'");
    viewoutput_data = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_data, "method 'onClick'");
    viewinput_data = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preVBack = null;
    target.preTvTitle = null;

    // Each clickable view must be detached here, because its listener captures target and would
    // otherwise keep the activity reachable from the view.
    viewpreVBack.setOnClickListener(null);
    viewpreVBack = null;
    viewoutput_data.setOnClickListener(null);
    viewoutput_data = null;
    viewinput_data.setOnClickListener(null);
    viewinput_data = null;
  }
}
