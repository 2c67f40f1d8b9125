/*
 * Connects AboutUsActivity's layout to the activity. The constructor looks up each required view,
 * stores some of them in the activity's fields, and sends every listed click to the activity's
 * single onClick handler. The binding keeps its own reference to each clickable view, including
 * views that have no activity field, so that unbind can detach their listeners later. The source
 * view must already contain every bound id. unbind may run only once; a second call throws.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ApkDownloader;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.calllog.network.CallLogHttpClient;
import com.yx.talk.calllog.network.ResponseCallback;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.entivity.UpBean;
import com.yx.talk.entivity.UpdataEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;
import com.base.baselib.utils.ToastUtils2;
import java.util.HashMap;
import java.util.Map;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * The activity that the views are written into. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These clickable views are held only for unbind, which clears their listeners. phone,
   * rel_software, rel_about, privacy, check, im_client_developer_forum and tv_forum are referenced
   * nowhere else in this binding.
   */
  private View viewpre_v_back;
  private View viewphone;
  private View viewicon;
  private View viewrel_protocol;
  private View viewrel_software;
  private View viewrel_about;
  private View viewprivacy;
  private View viewcheck;
  private View viewim_client_developer_forum;
  private View viewtv_forum;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the message includes
    // the quoted field and method names. A layout missing pre_v_back therefore fails at bind time,
    // not at the first click.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewpre_v_back = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // debounced clicks after the previous one. A fast double tap across any of these views
    // therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the activity's one onClick must tell the controls
        // apart from that argument.
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    // The view is found as a plain View first so the same reference can carry the listener.
    // castView then checks its type and throws if the id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    viewicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_protocol, "field 'rel_protocol' and method 'onClick'");
    target.rel_protocol = Utils.castView(view, R.id.rel_protocol, "field 'rel_protocol'", RelativeLayout.class);
    viewrel_protocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only. The activity gets no field for this view, so the stored holder and
    // its listener are the only links to it here.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    viewphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_software, "method 'onClick'");
    viewrel_software = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "method 'onClick'");
    viewrel_about = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    viewprivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check, "method 'onClick'");
    viewcheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_client_developer_forum, "method 'onClick'");
    viewim_client_developer_forum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum, "method 'onClick'");
    viewtv_forum = view;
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
    // Guards against a second unbind: the first call nulls this.target, so any later call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the five views the activity holds in fields, so the activity no longer keeps
    // references into the layout.
    target.preVBack = null;
    target.preTvTitle = null;
    target.currentVersion = null;
    target.icon = null;
    target.rel_protocol = null;

    // Detaches each listener before dropping the reference. Each anonymous listener captures
    // target, so a view left attached would keep the activity reachable.
    viewpre_v_back.setOnClickListener(null);
    viewpre_v_back = null;
    viewphone.setOnClickListener(null);
    viewphone = null;
    viewicon.setOnClickListener(null);
    viewicon = null;
    viewrel_protocol.setOnClickListener(null);
    viewrel_protocol = null;
    viewrel_software.setOnClickListener(null);
    viewrel_software = null;
    viewrel_about.setOnClickListener(null);
    viewrel_about = null;
    viewprivacy.setOnClickListener(null);
    viewprivacy = null;
    viewcheck.setOnClickListener(null);
    viewcheck = null;
    viewim_client_developer_forum.setOnClickListener(null);
    viewim_client_developer_forum = null;
    viewtv_forum.setOnClickListener(null);
    viewtv_forum = null;
  }
}
