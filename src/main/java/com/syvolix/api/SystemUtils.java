/*
 * Collects device and app facts and packs them into one JSON string for the client. getSystemInfo
 * calls the helpers here, EmulatorDetector and Unity's Device class, all against the current Unity
 * activity. The helpers turn most missing values into empty strings, false or null.
 */
package com.syvolix.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;
import com.unity3d.services.core.device.Device;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtils
{
    public static boolean checkApkExist(Context context, String packageName)
    {
        if(packageName == null || "".equals(packageName)) return false;

        PackageManager pm = context.getPackageManager();
        try
        {
            // MATCH_UNINSTALLED_PACKAGES also finds apps that were removed with their data kept,
            // so those count as present.
            pm.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static String getAndroidID(Context context)
    {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty id becomes an empty string, so the caller's toUpperCase never sees null.
        return TextUtils.isEmpty(android_id) ? "": android_id;
    }

    public static String getVersionName(Context context)
    {
        String versionName = "";
        try
        {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch(Exception e)
        {
        }
        // Any lookup failure or a null or empty name yields an empty string.
        if(versionName == null || versionName.length() <= 0)
            return "";
        return versionName;
    }

    public static boolean isWifiProxy(Context context)
    {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // These are the JVM's proxy properties; an unset port becomes -1, so a proxy is reported
        // only when both a host and a port are set.
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));

        return (!TextUtils.isEmpty(proxyAddress)) && proxyPort != -1;

    }
    public static boolean isVPN(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkCapabilities cap = null;
        // Below API 23 the capabilities stay null, so the result there is always false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cap = cm.getNetworkCapabilities(cm.getActiveNetwork());
        }
        return cap != null && cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static Locale getSysLocale()
    {
        // Below API 24 there is no LocaleList and null is returned; getSystemInfo then leaves out
        // the language and region keys.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            return LocaleList.getDefault().get(0);
        else
            return null;
    }

    public static String getSystemInfo()
    {
        Activity activity = UnityPlayer.currentActivity;
        JSONObject objInfo = new JSONObject();

        try
        {
            objInfo.put("client", "android");
            objInfo.put("android_id", getAndroidID(activity).toUpperCase());
            objInfo.put("timezone", TimeZone.getDefault().getID());
            objInfo.put("version", getVersionName(activity));
            objInfo.put("model", android.os.Build.MODEL);
            // Boolean checks are stored as the strings "true" or "false", while rooted below is
            // put as a JSON boolean.
            objInfo.put("simulator", String.valueOf(EmulatorDetector.isEmulator()));
            // wechat_install is only added on API 24 and later.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                objInfo.put("wechat_install", String.valueOf(checkApkExist(activity, "com.tencent.mm")));

            Locale locale = getSysLocale();
            if(locale != null)
            {
                objInfo.put("system_language", locale.getLanguage());
                objInfo.put("system_region", locale.getCountry());
            }

            objInfo.put("WifiProxy", String.valueOf(isWifiProxy(activity)));
            objInfo.put("VPN", String.valueOf(isVPN(activity)));
            objInfo.put("rooted", Device.isRooted());

            objInfo.put("adid", Device.getAdvertisingTrackingId());
            objInfo.put("oaid", Device.getOpenAdvertisingTrackingId());
        }
        catch(JSONException e)
        {
            // The object built so far is still serialized and returned.
            e.printStackTrace();
        }
        return objInfo.toString();
    }
}
