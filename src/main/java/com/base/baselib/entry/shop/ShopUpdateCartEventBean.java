/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.base.baselib.entry.shop;

public class ShopUpdateCartEventBean {
}
