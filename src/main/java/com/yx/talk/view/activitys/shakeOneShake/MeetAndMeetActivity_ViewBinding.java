/*
 * Binds the activity's views in the style of ButterKnife. The constructor looks up six views by id
 * in source and stores them in the target's fields. unbind sets those fields back to null and then
 * forgets the target, so a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shakeOneShake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;
import com.yx.talk.widgets.view.ProgressView;

public class MeetAndMeetActivity_ViewBinding<T extends MeetAndMeetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MeetAndMeetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredView throws when the id is absent from source. Its message names the
    // field, which makes a layout mismatch easy to trace.
    target.relative_title = Utils.findRequiredView(source, R.id.relative_title, "field 'relative_title'");
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
    target.meetTv = Utils.findRequiredViewAsType(source, R.id.meetTv, "field 'meetTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relative_title = null;
    target.preTvTitle = null;
    target.rcvList = null;
    target.progressView = null;
    target.meetTv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
