// Stand-in for Google Play Games' SDK entry point (a sign-in service, not rebuilt here). The
// stand-in has nothing to set up.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
    }
}
