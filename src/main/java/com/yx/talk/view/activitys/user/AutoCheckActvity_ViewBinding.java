/*
 * Wires the views of AutoCheckActvity to its fields by id using ButterKnife's Utils helpers, and
 * sends every click on the clickable views to the activity's single onClick. The constructor does
 * all the lookups and listener registration in one pass. It keeps each clickable view in a field
 * of its own, so that unbind can later detach the listeners and drop all references; unbind may be
 * called only once.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.widgets.view.NiceImageView;

import com.yx.talk.R;

/**
 * Takes the activity type as a parameter so the same field assignments work on any subclass of
 * AutoCheckActvity.
 */
public class AutoCheckActvity_ViewBinding<T extends AutoCheckActvity> implements Unbinder {
    /**
     * Stays set from construction until unbind; a null here marks the bindings as already cleared.
     */
    protected T target;
    /**
     * Only views that got a click listener are kept here, so that unbind can remove exactly those
     * listeners.
     */
    private View viewPreVBack;
    private View viewCountry;
    private View viewCountryCode;
    private View viewGetSign;
    private View viewDocheck;
    private View view2131298159;
    private View view2131298160;

    @UiThread
    public AutoCheckActvity_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        this.viewPreVBack = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls target.onClick only once; onClick tells the views
        // apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.country_id, "field 'country' and method 'onClick'");
        // castView checks the view found by id against TextView and fails with the field
        // description if it is a different type.
        target.country = Utils.castView(view, R.id.country_id, "field 'country'", TextView.class);
        this.viewCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.countryCode_id, "field 'countryCode' and method 'onClick'");
        target.countryCode = Utils.castView(view, R.id.countryCode_id, "field 'countryCode'", TextView.class);
        this.viewCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber_id, "field 'phoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getSignId, "field 'getSign' and method 'onClick'");
        target.getSign = Utils.castView(view, R.id.getSignId, "field 'getSign'", TextView.class);
        this.viewGetSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.authCode = Utils.findRequiredViewAsType(source, R.id.authCode_id, "field 'authCode'", EditText.class);
        target.usernameEd = Utils.findRequiredViewAsType(source, R.id.username_ed, "field 'usernameEd'", EditText.class);
        target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard_id, "field 'idcard'", EditText.class);
        target.pwd_ed = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "", EditText.class);
        view = Utils.findRequiredView(source, R.id.docheckid, "field 'docheck' and method 'onClick'");
        target.docheck = Utils.castView(view, R.id.docheckid, "field 'docheck'", Button.class);
        this.viewDocheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", NiceImageView.class);
        target.headImg2 = Utils.findRequiredViewAsType(source, R.id.headImg2, "field 'headImg2'", NiceImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        // These two views are looked up by raw numeric id and bound only for their click listener,
        // with no field on the activity.
        view = Utils.findRequiredView(source, 2131298159, "method 'onClick'");
        this.view2131298159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298160, "method 'onClick'");
        this.view2131298160 = view;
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
        // Reads the target into a local before the null check, because the field itself is cleared
        // at the end.
        T target = this.target;
        if (target == null) {
            // A second unbind lands here, since the first one leaves target null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulls every view field on the activity so it holds no views from the bound layout
            // after unbinding.
            target.preVBack = null;
            target.preTvTitle = null;
            target.country = null;
            target.countryCode = null;
            target.phoneNumber = null;
            target.getSign = null;
            target.authCode = null;
            target.usernameEd = null;
            target.idcard = null;
            target.pwd_ed = null;
            target.docheck = null;
            target.headImg = null;
            target.headImg2 = null;
            target.tv_state = null;
            // Each listener is an anonymous class that holds target, so removing it from the view
            // breaks the view's link back to the activity.
            this.viewPreVBack.setOnClickListener(null);
            this.viewPreVBack = null;
            this.viewCountry.setOnClickListener(null);
            this.viewCountry = null;
            this.viewCountryCode.setOnClickListener(null);
            this.viewCountryCode = null;
            this.viewGetSign.setOnClickListener(null);
            this.viewGetSign = null;
            this.viewDocheck.setOnClickListener(null);
            this.viewDocheck = null;
            this.view2131298159.setOnClickListener(null);
            this.view2131298159 = null;
            this.view2131298160.setOnClickListener(null);
            this.view2131298160 = null;
            // Cleared last so that a failure part-way through still leaves target set.
            this.target = null;
        }
    }
}
