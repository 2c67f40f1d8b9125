/*
 * Shows one image in a GestureImageView with a progress bar until it loads; tapping the image
 * finishes the host activity. setImageUrl must be called before onCreateView, which loads whatever
 * URL is set at that moment.
 */
package com.yx.talk.view.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.base.baselib.utils.ImageLoader;
import com.polites.android.GestureImageView;

import com.yx.talk.R;

public class ImageViewFragment extends Fragment {
    private String imageUrl;
    private GestureImageView imageGiv;
    private ProgressBar loadBar;

    private void init(View view) {
        loadBar = (ProgressBar) view.findViewById(R.id.load_bar);
        imageGiv = (GestureImageView) view.findViewById(R.id.imageGiv);
        imageGiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void loadImage(String url) {
        // With no URL nothing loads and the progress bar stays in view.
        if (null == url) {
            return;
        }

        ImageLoader.prepareUrl(url);
        ImageLoader.loadBitmap(getActivity(), url, new ImageLoader.OnBitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // A null bitmap leaves the progress bar up and the image hidden.
                if (null != bitmap) {
                    imageGiv.setImageBitmap(bitmap);
                    loadBar.setVisibility(View.GONE);
                    imageGiv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_images_view_item, container, false);
        init(view); // 初始化视图
        loadImage(imageUrl); // 加载图片
        return view;
    }

    /**
     * Read only by onCreateView and getImageUrl; setting it after the view exists does not reload
     * the image.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
