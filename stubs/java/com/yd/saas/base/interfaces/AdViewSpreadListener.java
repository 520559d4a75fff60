// Stand-in for the ad SDK's splash ad events.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewSpreadListener {
    void onAdFailed(YdError error);

    void onAdDisplay();

    void onAdClose();

    void onAdClick(String msg);
}
