// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): a full-screen PopupWindow whose
// mask (tinted by setBackgroundColor, default dim) holds the subclass's content view. The content is
// placed by the popup gravity, beside the anchor view when one is given, or in the screen otherwise;
// a tap on the mask dismisses. Show/dismiss animations come from the subclass overrides.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout mask;
    private final View contentView;
    private final PopupWindow window;
    private int popupGravity = Gravity.CENTER;
    private int offsetX;
    private int offsetY;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int backgroundColor = 0x8f000000;
    private boolean outSideDismiss = true;
    private boolean keepSize;
    private boolean blurBackground;
    private EditText autoShowInputView;
    private View linkedAnchor;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        mask = new FrameLayout(context);
        contentView = onCreateContentView();
        if (contentView != null) {
            contentView.setClickable(true);
            mask.addView(contentView);
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideDismiss) {
                    dismiss();
                }
            }
        });
        // The window is made focusable here, so the back key reaches PopupWindow itself, which
        // closes at once without the dismiss animation or closeWindow's reset of translation and
        // alpha; BasePopup instead routes back presses through its own dismiss().
        window = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setClippingEnabled(false);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public Animator onCreateShowAnimator() {
        return null;
    }

    public Animator onCreateDismissAnimator() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, mask, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public View getDisplayAnimateView() {
        return contentView;
    }

    /** Slides the content up from 250 px below and fades it in. */
    public Animator getDefaultSlideFromBottomAnimationSet() {
        AnimatorSet set = new AnimatorSet();
        View view = getDisplayAnimateView();
        if (view != null) {
            set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 250f, 0f).setDuration(400),
                    ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f).setDuration(375));
        }
        return set;
    }

    /** Moves the content vertically, in fractions of its own height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** With a clear mask, lets touches outside the content reach the window below. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        return this;
    }

    public BasePopupWindow setKeepSize(boolean keepSize) {
        this.keepSize = keepSize;
        return this;
    }

    /** Blur is not drawn here; the flag only keeps the plain mask. */
    public BasePopupWindow setBlurBackgroundEnable(boolean blur) {
        blurBackground = blur;
        return this;
    }

    public BasePopupWindow setClipChildren(boolean clipChildren) {
        mask.setClipChildren(clipChildren);
        return this;
    }

    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        autoShowInputView = autoShow ? editText : null;
        return this;
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        return setAdjustInputMethod(adjust, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust, int softInputMode) {
        window.setSoftInputMode(adjust ? softInputMode : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return this;
    }

    /** Ties the popup to an anchor: showPopupWindow() then places it beside that view. */
    public BasePopupWindow linkTo(View anchor) {
        linkedAnchor = anchor;
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showPopupWindow() {
        showPopupWindow(linkedAnchor);
    }

    public void showPopupWindow(View anchor) {
        if (isShowing() || contentView == null) {
            return;
        }
        View root = anchor != null ? anchor.getRootView() : decorView();
        if (root == null) {
            return;
        }
        mask.setBackgroundColor(backgroundColor);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (keepSize && contentView.getLayoutParams() != null) {
            params.height = contentView.getLayoutParams().height;
        }
        if (anchor == null) {
            params.gravity = popupGravity;
            params.leftMargin = offsetX;
            params.topMargin = offsetY;
        } else {
            int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
            int popupHeight = contentView.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT) {
                x -= popupWidth;
            } else if (horizontal == Gravity.RIGHT) {
                x += anchor.getWidth();
            } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x += (anchor.getWidth() - popupWidth) / 2;
            }
            if (vertical == Gravity.TOP) {
                y -= popupHeight;
            } else if (vertical == Gravity.BOTTOM) {
                y += anchor.getHeight();
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                y += (anchor.getHeight() - popupHeight) / 2;
            }
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.leftMargin = x + offsetX;
            params.topMargin = y + offsetY;
        }
        contentView.setLayoutParams(params);
        dismissing = false;
        window.showAtLocation(root, Gravity.LEFT | Gravity.TOP, 0, 0);
        Animation animation = onCreateShowAnimation();
        Animator animator = animation == null ? onCreateShowAnimator() : null;
        if (animation != null && getDisplayAnimateView() != null) {
            getDisplayAnimateView().startAnimation(animation);
        } else if (animator != null) {
            animator.start();
        }
        if (autoShowInputView != null) {
            final EditText input = autoShowInputView;
            input.requestFocus();
            input.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, 200);
        }
    }

    /** Plays the dismiss animation, if any, then closes the window. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        if (autoShowInputView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(autoShowInputView.getWindowToken(), 0);
            }
        }
        Animation animation = onCreateDismissAnimation();
        Animator animator = animation == null ? onCreateDismissAnimator() : null;
        View view = getDisplayAnimateView();
        if (animation != null && view != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    closeWindow();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
        } else if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    closeWindow();
                }
            });
            animator.start();
        } else {
            closeWindow();
        }
    }

    private void closeWindow() {
        dismissing = false;
        if (window.isShowing()) {
            window.dismiss();
        }
        if (contentView != null) {
            contentView.setTranslationY(0f);
            contentView.setAlpha(1f);
        }
    }

    private View decorView() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : null;
    }

    /** Whether the back key closes the popup (the window takes key focus only then). */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        window.setFocusable(backPressEnable);
        return this;
    }
}
