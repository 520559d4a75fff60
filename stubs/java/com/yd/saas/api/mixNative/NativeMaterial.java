// Stand-in for the ad SDK's native ad material (what a loaded ad shows). The stand-in loads no ad,
// so nothing implements it.
package com.yd.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeMaterial {
    String getTitle();

    String getDescription();

    String getCallToAction();

    int getAdType();

    View getAdMediaView();

    String getMainImageUrl();

    List<String> getImageUrlList();

    Bitmap getAdLogo();

    String getAdLogoUrl();
}
