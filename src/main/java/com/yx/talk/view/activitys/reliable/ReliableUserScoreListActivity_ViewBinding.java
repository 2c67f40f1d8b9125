/*
 * Butter Knife binding for the review list screen. The constructor finds the title, the list and
 * the refresh layout in the source view and assigns them to the activity's fields. It also routes
 * clicks on the back view to the activity's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ReliableUserScoreListActivity_ViewBinding<T extends ReliableUserScoreListActivity> implements Unbinder
{
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View backView;

    @UiThread
    public ReliableUserScoreListActivity_ViewBinding( final T target, View source )
    {
        this.target = target;

        View view;
        // The description strings name the field in the error Butter Knife raises when a view is
        // missing or has the wrong type.
        target.titleTv = Utils.findRequiredViewAsType( source, R.id.titleTv, "field 'titleTv'", TextView.class );
        target.mRecyclerView = Utils.findRequiredViewAsType( source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class );
        target.mSmartLayout = Utils.findRequiredViewAsType( source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class );
        view = Utils.findRequiredView( source, R.id.backV, "method 'onClick'" );
        backView = view;
        // A debouncing listener ignores a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onClick( v );
            }
        } );
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        target.titleTv = null;
        target.mRecyclerView = null;
        target.mSmartLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener( null );
        backView = null;

        this.target = null;
    }
}
