/*
 * Empty marker interface that declares no methods or constants to implement.
 */
package com.base.baselib.utils.placeholders;

public interface Placeholder {
}
