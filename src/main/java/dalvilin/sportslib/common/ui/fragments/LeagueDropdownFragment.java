/*
 * Shows the stored league list in a vertical RecyclerView and broadcasts the league the user taps.
 * onCreateView keeps the inflated view so onActivityCreated can find the list inside it. That list
 * is filled from LocalStorage. The adapter reports taps back through onItemClicked, which wraps
 * the league in an OnDropdownChoiceMade event and posts it on the default EventBus. The bus
 * subscribers decide what the choice does; this fragment does not act on it.
 */
package dalvilin.sportslib.common.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.adapters.LeagueDropdownAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for League Dropdown
 */
public class LeagueDropdownFragment extends Fragment implements BaseItemClickListener<League>
{
	/**
	 * Set in onCreateView and read in onActivityCreated, which relies on onCreateView having run
	 * first.
	 */
	private View fragmentView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.fragment_league_dropdown, container, false);
		return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		RecyclerView recyclerView = fragmentView.findViewById(android.R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		// The adapter is held only by the RecyclerView; the leagues are read from local storage
		// once, each time the activity is created.
		LeagueDropdownAdapter mAdapter = new LeagueDropdownAdapter(getContext(), LocalStorage.from(getContext()).getLeagues());
		recyclerView.setAdapter(mAdapter);
		// The fragment registers itself, so a tapped row comes back to onItemClicked below.
		mAdapter.setOnDropdownItemClickListener(this);
	}

	private void notifySubscribersSettings(League league)
	{
		EventsUI.OnDropdownChoiceMade event = new EventsUI.OnDropdownChoiceMade();
		event.setLeague(league);
		// Only objects registered on the default bus with a matching subscriber method receive the
		// chosen league.
		EventBus.getDefault().post(event);
	}

	@Override
	public void onItemClicked(League model)
	{
		notifySubscribersSettings(model);
	}
}
