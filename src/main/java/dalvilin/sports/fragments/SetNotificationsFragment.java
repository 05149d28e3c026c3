/*
 * Lets the user switch push-notification types on or off for one league, team, custom team, game
 * or tennis match, picked by the category in the fragment arguments. onActivityCreated reads the
 * target ids from the arguments and calls showData, which sets the header, lists the Notification
 * items for the category and marks those already stored locally as on. When the adapter reports a
 * switch change, toggleNotification sends an add or delete call to the push service. On success
 * the local list of enabled types is changed and written back to LocalStorage; on failure a toast
 * appears and the switch flips back. Per-item settings open NotificationSettingsActivity, whose
 * result can subscribe, update or unsubscribe with news sources or line types.
 */
package dalvilin.sports.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.NotificationSettingsActivity;
import dalvilin.sports.adapter.SetLeagueAlertsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNotificationsFragment extends Fragment implements SetLeagueAlertsAdapter.NotificationChangedListener {
    /**
     * Request code that onActivityResult checks to recognise results from
     * NotificationSettingsActivity.
     */
    private static final int REQUEST_CODE_SETTINGS = 5;

    private RecyclerView recyclerView;
    private TextView tvHeaderTitle;
    private ProgressBar pbSaving;
    private SetLeagueAlertsAdapter adapter;
    private SportsConstants.NotificationCategory category;
    /**
     * gameId, tennisMatchId and teamId stay 0 when the arguments lack them.
     */
    private int gameId;
    private int tennisMatchId;
    private int teamId;
    private String teamLeagueTitle;
    /**
     * Notification types enabled for the current target, as stored under its id;
     * loadUserNotifications fills it, handleSuccessResponse edits it and saveNotifications writes
     * it back.
     */
    private LinkedList<Integer> userNotifications;
    /**
     * Map read by loadUserNotifications; saveNotifications reads a fresh copy from storage instead
     * of reusing this one.
     */
    private HashMap<Integer, LinkedList<Integer>> userNotificationsMap;
    private LocalStorage localStorage;
    private PushNotificationsService pushNotificationsService;
    /**
     * Items shown by the adapter; their On flags are kept in line with userNotifications.
     */
    private List<Notification> notifications;
    private League selectedLeague;

    /**
     * The arguments are read in onActivityCreated under the keys "notificationCategory", "gameID",
     * "EXTRA_TENNIS_MATCH_ID", "leagueID", "title" and "EXTRA_TEAM".
     */
    public static SetNotificationsFragment newInstance(Bundle args) {
        SetNotificationsFragment setNotificationsFragment = new SetNotificationsFragment();
        setNotificationsFragment.setArguments(args);
        return setNotificationsFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_set_alerts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        tvHeaderTitle = (TextView) view.findViewById(R.id.tvHeaderTitle);
        pbSaving = (ProgressBar) view.findViewById(R.id.pbSaving);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // localStorage must be set before the league lookup and showData, which both read from it.
        localStorage = LocalStorage.from(getContext());

        Bundle args = getArguments();
        if (args != null) {
            category = (SportsConstants.NotificationCategory) args.getSerializable("notificationCategory");
            gameId = args.getInt("gameID", 0);
            tennisMatchId = args.getInt("EXTRA_TENNIS_MATCH_ID", 0);
            int leagueId = args.getInt("leagueID", 0);
            // The league is looked up among the leagues kept in local storage; a missing
            // "leagueID" looks up id 0.
            selectedLeague = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId);

            // An explicit "title" argument wins; the league's display name is only the fallback.
            teamLeagueTitle = args.getString("title");
            if (teamLeagueTitle == null && selectedLeague != null) {
                teamLeagueTitle = selectedLeague.DisplayName;
            }
            Team selectedTeam = args.getParcelable("EXTRA_TEAM");
            if (selectedTeam != null) {
                teamId = selectedTeam.TeamID;
            }
        }

        // Layout manager and divider are set once here, because showData can run again from
        // onSelectedLeague and only swaps the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(itemDecoration);

        showData();
    }

    /**
     * Builds the header text, loads the items with their stored on/off state and installs a new
     * adapter; it runs again whenever onSelectedLeague changes the league.
     */
    private void showData() {
        String headerString = null;

        // With a null category the header stays null, so the TextView is cleared.
        if (category != null) {
            switch(category) {
                case NOTIFICATION_CATEGORY_CUSTOM:
                    headerString = getString(R.string.set_notifications_custom_description);
                    break;
                case NOTIFICATION_CATEGORY_LEAGUE:
                    // Only sport ids 1 to 6 get a league header; any other sport leaves the header
                    // null. The plural noun is "matches" for soccer or tennis and "games"
                    // otherwise.
                    switch(selectedLeague.SportID) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            headerString = String.format(getString(R.string.set_notifications_fragment_checked_alerts_all),
                                    teamLeagueTitle,
                                    getString((selectedLeague.isSoccerOrTennis()) ? R.string.matches_substring : R.string.games_substring));
                            break;
                    }
                    break;
                case NOTIFICATION_CATEGORY_TEAM:
                    headerString = String.format(getString((R.string.set_notifications_fragment_checked_alerts_all)),
                            teamLeagueTitle,
                            getString((selectedLeague.isSoccerOrTennis()) ? R.string.matches_substring : R.string.games_substring));
                    break;
                case NOTIFICATION_CATEGORY_GAME:
                    // The game header uses the singular noun ("match" or "game") and takes no
                    // title.
                    headerString = String.format(Locale.getDefault(),
                            getString(R.string.set_notifications_fragment_checked_alerts),
                            getString((selectedLeague.isSoccerOrTennis()) ? R.string.match_substring : R.string.game_substring));
                    break;
            }
        }

        tvHeaderTitle.setText(headerString);

        // The items must exist before loadUserNotifications, because it sets their On flags.
        notifications = Notification.notificationsByCategory(category, selectedLeague.LeagueID);
        loadUserNotifications();
        adapter = new SetLeagueAlertsAdapter(notifications);
        recyclerView.setAdapter(adapter);
        adapter.setNotificationChangedListener(this);
    }

    /**
     * Selects the stored map and key by category: team id for custom and team, league id for
     * league, and for games the tennis match id or the game id depending on whether the league is
     * tennis.
     */
    private void loadUserNotifications() {
        switch(category) {
            case NOTIFICATION_CATEGORY_CUSTOM:
                userNotificationsMap = localStorage.getCustomTeamNotifications();
                userNotifications = userNotificationsMap.get(teamId);
                break;
            case NOTIFICATION_CATEGORY_LEAGUE:
                userNotificationsMap = localStorage.getNotificationsLeagues();
                userNotifications = userNotificationsMap.get(selectedLeague.LeagueID);
                break;
            case NOTIFICATION_CATEGORY_TEAM:
                userNotificationsMap = localStorage.getNotificationsTeams();
                userNotifications = userNotificationsMap.get(teamId);
                break;
            case NOTIFICATION_CATEGORY_GAME:
                if (selectedLeague.isTennis()) {
                    userNotificationsMap = localStorage.getTennisMatchNotifications();
                    userNotifications = userNotificationsMap.get(tennisMatchId);
                } else {
                    userNotificationsMap = localStorage.getNotificationsGames();
                    userNotifications = userNotificationsMap.get(gameId);

                }
                break;
        }
        // With no stored entry, an empty list is used and nothing is written until a successful
        // change. Otherwise each item whose type is in the list is switched on, e.g. stored [2, 5]
        // with items of types 1, 2, 5 turns on types 2 and 5.
        if (userNotifications == null) {
            userNotifications = new LinkedList<>();
        } else {
            for (Notification notification : notifications) {
                if (userNotifications.contains(notification.NotificationType)) {
                    notification.On = true;
                }
            }
        }
    }

    /**
     * Re-reads the whole map from storage, replaces only the entry for the current target and
     * writes the map back, so entries of other targets are kept. The keys must match those used in
     * loadUserNotifications.
     */
    private void saveNotifications() {
        switch(category) {
            case NOTIFICATION_CATEGORY_CUSTOM:
                HashMap<Integer, LinkedList<Integer>> customTeamNotifications = localStorage.getCustomTeamNotifications();
                customTeamNotifications.put(teamId, userNotifications);
                localStorage.setCustomTeamNotifications(customTeamNotifications);
                break;
            case NOTIFICATION_CATEGORY_LEAGUE:
                HashMap<Integer, LinkedList<Integer>> leagueNotifications = localStorage.getNotificationsLeagues();
                leagueNotifications.put(selectedLeague.LeagueID, userNotifications);
                localStorage.setNotificationsLeagues(leagueNotifications);
                break;
            case NOTIFICATION_CATEGORY_TEAM:
                HashMap<Integer, LinkedList<Integer>> teamNotifications = localStorage.getNotificationsTeams();
                teamNotifications.put(teamId, userNotifications);
                localStorage.setNotificationsTeams(teamNotifications);
                break;
            case NOTIFICATION_CATEGORY_GAME:
                if (selectedLeague.isTennis()) {
                    HashMap<Integer, LinkedList<Integer>> tennisMatchNotifications = localStorage.getTennisMatchNotifications();
                    tennisMatchNotifications.put(tennisMatchId, userNotifications);
                    localStorage.setTennisMatchNotifications(tennisMatchNotifications);
                } else {
                    HashMap<Integer, LinkedList<Integer>> gameNotifications = localStorage.getNotificationsGames();
                    gameNotifications.put(gameId, userNotifications);
                    localStorage.setNotificationsGames(gameNotifications);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void notificationChanged(Notification item, int position) {
        // The current item.On is passed as the wanted state, so an item now on sends an add call
        // and one now off sends a delete; no extra settings lists are sent.
        toggleNotification(item, item.On, null, null, null);
    }

    @Override
    public void onNotificationSettings(Notification item) {
        displayNotificationSettings(item);
    }

    /**
     * Sets item.On to the requested state before the call, so the callbacks and
     * handleErrorResponse see what was asked for. The service is created once and then reused,
     * also by updateNotification. Add calls for teams and non-tennis games carry the settings
     * lists as comma-joined strings, or null when a list is null or empty; delete calls carry only
     * the ids.
     */
    private void toggleNotification(final Notification item, boolean subscribe, List<Integer> sources, List<Integer> lineTypes, List<Integer> lineSubTypes) {
        final Context context = getContext();

        String userId = localStorage.getUserUID();
        String appId = Functions.getMetaStringValue(context, "appID");
        item.On = subscribe;
        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(context).create(PushNotificationsService.class);
        }
        Call<Void> toggleCall = null;

        switch (category) {
            case NOTIFICATION_CATEGORY_CUSTOM:
                if (item.On) {
                    toggleCall = pushNotificationsService.addCustomTeamNotification(userId, teamId, item.NotificationType);
                } else {
                    toggleCall = pushNotificationsService.deleteCustomTeamNotification(userId, teamId, item.NotificationType);
                }
                break;
            case NOTIFICATION_CATEGORY_LEAGUE:
                if (item.On) {
                    toggleCall = pushNotificationsService.addLeagueNotification(appId, userId, selectedLeague.LeagueID, item.NotificationType);
                } else {
                    toggleCall = pushNotificationsService.deleteLeagueNotification(appId, userId, selectedLeague.LeagueID, item.NotificationType);
                }
                break;
            case NOTIFICATION_CATEGORY_TEAM:
                if (item.On) {
                    toggleCall = pushNotificationsService.addTeamNotification(appId, userId, teamId, item.NotificationType,
                            joinComponents(sources),
                            joinComponents(lineSubTypes),
                            joinComponents(lineTypes));
                } else {
                    toggleCall = pushNotificationsService.deleteTeamNotification(appId, userId, teamId, item.NotificationType, null);
                }
                break;
            case NOTIFICATION_CATEGORY_GAME:
                if (item.On) {
                    if (selectedLeague.isTennis()) {
                        toggleCall = pushNotificationsService.addTennisMatchNotification(userId, tennisMatchId, item.NotificationType);
                    } else {
                        toggleCall = pushNotificationsService.addGameNotification(appId, userId, gameId, item.NotificationType, joinComponents(lineSubTypes), joinComponents(lineTypes), null);
                    }
                } else {
                    if (selectedLeague.isTennis()) {
                        toggleCall = pushNotificationsService.deleteTennisMatchNotification(userId, tennisMatchId, item.NotificationType);
                    } else {
                        toggleCall = pushNotificationsService.deleteGameNotification(appId, userId, gameId, item.NotificationType);
                    }
                }
                break;
        }

        // When no call was built, nothing is sent and the UI is left as is.
        if (toggleCall != null) {
            // While the request runs, the progress bar shows and the adapter is disabled so no
            // other switch can change; both callbacks undo this before handling the outcome.
            pbSaving.setVisibility(View.VISIBLE);
            adapter.setEnabled(false);
            toggleCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    pbSaving.setVisibility(View.INVISIBLE);
                    adapter.setEnabled(true);
                    if (response.isSuccessful()) {
                        handleSuccessResponse(item);
                    } else {
                        handleErrorResponse(item);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    pbSaving.setVisibility(View.INVISIBLE);
                    adapter.setEnabled(true);
                    handleErrorResponse(item);
                }
            });
        }
    }

    /**
     * Runs only after the server accepted the change: it updates the enabled list, persists it and
     * syncs the shown item.
     */
    private void handleSuccessResponse(Notification updatedItem) {
        // Kept as Integer so that remove below removes by value; with a plain int, List.remove
        // would remove by index.
        Integer notificationType = updatedItem.NotificationType;
        if (updatedItem.On) {
            userNotifications.add(notificationType);
        } else {
            userNotifications.remove(notificationType);
        }

        saveNotifications();

        // The updated item can be a separate instance, such as one rebuilt from JSON in
        // onActivityResult, so its On state is copied onto the matching item in the shown list.
        for (Notification notification : notifications) {
            if (notification.NotificationType == updatedItem.NotificationType) {
                notification.On = updatedItem.On;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing once the activity is gone or finishing. The message says "add" or "remove"
     * according to the state that was requested, which is still in updatedItem.On at this point.
     */
    private void handleErrorResponse(Notification updatedItem) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            String addRemove = (updatedItem.On) ? getString(R.string.set_notifications_fragment_network_error_add) : getString(R.string.set_notifications_fragment_network_error_remove);
            String message = String.format(getString(R.string.set_notifications_fragment_network_error), addRemove);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

            // Revert the switch since the server did not accept the change
            updatedItem.On = !updatedItem.On;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the league and title, then rebuilds the list, stored state and adapter from scratch
     * through showData.
     */
    public void onSelectedLeague(League league) {
        selectedLeague = league;
        teamLeagueTitle = league.DisplayName;
        showData();
    }

    private void displayNotificationSettings(Notification item) {
        Intent intent = new Intent(getActivity(), NotificationSettingsActivity.class);
        // The item travels as JSON under "notificationID"; onActivityResult reads it back from the
        // same key.
        intent.putExtra("notificationID", item.toJson());
        intent.putExtra("gameID", gameId);
        intent.putExtra("teamID", teamId);
        intent.putExtra("leagueID", selectedLeague.LeagueID);

        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    /**
     * Only an OK result for REQUEST_CODE_SETTINGS is handled here; anything else goes to super. A
     * result carries either news sources or line types, checked in that order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTINGS) {
            Notification notification = Notification.fromJson(imageReturnedIntent.getStringExtra("notificationID"));
            if (imageReturnedIntent.hasExtra("EXTRA_NEWS_SOURCES")) {
                String jsonSources = imageReturnedIntent.getStringExtra("EXTRA_NEWS_SOURCES");
                // TypeToken keeps the generic element type, so the JSON array is read as a List of
                // Integer.
                Type listType = new TypeToken<List<Integer>>(){}.getType();
                List<Integer> sources = (List<Integer>) JSONObjectCreator.createObjectCollection(jsonSources, listType);
                localStorage.setTeamNewsSources(sources, teamId);

                // A non-empty source list updates a subscription that is already on or subscribes
                // one that is off; e.g. sources [3, 7] on an off item subscribes with "3,7". An
                // empty list unsubscribes, and only if the item was on.
                if (sources.size() > 0) {
                    if (notification.On) {
                        updateNotification(notification, sources, null, null);
                    } else {
                        toggleNotification(notification, true, sources, null, null);
                    }
                } else if (notification.On) {
                    toggleNotification(notification, false, null, null, null);
                }
            } else if (imageReturnedIntent.hasExtra("EXTRA_LINE_SUBTYPES")) {
                String jsonLineTypes = imageReturnedIntent.getStringExtra("EXTRA_LINE_TYPES");
                String jsonLineSubTypes = imageReturnedIntent.getStringExtra("EXTRA_LINE_SUBTYPES");

                Type structType = new TypeToken<List<Integer>>(){}.getType();
                List<Integer> lineTypes = (List<Integer>) JSONObjectCreator.createObjectCollection(jsonLineTypes, structType);
                List<Integer> lineSubTypes = (List<Integer>) JSONObjectCreator.createObjectCollection(jsonLineSubTypes, structType);

                // The chosen line types are stored under the team id or the game id, matching the
                // current category.
                if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
                    localStorage.setTeamNotificationLineSubTypes(teamId, lineSubTypes);
                    localStorage.setTeamNotificationLineTypes(teamId, lineTypes);
                } else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
                    localStorage.setGameNotificationLineSubTypes(gameId, lineSubTypes);
                    localStorage.setGameNotificationLineTypes(gameId, lineTypes);
                }

                // Non-empty subtypes update or subscribe as with sources; empty subtypes always
                // send an unsubscribe, whether or not the item was on.
                if (lineSubTypes.size() > 0) {
                    if (notification.On) {
                        updateNotification(notification, null, lineTypes, lineSubTypes);
                    } else {
                        toggleNotification(notification, true, null, lineTypes, lineSubTypes);
                    }
                } else {
                    toggleNotification(notification, false, null, null, null);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
    }

    /**
     * Changes the settings of a subscription that is already on, only for the team and game
     * categories. No progress is shown and nothing local changes on success; a failed or rejected
     * call goes through handleErrorResponse, which shows a toast and flips the item's On flag.
     */
    private void updateNotification(Notification notification, List<Integer> sources, List<Integer> lineTypes, List<Integer> lineSubTypes) {
        Context context = getContext();

        String appId = Functions.getMetaStringValue(context, "appID");
        String userId = localStorage.getUserUID();

        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(context).create(PushNotificationsService.class);
        }

        Call<Void> toggleCall = null;

        if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
            toggleCall = pushNotificationsService.updateTeamNotificationSettings(appId, userId, notification.NotificationType, teamId, joinComponents(sources), joinComponents(lineTypes), joinComponents(lineSubTypes));
        } else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
            toggleCall = pushNotificationsService.updateGameNotificationSettings(appId, userId, notification.NotificationType, gameId, joinComponents(lineTypes), joinComponents(lineSubTypes));
        }

        if (toggleCall != null) {
            toggleCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (!response.isSuccessful()) {
                        handleErrorResponse(notification);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    handleErrorResponse(notification);
                }
            });
        }
    }

    /**
     * Gives null for a null or empty list, otherwise the values joined by commas without spaces,
     * e.g. [3, 7, 12] becomes "3,7,12".
     */
    private String joinComponents(List<Integer> list) {
        if (list == null || list.size() == 0)
            return null;

        StringBuilder sb = new StringBuilder();
        for (Integer val : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(val.intValue());
        }

        return sb.toString();
    }
}
