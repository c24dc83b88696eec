/*
 * Calls every plug-in entry point once, in the order a game would, and prints each result instead
 * of asserting it. Each call that answers later is followed by idling the main looper, so the next
 * print shows what the posted work did. The ad container is read only after init, since init is
 * what adds it as the player's first child. One activity and one inflater serve every step.
 */
package com.syvolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galvedex.webview_library.databinding.ActivityGalveDexPreLoadWebViewBinding;
import com.galvedex.webview_library.databinding.ActivityGalveDexWebViewBinding;
import com.syvolix.ads.MaxNativeAdManager;
import com.syvolix.api.Config;
import com.syvolix.api.GooglePlayLogin;
import com.syvolix.api.ISignInCallback;
import com.syvolix.api.SystemUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the Unity game's part, which loads this plug-in, on Robolectric. It builds the
 * game's activity with a UnityPlayer as its content, calls each plug-in class as the game's C# does,
 * then inflates the library's two screens, printing what each returns.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class UnityHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer unityPlayer = new UnityPlayer(activity);
        activity.setContentView(unityPlayer);
        // Set before any plug-in call, as the game's activity would be, because Config,
        // SystemUtils and GooglePlayLogin take no activity argument.
        UnityPlayer.currentActivity = activity;

        print("Config.getServerAddress()", Config.getServerAddress());
        print("Config.getChannel()", Config.getChannel());
        print("Config.DebugLogin()", Config.DebugLogin());
        print("SystemUtils.getSystemInfo()", SystemUtils.getSystemInfo());

        // The message is printed in quotes so that an empty answer shows as two quote marks
        // instead of nothing.
        ISignInCallback signInCallback = message -> print("sign-in callback", '"' + message + '"');
        GooglePlayLogin.OnCreate();
        // Two calls show both outcomes: with nobody signed in at first, the first call answers
        // with an empty message and the second with a code.
        GooglePlayLogin.playGameSignIn("", signInCallback);
        idleMainLooper();
        GooglePlayLogin.playGameSignIn("", signInCallback);
        idleMainLooper();

        MaxNativeAdManager adManager = new MaxNativeAdManager(activity, unityPlayer);
        adManager.init("example-ad-unit", -100);
        idleMainLooper();
        RelativeLayout container = (RelativeLayout) unityPlayer.getChildAt(0);
        printAd("init", container);
        adManager.createNativeAd();
        idleMainLooper();
        printAd("createNativeAd", container);
        adManager.destroyNativeAd();
        idleMainLooper();
        printAd("destroyNativeAd", container);

        LayoutInflater inflater = LayoutInflater.from(activity);
        ActivityGalveDexWebViewBinding webView = ActivityGalveDexWebViewBinding.inflate(inflater);
        print("web-view screen", webView.getRoot() + " closeBtn=\"" + webView.closeBtn.getText()
            + "\" webview=" + webView.webview);
        FrameLayout parent = new FrameLayout(activity);
        ActivityGalveDexPreLoadWebViewBinding preLoad =
            ActivityGalveDexPreLoadWebViewBinding.inflate(inflater, parent, true);
        // Prints true when inflate with attachToParent set has added the root to parent.
        print("pre-load screen", preLoad.getRoot() + " attached=" + (preLoad.getRoot().getParent() == parent));
    }

    private static void idleMainLooper() {
        // Runs everything queued on the main looper, where the ad loader posts its results and the
        // sign-in answers arrive; without it, the next print would show the state before those
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Visibility is printed as a raw int: 4 is View.INVISIBLE and 0 is View.VISIBLE, so the three
     * lines should read 4, 0 and 4, as MaxNativeAdManagerTest asserts.
     */
    private static void printAd(String call, RelativeLayout container) {
        print("native ad after " + call, "visibility=" + container.getVisibility()
            + " paddingTop=" + container.getPaddingTop() + " paddingBottom=" + container.getPaddingBottom()
            + " children=" + container.getChildCount());
    }

    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }
}
