/*
 * Connects AddGroupSetActivity's annotated fields and its onClick handler to the inflated layout.
 * The constructor finds each required view under source, casts it to the field's type and writes
 * it into the target. It also gives the nine clickable views a debouncing listener that forwards
 * to target.onClick. It keeps its own references to those nine views, so unbind can still detach
 * their listeners after clearing the target's fields. unbind works once; a second call throws.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * T may be the activity or a subclass; the binding writes the target's package-private fields
 * directly, which needs the shared package.
 */
public class AddGroupSetActivity_ViewBinding<T extends AddGroupSetActivity> implements Unbinder {

    /**
     * Held until unbind, which treats null here as a sign the bindings were already cleared.
     */
    protected T target;
    /**
     * Copies of the clickable views, kept apart from the target's fields so their listeners can be
     * removed after those fields are set to null.
     */
    private View preVBackView;
    private View okView;
    private View relative1View;
    private View relative2View;
    private View relative3View;
    private View relative4View;
    private View relative5View;
    private View relative6View;
    private View relative7View;

    /**
     * Marked to run on the UI thread, where view lookups and listener setup must happen; source is
     * the root searched for every id.
     */
    @UiThread
    public AddGroupSetActivity_ViewBinding(final T target, View source) {
        super();

        this.target = target;

        // findRequiredView throws when the id is absent under source, and the description string
        // names the field and method in that error. preVBack is declared as View, so no cast is
        // needed.
        target.preVBack = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        this.preVBackView = target.preVBack;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks after the previous one. A fast double tap on save or a row therefore reaches
        // onClick once.
        target.preVBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // castView fails with an error naming the field when the found view is not a TextView, so
        // a changed widget type shows up at bind time instead of later.
        target.ok = Utils.castView(Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'"), R.id.ok, "field 'ok'", TextView.class); this.okView = target.ok;
        target.ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relative_1 = Utils.castView(Utils.findRequiredView(source, R.id.relative_1, "field 'relative_1' and method 'onClick'"), R.id.relative_1, "field 'relative_1'", RelativeLayout.class); this.relative1View = target.relative_1;
        target.relative_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relative_2 = Utils.castView(Utils.findRequiredView(source, R.id.relative_2, "field 'relative_2' and method 'onClick'"), R.id.relative_2, "field 'relative_2'", RelativeLayout.class); this.relative2View = target.relative_2;
        target.relative_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relative_3 = Utils.castView(Utils.findRequiredView(source, R.id.relative_3, "field 'relative_3' and method 'onClick'"), R.id.relative_3, "field 'relative_3'", RelativeLayout.class); this.relative3View = target.relative_3;
        target.relative_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relative_4 = Utils.castView(Utils.findRequiredView(source, R.id.relative_4, "field 'relative_4' and method 'onClick'"), R.id.relative_4, "field 'relative_4'", RelativeLayout.class); this.relative4View = target.relative_4;
        target.relative_4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relative_5 = Utils.castView(Utils.findRequiredView(source, R.id.relative_5, "field 'relative_5' and method 'onClick'"), R.id.relative_5, "field 'relative_5'", RelativeLayout.class); this.relative5View = target.relative_5;
        target.relative_5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relative_6 = Utils.castView(Utils.findRequiredView(source, R.id.relative_6, "field 'relative_6' and method 'onClick'"), R.id.relative_6, "field 'relative_6'", RelativeLayout.class); this.relative6View = target.relative_6;
        target.relative_6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The fee row is bound and given a listener like the others; initView may hide it, but
        // that does not remove the listener.
        target.relative_7 = Utils.castView(Utils.findRequiredView(source, R.id.relative_7, "field 'relative_7' and method 'onClick'"), R.id.relative_7, "field 'relative_7'", RelativeLayout.class); this.relative7View = target.relative_7;
        target.relative_7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get no listener; findRequiredViewAsType does the lookup and the type
        // check in one call.
        target.image_select_1 = Utils.findRequiredViewAsType(source, R.id.image_select_1, "field 'image_select_1'", ImageView.class);
        target.image_select_2 = Utils.findRequiredViewAsType(source, R.id.image_select_2, "field 'image_select_2'", ImageView.class);
        target.image_select_3 = Utils.findRequiredViewAsType(source, R.id.image_select_3, "field 'image_select_3'", ImageView.class);
        target.image_select_4 = Utils.findRequiredViewAsType(source, R.id.image_select_4, "field 'image_select_4'", ImageView.class);
        target.image_select_5 = Utils.findRequiredViewAsType(source, R.id.image_select_5, "field 'image_select_5'", ImageView.class);
        target.image_select_6 = Utils.findRequiredViewAsType(source, R.id.image_select_6, "field 'image_select_6'", ImageView.class);
        target.image_select_7 = Utils.findRequiredViewAsType(source, R.id.image_select_7, "field 'image_select_7'", ImageView.class);
        target.txt_qustion_3 = Utils.findRequiredViewAsType(source, R.id.txt_qustion_3, "field 'txt_qustion_3'", TextView.class);
        target.txt_qustion_4 = Utils.findRequiredViewAsType(source, R.id.txt_qustion_4, "field 'txt_qustion_4'", TextView.class);
        target.txt_resul_4 = Utils.findRequiredViewAsType(source, R.id.txt_resul_4, "field 'txt_resul_4'", TextView.class);
        target.txt_fee_7 = Utils.findRequiredViewAsType(source, R.id.txt_fee_7, "field 'txt_fee_7'", TextView.class);
        target.linear_3 = Utils.findRequiredViewAsType(source, R.id.linear_3, "field 'linear_3'", LinearLayout.class);
        target.linear_4 = Utils.findRequiredViewAsType(source, R.id.linear_4, "field 'linear_4'", LinearLayout.class);
        target.linear_7 = Utils.findRequiredViewAsType(source, R.id.linear_7, "field 'linear_7'", LinearLayout.class);
        // The title view is bound last; the order of these assignments does not matter, since none
        // reads another.
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null only after a completed unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing these drops the activity's references to its views.
        target.preVBack = null;
        target.ok = null;
        target.relative_1 = null;
        target.relative_2 = null;
        target.relative_3 = null;
        target.relative_4 = null;
        target.relative_5 = null;
        target.relative_6 = null;
        target.relative_7 = null;
        target.image_select_1 = null;
        target.image_select_2 = null;
        target.image_select_3 = null;
        target.image_select_4 = null;
        target.image_select_5 = null;
        target.image_select_6 = null;
        target.image_select_7 = null;
        target.txt_qustion_3 = null;
        target.txt_qustion_4 = null;
        target.txt_resul_4 = null;
        target.txt_fee_7 = null;
        target.linear_3 = null;
        target.linear_4 = null;
        target.linear_7 = null;
        target.preTvTitle = null;

        // Listeners are removed through the saved copies because the target's fields are already
        // null here; this stops a late click from calling onClick on an unbound activity.
        this.preVBackView.setOnClickListener(null);
        this.preVBackView = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
        this.relative1View.setOnClickListener(null);
        this.relative1View = null;
        this.relative2View.setOnClickListener(null);
        this.relative2View = null;
        this.relative3View.setOnClickListener(null);
        this.relative3View = null;
        this.relative4View.setOnClickListener(null);
        this.relative4View = null;
        this.relative5View.setOnClickListener(null);
        this.relative5View = null;
        this.relative6View.setOnClickListener(null);
        this.relative6View = null;
        this.relative7View.setOnClickListener(null);
        this.relative7View = null;

        // Cleared last, so a repeat call to unbind fails the check above.
        this.target = null;
    }
}
