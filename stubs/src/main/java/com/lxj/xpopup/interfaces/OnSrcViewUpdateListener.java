// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.OnSrcViewUpdateListener): told when the image viewer's page changes.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
