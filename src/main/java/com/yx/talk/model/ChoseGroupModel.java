package com.yx.talk.model;

/**
 * Empty class with no fields or methods, so instances carry no state.
 */
public class ChoseGroupModel {
}
