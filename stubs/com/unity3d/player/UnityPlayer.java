// Stand-in for the Unity engine's player view, which hosts this plug-in in the game: an empty
// FrameLayout and the game's current activity. The engine itself is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
    }
}
