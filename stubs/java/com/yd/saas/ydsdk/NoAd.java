// Part of the ad SDK stand-in (ad service: plain, no ad): the "no ad" answer, posted to the main
// thread as the SDK answers there.
package com.yd.saas.ydsdk;

import android.os.Handler;
import android.os.Looper;

import com.yd.saas.config.exception.YdError;

public final class NoAd {
    public static final int CODE = 0;
    public static final String MESSAGE = "no ad";

    private NoAd() {
    }

    public static YdError error() {
        return new YdError(CODE, MESSAGE);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
