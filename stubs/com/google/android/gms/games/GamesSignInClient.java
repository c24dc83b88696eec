// Stand-in for Google Play Games' sign-in client (a sign-in service, not rebuilt here). Nobody is
// signed in at first; signIn() stands for a player who accepts the sign-in dialog. The signed-in
// state is kept in the app's preferences, as a device keeps it across launches.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class GamesSignInClient {
    private final SharedPreferences prefs;

    GamesSignInClient(Activity activity) {
        prefs = activity.getSharedPreferences("play_games_stand_in", Activity.MODE_PRIVATE);
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(prefs.getBoolean("signed_in", false)));
    }

    public Task<AuthenticationResult> signIn() {
        prefs.edit().putBoolean("signed_in", true).apply();
        return Tasks.forResult(new AuthenticationResult(true));
    }

    /** A new one-time code for the given web client each call, while a player is signed in. */
    public Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken) {
        if (!prefs.getBoolean("signed_in", false)) {
            return Tasks.forException(new IllegalStateException("No player is signed in"));
        }
        // Returns a random UUID on each call, whereas the real Play Games client returns a server
        // auth code for a backend to exchange.
        return Tasks.forResult(UUID.randomUUID().toString());
    }
}
