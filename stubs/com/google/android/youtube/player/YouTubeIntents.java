/*
 * Stand-in for the YouTube Android Player API's YouTubeIntents (not served here), with the member the app
 * calls. Like the real helper it builds an Intent for the YouTube app: ACTION_VIEW on vnd.youtube://<id>,
 * addressed to the YouTube package, so starting it throws ActivityNotFoundException where the app is not
 * installed (the app's callers catch that and open the web URL instead).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeIntents() {
    }

    public static Intent createPlayVideoIntentWithOptions(Context context, String videoId, boolean fullscreen,
                                                          boolean finishOnEnd) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoId));
        intent.setPackage(YOUTUBE_PACKAGE);
        intent.putExtra("force_fullscreen", fullscreen);
        intent.putExtra("finish_on_ended", finishOnEnd);
        if (context != null) {
            intent.putExtra("app_package", context.getPackageName());
        }
        return intent;
    }
}
