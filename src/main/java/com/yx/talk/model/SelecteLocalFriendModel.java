/*
 * Implements SelecteLocalFriendContract.Model with no members, fields or behavior of its own.
 */
package com.yx.talk.model;

import com.yx.talk.contract.SelecteLocalFriendContract;

public class SelecteLocalFriendModel implements SelecteLocalFriendContract.Model {
}
