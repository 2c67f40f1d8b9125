// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.XPopupImageLoader): loads the pictures of an image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Returns the picture as a file, for saving; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
