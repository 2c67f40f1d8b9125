// Stand-in for XPopup 1.x (com.lxj.xpopup.enums.PopupAnimation): how a popup enters; NoAnimation shows it at once.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom, NoAnimation
}
