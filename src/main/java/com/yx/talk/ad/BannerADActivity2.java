/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.yx.talk.ad;

public class BannerADActivity2 {
}
