package com.yx.talk.model;

/**
 * Empty class with no members, so it holds no state.
 */
public class FriendModel {
}
