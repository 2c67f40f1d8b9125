/*
 * Butter Knife binding for ReliableUserStarActivity, which wires fifteen of its fields to views in
 * its layout. The constructor looks up each view by id and assigns it, and unbind sets the same
 * fields back to null. No click handlers are installed, so unbind has no listeners to remove. Any
 * id missing from the layout makes the constructor fail before the activity can use any field.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserStarActivity_ViewBinding<T extends ReliableUserStarActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public ReliableUserStarActivity_ViewBinding( T target, View source )
    {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType( source, R.id.titleTv, "field 'titleTv'", TextView.class );
        // The back view is bound as a plain View with no type check, because only findRequiredView
        // is used here.
        target.back = Utils.findRequiredView( source, R.id.backV, "field 'back'" );
        // The field named okTv is filled from the rightTv id, the same view id that the other
        // screens bind to a field called rightTv.
        target.okTv = Utils.findRequiredViewAsType( source, R.id.rightTv, "field 'okTv'", TextView.class );
        target.mGridView = Utils.findRequiredViewAsType( source, R.id.mGridView, "field 'mGridView'", RecyclerView.class );
        target.ll_head = Utils.findRequiredViewAsType( source, R.id.ll_head, "field 'll_head'", LinearLayout.class );
        target.tv_head = Utils.findRequiredViewAsType( source, R.id.tv_head, "field 'tv_head'", TextView.class );
        target.iv_head = Utils.findRequiredViewAsType( source, R.id.iv_head, "field 'iv_head'", ImageView.class );
        // The name and introduction fields are bound as EditText here. The detail screen binds the
        // same ids as TextView, because each binding must match its own activity's field types.
        target.et_name = Utils.findRequiredViewAsType( source, R.id.et_name, "field 'et_name'", EditText.class );
        target.et_introduce = Utils.findRequiredViewAsType( source, R.id.et_introduce, "field 'et_introduce'", EditText.class );
        target.ll_category = Utils.findRequiredViewAsType( source, R.id.ll_category, "field 'll_category'", LinearLayout.class );
        target.tv_category = Utils.findRequiredViewAsType( source, R.id.tv_category, "field 'tv_category'", TextView.class );
        target.ll_reliable_address = Utils.findRequiredViewAsType( source, R.id.ll_reliable_address, "field 'll_reliable_address'", LinearLayout.class );
        target.tv_reliable_address = Utils.findRequiredViewAsType( source, R.id.tv_reliable_address, "field 'tv_reliable_address'", TextView.class );
        target.authResultTv = Utils.findRequiredViewAsType( source, R.id.authResultTv, "field 'authResultTv'", TextView.class );
        target.tv_confirm = Utils.findRequiredViewAsType( source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class );
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an already released
        // target.
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );

        target.titleTv = null;
        target.back = null;
        target.okTv = null;
        target.mGridView = null;
        target.ll_head = null;
        target.tv_head = null;
        target.iv_head = null;
        target.et_name = null;
        target.et_introduce = null;
        target.ll_category = null;
        target.tv_category = null;
        target.ll_reliable_address = null;
        target.tv_reliable_address = null;
        target.authResultTv = null;
        // After this step the activity holds no view references from this binding.
        target.tv_confirm = null;

        this.target = null;
    }
}
