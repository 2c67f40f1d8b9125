/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.base.baselib.entry;

public class UpdateProfileEntivity {


}
