// Stand-in for the ad SDK's splash ad load listener and the loaded splash ad.
package com.yd.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onSpreadLoaded(SpreadAd ad);

    interface SpreadAd {
        void show(ViewGroup container);
    }
}
