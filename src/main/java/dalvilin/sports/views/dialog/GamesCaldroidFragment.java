package dalvilin.sports.views.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CaldroidListener;

import org.joda.time.DateTime;

import java.lang.reflect.Field;

import dalvilin.sports.R;
import dalvilin.sports.adapter.GamesCaldroidAdapter;

/**
 * The games tab's calendar: a Caldroid month view whose days show the number of games of the selected league
 * (GamesCaldroidAdapter reads them from the game_count table), with a button for the live games.
 */
public class GamesCaldroidFragment extends CaldroidFragment {

    private View.OnClickListener liveGamesListener;
    private boolean showLiveGames;
    private boolean showGamesCount;

    public void initCaldroid(DateTime currentDate, CaldroidListener listener, View.OnClickListener liveGamesListener,
                             boolean showLiveGames, boolean isFavoriteGamesSelected, boolean showGamesCount) {
        Bundle args = new Bundle();
        args.putInt(CaldroidFragment.MONTH, currentDate.getMonthOfYear());
        args.putInt(CaldroidFragment.YEAR, currentDate.getYear());
        setArguments(args);
        setSelectedDate(currentDate.toDate());
        setCaldroidListener(listener);
        this.liveGamesListener = liveGamesListener;
        this.showLiveGames = showLiveGames;
        this.showGamesCount = showGamesCount;
    }

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new GamesCaldroidAdapter(getActivity(), month, year, getCaldroidData(), extraData, showGamesCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View calendar = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(calendar);
        Button liveGames = new Button(inflater.getContext());
        liveGames.setText(R.string.games_calendar_live_games);
        liveGames.setEnabled(!showLiveGames);
        liveGames.setOnClickListener(liveGamesListener);
        layout.addView(liveGames);
        return layout;
    }

    /**
     * Caldroid's onDetach clears the child fragment manager (a workaround for the old support library); AndroidX
     * reads it right after onDetach, so it is put back.
     */
    @Override
    public void onDetach() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, childFragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
