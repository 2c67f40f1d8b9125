/*
 * Owns the SwipeBackLayout for one activity: initSwipeBack inflates it and must run before attach,
 * which hands it to the activity. Until initSwipeBack runs, findSwipeBackChildView returns null
 * and attach would throw.
 */
package com.base.baselib.base.lib.app;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.base.baselib.R;
import com.base.baselib.base.lib.SwipeBackLayout;

public class SwipeBackHelper
{

    private SwipeBackLayout swipeBackLayout;

    private Activity activity;

    public SwipeBackHelper(Activity activity)
    {
        this.activity = activity;
    }

    public View findSwipeBackChildView(int id)
    {
        if (swipeBackLayout != null)
        {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout()
    {
        return swipeBackLayout;
    }

    public void initSwipeBack()
    {

        // Colour 0 is fully transparent and the decor background is cleared, so the window itself
        // paints nothing behind the layout.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);

        // Inflated with no parent view; attach places it into the activity later.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity)
                .inflate(R.layout.ui_layout_swipeback, null);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {

            @Override
            public void onEdgeTouch(int state)
            {
                // A touch on the edge switches the activity to translucent so the screen below can
                // show during the drag.
                com.base.baselib.base.lib.SwipeBackUtils.convertActivityToTranslucent(activity);
            }


            @Override
            public void onScrollOverThreshold()
            {

            }

            @Override
            public void onScrollStateChange(int orientation, float scrollPercent)
            {
            }
        });

    }

    public void attach()
    {
        swipeBackLayout.attachToActivity(activity);
    }
}
