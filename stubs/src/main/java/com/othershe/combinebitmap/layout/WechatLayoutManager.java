// Stand-in for CombineBitmap (com.othershe:combinebitmap) WechatLayoutManager: the group-avatar
// grid (1 tile, 2x2 up to four, 3x3 up to nine), the short row on top and centred.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int sub = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * sub - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            int left = (size - inRow * sub - (inRow - 1) * gap) / 2;
            for (int c = 0; c < inRow; c++, index++) {
                Bitmap b = bitmaps[index];
                if (b != null) {
                    int x = left + c * (sub + gap), y = top + row * (sub + gap);
                    canvas.drawBitmap(b, null, new Rect(x, y, x + sub, y + sub), null);
                }
            }
        }
        return result;
    }
}
