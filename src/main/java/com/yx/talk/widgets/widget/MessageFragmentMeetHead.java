/*
 * Pull-down header for a SmartRefreshLayout that shows a hint line on a fixed dark background,
 * switching between a pull hint and a release hint as the refresh state changes. The constructor
 * inflates its layout, keeps references to the text and two images, and adds it as its only child;
 * onStateChanged updates the text. Most RefreshHeader callbacks are empty, getView returns the
 * header itself, and onFinish asks for a 100 ms pause before springing back.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.yx.talk.R;
import com.base.baselib.utils.DensityUtils2;

public class MessageFragmentMeetHead extends LinearLayout implements RefreshHeader {


    private ImageView bottomImg, topImg;

    private TextView mHeaderText;

    public MessageFragmentMeetHead(Context context) {
        this(context, null);
    }

    public MessageFragmentMeetHead(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        // 0xff222222 is an ARGB literal: alpha ff makes it fully opaque, and 22 in each of red,
        // green and blue gives a dark gray.
        setBackgroundColor(0xff222222);
        // Inflated with no parent, so the layout root's params are dropped and addView applies the
        // vertical LinearLayout defaults, full width and wrapped height; that relies on
        // setOrientation having run first.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_message_fragment, null, false);
        mHeaderText = inflate.findViewById(R.id.tv_pull_to_refresh_header_hint_textview);
        topImg = inflate.findViewById(R.id.top_img);
        bottomImg = inflate.findViewById(R.id.bottom_img);
        addView(inflate);
        // The header never measures shorter than the value DensityUtils2.dp2px(60) returns.
        setMinimumHeight(DensityUtils2.dp2px(60));
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // success is ignored, so both outcomes wait the same 100 ms.
        return 100;//延迟100毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None falls through to the pull hint so the text is reset once the header has sprung
        // back; states not listed leave the last text in place.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉开启碰一碰");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("松手开启碰一碰");
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }
}
