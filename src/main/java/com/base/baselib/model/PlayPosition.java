package com.base.baselib.model;

/**
 * Position handed from a video list to the player screen it starts.
 */
public class PlayPosition {
    public static int position;
}
