// Stand-in for the ad SDK's screen helpers: screen width and dp/px conversion from the display's
// metrics.
package com.yd.saas.config.utils;

import android.content.res.Resources;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getMobileWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float px2dip(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
