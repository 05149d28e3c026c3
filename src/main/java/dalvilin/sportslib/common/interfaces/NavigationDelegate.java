/*
 * Hooks for opening app screens from shared library code; every method is a default no-op, so an
 * implementer overrides only the screens it supports.
 */
package dalvilin.sportslib.common.interfaces;

import android.content.Context;
import android.os.Bundle;

public interface NavigationDelegate {

    default void startMainActivity(Context context) {}

    default void startGameActivityWithGameID(Context context, int gameID) {}

    default void startLinesActivityWithGameIDLineSubType(Context context, int gameID, int lineSubType) {}

    default void startGameActivityFromWidget(Context context, Bundle data) {}

}
