// Stand-in for AndroidAutoSize's AutoSizeCompat: sets the density of the given Resources so that
// the screen's width (or height) spans the given number of dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * For example a 1080 px wide screen and sizeInDp 375 based on width gives density 2.88; the
     * scaled density keeps the system's font scale.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics system = config.getSystemMetrics();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screenSize / sizeInDp;
        float fontScale = system.density == 0 ? 1f : system.scaledDensity / system.density;
        setDensity(resources.getDisplayMetrics(), density, density * fontScale);
    }

    static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
