package com.base.baselib.constant;

/**
 * App-wide constants.
 */
public class Constant {
    /** Pixel size head images are decoded at. */
    public static final int HEAD_IMG_SIZE = 200;
}
