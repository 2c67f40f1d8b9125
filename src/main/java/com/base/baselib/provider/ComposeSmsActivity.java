/*
 * Activity that only runs the base onCreate and sets no content.
 */
package com.base.baselib.provider;

import android.app.Activity;
import android.os.Bundle;

public class ComposeSmsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
