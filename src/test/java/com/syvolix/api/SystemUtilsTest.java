/*
 * Checks the JSON report from SystemUtils.getSystemInfo against the device state Robolectric is
 * made to show. The first test sets an Android id, an installed WeChat package, an HTTP proxy host
 * and port, a VPN on the active network and an emulator fingerprint, then expects each matching
 * flag to be true. The second sets only a proxy host and expects those flags to be false. Flags
 * come back as the strings true or false, except rooted, which is a JSON boolean.
 */
package com.syvolix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {
    private Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    @After
    public void clearProxy() {
        // Proxy settings are JVM-wide system properties, so they are cleared after each test to
        // keep them out of the next one.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void reportTakesEachValueFromTheDevice() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        System.setProperty("http.proxyHost", "proxy.example");
        System.setProperty("http.proxyPort", "8080");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The capabilities are attached to the network that ConnectivityManager reports as active.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        ShadowBuild.setFingerprint("google/sdk_gphone64_x86_64/emu64xa:15/user/release-keys");

        JSONObject info = new JSONObject(SystemUtils.getSystemInfo());

        assertEquals("android", info.getString("client"));
        // The id is stored in lower case and reported in upper case.
        assertEquals("9774D56D682E549C", info.getString("android_id"));
        assertEquals(TimeZone.getDefault().getID(), info.getString("timezone"));
        assertEquals("1.0", info.getString("version"));
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals("true", info.getString("simulator"));
        assertEquals("true", info.getString("wechat_install"));
        // en and US are the language and region of Robolectric's default locale.
        assertEquals("en", info.getString("system_language"));
        assertEquals("US", info.getString("system_region"));
        assertEquals("true", info.getString("WifiProxy"));
        assertEquals("true", info.getString("VPN"));
        // Only the type of rooted is checked, and only the presence of the two advertising id
        // keys.
        assertTrue(info.get("rooted") instanceof Boolean);
        assertTrue(info.has("adid"));
        assertTrue(info.has("oaid"));
    }

    @Test
    public void reportSaysFalseForWhatTheDeviceLacks() throws Exception {
        // A proxy host with no port still gives WifiProxy false, whereas the first test sets both
        // and gets true.
        System.setProperty("http.proxyHost", "proxy.example");

        JSONObject info = new JSONObject(SystemUtils.getSystemInfo());

        assertEquals("false", info.getString("WifiProxy"));
        assertEquals("false", info.getString("wechat_install"));
        assertEquals("false", info.getString("VPN"));
        assertEquals("false", info.getString("simulator"));
        // An empty package name counts as not installed.
        assertFalse(SystemUtils.checkApkExist(activity, ""));
    }
}
