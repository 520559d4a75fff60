// Stand-in for the ad SDK's loaded native ad. The stand-in loads no ad, so nothing implements it.
package com.yd.saas.api.mixNative;

import android.view.View;

public interface NativeAd {
    boolean isNativeExpress();

    NativeMaterial getAdMaterial();

    void setNativeEventListener(NativeEventListener listener);

    void renderAdContainer(NativeAdView adView, View customView);

    void prepare(NativePrepareInfo info);

    void release();
}
