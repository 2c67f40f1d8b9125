package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;

/**
 * Finds the music fragment's list and refresh layout in the inflated view and assigns them to its
 * bound fields. unbind clears both fields; a second unbind throws because the target is already
 * gone.
 */
public class VideoMusicFragment_ViewBinding<T extends VideoMusicFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VideoMusicFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks bindings as already released, so repeated unbinding fails loudly.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerview = null;
        target.refresh = null;

        this.target = null;
    }
}
