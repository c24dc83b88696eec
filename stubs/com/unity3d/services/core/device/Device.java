// Stand-in for Unity Ads' device info (com.unity3d.services.core.device.Device), which no registry
// serves. The root check is real; the ad service that gives advertising ids is not here, so no id
// is available.
package com.unity3d.services.core.device;

import java.io.File;

public class Device {
    private static final String[] SU_FOLDERS = {
        "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
        "/data/local/xbin/", "/data/local/bin/", "/data/local/"
    };

    /** Whether an su binary lies in one of the usual system folders. */
    public static boolean isRooted() {
        for (String folder : SU_FOLDERS) {
            if (new File(folder, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** Empty: no advertising id is available without the ad service. */
    public static String getAdvertisingTrackingId() {
        return "";
    }

    /** Empty: no open advertising id is available without the ad service. */
    public static String getOpenAdvertisingTrackingId() {
        return "";
    }
}
