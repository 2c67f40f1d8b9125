/*
 * Empty model type that satisfies FriendContract.Model and declares no members.
 */
package com.yx.talk.model;

import com.yx.talk.contract.FriendContract;

public class FriendModel implements FriendContract.Model {
}
