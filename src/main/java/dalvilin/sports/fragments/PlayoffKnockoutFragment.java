/*
 * Loads the playoff series for the current league and its playoff season and draws them in a
 * bracket view. A progress indicator shows while the request runs and hides on both success and
 * failure. Tapping a series opens the game screen when the series has a Game; otherwise a
 * SeriesGamesFragment slides in over the activity's content.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.views.CustomPlayoffBracketView;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayoffKnockoutFragment extends Fragment {

    private CustomPlayoffBracketView playoffBracketView;
    private View viewProgress;

    private int leagueId;

    private LeagueService leagueService;

    private String playoffSeason;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_playoff_knockout_bracket, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //get the views
        viewProgress = view.findViewById(R.id.progress_circular);
        playoffBracketView = view.findViewById(R.id.view_playoff_bracket);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        leagueId = SportsApplication.getLeague().LeagueID;
        playoffSeason = SportsApplication.getLeague().PlayoffSeason;

        // The click listener is set before the fetch so that taps work as soon as the series are
        // drawn.
        playoffBracketView.setSeriesClickListener(this::showSeriesOrGame);

        fetchPlayoffs();
    }

    private void fetchPlayoffs() {
        if (leagueService == null) {
            leagueService = RestClient.getRetrofit(getActivity()).create(LeagueService.class);
        }

        viewProgress.setVisibility(View.VISIBLE);

        // The request is not kept or cancelled. A non-2xx response or an empty body leaves the
        // bracket empty.
        leagueService.getPlayoffSeriesForLeague(leagueId, playoffSeason).enqueue(new Callback<List<PlayoffSerie>>() {
            @Override
            public void onResponse(Call<List<PlayoffSerie>> call, Response<List<PlayoffSerie>> response) {
                viewProgress.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null) {
                    playoffBracketView.setPlayoffSeries(response.body(), null, leagueId);
                }
            }

            @Override
            public void onFailure(Call<List<PlayoffSerie>> call, Throwable t) {
                viewProgress.setVisibility(View.GONE);
            }
        });
    }

    private void showSeriesOrGame(PlayoffSerie serie) {
        // The callback can run while the activity is gone or finishing, in which case nothing is
        // opened.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (serie.Game != null) {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("gameID", serie.Game.GameID);
            startActivity(intent);
        } else {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // The same slide-in and slide-out animations are used for adding and for popping.
            // Adding to android.R.id.content covers the whole activity, and the back stack entry
            // lets Back remove it. commitAllowingStateLoss avoids an IllegalStateException if the
            // activity state was already saved, though the transaction may then be lost on
            // restore.
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)
                    .add(android.R.id.content, SeriesGamesFragment.newInstance(leagueId, serie))
                    .addToBackStack(SeriesGamesFragment.class.getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
    }
}
