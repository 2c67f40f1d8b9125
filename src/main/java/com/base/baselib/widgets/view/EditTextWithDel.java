/*
 * Keeps the right compound drawable in step with focus and content: a focus listener and a text
 * watcher both call updateIcon. A release on the right-end strip while the icon shows clears the
 * text. The icon comes from the layout's right drawable, else a system drawable, and is captured
 * once at construction.
 */
package com.base.baselib.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the icon
 * empties the field. The icon is the drawableRight set in the layout, else the system one.
 */
public class EditTextWithDel extends AppCompatEditText {
    /**
     * updateIcon swaps this drawable in and out of the right slot, so it replaces whatever else is
     * later put in that slot.
     */
    private Drawable deleteIcon;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        deleteIcon = getCompoundDrawables()[2];
        if (deleteIcon == null) {
            deleteIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without these the icon would be
        // drawn at zero size.
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        // Replaces any earlier focus listener. A listener set later by a caller replaces this one
        // and stops the icon following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A new view has no focus, so this first call removes the layout's right drawable until
        // the field is focused with text.
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Keeps the left, top and bottom drawables as they are.
        setCompoundDrawables(d[0], d[1], show ? deleteIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone runs from the icon's left edge to the view's right edge, padding
            // included. With width 600, right padding 20 and a 48px icon, x must be at least 532.
            int iconLeft = getWidth() - getPaddingRight() - deleteIcon.getBounds().width();
            if (event.getX() >= iconLeft) {
                setText("");
                // Consuming the release keeps the base class from also treating it as a tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
