package com.base.baselib.constant;

/**
 * Sizes shared by the image loaders.
 */
public class Constant {

    /** Pixel edge a round head image is decoded at. */
    public static final int HEAD_IMG_SIZE = 200;
}
