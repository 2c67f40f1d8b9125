/*
 * Wires the pay-settings screen's views into a SettingPayActivity and sends clicks on five views
 * (back, country, get-sign, forget-pay-password and sure) to the activity's single onClick. The
 * constructor looks up each view in source by id and assigns it to the target's field. It also
 * keeps the clickable views in private fields. unbind reverses this by nulling the target's
 * fields, removing those listeners and dropping target. The constructor runs on the UI thread once
 * the layout exists, and unbind can succeed only once.
 */
package com.yx.talk.view.activitys.user.setting;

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

import com.base.baselib.widgets.view.EditTextWithDel;
import com.yx.talk.R;

/**
 * The type parameter lets the same binding serve subclasses of the activity, and target is
 * protected so a subclass binding can clear its own fields around super.unbind.
 */
public class SettingPayActivity_ViewBinding<T extends SettingPayActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are held here, apart from the target's fields, so unbind can still
     * detach their listeners after the target's references are cleared.
     */
    private View preVBackView;
    private View countryView;
    private View getSignView;
    private View forgetPayPwdView;
    private View sureView;

    @UiThread
    public SettingPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener.
        View view;
        // findRequiredView throws an IllegalStateException carrying this description when the id
        // is absent from source. A layout that drops any of these ids therefore fails here rather
        // than later through a null field.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // Every listener forwards to the same onClick, which has to tell the views apart by id.
        // The debouncing base class suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditTextWithDel.class);
        target.btnCommon = Utils.findRequiredViewAsType(source, R.id.btn_common, "field 'btnCommon'", TextView.class);
        // This id comes from a different R class than every other lookup in the file. If that id
        // is not in this layout, the lookup throws like any other missing view.
        target.right = Utils.findRequiredViewAsType(source, com.kwad.sdk.R.id.right, "field 'right'", ImageView.class);
        target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", ImageView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
        // castView checks the view found just above against TextView and throws if the layout
        // declares another type, so the field type and the layout must agree.
        target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
        countryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_sign, "field 'getSign' and method 'onClick'");
        target.getSign = Utils.castView(view, R.id.get_sign, "field 'getSign'", TextView.class);
        getSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", EditText.class);
        target.layoutAutoMob = Utils.findRequiredViewAsType(source, R.id.layout_auto_mob, "field 'layoutAutoMob'", LinearLayout.class);
        target.authPwd = Utils.findRequiredViewAsType(source, R.id.auth_pwd, "field 'authPwd'", EditText.class);
        target.layoutAutoPwd = Utils.findRequiredViewAsType(source, R.id.layout_auto_pwd, "field 'layoutAutoPwd'", LinearLayout.class);
        target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", EditText.class);
        target.layoutPayPwd = Utils.findRequiredViewAsType(source, R.id.layout_pay_pwd, "field 'layoutPayPwd'", LinearLayout.class);
        target.layoutPwdSeting = Utils.findRequiredViewAsType(source, R.id.layout_pwd_seting, "field 'layoutPwdSeting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_forget_pay_pwd, "field 'txtForgetPayPwd' and method 'onClick'");
        target.txtForgetPayPwd = Utils.castView(view, R.id.txt_forget_pay_pwd, "field 'txtForgetPayPwd'", TextView.class);
        forgetPayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.payOldpwd = Utils.findRequiredViewAsType(source, R.id.pay_oldpwd, "field 'payOldpwd'", EditText.class);
        target.layoutPayOldpwd = Utils.findRequiredViewAsType(source, R.id.layout_pay_oldpwd, "field 'layoutPayOldpwd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so the owner must call it exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.edittext = null;
        target.btnCommon = null;
        target.right = null;
        target.right2 = null;
        target.ok = null;
        target.relativeTitle = null;
        target.country = null;
        target.countryCode = null;
        target.phoneNumber = null;
        target.getSign = null;
        target.authCode = null;
        target.layoutAutoMob = null;
        target.authPwd = null;
        target.layoutAutoPwd = null;
        target.payPwd = null;
        target.layoutPayPwd = null;
        target.layoutPwdSeting = null;
        target.txtForgetPayPwd = null;
        target.sure = null;
        target.payOldpwd = null;
        target.layoutPayOldpwd = null;

        // Listeners are removed because each anonymous listener captures target; leaving them
        // would keep the activity reachable from its views.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        countryView.setOnClickListener(null);
        countryView = null;
        getSignView.setOnClickListener(null);
        getSignView = null;
        forgetPayPwdView.setOnClickListener(null);
        forgetPayPwdView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        // This is cleared last, so the guard above trips only after every field and listener has
        // been released.
        this.target = null;
    }
}
