/*
 * Declares no fields or methods; an instance carries nothing beyond its type.
 */
package com.base.baselib.entry;

public class SwitchNetworkEvent {
}
