package dalvilin.sportslib.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Locale;

import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;

/**
 * Base list factory for home-screen widgets: it reads its widget id from the launching intent and
 * reports an empty list until overridden. Every list method here is a default (zero items, null
 * views), so subclasses override them. The two helpers turn a team id or flag id into a URL and
 * fetch the bitmap synchronously through the shared ImageLoader.
 */
public class SportsAppRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private static final int ID_CONSTANT = 0x101010;

    protected Context context;
    protected int appWidgetId;

    public SportsAppRemoteViewsFactory(Context ctxt, Intent intent) {
        context = ctxt;
        // Falls back to INVALID_APPWIDGET_ID when the intent has no widget id extra.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return null;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the position shifted by a fixed offset; position 3 gives 3 + 0x101010 =
        // 1052691. Because hasStableIds is true, an item's id is tied to its position rather than
        // its content.
        return position + ID_CONSTANT;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    protected Bitmap getTeamLogo(int teamId) {
        String url = Functions.getTeamLogoURL(context, teamId);

        // loadImageSync blocks until the image is loaded. Factory methods such as getViewAt are
        // called off the main thread, so blocking there is allowed.
        return ImageLoader.getInstance().loadImageSync(url);
    }

    protected Bitmap getPlayerFlag(Integer flagId) {
        // A null flag id yields no bitmap instead of a URL with a missing number.
        if (flagId == null)
            return null;

        // Locale.US keeps the digits ASCII; flag id 7 gives the base URL followed by
        // "/flags/flag_7.png".
        String url = context.getString(R.string.imageBaseURL) + String.format(
                Locale.US,
                "/flags/flag_%d.png",
                flagId);

        return ImageLoader.getInstance().loadImageSync(url);
    }
}
