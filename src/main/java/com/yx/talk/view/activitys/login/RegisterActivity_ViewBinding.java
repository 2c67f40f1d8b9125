/*
 * Binds RegisterActivity's layout views to its fields and forwards clicks on the back view, the
 * register button and the head image to the activity's single onClick, passing the clicked view.
 * The constructor needs the already inflated layout as source, and it throws on the first id that
 * is missing or whose view has the wrong type. The three clickable views are also kept in private
 * fields so that unbind can detach their listeners after it clears the target's fields. unbind may
 * run only once per binding.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the three private view fields stay non-null from
   * construction until unbind.
   */
  private View preVBackView;

  private View registerView;

  private View headImgView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // preVBack is stored as a plain View with no cast, so any view type under pre_v_back is
    // accepted.
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable it posts, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'nick'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.u17_common_pink_btn, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.u17_common_pink_btn, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.iv_head, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.referrer = Utils.findRequiredViewAsType(source, R.id.et_referrer, "field 'referrer'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.nick = null;
    target.pwd = null;
    target.register = null;
    target.activityRegister = null;
    target.headImg = null;
    target.referrer = null;
    target.llPwd = null;
    target.llNick = null;
    target.rlHead = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the final target parameter and would otherwise keep the activity reachable from the
    // view.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;

    this.target = null;
  }
}
