// Stand-in for AndroidAutoSize's AutoSize: cancelAdapt puts the system's density back on an
// activity's and the application's Resources.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void cancelAdapt(Activity activity) {
        DisplayMetrics system = AutoSizeConfig.getInstance().getSystemMetrics();
        AutoSizeCompat.setDensity(activity.getResources().getDisplayMetrics(), system.density, system.scaledDensity);
        AutoSizeCompat.setDensity(activity.getApplication().getResources().getDisplayMetrics(),
                system.density, system.scaledDensity);
    }
}
