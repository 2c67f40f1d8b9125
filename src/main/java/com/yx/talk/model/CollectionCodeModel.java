package com.yx.talk.model;

/**
 * Empty class with no members. Instantiating it has no effect.
 */
public class CollectionCodeModel {
}
