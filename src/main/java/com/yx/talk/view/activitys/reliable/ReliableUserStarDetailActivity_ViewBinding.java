/*
 * Butter Knife binding for the star detail screen, which wires sixteen of the activity's fields to
 * views in its layout. The constructor looks up each view by id and assigns it with the type of
 * the matching field, and unbind sets every field back to null. No click handlers are attached
 * here: the activity installs its own listeners on back, rightTv, btn_chat and ll_score in
 * initView. Because initView relies on these fields, the binding has to run before initView.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserStarDetailActivity_ViewBinding<T extends ReliableUserStarDetailActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public ReliableUserStarDetailActivity_ViewBinding( T target, View source )
    {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType( source, R.id.titleTv, "field 'titleTv'", TextView.class );
        // The back view is bound untyped, because the activity only needs it as a View to attach a
        // click listener.
        target.back = Utils.findRequiredView( source, R.id.backV, "field 'back'" );
        target.rightTv = Utils.findRequiredViewAsType( source, R.id.rightTv, "field 'rightTv'", TextView.class );
        target.mGridView = Utils.findRequiredViewAsType( source, R.id.mGridView, "field 'mGridView'", RecyclerView.class );
        target.ll_head = Utils.findRequiredViewAsType( source, R.id.ll_head, "field 'll_head'", LinearLayout.class );
        target.tv_head = Utils.findRequiredViewAsType( source, R.id.tv_head, "field 'tv_head'", TextView.class );
        target.iv_head = Utils.findRequiredViewAsType( source, R.id.iv_head, "field 'iv_head'", ImageView.class );
        // The name and introduction views are bound as TextView to match this activity's read-only
        // display fields. The edit screen binds the same ids as EditText.
        target.et_name = Utils.findRequiredViewAsType( source, R.id.et_name, "field 'et_name'", TextView.class );
        target.et_introduce = Utils.findRequiredViewAsType( source, R.id.et_introduce, "field 'et_introduce'", TextView.class );
        target.ll_category = Utils.findRequiredViewAsType( source, R.id.ll_category, "field 'll_category'", LinearLayout.class );
        target.tv_category = Utils.findRequiredViewAsType( source, R.id.tv_category, "field 'tv_category'", TextView.class );
        target.ll_reliable_address = Utils.findRequiredViewAsType( source, R.id.ll_reliable_address, "field 'll_reliable_address'", LinearLayout.class );
        target.tv_reliable_address = Utils.findRequiredViewAsType( source, R.id.tv_reliable_address, "field 'tv_reliable_address'", TextView.class );
        // The chat button is checked as a Button, so a layout that uses another widget type for
        // btn_chat fails here.
        target.btn_chat = Utils.findRequiredViewAsType( source, R.id.btn_chat, "field 'btn_chat'", Button.class );
        target.ll_score = Utils.findRequiredViewAsType( source, R.id.ll_score, "field 'll_score'", LinearLayout.class );
        target.tv_score = Utils.findRequiredViewAsType( source, R.id.tv_score, "field 'tv_score'", TextView.class );
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        // Guards against a second unbind, which would otherwise act on a target that was already
        // released.
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );

        target.titleTv = null;
        target.back = null;
        target.rightTv = null;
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
        target.btn_chat = null;
        target.ll_score = null;
        // Clearing every field means the activity holds no views after unbinding. Any listener
        // call that runs later and reaches these fields would see null.
        target.tv_score = null;

        this.target = null;
    }
}
