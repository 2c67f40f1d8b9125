/*
 * Declares an empty public class with no members beyond the default constructor.
 */
package com.base.baselib.utils;

public class EmptyHelper {

}
