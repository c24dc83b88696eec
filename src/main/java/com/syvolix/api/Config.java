/*
 * Holds fixed client settings and picks the backend address from the installed app's version name.
 */
package com.syvolix.api;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

public class Config
{
    public static final String OAUTH_2_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    public static String getServerAddress()
    {
        Activity activity = UnityPlayer.currentActivity;
        final PackageManager pm = activity.getPackageManager();
        try
        {
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            // A version name ending in "d" selects the test server; any other name, or a failed
            // package lookup, falls through to the production address.
            boolean isVersionD = pi.versionName.endsWith("d");
            if(isVersionD)
                return "https://test.server.example/re";
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "https://www.server.example/re";
    }

    public static boolean DebugLogin()
    {
        // Fixed at false.
        return false;
    }

    public static String getChannel()
    {
        // Fixed channel tag reported by this client.
        return "google-play-2";
    }
}
