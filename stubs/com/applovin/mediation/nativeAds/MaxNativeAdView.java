// Stand-in for AppLovin MAX's native ad view (an ad service, not rebuilt here): a plain FrameLayout
// that MaxNativeAdLoader renders its ads into.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
