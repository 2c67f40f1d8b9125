package com.yx.talk.model;

/**
 * Empty class with no fields or methods, so it holds no state.
 */
public class AlterNickSignModel {
}
