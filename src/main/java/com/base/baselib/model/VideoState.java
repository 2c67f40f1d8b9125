package com.base.baselib.model;

/**
 * Position handed from a video list to the player screen it starts.
 */
public class VideoState {
    public static int videoPosition;
}
