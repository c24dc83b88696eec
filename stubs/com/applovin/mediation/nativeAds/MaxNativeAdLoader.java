// Stand-in for AppLovin MAX's native ad loader (an ad service, not rebuilt here). A load answers
// later on the main looper, as the service does: an empty ad unit id fails, any other gives a plain
// ad for that unit, rendered as a line of text into the given view or into a new one.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;
    private int loads;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        mainHandler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, () -> "Ad unit id is empty");
                return;
            }
            MaxNativeAdView adView = view != null ? view : new MaxNativeAdView(context);
            TextView text = new TextView(context);
            text.setText("Ad " + (++loads) + " for " + adUnitId);
            adView.removeAllViews();
            adView.addView(text);
            MaxAd ad = () -> "stand-in";
            listener.onNativeAdLoaded(adView, ad);
        });
    }

    /** The stand-in's ads hold nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
