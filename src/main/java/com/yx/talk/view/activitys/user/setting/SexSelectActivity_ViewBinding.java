/*
 * Binds SexSelectActivity's six annotated views from source and sends clicks on the back image and
 * the commit text to the activity's onClick. The radio group is bound here only as a field,
 * because the activity sets its change listener itself. unbind clears the fields, detaches both
 * listeners and drops the target. Construction belongs on the UI thread after the layout exists,
 * and unbind can succeed only once.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SexSelectActivity_ViewBinding<T extends SexSelectActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept so unbind can detach the listeners even after the target's own fields are
     * nulled.
     */
    private View leftBackView;
    private View rightCommitView;

    @UiThread
    public SexSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description, and castView then
        // throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onClick'");
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
        leftBackView = view;
        // Both listeners call the same onClick, which switches on the view id to choose between
        // back and commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_commit, "field 'rightCommit' and method 'onClick'");
        target.rightCommit = Utils.castView(view, R.id.right_commit, "field 'rightCommit'", TextView.class);
        rightCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selectFemale = Utils.findRequiredViewAsType(source, R.id.select_female, "field 'selectFemale'", RadioButton.class);
        target.selectMale = Utils.findRequiredViewAsType(source, R.id.select_male, "field 'selectMale'", RadioButton.class);
        target.sexSelectGroup = Utils.findRequiredViewAsType(source, R.id.sex_select_group, "field 'sexSelectGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard makes a second unbind fail here instead of reaching views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftBack = null;
        target.centerTitle = null;
        target.rightCommit = null;
        target.selectFemale = null;
        target.selectMale = null;
        target.sexSelectGroup = null;

        leftBackView.setOnClickListener(null);
        leftBackView = null;
        rightCommitView.setOnClickListener(null);
        rightCommitView = null;

        this.target = null;
    }
}
