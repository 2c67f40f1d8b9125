/*
 * Connects AddGroupSetQuestActivity's annotated fields to the views under a given source view and
 * forwards clicks on the back and confirm views to the activity's onClick. The constructor does
 * every lookup at once and fails if the layout lacks a required view or the view has the wrong
 * type. It keeps its own references to the two clickable views; unbind clears the activity's
 * fields and both listeners and may be called only once.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AddGroupSetQuestActivity_ViewBinding<T extends AddGroupSetQuestActivity> implements Unbinder {
    protected T target;
    /**
     * Held apart from the target's fields so unbind can still detach the listeners after nulling
     * those fields.
     */
    private View preVBackView;
    private View okView;

    @UiThread
    public AddGroupSetQuestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on confirm
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        // castView checks that the view found by id is a TextView, since the field is typed more
        // narrowly than View.
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editQuest = Utils.findRequiredViewAsType(source, R.id.edit_quest, "field 'editQuest'", EditText.class);
        target.linearQuestion = Utils.findRequiredViewAsType(source, R.id.linear_question, "field 'linearQuestion'", LinearLayout.class);
        target.editResult = Utils.findRequiredViewAsType(source, R.id.edit_result, "field 'editResult'", EditText.class);
        target.linearResult = Utils.findRequiredViewAsType(source, R.id.linear_result, "field 'linearResult'", LinearLayout.class);
        target.editFee = Utils.findRequiredViewAsType(source, R.id.edit_fee, "field 'editFee'", EditText.class);
        target.linearFee = Utils.findRequiredViewAsType(source, R.id.linear_fee, "field 'linearFee'", LinearLayout.class);
        target.editYzinfo = Utils.findRequiredViewAsType(source, R.id.edit_yzinfo, "field 'editYzinfo'", EditText.class);
        target.linearYzinfo = Utils.findRequiredViewAsType(source, R.id.linear_yzinfo, "field 'linearYzinfo'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.ok = null;
        target.editQuest = null;
        target.linearQuestion = null;
        target.editResult = null;
        target.linearResult = null;
        target.editFee = null;
        target.linearFee = null;
        target.editYzinfo = null;
        target.linearYzinfo = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
