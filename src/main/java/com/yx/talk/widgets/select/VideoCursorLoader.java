/*
 * Queries device videos of nine mime types through a support LoaderManager and hands the resulting
 * cursor to a ResultCallback. load stores the context and callback, then starts loader id 1 on the
 * host activity. The LoaderManager then calls onCreateLoader to build the query and onLoadFinished
 * with the cursor.
 */
package com.yx.talk.widgets.select;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

public class VideoCursorLoader implements LoaderManager.LoaderCallbacks<Cursor>, MediaLoader {

    /** Columns read by the video grid: id, file path, duration (ms), mime type and size. */
    public static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE
    };

    /** The nine video types the grid lists, one per placeholder of the selection. */
    private static final String[] SELECTION_ARGS = {
            "video/mp4", "video/3gpp", "video/3gp", "video/avi", "video/x-msvideo",
            "video/quicktime", "video/mpeg", "video/x-matroska", "video/webm"
    };

    private Context mContext;

    /**
     * Set by load and read when the loader finishes.
     */
    private ResultCallback mSimpleCallback;

    @Override
    public void load(Context context, ResultCallback simpleCallback) {
        this.mContext = context;
        this.mSimpleCallback = simpleCallback;
        // The context must be a FragmentActivity, or this cast throws ClassCastException; the
        // loader is tied to that activity.
        LoaderManager loaderManager = ((FragmentActivity) context).getSupportLoaderManager();
        loaderManager.initLoader(1, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Each of the nine placeholders binds one SELECTION_ARGS entry in order, so both must
        // change together. Rows come back newest modified first.
        return new CursorLoader(mContext,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                "mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?",
                SELECTION_ARGS,
                "date_modified DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor or a missing callback means nothing is delivered.
        if (mSimpleCallback != null && data != null) {
            mSimpleCallback.onResult(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
