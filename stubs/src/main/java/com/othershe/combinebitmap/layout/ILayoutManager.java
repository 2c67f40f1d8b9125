// Stand-in for CombineBitmap (com.othershe:combinebitmap) ILayoutManager: draws the tiles into one bitmap.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

public interface ILayoutManager {
    Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps);
}
