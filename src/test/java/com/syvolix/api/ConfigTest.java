/*
 * Checks Config's answers while the app's version name is changed in place between calls. A
 * version name ending in d selects the test server and any other selects the www one, while the
 * channel and DebugLogin answers stay fixed.
 */
package com.syvolix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void versionEndingInDSelectsTheTestServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        setVersionName(activity, "1.4d");
        assertEquals("https://test.server.example/re", Config.getServerAddress());
        setVersionName(activity, "1.4");
        assertEquals("https://www.server.example/re", Config.getServerAddress());
        assertEquals("google-play-2", Config.getChannel());
        assertFalse(Config.DebugLogin());
    }

    private static void setVersionName(Activity activity, String versionName) {
        // Edits the package info that Robolectric keeps for the app, so the next Config call reads
        // the new version name without a rebuilt activity.
        shadowOf(activity.getPackageManager())
            .getInternalMutablePackageInfo(activity.getPackageName()).versionName = versionName;
    }
}
