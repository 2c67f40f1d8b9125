/*
 * An empty Serializable base whose own serialVersionUID is fixed at 1.
 */
package com.base.baselib.base;

import java.io.Serializable;

public class BaseSerializable implements Serializable {
    private static final long serialVersionUID = 1L;
}
