/*
 * Shows one AppLovin MAX native ad inside a container laid over the Unity player view. init adds a
 * full-width container to the player and pads it so the ad sits near the screen's vertical middle,
 * then starts the first load with the container hidden. createNativeAd and destroyNativeAd only
 * change visibility and move a three-value state. A new load starts from createNativeAd only after
 * the state has fallen back to Unload and a countdown set by each successful load has run out. All
 * view and state work is queued on the UI thread, and both public calls return early until init's
 * UI task has run.
 */
package com.syvolix.ads;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.unity3d.player.UnityPlayer;

public class MaxNativeAdManager
{
    /**
     * Points at the most recently constructed manager; each constructor call overwrites it.
     */
    public static MaxNativeAdManager instance;

    private final String TAG = "MaxNativeAdManager";
    private final Activity context;
    private final FrameLayout contentParent;

    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd loadedNativeAd;
    private RelativeLayout nativeAdContainer;

    /**
     * Unload means a reload may be started, Loading means a request is in flight, and Loaded means
     * an ad view sits in the container.
     */
    private NativeAdState state = NativeAdState.Unload;
    private enum NativeAdState{Unload, Loading, Loaded}

    private boolean initialized = false;
    /**
     * Counts createNativeAd calls made in the Unload state; each successful load resets it to
     * REFRESH_COUNT.
     */
    private int refreshCounter = 0;
    private final int REFRESH_COUNT = 3;

    public MaxNativeAdManager(Activity context, UnityPlayer contentParent) {
        instance = this;
        this.context = context;
        this.contentParent = contentParent;
    }

    /**
     * 初始化
     * @param adId
     * @param yAxisShiftPixel  中垂线偏移量（向上为负）
     */
    public void init(String adId, int yAxisShiftPixel) {
        if(initialized) return;
        Log.d(TAG, "init adId:" + adId + " yOffsetPixel:" + yAxisShiftPixel);
        context.runOnUiThread(() -> {
            nativeAdContainer = new RelativeLayout(context);
            // Full width and wrap-content height, so the ad's vertical position comes only from
            // the top padding applied next.
            nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            int[] p = getPadding(yAxisShiftPixel);
            nativeAdContainer.setPadding(p[0], p[1], p[2], p[3]);
            contentParent.addView(nativeAdContainer);

            nativeAdLoader = new MaxNativeAdLoader(adId, context);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    Log.d(TAG, "onNativeAdLoaded " + ad.getDspName() + " -" + state.name());

                    // A refreshed ad replaces the previous one: the old ad is released and the
                    // container emptied, so it only ever holds the current view, which
                    // createNativeAd later reads as child 0.
                    if(loadedNativeAd != null) {
                        nativeAdLoader.destroy(loadedNativeAd);
                        nativeAdContainer.removeAllViews();
                    }

                    loadedNativeAd = ad;
                    // With REFRESH_COUNT at 3, the next reload starts only on the third
                    // createNativeAd call after this ad has been hidden.
                    refreshCounter = REFRESH_COUNT;
                    nativeAdContainer.addView(nativeAdView);
                    state = NativeAdState.Loaded;
                }

                @Override
                public void onNativeAdLoadFailed(String s, MaxError maxError) {
                    Log.w(TAG, "on Native Ad Load Failed " + maxError.getMessage() + " -" + state.name());
                    // refreshCounter is left as it is; before any success it is 0, so the next
                    // createNativeAd decrements it below zero and retries at once.
                    state = NativeAdState.Unload;
                }

                @Override
                public void onNativeAdClicked(MaxAd maxAd) {
                    Log.d(TAG, "on Native Ad Clicked " + maxAd.getDspName());
                }
            });

            // Set only once the container and loader exist, so from here on createNativeAd and
            // destroyNativeAd no longer return early.
            initialized = true;
            Log.d(TAG, "initialized");
            nativeAdLoader.loadAd();
            state = NativeAdState.Loading;
            // Hidden until createNativeAd is called, so the preloaded ad does not appear at start.
            nativeAdContainer.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * 计算原生广告container控件的padding
     * @param yAxisShiftPixel 中垂线偏移量（向上为负）
     * @return int[] left, top, right, bottom
     */
    private int[] getPadding(int yAxisShiftPixel) {
        // Only the 250 dp height is used below, converted to pixels for the current screen
        // density.
        Point adPoint = new Point(300, 250);
        Point screenPoint = new Point();

        // Full physical screen height, including any system bars.
        context.getWindowManager().getDefaultDisplay().getRealSize(screenPoint);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adPoint.y, metrics);

        // Example: a 2400 px tall screen, a shift of -100 and density 3 give a height of 750 px,
        // top 1100 and bottom 2400 - 1850 = 550, so the ad band starts 100 px above the middle.
        final int top = screenPoint.y / 2 + yAxisShiftPixel;
        return new int[] {0, top, 0, screenPoint.y - (int)(top + height)};
    }

    public void createNativeAd() {
        if(!initialized) {
            Log.w(TAG, "MaxNativeAdManager not initialize!");
            return;
        }
        
        Log.d(TAG, "create native ad call -" + state.name());
        context.runOnUiThread(() -> {
            Log.d(TAG, "native ad container set visible");
            nativeAdContainer.setVisibility(View.VISIBLE);
        });
        // A reload is tried only from Unload. While Loading or Loaded, the existing or pending ad
        // is just shown. The state is read on the UI thread, after any queued destroy.
        context.runOnUiThread(() -> {
            if(state == NativeAdState.Unload) {
                // After a successful load the counter is 3: the first two calls leave it at 2 and
                // 1 and return, and the third brings it to 0 and reloads.
                if (--refreshCounter > 0) return;
                state = NativeAdState.Loading;
                // The previous ad view, if any, is handed to loadAd so the new ad renders into it;
                // it is null when nothing has loaded yet.
                View adView = nativeAdContainer.getChildAt(0);
                Log.d(TAG, "create native ad," + (adView == null ? "null" : adView.toString()));
                nativeAdLoader.loadAd((MaxNativeAdView) adView);
            }
        });
    }

    public void destroyNativeAd() {
        if(!initialized) {
            Log.w(TAG, "MaxNativeAdManager not initialize!");
            return;
        }
        Log.d(TAG, "destroy native ad call -" + state.name());
        context.runOnUiThread(() -> {
            Log.d(TAG, "native ad container set invisible");
            nativeAdContainer.setVisibility(View.INVISIBLE);
        });
        context.runOnUiThread(() -> {
            // Only a shown ad moves to Unload; the ad and its view stay in the container for
            // reuse, and a pending load is left alone.
            if(state == NativeAdState.Loaded) {
                Log.d(TAG, "destroy native ad");
                state = NativeAdState.Unload;
            }
        });
    }
}
