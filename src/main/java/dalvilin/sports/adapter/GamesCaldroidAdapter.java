/*
 * Renders each calendar grid cell for Caldroid, showing the day number and, for days in the shown
 * month, how many games the local database holds for the current league. Text color and background
 * are applied in layers. Out-of-month days are gray, disabled days and days outside the min/max
 * range get the disabled style, selected days are highlighted, and the remaining normal cells show
 * today in green. Because a view can be reused, the original padding is saved first and put back
 * at the end.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.GameCount;
import dalvilin.sportsdata.db.Database;

public class GamesCaldroidAdapter extends CaldroidGridAdapter
{
    /**
     * Can only change from true to false inside getView, since it is ANDed with itself there. Once
     * cleared, counts stay off for the rest of this adapter's life.
     */
    private boolean showGamesCount;

    public GamesCaldroidAdapter(Context context, int month, int year, Map<String, Object> theCaldroidData, Map<String, Object> extraData, boolean showGamesCount)
    {
        super(context, month, year, theCaldroidData, extraData);

        this.showGamesCount = showGamesCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.list_item_game_calendar, parent, false);
        }

        // Get padding from convertView's default padding
        int topPadding = convertView.getPaddingTop();
        int leftPadding = convertView.getPaddingLeft();
        int bottomPadding = convertView.getPaddingBottom();
        int rightPadding = convertView.getPaddingRight();

        // Get dateTime of this cell
        DateTime dateTime = this.datetimeList.get(position);

        TextView tvDay = (TextView) convertView.findViewById(R.id.tvDay);
        TextView tvGamesNum = (TextView) convertView.findViewById(R.id.tvGamesNum);

        // Reset to white first, because a reused convertView may still carry another cell's color.
        tvDay.setTextColor(ContextCompat.getColor(context, R.color.white));

        // -1 means no count is shown. That holds for out-of-month days, for a null lookup result
        // and for a count of 0.
        int gamesCount = -1;
        // Check if this day is in the same month or not
        // If not, set cell text color to grey
        if (dateTime.getMonth() != month)
        {
            tvDay.setTextColor(ContextCompat.getColor(context, R.color.mediumGray));
        }
        else
        {
            // Choosing favorite games turns off counts for good in this adapter, even if that
            // choice is later undone.
            showGamesCount = showGamesCount && !LocalStorage.from(parent.getContext()).isFavoriteGamesSelected();
            if (showGamesCount)
            {
                // Queries the database for each in-month cell on every getView, using the cell's
                // date in UTC milliseconds and the current league's ID.
                final GameCount gameCount = Database.getGamesCount(dateTime.getMilliseconds(TimeZone.getTimeZone("UTC")), SportsApplication.getLeague().LeagueID);
                if (gameCount != null && gameCount.getGamesCount() > 0)
                    gamesCount = gameCount.getGamesCount();
            }
        }

        boolean toSetEnabled = true;

        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime)) || (maxDateTime != null && dateTime.gt(maxDateTime)) || (disableDates != null && disableDates.indexOf(dateTime) != -1))
        {
            // minDateTime, maxDateTime and disableDates come from the Caldroid base class. A
            // disabledBackgroundDrawable of -1 means none is configured, so the library's dark
            // disabled cell is used.
            tvDay.setTextColor(CaldroidFragment.disabledTextColor);
            if (CaldroidFragment.disabledBackgroundDrawable == -1)
            {
                convertView.setBackgroundResource(com.caldroid.R.drawable.disabled_cell_dark);
            }
            else
            {
                convertView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }

            toSetEnabled = false;
        }

        boolean toSetSelected = true;
        // Highlight dates
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1)
        {
            // Selection overrides any disabled color set above with white text on the highlight
            // background.
            convertView.setBackgroundResource(R.drawable.dr_bg_caldroid_highlight);
            tvDay.setTextColor(ContextCompat.getColor(context, R.color.white));
            toSetSelected = false;
        }

        // Set text color and background color for normal cells

        // If cell is not disabled and not selected; today gets green text
        if (toSetEnabled && toSetSelected)
        {
            // Reached only by cells that are neither disabled nor selected. An out-of-month day
            // keeps its gray text here unless it equals today.
            convertView.setBackgroundResource(R.drawable.dr_bg_caldroid_normal);

            if (dateTime.equals(getToday()))
            {
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.green));
            }
        }

        tvDay.setText(String.valueOf(dateTime.getDay()));

        // A count of 3 shows as "(3)". Setting null clears the text, so a reused cell drops its
        // old count.
        if (gamesCount != -1)
            tvGamesNum.setText(String.format(Locale.getDefault(), "(%d)", gamesCount));
        else
            tvGamesNum.setText(null);

        // Restore the original padding
        convertView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        // Padding was put back just before this, because the setBackgroundResource calls above can
        // replace it with the drawable's own padding.
        return convertView;
    }
}
