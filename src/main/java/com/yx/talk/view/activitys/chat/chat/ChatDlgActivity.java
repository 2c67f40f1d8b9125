/*
 * Shows a chat as a bottom sheet over a dimmed backdrop that the user can drag up to full screen
 * or down to dismiss. init sizes the sheet (the inherited relative container), the tap area above
 * it (view_top) and the filler below it (view_bottom) from the screen, status-bar and
 * navigation-bar heights. It then slides the sheet in and installs a drag listener. On release,
 * that listener picks one of three animators by comparing finger travel with 50dp. A global layout
 * listener keeps view_bottom as tall as the part of the screen hidden from the visible window,
 * such as by the soft keyboard.
 */
package com.yx.talk.view.activitys.chat.chat;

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
import com.kwad.sdk.R;

public class ChatDlgActivity extends ChatActivity implements  ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * All sizes are in pixels; peekHeight is 70% of screenHeight, and visibleHeight caches the
     * last visible-frame height so onGlobalLayout only reacts to changes.
     */
    private int screenHeight,statusBarHeight,peekHeight,bottomBarHeight,visibleHeight;
    private View view_top,view_bottom,view_background,top_line,view_1;
    private ViewGroup ctl_container;
    private RelativeLayout titleRl;
    /**
     * downY and downRawY hold -1000 as a marker for "no gesture start recorded"; moveY is the
     * per-event offset in view coordinates, and upY is the raw travel at release.
     */
    private float downY,moveY,downRawY,upY;
    private View.OnTouchListener relativeTouchListener;
    @Override
    protected void init() {
        // These inherited flags are assigned before super.init() runs, so they are already set
        // while the base initialisation executes.
        isGroupAssistant=false;
        isBottomSheet=true;
        // Defaults to 0 when the extra is absent.
        unReadNumber=getIntent().getIntExtra("unReadNumber",0);
        super.init();
        ctl_container = (ViewGroup)findViewById(R.id.ctl_container);
        view_background = findViewById(R.id.view_background);
        view_top = findViewById(R.id.view_top);
        view_bottom = findViewById(R.id.view_bottom);
        top_line=  findViewById(R.id.top_line);
        titleRl= (RelativeLayout) findViewById(R.id.rl_title);
        view_1= findViewById(R.id.view_1);
        // Tapping the area above the sheet slides it out, and the activity finishes once that
        // animation ends.
        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endWindowAnimator();
            }
        });
        titleRl.setBackground(null);
        //测量屏幕的高度
        screenHeight =  DensityUtils2.getScreenHeight();
        //测量状态栏的高度
        statusBarHeight =  DensityUtils2.getStatusBarHeight(getApplicationContext());
        //测量底部导航栏的高度
        bottomBarHeight =  DensityUtils2.getNavigationBarHeight(getApplicationContext());
        //初始化底部高度展开为屏幕的70%
        peekHeight = (int) (screenHeight*0.7);
        Window window = this.getWindow();
        if(window!=null){
            // On Lollipop and later, clearing the translucent flag and drawing system bar
            // backgrounds lets the status bar color set in setUIState take effect.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // The window fills the screen so the sheet can be translated anywhere within the full
            // height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        }
        ViewGroup.LayoutParams params = relative.getLayoutParams();
        // Sheet height is the peek plus the status bar, e.g. a 2000px screen with a 60px status
        // bar gives a 1400px peek and a 1460px sheet.
        params.height = peekHeight+statusBarHeight;
        relative.setLayoutParams(params);
        ViewGroup.LayoutParams bottomParams = view_bottom.getLayoutParams();
        // view_bottom starts empty and is grown only by onGlobalLayout.
        bottomParams.height = 0;
        view_bottom.setLayoutParams(bottomParams);
        ViewGroup.LayoutParams params2 = view_top.getLayoutParams();
        // view_top fills the space above the peek, e.g. 2000 - 1400 = 600px.
        params2.height = screenHeight-peekHeight;
        view_top.setLayoutParams(params2);

        // Fires on every layout pass of the container, including keyboard show and hide.
        ctl_container.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // State 0 is the bottom-sheet look, applied before the slide-in starts.
        setUIState(0);
        startWindowAnimator();


        // Installed last because the listener reads peekHeight and statusBarHeight, which are set
        // above.
        setTouchEvent();
    }
    /**
     * State 0 styles the sheet: grey status bar, back and right buttons hidden, grey message list.
     * Any other value styles full screen: back and right shown, view_top and status bar white.
     * Both states hide tbbv and restyle relative.
     */
    private void setUIState(int state) {
        if(state==0){
            StatusBarCompat.setStatusBarColor(ChatDlgActivity.this,getResources().getColor(R.color.grey_7));
            preVBack.setVisibility(View.GONE);
            top_line.setVisibility(View.GONE);
            pullList.setBackgroundColor(Color.WHITE);
            myList.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_grey_f1));
            right.setVisibility(View.GONE);
            // Two levels above the container; when that is a FitWindowsLinearLayout, its first
            // child is hidden in both states.
            ViewParent parent= ctl_container.getParent().getParent();
            if(parent instanceof FitWindowsLinearLayout){
                FitWindowsLinearLayout linearLayout= (FitWindowsLinearLayout) parent;
                linearLayout.getChildAt(0).setVisibility(View.GONE);
            }
            relative.setBackgroundResource(R.drawable.shape_input_bg);
            tbbv.setVisibility(View.GONE);
        }else{
            preVBack.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.GONE);
            pullList.setBackgroundColor(Color.WHITE);
            view_top.setBackgroundColor(Color.WHITE);

            right.setVisibility(View.VISIBLE);
            ViewParent parent= ctl_container.getParent().getParent();
            if(parent instanceof FitWindowsLinearLayout){
                FitWindowsLinearLayout linearLayout= (FitWindowsLinearLayout) parent;
                linearLayout.getChildAt(0).setVisibility(View.GONE);
            }
            relative.setBackgroundResource(R.drawable.shape_input_bg);
            tbbv.setVisibility(View.GONE);
            StatusBarCompat.setStatusBarColor(ChatDlgActivity.this,getResources().getColor(R.color.white));
        }


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_dlg;
    }
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        ctl_container.getWindowVisibleDisplayFrame(r);
        int heightDifference = 0;
        //如果两次高度不一致
        if (visibleHeight != (r.bottom - r.top)) {
            //将当前的底部可见高度 作为新数据 保存
            this.visibleHeight = (r.bottom - r.top);
            heightDifference=screenHeight-visibleHeight;
            String aaa = "onGlobalLayout: "+heightDifference;
            boolean isKeyboardShowing = (heightDifference > (screenHeight/4));
            ViewGroup.LayoutParams params2 = view_bottom.getLayoutParams();
            params2.height = heightDifference;
            view_bottom.setLayoutParams(params2);
        }
    }
    /**
     * Builds the drag handler once and keeps it in a field so sendTouchEvent can feed it events
     * too.
     */
    private void setTouchEvent() {
        // The -1000 marker makes the first MOVE record the start point when no DOWN was delivered
        // to this listener.
        downY = -1000;
        downRawY = -1000;
        relativeTouchListener=new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    downY=event.getY();
                    downRawY= event.getRawY();
                }else if(event.getAction()==MotionEvent.ACTION_MOVE){
                    if(downY==-1000&&downRawY==-1000){
                        downY=event.getY();
                        downRawY= event.getRawY();
                    }
                    // Offset in view-local coordinates since the recorded start, reapplied to the
                    // current position on each move.
                    moveY = event.getY() - downY;
                    //上滑多少就拉伸多少高度
                    if(event.getRawY()<downRawY){
                        ViewGroup.LayoutParams params = relative.getLayoutParams();
                        params.height = (int) (peekHeight+statusBarHeight+(downRawY-event.getRawY()));
                        relative.setLayoutParams(params);
                    }
                    //改变展示框的位置
                    relative.setTranslationY(relative.getY()+moveY);
                    // view_top moves by the same offset so the tap-to-dismiss area stays attached
                    // to the sheet.
                    view_top.setTranslationY(view_top.getY()+moveY);
                }else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
                    // Negative upY means the finger moved up. Beyond 50dp up expands, beyond 50dp
                    // down dismisses, and anything shorter snaps back. Only the snap-back branch
                    // resets the start markers.
                    upY = event.getRawY()-downRawY;
                    if( upY < (-DensityUtils2.dpToPxSystem(50))) {//向上滑动超过50DP
                        fullScreenWindowAnimator();
                    }else if(upY > (DensityUtils2.dpToPxSystem(50))) {//向下滑动超过50DP
                        endWindowAnimator();
                    }else {//滑动距离不足50DP
                        reStoreWindowAnimator();
                        //重置滑动状态
                        downRawY = -1000;
                        downY = -1000;
                    }
                }
                // Always consumes the event, so relative keeps receiving the rest of the gesture.
                return true;
            }
        };
        relative.setOnTouchListener(relativeTouchListener);
    }

    /**
     * Slides the sheet from just below the screen to its peek position (screenHeight - peekHeight)
     * while the backdrop fades to 0.6 alpha, both over 200ms.
     */
    private void startWindowAnimator() {
        ObjectAnimator.ofFloat(relative,"translationY",screenHeight,screenHeight-peekHeight)
                .setDuration(200)
                .start();
        //背景透明动画
        ObjectAnimator.ofFloat(view_background,"alpha",0,0.6f)
                .setDuration(200)
                .start();
    }
    /**
     * Returns the sheet to its peek top. If the sheet sits above that top, the animated
     * translation of view_1 drives the sheet: its height shrinks and its translation grows by the
     * same amount, keeping the bottom edge fixed. For example, with y 400 and a peek top of 600,
     * the distance is 200, the height goes 1660 to 1460 and the translation 400 to 600. Otherwise
     * the sheet is simply translated back.
     */
    private void reStoreWindowAnimator() {
        float currentTransY = relative.getY();
        float moveDistance = 0;
        int endTransY = screenHeight - peekHeight;
        if (currentTransY < endTransY) {
            moveDistance = screenHeight - peekHeight - relative.getY();
            int startHeight = relative.getMeasuredHeight();
            float startTransY = relative.getY();
            ObjectAnimator transAnimator = ObjectAnimator.ofFloat(view_1, "translationY", 0, moveDistance)
                    .setDuration(200);
            transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = relative.getLayoutParams();
                    float curTransition =(float) animation.getAnimatedValue();
                    // Height and translation use the same animated value, so their sum stays
                    // constant through the animation.
                    params.height = (int) (startHeight - curTransition);
                    relative.setLayoutParams(params);
                    relative.setTranslationY(startTransY+curTransition );
                }
            });
            transAnimator.start();
        } else {
            ObjectAnimator.ofFloat(relative, "translationY", relative.getY(), screenHeight - peekHeight)
                    .setDuration(200)
                    .start();
        }
        // view_top snaps back almost immediately, over 10ms.
        ObjectAnimator.ofFloat(view_top, "translationY", view_top.getY(),0)
                .setDuration(10)
                .start();
    }
    /**
     * Moves the sheet top to just below the status bar while growing its height by the distance
     * travelled, so the bottom edge stays put. On end, the height is set to the full screen,
     * isBottomSheet becomes false, and tblist is cleared before loadIMmessage is called.
     */
    private void fullScreenWindowAnimator() {

        int startHeight = this.relative.getMeasuredHeight();
        final float startTransY = this.relative.getY();
        float endTransY = statusBarHeight;
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(relative, "translationY", this.relative.getY(), endTransY)
                .setDuration(200);
        transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = relative.getLayoutParams();
                float curTransY =  (float)animation.getAnimatedValue();
                // E.g. startHeight 1760, startTransY 300 and a 60px status bar end at 1760 + 240 =
                // 2000px.
                params.height = (int) (startHeight + (startTransY - curTransY));
                relative.setLayoutParams(params);
            }
        });
        transAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams params = relative.getLayoutParams();
                params.height = screenHeight;
                relative.setLayoutParams(params);
                view_top.setTranslationY(0);
                isBottomSheet = false;
                tblist.clear();
                loadIMmessage();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transAnimator.start();
        // These run right after start(), while the move is still animating; removing the listener
        // stops drags on relative from resizing the expanded sheet.
        setUIState(1);
        relative.setOnTouchListener(null);
    }

    /**
     * Slides the sheet below the screen and fades the backdrop from 0.6 to 0 over 200ms; the
     * activity finishes when the slide ends.
     */
    private void endWindowAnimator() {
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(relative, "translationY", relative.getY(), screenHeight)
                .setDuration(200);
        transAnimator.addListener(new Animator.AnimatorListener() {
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
        transAnimator.start();
        //背景透明动画
        ObjectAnimator.ofFloat(view_background, "alpha", 0.6f,0)
                .setDuration(200)
                .start();
    }

    @Override
    protected void sendTouchEvent(View v, MotionEvent event) {
        if(relativeTouchListener!=null){
            relativeTouchListener.onTouch(v,event);
        }

    }
}
