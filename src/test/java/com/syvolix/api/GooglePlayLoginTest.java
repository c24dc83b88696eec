/*
 * Calls GooglePlayLogin three times against a sign-in client that starts with nobody signed in.
 * The first call answers with an empty string, and each later call answers with a fresh non-empty
 * code.
 */
package com.syvolix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayLoginTest {

    @Test
    public void firstCallSignsInAndGivesEmptyThenEachCallGivesANewCode() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        GooglePlayLogin.OnCreate();

        for (int call = 1; call <= 3; call++) {
            GooglePlayLogin.playGameSignIn("", results::add);
            // Answers arrive through the main looper, so each call is idled before the size check;
            // the check then proves exactly one answer per call.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(call, results.size());
        }

        assertEquals("", results.get(0));
        assertFalse(results.get(1).isEmpty());
        assertFalse(results.get(2).isEmpty());
        // Each request yields a new random code, so two codes in a row differ.
        assertNotEquals(results.get(1), results.get(2));
    }
}
