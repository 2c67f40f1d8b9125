/*
 * Fills a CircleDetailAdapter.ItemViewHolder with eight views from one list row and clears them on
 * unbind. The constructor finds each view in source by resource id (including relative11 for
 * relativeLayout), casts it and stores it. unbind nulls the same eight fields and then the holder
 * reference.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CircleDetailAdapter$ItemViewHolder_ViewBinding<T extends CircleDetailAdapter.ItemViewHolder>
        implements Unbinder {
    /**
     * Non-null only between construction and unbind, which lets unbind refuse a second call.
     */
    protected T target;

    @UiThread
    public CircleDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws, with the field name in its message, when source lacks the id or
        // holds a view of another class.
        target.imgUsericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'imgUsericon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
        target.tvMycontent = Utils.findRequiredViewAsType(source, R.id.tv_mycontent, "field 'tvMycontent'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative11, "field 'relativeLayout'", RelativeLayout.class);
        target.imgPrasise = Utils.findRequiredViewAsType(source, R.id.img_prasise, "field 'imgPrasise'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throwing here keeps a second unbind from passing silently over an already cleared
        // holder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.imgUsericon = null;
            target.tvName = null;
            target.tvContent = null;
            target.tvTime = null;
            target.imgContent = null;
            target.tvMycontent = null;
            target.relativeLayout = null;
            target.imgPrasise = null;
            this.target = null;
        }
    }
}
