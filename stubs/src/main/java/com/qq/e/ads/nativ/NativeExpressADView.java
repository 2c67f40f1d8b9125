/*
 * Stand-in for the Tencent GDT native express ad view (host SDK, not available here): a plain
 * FrameLayout. The stand-in loader never hands one out.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 0;
            }
        };
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void render() {
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void destroy() {
        mediaListener = null;
        removeAllViews();
    }

    public interface AdData {
        int getAdPatternType();
    }
}
