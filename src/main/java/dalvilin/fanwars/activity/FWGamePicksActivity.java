/*
 * Lets the signed-in user view and change game picks for one league, and submits only the picks
 * that changed. A first-run intro is shown until the user taps start; LocalStorage remembers that
 * tap, so later launches load the picks list directly. Loading and saving each run a Retrofit call
 * kept in a field, show a progress dialog and record a retryRequest. onStop cancels any call in
 * flight and keeps the retry only while a dialog is up, so onRestart can re-send an interrupted
 * load or save. A successful save finishes with RESULT_OK, adding a message when some games had
 * already started.
 */
package dalvilin.fanwars.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.adapters.FWGamePicksAdapter;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWGamePicksActivity extends AppCompatActivity {

	/**
	 * Sent as the league id with both the load request and the save request.
	 */
	private static final int LEAGUE_ID = 2;

	private LocalStorage localStorage;
	private FanWarsService fanWarsService;
	private Call<List<FWGamePick>> requestGames;
	private Call<List<Integer>> requestSave;
	private FWGamePicksAdapter adapter;
	private LinearLayout layoutIntro;
	private LinearLayout layoutPicks;
	private LinearLayout errorLayout;
	private TextView tvTitle;
	private TextView tvNoGames;
	private AlertDialog progressDialog;
	/**
	 * The last load or save that was started, kept so onRestart can run it again; null when there
	 * is nothing to resume.
	 */
	private Runnable retryRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fw_game_picks);

		localStorage = LocalStorage.from(this);

		layoutIntro = (LinearLayout) findViewById(R.id.layoutIntro);
		layoutPicks = (LinearLayout) findViewById(R.id.layoutPicks);
		tvTitle = (TextView) findViewById(R.id.tvPicksHeader);
		tvNoGames = (TextView) findViewById(R.id.tvNoGames);
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);

		findViewById(R.id.btnIntroCancel).setOnClickListener(v -> finish());

		findViewById(R.id.btnIntroStart).setOnClickListener(v -> {
			// The flag is stored before loading so that later launches skip the intro.
			localStorage.setHasStartedPicks(true);
			loadPicks();
		});

		findViewById(R.id.btnCancel).setOnClickListener(v -> finish());

		findViewById(R.id.btnSubmit).setOnClickListener(v -> onSubmitButtonClicked());
		findViewById(R.id.btnReload).setOnClickListener(v -> getGames());

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		adapter = new FWGamePicksAdapter();
		recyclerView.setAdapter(adapter);

		if (localStorage.hasStartedPicks()) {
			loadPicks();
		} else {
			showIntro();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (retryRequest != null) {
			// The field is cleared before the run, because the re-run request records its own
			// retry.
			Runnable retry = retryRequest;
			retryRequest = null;
			retry.run();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A showing dialog means a request was still in flight when the activity stopped, so its
		// retry is kept; otherwise there is nothing to resume.
		if (progressDialog == null || !progressDialog.isShowing()) {
			retryRequest = null;
		}
		dismissProgress();
		// Cancelled calls reach onFailure with isCanceled true, and the callbacks ignore that
		// case, so stopping the activity shows no error.
		if (requestGames != null) {
			requestGames.cancel();
		}
		if (requestSave != null) {
			requestSave.cancel();
		}
	}

	private void showIntro() {
		layoutIntro.setVisibility(View.VISIBLE);
		layoutPicks.setVisibility(View.GONE);
	}

	private void loadPicks() {
		layoutIntro.setVisibility(View.GONE);
		layoutPicks.setVisibility(View.VISIBLE);
		getGames();
	}

	private void showProgress(String message) {
		progressDialog = UIUtils.showProgressDialog(this, message);
		errorLayout.setVisibility(View.GONE);
	}

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void showErrorMessage() {
		errorLayout.setVisibility(View.VISIBLE);
	}

	private void getGames() {
		// The service is created on first use. On later calls, any earlier load still running is
		// cancelled before the field is replaced, so only the newest callback acts on the screen.
		if (fanWarsService == null) {
			fanWarsService = RestClient.getRetrofit(this).create(FanWarsService.class);
		} else {
			if (requestGames != null) {
				requestGames.cancel();
			}
		}
		retryRequest = this::getGames;
		showProgress("loading...");
		requestGames = fanWarsService.getUserGamePicks(LocalStorage.from(this).getAuthUserId(), LEAGUE_ID);
		requestGames.enqueue(new Callback<List<FWGamePick>>() {
			@Override
			public void onResponse(Call<List<FWGamePick>> call, Response<List<FWGamePick>> response) {
				dismissProgress();
				if (response.isSuccessful() && response.body() != null) {
					List<FWGamePick> games = response.body();
					if (games.size() > 0) {
						adapter.updateWith(games);
						// The Display-Week header sets the title. A value of 18 or more gives
						// "playoff picks", 5 gives "week 5 picks", and 0 or below counts as
						// pre-season using the absolute value, so -2 gives "pre-season week 2
						// picks". Without the header the title is left as it was.
						String week = response.headers().get("Display-Week");
						if (week != null) {
							int currentWeek = Integer.parseInt(week);
							if (currentWeek > 17) {
								tvTitle.setText("playoff picks");
							} else if (currentWeek > 0) {
								tvTitle.setText(String.format(Locale.getDefault(), "week %d picks", currentWeek));
							} else {
								tvTitle.setText(String.format(Locale.getDefault(), "pre-season week %d picks", Math.abs(currentWeek)));
							}
						}
					} else {
						// An empty list leaves the adapter's contents untouched and only reveals
						// the no-games text.
						tvNoGames.setVisibility(View.VISIBLE);
					}
				} else {
					showErrorMessage();
				}
			}

			@Override
			public void onFailure(Call<List<FWGamePick>> call, Throwable t) {
				// Cancelled calls leave the dialog and the error layout alone, since cancelling
				// happens in onStop or when a newer request replaces this one.
				if (!call.isCanceled()) {
					dismissProgress();
					showErrorMessage();
				}
			}
		});
	}

	private void onSubmitButtonClicked() {

		//noinspection rawtypes
		HashMap map = new HashMap();
		List<FWGamePick> updatedPicks = adapter.getUpdatedPicksList();
		if (updatedPicks != null && updatedPicks.size() > 0) {
			for (FWGamePick pick : updatedPicks) {
				if (pick.HasChanged) {
					//noinspection unchecked
					map.put(String.valueOf(pick.GameID), pick.PickTeamID);
				}
			}
		}

		if (map.size() > 0) {
			JSONObject picks = new JSONObject(map);
			// The JSON text is sent as raw bytes in the platform default charset, under an
			// octet-stream media type.
			RequestBody picksBody = RequestBody.create(MediaType.parse("application/octet-stream"),
					picks.toString().getBytes());
			saveGames(picksBody);
		} else {
			UIUtils.showSimpleAlert(this, null, "no picks changed");
		}
	}

	private void saveGames(RequestBody picks) {
		if (fanWarsService == null) {
			fanWarsService = RestClient.getRetrofit(this).create(FanWarsService.class);
		} else {
			if (requestSave != null) {
				requestSave.cancel();
			}
		}
		// The same body is captured so that a retry from onRestart re-sends identical picks.
		retryRequest = () -> saveGames(picks);
		showProgress("saving...");
		requestSave = fanWarsService.saveUserGamePicks(localStorage.getAuthUserId(), LEAGUE_ID, localStorage.getAuthToken(), picks);
		requestSave.enqueue(new Callback<List<Integer>>() {
			@Override
			public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
				dismissProgress();
				if (response.isSuccessful() && response.body() != null) {
					// The body lists the ids of games that had already started. Each matching pick
					// from the adapter adds an "away @ home" line to the message, which is
					// returned in the "message" extra.
					List<Integer> invalidGames = response.body();
					if (invalidGames.size() > 0) {
						StringBuilder builder = new StringBuilder();
						builder.append("the following games have started and picks cannot be changed:\n");
						List<FWGamePick> picks = adapter.getUpdatedPicksList();
						for (FWGamePick pick : picks) {
							if (invalidGames.contains(pick.GameID)) {
								builder.append(String.format("\n%s @ %s", pick.AwayTeamName, pick.HomeTeamName));
							}
						}
						String message = builder.toString();
						Intent intent = new Intent();
						intent.putExtra("message", message);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						// Every pick was accepted, so the result carries no data.
						setResult(RESULT_OK);
						finish();
					}
				} else {
					// On an unsuccessful response the screen stays open, so the user can submit
					// again.
					UIUtils.showSimpleAlert(FWGamePicksActivity.this, null, "error saving picks");
				}
			}

			@Override
			public void onFailure(Call<List<Integer>> call, Throwable t) {
				if (!call.isCanceled()) {
					dismissProgress();
					UIUtils.showSimpleAlert(FWGamePicksActivity.this, null, "error saving picks");
				}
			}
		});
	}
}
