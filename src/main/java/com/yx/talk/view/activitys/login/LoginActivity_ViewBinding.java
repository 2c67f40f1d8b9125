/*
 * Attaches LoginActivity's inputs, dividers, buttons and containers to views in the inflated
 * layout and sends taps on eight views to its single onClick(View). That handler must tell them
 * apart by the view it receives. Each tappable view is also kept in a private field so unbind can
 * remove its listener. Three of them, the agreement text, the back arrow and the country row, have
 * no activity field and exist only as click targets.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null at the end of unbind, and that is how a repeat call
   * is detected.
   */
  protected T target;

  private View registerView;

  private View forgetPwdView;

  private View loginView;

  private View phoneClearView;

  private View pwdShowView;

  private View agreementView;

  private View backView;

  private View countryView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is found, cast into the activity's
    // typed field where there is one, copied to a private field and given a listener.
    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.dividePhone = Utils.findRequiredView(source, R.id.divide_phone, "field 'dividePhone'");
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.dividePass = Utils.findRequiredView(source, R.id.divide_pass, "field 'dividePass'");
    // The description string goes into the exception thrown when the id is absent from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    // castView throws with the same description if the found view is not a TextView.
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick and passes the tapped view, so the activity
        // branches on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearLogin = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linearLogin'", LinearLayout.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phne_clear, "field 'phoneClearIv' and method 'onClick'");
    target.phoneClearIv = Utils.castView(view, R.id.phne_clear, "field 'phoneClearIv'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_show, "field 'pwdShowIv' and method 'onClick'");
    target.pwdShowIv = Utils.castView(view, R.id.pwd_show, "field 'pwdShowIv'", ImageView.class);
    pwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last three views are looked up only to receive taps, so nothing on the activity is
    // assigned and unbind nulls no field for them.
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_coutry, "method 'onClick'");
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eleven activity fields are nulled, so the activity no longer refers to the views of this
    // layout.
    target.userName = null;
    target.dividePhone = null;
    target.password = null;
    target.dividePass = null;
    target.register = null;
    target.forgetPwd = null;
    target.login = null;
    target.linearLogin = null;
    target.activityLogin = null;
    target.phoneClearIv = null;
    target.pwdShowIv = null;

    // Listeners are detached through the private copies, because the activity fields were already
    // nulled above. This order is why the copies exist.
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    pwdShowView.setOnClickListener(null);
    pwdShowView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    countryView.setOnClickListener(null);
    countryView = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
