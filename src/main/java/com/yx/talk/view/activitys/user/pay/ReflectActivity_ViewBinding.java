/*
 * Binds ReflectActivity's views by id and sends clicks on six of them to its onClick through
 * debounced listeners. It keeps references to those clickable views so that unbind can detach
 * them. The constructor needs a source layout that contains every id, because each lookup is
 * required. unbind clears the activity's view fields and the listeners, and it may run only once.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReflectActivity_ViewBinding<T extends ReflectActivity> implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is the value its repeat-call check
     * tests.
     */
    protected T target;

    /**
     * Clickable views kept so unbind can remove their listeners. This includes hotline, which has
     * no field on the activity.
     */
    private View preVBackView;
    private View txtAllView;
    private View nextView;
    private View okView;
    private View txtTixianHView;
    private View hotlineView;

    @UiThread
    public ReflectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // findRequiredView fails, quoting this description, when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.pre_vBack, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        this.preVBackView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling the
        // activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tvTitle, "field 'preTvTitle'", TextView.class);
        target.moneyType = Utils.findRequiredViewAsType(source, R.id.moneyType, "field 'moneyType'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);

        view = Utils.findRequiredView(source, R.id.txtAll, "field 'txtAll' and method 'onClick'");
        // castView checks that the found view matches the field's type before assigning it.
        target.txtAll = Utils.castView(view, R.id.txtAll, "field 'txtAll'", TextView.class);
        this.txtAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        this.okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.layoutAliH = Utils.findRequiredViewAsType(source, R.id.layoutAliH, "field 'layoutAliH'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.txtTixianH, "field 'txtTixianH' and method 'onClick'");
        target.txtTixianH = Utils.castView(view, R.id.txtTixianH, "field 'txtTixianH'", TextView.class);
        this.txtTixianHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", EditText.class);

        // hotline is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.hotline, "method 'onClick'");
        this.hotlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws, because target is already null after the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.preVBack = null;
        target.preTvTitle = null;
        target.moneyType = null;
        target.money = null;
        target.txtAll = null;
        target.next = null;
        target.ok = null;
        target.layoutAliH = null;
        target.txtTixianH = null;
        target.nameTV = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        txtAllView.setOnClickListener(null);
        txtAllView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        okView.setOnClickListener(null);
        okView = null;
        txtTixianHView.setOnClickListener(null);
        txtTixianHView = null;
        hotlineView.setOnClickListener(null);
        hotlineView = null;

        this.target = null;
    }

}
