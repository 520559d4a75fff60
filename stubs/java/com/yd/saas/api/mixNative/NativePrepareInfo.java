// Stand-in for the ad SDK's prepare info: the views the caller registers for an ad.
package com.yd.saas.api.mixNative;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class NativePrepareInfo {
    public Activity activity;
    public View closeView;
    public View clickView;
    public View ctaView;
    public ImageView imageView;
}
