package com.yx.talk.model;

/**
 * Declares no members; it carries no state or behaviour.
 */
public class ImageViewModel {
}
