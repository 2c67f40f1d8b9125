/*
 * Holds process-wide mutable settings in static fields; mode is read by KeyboardEventListener and
 * EmojiTextUtils.
 */
package app.emoji.config;

import app.emoji.loader.FileUtils;

import app.emoji.loader.ImageLoader;

public class SdkConfig2 {
    public static volatile int pageCount;
    public static volatile int pageIndex;

    public static volatile String mode = "bqmm_im";
    /**
     * Starts at 10 and is replaced in EmojiSdk.initSdk by 8dp converted to pixels.
     */
    public static int emojiSize = 10;
    public static final String tag = FileUtils.getClassTag(ImageLoader.class);

}
