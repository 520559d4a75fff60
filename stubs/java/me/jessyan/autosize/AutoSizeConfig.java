// Stand-in for AndroidAutoSize's AutoSizeConfig: gives the screen size in pixels that the density
// conversion works from, read from the display's metrics at each call.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig instance = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The density the system gives, which cancelAdapt restores. */
    DisplayMetrics getSystemMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
