/*
 * Empty model type that satisfies AddGroupSetQuestContract.Model with no members.
 */
package com.yx.talk.model;

import com.yx.talk.contract.AddGroupSetQuestContract;

public class AddGroupSetQuestModel implements AddGroupSetQuestContract.Model {
}
