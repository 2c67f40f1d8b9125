package com.yx.talk.widgets.widget;

/**
 * 聊天底部“更多”面板（ChatBottomViews 等）的按钮回调所在的类型；id 为各面板的 FROM_* 常量。
 */
public class HeadIconSelectorView {
    public interface HeadIconClickListener {
        void onHeadIconClick(int id);
    }
}
