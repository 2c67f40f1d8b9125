/*
 * Declares GeoSearchConstants, an empty class with no fields or methods.
 */
package com.yx.talk.geosearch;

public class GeoSearchConstants {
}
