package com.base.baselib.model;

/**
 * Position handed from a video list to the player screen it starts: the same static field as
 * PlayState.position, which the player's list reads.
 */
public class PlayPosition extends PlayState {
}
