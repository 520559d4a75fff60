// Stand-in for the ad SDK's entry point (ad service: plain, no ad): every native ad request
// answers onAdFailed("no ad") on the main thread.
package com.yd.saas.ydsdk.api;

import android.content.Context;

import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.ydsdk.NoAd;

public final class YdSDK {
    private YdSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        NoAd.post(() -> listener.onAdFailed(NoAd.error()));
    }
}
