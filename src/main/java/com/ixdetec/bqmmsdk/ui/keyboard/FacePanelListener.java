package com.ixdetec.bqmmsdk.ui.keyboard;

import app.emoji.model.EmojiPackage;

/**
 * Told when a package on the keyboard's recommendation page is tapped.
 */
public interface FacePanelListener {
    void onPackageClick(EmojiPackage emojiPackage);
}
