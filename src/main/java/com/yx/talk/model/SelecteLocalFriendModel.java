package com.yx.talk.model;

/**
 * Declares no fields or methods of its own.
 */
public class SelecteLocalFriendModel{
}
