package dalvilin.fanwars.storage;

import android.content.Context;

/**
 * Fan Wars preferences. The auth user id and token and the user UID are the shared ones of
 * {@link dalvilin.sportsdata.storage.LocalStorage} (same preferences, same keys).
 */
public class LocalStorage extends dalvilin.sportsdata.storage.LocalStorage {

    private static final String KEY_HAS_STARTED_PICKS = "KEY_FW_HAS_STARTED_PICKS";

    private static LocalStorage sInstance;

    public static synchronized LocalStorage from(Context context) {
        if (sInstance == null) {
            sInstance = new LocalStorage(context.getApplicationContext());
        }
        return sInstance;
    }

    private LocalStorage(Context context) {
        super(context);
    }

    public boolean hasStartedPicks() {
        return sharedPreferences.getBoolean(KEY_HAS_STARTED_PICKS, false);
    }

    public void setHasStartedPicks(boolean value) {
        sharedPreferences.edit().putBoolean(KEY_HAS_STARTED_PICKS, value).apply();
    }
}
