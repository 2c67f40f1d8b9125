// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.XPopupCallback): hears a popup's life.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true when the back press is handled here and the popup stays. */
    boolean onBackPressed();
}
