/*
 * Binds ShopAddressEditActivity's form views and click targets to a layout and undoes the binding
 * in unbind. The constructor looks up the title, the three text inputs, the area and tag text
 * views and the default switch, assigning each to the matching field on target. It then attaches a
 * debouncing listener to the back image, area row, save button and tag row, each forwarding to
 * target.onClick, which picks the action by view ID. unbind nulls the fields, removes the four
 * listeners and can run only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopAddressEditActivity_ViewBinding<T extends ShopAddressEditActivity> implements Unbinder {
    protected T target;

    /**
     * The four click views are held only so unbind can remove their listeners; the activity keeps
     * no fields for them.
     */
    private View backView;

    private View cityView;

    private View saveView;

    private View tagView;

    @UiThread
    public ShopAddressEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is the wrong class, so a mismatch
        // between the layout and these fields fails at bind time.
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
        target.addressTagTv = Utils.findRequiredViewAsType(source, R.id.address_tag_tv, "field 'addressTagTv'", TextView.class);
        target.isAddressDefaultSt = Utils.findRequiredViewAsType(source, R.id.is_address_default_st, "field 'isAddressDefaultSt'", Switch.class);
        View view;
        // The back image has no field on the activity, so it is found with findRequiredView and
        // used only as a click source.
        view = Utils.findRequiredView(source, R.id.pre_img_back, "method 'onClick'");
        backView = view;
        // Every listener forwards to the same onClick; the debouncing stops a quick double tap on
        // save from sending two edit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_layout, "method 'onClick'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_tag_layout, "method 'onClick'");
        tagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preTvTitle = null;
        target.nameEt = null;
        target.phoneEt = null;
        target.areaTv = null;
        target.addressEt = null;
        target.addressTagTv = null;
        target.isAddressDefaultSt = null;

        // Removing the listeners drops their hold on the activity through target, so the destroyed
        // activity is not kept alive by views that outlive it.
        backView.setOnClickListener(null);
        backView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        tagView.setOnClickListener(null);
        tagView = null;

        // Clearing target last marks the binding as released for the check at the top of this
        // method.
        this.target = null;
    }
}
