/*
 * Connects PlayerActivity2's parent and videoView fields to the views with ids parent and
 * video_view inside the source view, and clears them again in unbind. The constructor throws if
 * either view is missing or has the wrong type. unbind works once only: it nulls target, so a
 * second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.yx.talk.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerActivity2_ViewBinding<T extends PlayerActivity2> implements Unbinder {
    protected T target;

    @UiThread
    public PlayerActivity2_ViewBinding(T target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.parent = null;
        target.videoView = null;

        this.target = null;
    }
}
