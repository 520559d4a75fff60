// Stand-in for the ad SDK's native ad events.
package com.yd.saas.api.mixNative;

import com.yd.saas.config.exception.YdError;

public interface NativeEventListener {
    void onAdImpressed(NativeAdView adView);

    void onAdClicked(NativeAdView adView);

    void onAdClose(NativeAdView adView);

    void onAdVideoStart(NativeAdView adView);

    void onAdVideoProgress(NativeAdView adView, long playTime);

    void onAdVideoEnd(NativeAdView adView);

    void onAdFailed(NativeAdView adView, YdError error);
}
