/*
 * Connects MoreLanguageSetActivity's annotated fields to views in the inflated layout and routes
 * back and save clicks to its onClick. The constructor looks up each id in source and writes it
 * into the target. It keeps the two clickable views so unbind can detach their listeners. unbind
 * then clears all nine fields and works only once.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MoreLanguageSetActivity_ViewBinding<T extends MoreLanguageSetActivity> implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener; the target's preVBack field holds the same
     * view.
     */
    private View preVBackView;
    private View okView;

    @UiThread
    public MoreLanguageSetActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the layout lacks this id, so a
        // missing view shows up at bind time rather than as a later null field.
        View view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        this.preVBackView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before passing the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        // The view already found for the listener is cast to TextView for the field, so the field
        // and the listener use one object.
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        this.okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.radioZhCn = Utils.findRequiredViewAsType(source, R.id.radio_zh_cn, "field 'radioZhCn'", RadioButton.class);
        target.radioZhTw = Utils.findRequiredViewAsType(source, R.id.radio_zh_tw, "field 'radioZhTw'", RadioButton.class);
        target.radioEn = Utils.findRequiredViewAsType(source, R.id.radio_en, "field 'radioEn'", RadioButton.class);
        target.radioJp = Utils.findRequiredViewAsType(source, R.id.radio_jp, "field 'radioJp'", RadioButton.class);
        target.radioKo = Utils.findRequiredViewAsType(source, R.id.radio_ko, "field 'radioKo'", RadioButton.class);
        target.radioSys = Utils.findRequiredViewAsType(source, R.id.radio_sys, "field 'radioSys'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreLanguageSetActivity moreLanguageSetActivity = this.target;
        if (moreLanguageSetActivity == null) {
            // Any unbind after the first throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            moreLanguageSetActivity.preVBack = null;
            moreLanguageSetActivity.preTvTitle = null;
            moreLanguageSetActivity.ok = null;
            moreLanguageSetActivity.radioZhCn = null;
            moreLanguageSetActivity.radioZhTw = null;
            moreLanguageSetActivity.radioEn = null;
            moreLanguageSetActivity.radioJp = null;
            moreLanguageSetActivity.radioKo = null;
            moreLanguageSetActivity.radioSys = null;
            // Removing the listeners ends their captured reference to the activity.
            this.preVBackView.setOnClickListener(null);
            this.preVBackView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            this.target = null;
        }
    }
}
