// Stand-in for MagicIndicator's IPagerIndicator (buildins.commonnavigator.abs): a mark drawn behind the
// titles; it is given each title's content bounds and moves between them as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
