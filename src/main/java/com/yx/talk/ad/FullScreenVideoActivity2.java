/*
 * Displays the activity_full_screen_video layout and nothing more; the activity's own code loads
 * and shows no ad.
 */
package com.yx.talk.ad;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yx.talk.R;

public class FullScreenVideoActivity2 extends AppCompatActivity {
    private static final String TAG = "FullScreenVideoActivity";

    private String mVerticalCodeId;
    private boolean mHasShowDownloadActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);

    }

}
