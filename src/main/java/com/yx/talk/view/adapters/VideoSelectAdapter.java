package com.yx.talk.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;

/**
 * The grid of the device's videos (a cursor from VideoCursorLoader): each cell shows the video's
 * first frame and its length; a tap hands the cover and the file path to the listener.
 */
public class VideoSelectAdapter extends CursorAdapter {

    public interface OnVideoSelectItemListener {
        void onVideoSelectItem(String imageUrl, String path);
    }

    private OnVideoSelectItemListener mListener;

    public VideoSelectAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    public void setOnVideoSelectItemListener(OnVideoSelectItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_video_select, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        ImageView cover = view.findViewById(R.id.iv_video_cover);
        TextView length = view.findViewById(R.id.tv_video_duration);
        // The video file itself is the cover: the image loader draws its first frame.
        ImageLoader.loadVideoCover(context, path, cover);
        long seconds = duration / 1000;
        length.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onVideoSelectItem(path, path);
                }
            }
        });
    }
}
