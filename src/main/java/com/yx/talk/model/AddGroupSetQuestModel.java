package com.yx.talk.model;

/**
 * Has no members and holds no state.
 */
public class AddGroupSetQuestModel {
}
