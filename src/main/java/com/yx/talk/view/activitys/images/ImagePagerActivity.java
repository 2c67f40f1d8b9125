/*
 * startImagePagerActivity is the entry point: it puts the urls, the start position and the page
 * size into the intent, and initView reads them back. initView hides the title, detail bar and
 * text, gives the urls and the size to ImageAdapter, and keeps the page counter in step through a
 * page-change listener. The viewer closes on the adapter's long-press callback or on a click of
 * the back view.
 */
package com.yx.talk.view.activitys.images;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ImageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Image viewer for a list of urls (collections, feed details): pages through them from the given
 * position and shows "n/total"; a long press or the back view closes it. Without a feed, the
 * feed's title and like/comment bar stay hidden.
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Extra keys shared by startImagePagerActivity and initView; the writer and the reader must
     * use the same constants.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    View preVBack;
    TextView tvYear;
    TextView titleNums;
    TextView tvTime;
    RelativeLayout activityTitle;
    TextView tvtext;
    Button btParise;
    TextView tvComment;
    TextView tvParise;
    RelativeLayout dtail;
    LinearLayout guideGroup;
    ViewPager pager;
    LinearLayout ivPreviewCl;

    private ArrayList<String> imgUrls;

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copies the urls into an ArrayList because putStringArrayListExtra accepts only that
        // type; a null list throws here.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize travels as a Serializable and is cast back in initView; a null size arrives as
        // null and is handed to the adapter unchanged.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // A missing list becomes an empty one so that the counter and the adapter never see null;
        // with no images, the counter reads "1/0".
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        int startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        activityTitle.setVisibility(View.GONE);
        dtail.setVisibility(View.GONE);
        tvtext.setVisibility(View.GONE);

        ImageAdapter adapter = new ImageAdapter(this);
        adapter.setDatas(imgUrls);
        adapter.setImageSize((ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE));
        adapter.setOnLongClickListener(new ImageAdapter.LongClickListener() {
            @Override
            public void onLongClick() {
                finish();
            }
        });
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so adding 1 gives "2/5" for the second of five images.
                titleNums.setText((position + 1) + "/" + imgUrls.size());
            }
        });
        // For position 0 the pager is already on that page and onPageSelected does not fire, so
        // the counter is also set directly on the next line; a start of 2 with 5 images shows
        // "3/5".
        pager.setCurrentItem(startPos);
        titleNums.setText((startPos + 1) + "/" + imgUrls.size());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.pre_v_back) {
            finish();
        }
    }

    /**
     * Page size in pixels, passed as an intent extra.
     */
    public static class ImageSize implements Serializable {
        /**
         * Width and height are fixed at construction and have no setters; Serializable lets the
         * pair travel as one intent extra.
         */
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
