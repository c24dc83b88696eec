/*
 * Drives MaxNativeAdManager over a bare UnityPlayer and checks the ad container, its visibility
 * and how many loads the manager logs. MaxNativeAdLoader answers each load on the main looper, so
 * the tests idle the looper wherever an answer must arrive before the next assertion. Each test
 * builds a fresh activity and manager. Load counts are read back from the log under the
 * MaxNativeAdManager tag.
 */
package com.syvolix.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class MaxNativeAdManagerTest {
    private UnityPlayer unityPlayer;
    private MaxNativeAdManager manager;

    @Before
    public void startGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        unityPlayer = new UnityPlayer(activity);
        activity.setContentView(unityPlayer);
        UnityPlayer.currentActivity = activity;
        manager = new MaxNativeAdManager(activity, unityPlayer);
    }

    @Test
    public void showsAdOverPlayerAndReloadsOnTheThirdCreateAfterDestroy() {
        manager.init("some-ad-unit", -100);
        ViewGroup container = (ViewGroup) unityPlayer.getChildAt(0);
        assertEquals(1, unityPlayer.getChildCount());
        assertEquals(View.INVISIBLE, container.getVisibility());
        // These pixel paddings are asserted for the 360 by 800 dp xxhdpi screen that the class's
        // Config qualifiers set.
        assertEquals(1100, container.getPaddingTop());
        assertEquals(550, container.getPaddingBottom());
        idle();
        // The loaded ad view becomes the container's one child, and it appears only after idling,
        // because the loader posts its answer.
        assertEquals(1, container.getChildCount());
        assertEquals(1, logged("onNativeAdLoaded"));

        manager.createNativeAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        manager.destroyNativeAd();
        assertEquals(View.INVISIBLE, container.getVisibility());

        // After a destroy, the first two creates start no load and only the third does: the count
        // stays at 1 after two creates and reaches 2 after the third.
        manager.createNativeAd();
        manager.createNativeAd();
        idle();
        assertEquals(1, logged("onNativeAdLoaded"));
        manager.createNativeAd();
        idle();
        assertEquals(2, logged("onNativeAdLoaded"));
        // After the reload the container still holds exactly one child.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void failedLoadIsTriedAgainOnTheNextCreate() {
        // MaxNativeAdLoader fails every load whose unit id is empty, so each later create adds one
        // failure log and no ad view.
        manager.init("", 0);
        idle();
        assertEquals(1, logged("on Native Ad Load Failed"));

        manager.createNativeAd();
        idle();
        assertEquals(2, logged("on Native Ad Load Failed"));
        assertEquals(0, ((ViewGroup) unityPlayer.getChildAt(0)).getChildCount());
    }

    @Test
    public void callsBeforeInitChangeNothing() {
        manager.createNativeAd();
        manager.destroyNativeAd();
        idle();

        assertEquals(0, unityPlayer.getChildCount());
        assertEquals(2, logged("MaxNativeAdManager not initialize!"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String prefix) {
        // Counts this tag's log lines that start with the prefix; Robolectric clears ShadowLog
        // between tests, so each test's counts start at zero.
        return ShadowLog.getLogsForTag("MaxNativeAdManager").stream()
            .filter(log -> log.msg.startsWith(prefix)).count();
    }
}
