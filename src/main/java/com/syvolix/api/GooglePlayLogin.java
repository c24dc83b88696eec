/*
 * Signs the player in to Google Play Games and returns a server auth code through ISignInCallback.
 * OnCreate must initialize the Play Games SDK before playGameSignIn is used. playGameSignIn first
 * asks whether the player is already authenticated. If so, it requests a server-side access code
 * for the web client id; otherwise it starts an interactive sign-in and reports an empty string at
 * once. Every path calls the callback exactly once, with either the code or an empty string.
 */
package com.syvolix.api;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.unity3d.player.UnityPlayer;

public class GooglePlayLogin
{
    private static final String TAG = "GooglePlayServerAuth";

    public static void OnCreate()
    {
        PlayGamesSdk.initialize(UnityPlayer.currentActivity);
    }

    public static void playGameSignIn(String option, ISignInCallback callback)
    {
        Log.d(TAG, "------------ playGameSignIn ------------");
        Activity activity = UnityPlayer.currentActivity;
        GamesSignInClient gameSignInClient = PlayGames.getGamesSignInClient(activity);
        gameSignInClient.isAuthenticated().addOnCompleteListener(task ->
        {
            // A failed check is treated the same as not being signed in.
            boolean isAuthenticated = (task.isSuccessful() && task.getResult().isAuthenticated());
            if (isAuthenticated)
            {
                // Continue with Play Games Services
                Log.d(TAG, "isAuthenticated Continue with Play Games Services");
                String clientId = Config.OAUTH_2_WEB_CLIENT_ID;
                requestServerSideAccess(activity, clientId, callback);
            }
            else
            {
                // Manually requests that your game sign in with Play Games Services.
                Log.d(TAG, "Manually requests that your game sign in with Play Games Services.");
                gameSignInClient.signIn();
                // The callback does not wait for the sign-in started above, so the caller gets an
                // empty string and has to call playGameSignIn again after sign-in finishes to
                // obtain a code.
                callback.apply("");
            }
        });
    }

    private static void requestServerSideAccess(Activity activity, String clientId, ISignInCallback callback)
    {
        // Passing false for forceRefreshToken means a new refresh token is not forced for this
        // code.
        PlayGames.getGamesSignInClient(activity).requestServerSideAccess(clientId, /* forceRefreshToken= */ false).addOnCompleteListener(task ->
        {
            if(task.isSuccessful())
            {
                String authCode = task.getResult();
                Log.d(TAG, "server auth code received");
                callback.apply(authCode);
            }
            else
            {
                Log.e(TAG, "get unsuccessful");
                if(task.getException() != null)
                    Log.e(TAG, task.getException().getMessage());
                callback.apply("");
            }
        });
    }

}
