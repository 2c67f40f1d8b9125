package com.yx.ad_base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.yx.csj_ad_lib.fullVideo.TTFullScreenVideoAdSpace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An ad space of the older generation, driven through AdAdapter, reports the SDK's "no ad" to the listener's error path. */
@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    @Test
    public void noAdReachesOnAdError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder errors = new StringBuilder();
        AdAdapter adapter = AdAdapter.of(new TTFullScreenVideoAdSpace(activity));
        adapter.setListener(new AdListener() {
            @Override
            public void onAdError(int code, String msg) {
                errors.append(code).append(' ').append(msg).append(';');
            }
        });
        adapter.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20001 no ad;", errors.toString());
    }
}
