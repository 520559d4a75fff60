// Stand-in for the ad SDK's splash ad (ad service: plain, no ad): requestSpread answers
// onAdFailed("no ad") on the main thread, so the splash goes on without an ad.
package com.yd.saas.ydsdk;

import android.content.Context;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;

public class YdSpread {
    private final AdViewSpreadListener spreadListener;
    private boolean destroyed;

    private YdSpread(Builder builder) {
        this.spreadListener = builder.spreadListener;
    }

    public void requestSpread() {
        NoAd.post(() -> {
            if (!destroyed && spreadListener != null) {
                spreadListener.onAdFailed(NoAd.error());
            }
        });
    }

    /** The bidding fallback ad; there is none. */
    public SpreadLoadListener.SpreadAd getBottomAd() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Builder {
        private AdViewSpreadListener spreadListener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener listener) {
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.spreadListener = listener;
            return this;
        }

        public Builder setTimeOut(int millis) {
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
