// Stand-in for XPopup 1.x (com.lxj.xpopup.enums.PopupPosition): the side a drawer or attached popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
