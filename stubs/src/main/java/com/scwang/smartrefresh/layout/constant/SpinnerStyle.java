// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle):
// how a header or footer moves while the content is dragged.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
