// Stand-in for lcw ImagePicker (com.lcw.library:imagepicker) ImageLoader: the app hands in how
// thumbnails and previews are loaded.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
