package emoji.layouts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import app.common.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Cells of the keyboard's emoji grids, built in code; the tag maps "keyboardimageview" to the id of
 * the cell's picture.
 */
public class KeyboardViewFactory {

    /** A cell of a package's keyboard page (stickers, 60 high). */
    public static View createKeyboardView(Context context) {
        return createCell(context, 60, 50);
    }

    /** A cell of the small emoji page (35 high). */
    public static View createEmojiItemView(Context context) {
        return createCell(context, 35, 28);
    }

    private static View createCell(Context context, int height, int imageSize) {
        Map<String, Integer> mHolder = new HashMap<String, Integer>();
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(height)));
        ImageView image = new ImageView(context);
        image.setId(0x1F000001);
        mHolder.put("keyboardimageview", 0x1F000001);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(imageSize), DensityUtil.dp2px(imageSize));
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        image.setScaleType(ScaleType.FIT_CENTER);
        image.setLayoutParams(imageParams);
        layout.addView(image);
        layout.setTag(mHolder);
        return layout;
    }
}
