/*
 * Adds edge-swipe-to-finish to an activity through SwipeBackHelper. onCreate builds the helper and
 * inflates its SwipeBackLayout, onPostCreate attaches that layout once the content is set, and
 * view lookups fall back to the layout's children when the window has no match.
 */
package com.base.baselib.base.lib.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.base.baselib.base.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity
{

    private SwipeBackHelper mHelper;

    
    @Override
    public View findViewById(int id)
    {
        View v = super.findViewById(id);
        if (v == null && mHelper != null)
        {
            return mHelper.findSwipeBackChildView(id);
        }
        return v;
    }

    /**
     * Valid only after onCreate; before that mHelper is null and this call throws.
     */
    public SwipeBackLayout getSwipeBackLayout()
    {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackHelper(this);
        mHelper.initSwipeBack();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        mHelper.attach();
    }

    public void scrollToFinishActivity()
    {
        // The window is made translucent first so the activity underneath can show while this one
        // scrolls away.
        com.base.baselib.base.lib.SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    public void setSwipeBackEnable(boolean setGesture)
    {
        getSwipeBackLayout().setEnableGesture(setGesture);
    }
}
