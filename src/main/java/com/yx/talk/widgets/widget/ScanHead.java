/*
 * Pull-down header for a SmartRefreshLayout that shows a hint line and an arrow image on a colored
 * strip, turning both when the pull crosses the release point. The refresh layout calls
 * onStateChanged: None and PullDownToRefresh give the pull hint and down animation, and
 * ReleaseToRefresh gives the release hint and up animation. Both animations are loaded once in the
 * constructor and restarted on every change. The remaining RefreshHeader callbacks do nothing
 * here, apart from onFinish requesting a 100 ms pause before the header springs back.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class ScanHead extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private ImageView imageView;

    public ScanHead(Context context) {
        this(context, null);
    }

    public ScanHead(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.color_F15454));
        // Inflating without a parent drops the layout root's params, so addView applies vertical
        // LinearLayout defaults, full width and wrapped height, and must come after
        // setOrientation.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, null, false);
        mHeaderText = (TextView) inflate.findViewById(R.id.tv_pull_to_refresh_header_hint_textview);
        imageView = inflate.findViewById(R.id.xiaoshitou);
        addView(inflate);
        // The header never measures shorter than the value DensityUtils2.dp2px(60) returns.
        setMinimumHeight(DensityUtils2.dp2px(60));
        downAnimation = AnimationUtils.loadAnimation(context, R.anim.arrow_to_down);
        upAnimation = AnimationUtils.loadAnimation(context, R.anim.arrow_to_up);
        // fillAfter leaves the arrow at the final frame, so it keeps pointing the new way until
        // the state changes again.
        downAnimation.setFillAfter(true);
        upAnimation.setFillAfter(true);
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
        // success is not read, so every outcome waits the same 100 ms.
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
        // None joins the pull branch so the text and arrow reset after the header has sprung back;
        // other states leave the last text and pose unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉开启扫一扫");
                animateToDown();
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("松手开启扫一扫");
                animateToUp();
                break;
            default:
                break;
        }
    }

    /**
     * Set once in the constructor; state changes restart these same objects on imageView rather
     * than creating new ones.
     */
    private Animation downAnimation;
    private Animation upAnimation;

    private void animateToDown() {
        imageView.startAnimation(downAnimation);
    }

    private void animateToUp() {
        imageView.startAnimation(upAnimation);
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
