/*
 * Shows one image, loaded from the string in the "res" intent extra, and closes the screen when
 * the image is tapped.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.widgets.view.SquareWidthImageView;

public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    SquareWidthImageView ivHead;

    @Override
    public int getContentViewId() {
        return R.layout.activity_show_image;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // If the extra is absent, getStringExtra returns null, and that null is handed to
        // ImageLoader.
        String photoPath = getIntent().getStringExtra("res");
        ImageLoader.loadImage(ShowImageActivity.this, photoPath, ivHead);
    }

    @OnClick({R.id.iv_head})
    public void onClick() {

        finishActivity();
    }
}
