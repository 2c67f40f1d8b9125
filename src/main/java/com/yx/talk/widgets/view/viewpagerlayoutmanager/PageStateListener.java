/*
 * Callbacks from a paging layout manager as pages are first laid out, released, selected and
 * dragged; isNext tells the scroll direction.
 */
package com.yx.talk.widgets.view.viewpagerlayoutmanager;

/**
 * ViewPagerLayoutManager 的翻页回调。
 */
public interface PageStateListener {
    void onLayoutCompleted();

    /** 一页被划出屏幕；isNext 为向下翻。 */
    void onPageReleased(boolean isNext, int position);

    void onPageSelected(int position);

    /** 手指拖动中所在的页，以及翻页（拖动或代码滚动）停下时所在的页。 */
    void onPageScrolled(int position, boolean isNext);
}
