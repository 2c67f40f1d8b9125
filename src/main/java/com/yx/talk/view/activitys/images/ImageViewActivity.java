/*
 * Full-screen image browser that pages through a list of image URLs with a current/total counter.
 * initView reads the "images" list and the "clickedIndex" start position from the intent extras,
 * then calls init. init builds one ImageViewFragment per URL and hands the list to a
 * FragmentPagerAdapter on the ViewPager. It then listens for page changes to update the counter.
 * The static starter always sets the start index to 0, and onDestroy passes destruction on to
 * every fragment before the activity's own teardown.
 */
package com.yx.talk.view.activitys.images;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.UnusedPresenter;
import com.yx.talk.view.fragments.ImageViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览图片
 */
public class ImageViewActivity extends BaseMvpActivity<UnusedPresenter> implements BaseView {
    @BindView(R.id.images_vp)
    ViewPager imagesVp;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.imageViewCurrentTv)
    TextView imageViewCurrentTv;
    @BindView(R.id.imageViewTotalTv)
    TextView imageViewTotalTv;

    /**
     * Filled from the "images" extra in initView, and it must be set before init runs, because
     * init reads its size and elements.
     */
    private ArrayList<String> imageList; //images

    /**
     * Holds one fragment per URL in the same order as imageList, and the adapter reads its count
     * and pages directly from this list.
     */
    private List<Fragment> fragList;
    /**
     * A zero-based index, while the counter shows it plus one, so index 2 shows "3".
     */
    private int currentPage; //当前显示哪一张图片


    private void init() {
        // The total label carries its own slash, so with 5 images it reads "/5" beside a current
        // label such as "3".
        imageViewTotalTv.setText("/" + imageList.size());
        fragList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String logText = "适配器里的imagelist===" + imageList.get(i);
            ImageViewFragment fragment = new ImageViewFragment();
            fragment.setImageUrl(imageList.get(i));
            fragList.add(fragment);
        }
        // Setting the offscreen limit to the image count keeps every page's fragment alive rather
        // than only the neighbours of the current page.
        imagesVp.setOffscreenPageLimit(imageList.size());//预加载所有页面
        imagesVp.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        imagesVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage is updated before the fragment calls below, so both of those calls
                // act on the newly selected page.
                currentPage = i;
                imageViewCurrentTv.setText((i + 1) + "");
                fragList.get(currentPage).onPause();
                if (fragList.get(i).isAdded()) {
                    fragList.get(i).onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The current label is set here as well, because ViewPager does not report onPageSelected
        // when the requested item is already showing, as with index 0.
        imagesVp.setCurrentItem(currentPage);
        imageViewCurrentTv.setText((currentPage + 1) + "");
    }
    /**
     * @param imgUrls  图片集合
     */
    public static void startImagePagerActivity(Context context, ArrayList<String> imgUrls) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("clickedIndex", 0);
        bundle.putStringArrayList("images", imgUrls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    class ImagePagerAdapter extends FragmentPagerAdapter {
        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Both methods read fragList, so the page count equals the number of URLs passed in.
            return fragList.size();
        }

        @Override
        public Fragment getItem(int position) {

            return fragList.get(position);
        }

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new UnusedPresenter();
        mPresenter.attachView(this);
        // If the extras lack "clickedIndex", currentPage keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                imageList = bundle.getStringArrayList("images");
            }
            if (bundle.containsKey("clickedIndex")) {
                currentPage = bundle.getInt("clickedIndex");
            }
        }
        init();
    }



    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        //返回
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        // Calls onDestroy directly on each fragment, before super.onDestroy.
        if(fragList.size()>0){
            for(Fragment fragment:fragList){
                fragment.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_images_view_show;
    }
}
