/*
 * Shows the group chat as a bottom sheet that can be dragged into a full-screen chat, built on top
 * of ChatGroupActivity. init sizes the panel `relative` to 70% of the screen plus the status bar
 * height. It then slides the panel up from the bottom while a background view fades in. A touch
 * listener on the panel follows the finger; touches from the base class arrive through
 * sendTouchEvent. On release the panel expands to full screen, slides out and finishes, or snaps
 * back, depending on a 50dp threshold. A global layout listener grows view_bottom by the part of
 * the screen outside the visible window frame, and setUIState switches between the sheet look and
 * the full-screen look.
 */
package com.yx.talk.view.activitys.chat.group;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.FitWindowsLinearLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.base.baselib.utils.DensityUtils2;
import com.githang.statusbar.StatusBarCompat;

import com.yx.talk.R;

/**
 * 聊天详情2
 */

public class ChatGroupDlgActivity extends ChatGroupActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private RelativeLayout titleRl;
    private View ctl_container;
    private View view_background;
    private View view_top;
    private View view_bottom;
    private View top_line;
    private View view_1;
    /**
     * downY and downRawY hold -1000 as a marker meaning no press has been recorded. setTouchEvent
     * sets the marker, and the snap-back branch sets it again.
     */
    private float downY;
    private float downRawY;
    private float moveY;
    private float upY;
    private int screenHeight;
    private int statusBarHeight;
    private int bottomBarHeight;
    /**
     * Resting visible height of the sheet, 70% of screenHeight. For a 2000px screen it is 1400, so
     * the panel rests with its top at y 600.
     */
    private int peekHeight;
    /**
     * Height of the last window frame handled by onGlobalLayout, used to skip layout passes that
     * did not change it.
     */
    private int visibleHeight;
    /**
     * Stays null until setTouchEvent runs. sendTouchEvent checks it before forwarding events.
     */
    private View.OnTouchListener relativeTouchListener;

    /**
     * 消息页需要显示在底部
     */
    @Override
    protected void init() {
        // Both values are set before super.init runs, so the base initialisation already sees the
        // bottom-sheet flag and the unread count, which defaults to 0.
        isBottomSheet = true;
        unReadNumber = getIntent().getIntExtra("unReadNumber", 0);
        super.init();

        ctl_container = findViewById(R.id.ctl_container);
        view_background = findViewById(R.id.view_background);
        view_top = findViewById(R.id.view_top);
        view_bottom = findViewById(R.id.view_bottom);
        top_line = findViewById(R.id.top_line);
        titleRl = findViewById(R.id.rl_title);
        view_1 = findViewById(R.id.view_1);
        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endWindowAnimator();
            }
        });
        titleRl.setBackground(null);

        // All later geometry uses these measurements: the panel height, the top spacer, the
        // animation start and end points, and the full-screen target.
        screenHeight = DensityUtils2.getScreenHeight();
        statusBarHeight = DensityUtils2.getStatusBarHeight(getApplicationContext());
        bottomBarHeight = DensityUtils2.getNavigationBarHeight(getApplicationContext());
        peekHeight = (int) (screenHeight * 0.7);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // On Lollipop and later the status bar stops being translucent, and the window draws
            // its own system bar background, so StatusBarCompat can color it in setUIState.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        ViewGroup.LayoutParams layoutParams = relative.getLayoutParams();
        // Panel height covers the peek area plus the status bar. With a 2000px screen and a 60px
        // status bar this gives 1400 + 60 = 1460.
        layoutParams.height = peekHeight + statusBarHeight;
        relative.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams bottomLayoutParams = view_bottom.getLayoutParams();
        // view_bottom starts collapsed; onGlobalLayout gives it height later.
        bottomLayoutParams.height = 0;
        view_bottom.setLayoutParams(bottomLayoutParams);
        ViewGroup.LayoutParams topLayoutParams = view_top.getLayoutParams();
        // view_top fills the space above the resting sheet, for example 2000 - 1400 = 600px. Its
        // click handler dismisses the sheet.
        topLayoutParams.height = screenHeight - peekHeight;
        view_top.setLayoutParams(topLayoutParams);

        // Registered before the entry animation, so keyboard-driven frame changes are tracked from
        // the start.
        ctl_container.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The sheet styling is applied first, then the slide-in starts, and the drag listener is
        // installed last.
        setUIState(0);
        startWindowAnimator();
        setTouchEvent();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_group_dlg;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        ctl_container.getWindowVisibleDisplayFrame(rect);
        if (visibleHeight == (rect.bottom - rect.top)) {
            return;
        }
        visibleHeight = rect.bottom - rect.top;
        int heightDifference = screenHeight - visibleHeight;

        String log = "onGlobalLayout: " + heightDifference;

        int statusBarHeight = screenHeight / 4;

        ViewGroup.LayoutParams bottomLayoutParams = view_bottom.getLayoutParams();
        bottomLayoutParams.height = heightDifference;
        view_bottom.setLayoutParams(bottomLayoutParams);
    }

    /**
     * Drag handling for the panel. On ACTION_DOWN it records the start point, on ACTION_MOVE it
     * follows the finger, and on ACTION_UP or ACTION_CANCEL it picks one of three animations by
     * total raw distance.
     */
    private void setTouchEvent() {
        downY = -1000;
        downRawY = -1000;
        relativeTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                    downRawY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A move that arrives without a recorded press, such as a forwarded event,
                    // becomes the start point itself, so the first delta is zero.
                    if (downY == -1000 && downRawY == -1000) {
                        downY = event.getY();
                        downRawY = event.getRawY();
                    }
                    moveY = event.getY() - downY;
                    // When the finger is above the press point, the panel grows by that distance
                    // so its bottom stays covered. Example: press at raw 1000 and move to 900 give
                    // height peekHeight + statusBarHeight + 100.
                    if (event.getRawY() < downRawY) {
                        ViewGroup.LayoutParams layoutParams = relative.getLayoutParams();
                        layoutParams.height = (int) (peekHeight + statusBarHeight + (downRawY - event.getRawY()));
                        relative.setLayoutParams(layoutParams);
                    }

                    // The panel and view_top both get a translation equal to their current
                    // on-screen y plus moveY, so they move together.
                    relative.setTranslationY(relative.getY() + moveY);
                    view_top.setTranslationY(view_top.getY() + moveY);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Total vertical travel in screen coordinates since the press; negative values
                    // mean upward.
                    upY = event.getRawY() - downRawY;
                    // The threshold is 50dp converted to pixels, which is 150px at density 3. A
                    // release at -200 expands the panel, one at +200 dismisses it, and anything
                    // between snaps back.
                    if (upY < -DensityUtils2.dpToPxSystem(50)) {
                        fullScreenWindowAnimator();
                    } else if (upY > DensityUtils2.dpToPxSystem(50)) {
                        endWindowAnimator();
                    } else {
                        reStoreWindowAnimator();
                        // The press marker is reset only here. The other two branches either
                        // remove the listener or finish the activity.
                        downRawY = -1000;
                        downY = -1000;
                    }
                }
                // Every event is consumed, so the panel's children do not receive these touches
                // through this listener.
                return true;
            }
        };
        relative.setOnTouchListener(relativeTouchListener);
    }

    /**
     * 向上滑动的动画-------满屏幕化
     */
    private void fullScreenWindowAnimator() {
        // Height and y are captured once at the start, so each frame computes height from fixed
        // starting values and not from values already changed by earlier frames.
        final int relativeHeight = relative.getMeasuredHeight();
        final float relativeY = relative.getY();
        // Slides the panel up to statusBarHeight over 200ms. The update listener grows the height
        // by the distance moved, so the bottom edge stays put. Example: start y 600 and height
        // 1460; at value 60 the height becomes 1460 + 540 = 2000.
        ObjectAnimator animator = ObjectAnimator.ofFloat(relative, "translationY", relative.getY(), statusBarHeight).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float params = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = relative.getLayoutParams();
                layoutParams.height = (int) (relativeHeight + (relativeY - params));
                relative.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams layoutParams = relative.getLayoutParams();
                // At the end the panel is set to exactly screenHeight, and view_top's drag offset
                // is cleared.
                layoutParams.height = screenHeight;
                relative.setLayoutParams(layoutParams);
                view_top.setTranslationY(0);

                // Leaving bottom-sheet mode clears the loaded messages and asks for them again
                // through loadmoreMessage.
                isBottomSheet = false;

                tblist.clear();
                loadmoreMessage();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();

        // The full-screen styling and the removal of the drag listener take effect as soon as the
        // animation starts, not when it ends.
        setUIState(1);
        relative.setOnTouchListener(null);
    }

    /**
     * 向下滑动的动画-----退出Activity
     */
    private void endWindowAnimator() {
        // Slides the panel below the screen in 200ms and finishes the activity when the slide
        // completes. Both the view_top tap and a downward drag past 50dp lead here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(relative, "translationY", relative.getY(), screenHeight).setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        animator.start();

        // The background fades from the 0.6 alpha set in startWindowAnimator to 0 over the same
        // 200ms as the slide.
        ObjectAnimator.ofFloat(view_background, "alpha", 0.6f, 0.0f).setDuration(200).start();
    }

    /**
     * 回弹向下的动画
     */
    private void reStoreWindowAnimator() {
        // Two cases, split on whether the panel sits above its resting top at screenHeight -
        // peekHeight. If it is above, it must shrink as it moves down. If it is at or below, only
        // its translation returns to the resting point.
        if (relative.getY() < screenHeight - peekHeight) {

            // Example: screen 2000 and peek 1400 give a rest position of 600. A panel at y 500
            // gives dif 100, so over 200ms the height drops by 100 while the translation goes from
            // 500 to 600.
            float dif = screenHeight - peekHeight - relative.getY();
            final int relativeHeight = relative.getMeasuredHeight();
            final float relativeY = relative.getY();


            // view_1's translationY is animated from 0 to dif, and each frame's value also drives
            // the panel's height and translation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view_1, "translationY", 0, dif).setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float params = (Float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = relative.getLayoutParams();
                    layoutParams.height = (int) (relativeHeight - params);
                    relative.setLayoutParams(layoutParams);
                    relative.setTranslationY(relativeY + params);
                }
            });

            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(relative, "translationY", relative.getY(), screenHeight - peekHeight).setDuration(200);
            animator.start();
        }
        // view_top returns to its unshifted position almost at once, over 10ms.
        ObjectAnimator viewTopAnimator = ObjectAnimator.ofFloat(view_top, "translationY", view_top.getY(), 0).setDuration(10);
        viewTopAnimator.start();
    }

    /**
     * 开始的动画
     */
    private void startWindowAnimator() {
        // Entry animation: the panel moves from just below the screen to its resting top at
        // screenHeight - peekHeight while the background fades from 0 to 0.6 alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(relative, "translationY", screenHeight, screenHeight - peekHeight).setDuration(200);
        animator.start();

        ObjectAnimator.ofFloat(view_background, "alpha", 0.0f, 0.6f).setDuration(200).start();
    }

    /**
     * 布局UI
     */
    private void setUIState(int tag) {
        if (tag == 0) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent));

            preVBack.setVisibility(View.GONE);
            top_line.setVisibility(View.GONE);
            pullList.setBackgroundColor(Color.WHITE);
            myList.setBackgroundColor(ContextCompat.getColor(this, R.color.chat_backgroud));
            right.setVisibility(View.GONE);
            ViewParent ll = ctl_container.getParent().getParent();
            if (ll instanceof FitWindowsLinearLayout) {
                ((FitWindowsLinearLayout) ll).getChildAt(0).setVisibility(View.GONE);
            }
            relative.setBackgroundResource(R.drawable.style_chat_bottom_sheet_dlg_top);
            tbbv.setVisibility(View.GONE);
        } else {
            preVBack.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.GONE);
            pullList.setBackgroundColor(Color.WHITE);
            view_top.setBackgroundColor(Color.WHITE);
            right.setVisibility(View.VISIBLE);
            ViewParent ll = ctl_container.getParent().getParent();
            if (ll instanceof FitWindowsLinearLayout) {
                ((FitWindowsLinearLayout) ll).getChildAt(0).setVisibility(View.GONE);
            }
            relative.setBackgroundResource(R.drawable.style_chat_bottom_sheet_dlg_top);
            tbbv.setVisibility(View.GONE);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.kwad.sdk.R.color.white));
        }
    }

    @Override
    protected void sendTouchEvent(View v, MotionEvent event) {
        if (relativeTouchListener != null) {
            relativeTouchListener.onTouch(v, event);
        }
    }
}
