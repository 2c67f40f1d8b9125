// Stand-in for XPopup 1.x (com.lxj.xpopup.core.BasePopupView): a FrameLayout that inflates the
// subclass's getImplLayoutId() once, calls onCreate(), and is shown in a plain Dialog window placed
// by getGravity()/window sizes of the subclass (centre, bottom, side, under a view). The content
// stands on a white background where its layout sets none, as the library's light theme draws it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's own content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Width of the popup window in px; 0 wraps the content. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the popup window in px; 0 wraps the content. */
    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the window sits on the screen. */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /** Adds the inflated content to this view; subclasses may wrap it. */
    protected void addInnerContent(View content) {
        addView(lightBackground(content));
    }

    /** XPopup draws a popup's content on its light (white) background where the layout sets none. */
    protected static View lightBackground(View content) {
        if (content.getBackground() == null) {
            content.setBackgroundColor(Color.WHITE);
        }
        return content;
    }

    /** Lets subclasses place the window (offsets, sizes) before it shows. */
    protected void onPlaceWindow(WindowManager.LayoutParams params) {
    }

    public View getPopupImplView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    protected PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    public BasePopupView show() {
        final PopupInfo info = info();
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                addInnerContent(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
            }
            onCreate();
            if (info.xPopupCallback != null) {
                info.xPopupCallback.onCreated();
            }
        }
        if (showing) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    showing = false;
                    BasePopupView.this.onDismiss();
                    if (popupInfo != null && popupInfo.xPopupCallback != null) {
                        popupInfo.xPopupCallback.onDismiss();
                    }
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                            && popupInfo != null && popupInfo.xPopupCallback != null
                            && popupInfo.xPopupCallback.onBackPressed();
                }
            });
        }
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.width = size(getPopupWidth(), getMaxWidth());
            params.height = size(getPopupHeight(), getMaxHeight());
            if (Boolean.FALSE.equals(info.hasShadowBg)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                params.dimAmount = 0.5f;
            }
            // Only NoAnimation is acted on, by clearing the window animation; any other
            // PopupAnimation value leaves the dialog's default animation, whereas XPopup plays the
            // chosen animation.
            if (info.popupAnimation == PopupAnimation.NoAnimation) {
                params.windowAnimations = 0;
            }
            onPlaceWindow(params);
            window.setAttributes(params);
            int soft = Boolean.FALSE.equals(info.moveUpToKeyboard)
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            if (Boolean.TRUE.equals(info.autoOpenSoftInput)) {
                soft |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
            }
            window.setSoftInputMode(soft);
        }
        if (info.xPopupCallback != null) {
            info.xPopupCallback.beforeShow();
        }
        dialog.show();
        showing = true;
        if (Boolean.TRUE.equals(info.autoOpenSoftInput)) {
            EditText input = findFirstEditText(this);
            if (input != null) {
                input.requestFocus();
            }
        }
        onShow();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onShow();
        }
        return this;
    }

    private static int size(int wanted, int max) {
        if (wanted > 0) {
            return max > 0 ? Math.min(wanted, max) : wanted;
        }
        return wanted == ViewGroup.LayoutParams.MATCH_PARENT ? wanted : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void dismiss() {
        if (dialog != null && showing) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }
}
