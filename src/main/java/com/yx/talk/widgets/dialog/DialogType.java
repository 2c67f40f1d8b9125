/*
 * Integer codes naming dialog layout variants, plus a source-only marker annotation.
 */
package com.yx.talk.widgets.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DialogType {
    int DEFAULT = 0;
    int NO_TITLE = 1;
    int INPUT = 2;
    int BOTTOM_IN = 3;
    int REPLACE_ALL = 4;
    int REPLACE_CONTENT = 5;
    int REPLACE_BOTTOM = 6;

    /**
     * SOURCE retention means the annotation is dropped at compile time and invisible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}
}
