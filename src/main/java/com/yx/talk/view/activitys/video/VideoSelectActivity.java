/*
 * Lets the user pick a local video from a grid and returns the choice to the caller. Storage
 * permission is requested first; when it is granted, MediaSelector loads videos through
 * VideoCursorLoader and delivers a Cursor. The first Cursor creates the adapter and attaches it to
 * the grid, and later ones replace its cursor. Selecting an item sets RESULT_OK with IMAGEURL and
 * PATH extras and finishes. Denying permission finishes without setting a result.
 */
package com.yx.talk.view.activitys.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.PermissionHelper;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.VideoSelectAdapter;
import com.yx.talk.widgets.select.VideoCursorLoader;
import com.yx.talk.widgets.select.ResultCallback;
import com.yx.talk.widgets.select.MediaSelector;

/**
 * 视频选择
 */
public class VideoSelectActivity extends BaseActivity implements VideoSelectAdapter.OnVideoSelectItemListener {
    @BindView(R.id.videoGridview)
    GridView videoGridview;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    private MediaSelector mVideoLoadManager;

    private VideoSelectAdapter mVideoSelectAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("选择视频");
        mVideoLoadManager = new MediaSelector();
        // The loader must be set before load runs, and initView sets it before calling loadData.
        mVideoLoadManager.setLoader(new VideoCursorLoader());

        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // The returned subscription is not kept, which is why the CheckResult lint warning is
        // suppressed.
        PermissionHelper.requestManageStorage(this).subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean isOK) throws Exception {
        if (isOK) {
            mVideoLoadManager.load(this, new ResultCallback() {
                @Override
                public void onResult(Object object) {
                    // The callback can deliver a cursor more than once, so the adapter is built
                    // only the first time and later results swap the cursor.
                    if (mVideoSelectAdapter == null) {
                        mVideoSelectAdapter = new VideoSelectAdapter(VideoSelectActivity.this, ((Cursor) object));
                    } else {
                        mVideoSelectAdapter.swapCursor((Cursor) object);
                    }
                    // The listener and grid adapter are set only once, when the grid has no
                    // adapter yet.
                    if (videoGridview.getAdapter() == null) {
                        mVideoSelectAdapter.setOnVideoSelectItemListener(VideoSelectActivity.this::onVideoSelectItem);
                        videoGridview.setAdapter(mVideoSelectAdapter);
                    }
                    mVideoSelectAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Without setResult the caller receives Android's default cancelled result.
            finishActivity();
        }
    }

    @OnClick({R.id.pre_v_back})
    public void onClick() {
        finishActivity();
    }

    @Override
    public void onVideoSelectItem(String imageUrl, String path) {
        Intent intent = new Intent();
        intent.putExtra("IMAGEURL", imageUrl);
        intent.putExtra("PATH", path);
        setResult(RESULT_OK, intent);
        finishActivity();
    }
}
