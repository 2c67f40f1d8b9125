package com.base.baselib.model;

/**
 * Position handed from a video list to the player screen it starts.
 */
public class PlayState {
    public static int position;
    public static int selectedIndex;
}
