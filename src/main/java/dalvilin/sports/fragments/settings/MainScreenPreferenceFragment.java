/*
 * Builds the settings screen in code, saves the user's changes to LocalStorage and clears alert
 * subscriptions on the server. onAttach takes the host as both the settings activity and the
 * purchase listener and loads storage, which onCreatePreferencesFix then reads for initial values.
 * Changes arrive in onPreferenceChange and taps in onPreferenceClick, and both dispatch on the
 * preference key. Clearing alerts goes through a confirmation dialog and a Retrofit call whose
 * callbacks are this fragment; only a successful response empties the local notification maps.
 * onResume refreshes the ads entry and the leagues summary, and onStop cancels a pending delete.
 */
package dalvilin.sports.fragments.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.takisoft.fix.support.v7.preference.PreferenceCategory;
import com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat;

import java.util.HashMap;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.preference.OddsStylePreference;
import dalvilin.sports.views.preference.SoundPreference;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as its own change, click, Retrofit and start-screen callback, so every listener
 * registered below points back to this instance.
 */
public class MainScreenPreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, retrofit2.Callback<Void>, androidx.preference.PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * KEY_EDIT_LEAGUES is matched in onPreferenceStartScreen, and KEY_REMOVE_ADS in
     * onPreferenceClick.
     */
    private final static String KEY_EDIT_LEAGUES = "edit_leagues";
    private final static String KEY_REMOVE_ADS = "remove_ads";

    /**
     * prefAds exists only when isAllSportsApp() is true. updatePreferenceAds removes it from
     * prefCatActions once the user is premium.
     */
    private Preference prefAds;
    private PreferenceCategory prefCatActions;

    private LocalStorage localStorage;
    private SettingsActivity activity;
    private PushNotificationsService pushNotificationsService;
    /**
     * The delete call in flight, if any. It is replaced by each new request and cancelled in
     * onStop.
     */
    private Call<Void> deleteRequest;
    /**
     * Stays null unless the all-sports branch created it, which updateLeaguesSummary checks.
     */
    private PreferenceScreen leaguesPreference;

    /**
     * Taken from the host context and asked to start a purchase when the remove-ads entry is
     * tapped.
     */
    private OnPurchaseInitiatedListener onPurchaseInitiatedListener;

    public interface OnPurchaseInitiatedListener {
        void onPurchaseInitiated();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be both SettingsActivity and OnPurchaseInitiatedListener; otherwise these
        // casts throw ClassCastException during attach.
        activity = (SettingsActivity) context;
        onPurchaseInitiatedListener = (OnPurchaseInitiatedListener) context;
        localStorage = LocalStorage.from(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and the menu to be shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreatePreferencesFix(Bundle bundle, String s) {

        // Resolves the preferenceTheme attribute from the activity theme and wraps the activity
        // with it, so every preference created below takes that style.
        final TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.preferenceTheme, value, true);
        final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(activity, value.resourceId);

        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(themeWrapper);
        setPreferenceScreen(preferenceScreen);

        PreferenceCategory prefCatGeneral = new PreferenceCategory(themeWrapper);
        prefCatGeneral.setTitle(R.string.settings_activity_general);
        preferenceScreen.addPreference(prefCatGeneral);

        if (SportsApplicationUtils.isAllSportsApp()) {
            // A nested screen that only acts as a row. A tap reaches onPreferenceStartScreen,
            // which hands off to the activity, and the single category added inside is its only
            // child.
            leaguesPreference = getPreferenceManager().createPreferenceScreen(themeWrapper);
            leaguesPreference.setKey(KEY_EDIT_LEAGUES);
            leaguesPreference.setTitle(R.string.settings_activity_edit_leagues);
            prefCatGeneral.addPreference(leaguesPreference);

            PreferenceCategory editLeagues = new PreferenceCategory(themeWrapper);
            editLeagues.setTitle(R.string.settings_activity_edit_leagues);
            leaguesPreference.addPreference(editLeagues);
        }

        ListPreference listPreference = new ListPreference(themeWrapper);
        listPreference.setKey("autoUpdates_key");
        listPreference.setOnPreferenceChangeListener(this);
        listPreference.setEntries(R.array.autoUpdateDisplay);
        listPreference.setEntryValues(R.array.autoUpdateValues);

        listPreference.setDialogTitle(R.string.settings_activity_auto_updates);
        listPreference.setTitle(R.string.settings_activity_auto_updates);
        // Without a negative button, the list dialog closes and commits as soon as an entry is
        // picked.
        listPreference.setNegativeButtonText(null);
        // The initial value is taken from LocalStorage, not from the preference's own saved value.
        // For example, a stored 30 selects the entry "30" and shows the 30-second summary.
        int updateInterval = localStorage.getUpdateInterval();
        listPreference.setValue(String.valueOf(updateInterval));
        String summary = getAutoUpdateText(updateInterval);
        listPreference.setSummary(summary);

        prefCatGeneral.addPreference(listPreference);

        OddsStylePreference oddsStylePreference = new OddsStylePreference(themeWrapper);
        oddsStylePreference.setTitle(R.string.settings_activity_match_odds_title);
        String description = getString(R.string.settings_activity_match_odds_description);
        SpannableString spannableString = new SpannableString(description);
        // The span only draws the whole summary in the status blue colour without an underline.
        // Its onClick is empty, and taps go to the preference click listener below.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.status_blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oddsStylePreference.setSummary(spannableString);
        oddsStylePreference.setOnPreferenceClickListener(preference -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.settings_activity_odds_format);
            String message = getString(R.string.settings_activity_odds_format_description);
            Spanned htmlMessage;
            // The flags overload of fromHtml exists from API 24 on; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                htmlMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            } else {
                htmlMessage = Html.fromHtml(message);
            }
            builder.setMessage(htmlMessage);
            builder.show();
            // Returning true marks the tap as handled.
            return true;
        });
        prefCatGeneral.addPreference(oddsStylePreference);

        // dark theme on/off
        SwitchPreferenceCompat switchPreferenceCompatDarkTheme = new SwitchPreferenceCompat(themeWrapper);
        // Returning true from onPreferenceChange lets the preference framework save this switch
        // under its key, and LocalStorage keeps its own copy as well.
        switchPreferenceCompatDarkTheme.setKey("key_dark_theme");
        switchPreferenceCompatDarkTheme.setOnPreferenceChangeListener(this);
        switchPreferenceCompatDarkTheme.setTitle(R.string.settings_activity_dark_theme);
        switchPreferenceCompatDarkTheme.setSummary(R.string.settings_activity_dark_theme_summary);
        prefCatGeneral.addPreference(switchPreferenceCompatDarkTheme);

        SwitchPreferenceCompat switchPreferenceCompatDetailedGame = new SwitchPreferenceCompat(themeWrapper);
        switchPreferenceCompatDetailedGame.setKey("detailedGame");
        switchPreferenceCompatDetailedGame.setOnPreferenceChangeListener(this);
        switchPreferenceCompatDetailedGame.setTitle(R.string.settings_activity_detailed_game_style);
        switchPreferenceCompatDetailedGame.setSummary(R.string.settings_activity_detailed_game_style_summary);
        prefCatGeneral.addPreference(switchPreferenceCompatDetailedGame);

        PreferenceCategory prefCatAlerts = new PreferenceCategory(themeWrapper);
        prefCatAlerts.setTitle(R.string.settings_activity_alerts);
        preferenceScreen.addPreference(prefCatAlerts);

        // Its key sends dialog display to SoundPreferenceFragment in onDisplayPreferenceDialog.
        // The summary starts as the stored alert title.
        SoundPreference soundPreference = new SoundPreference(themeWrapper, null);
        soundPreference.setKey("sound_key");
        soundPreference.setOnPreferenceChangeListener(this);
        soundPreference.setTitle(R.string.settings_activity_alert_sound);
        soundPreference.setDialogTitle(R.string.settings_activity_alert_sound);
        soundPreference.setSummary(localStorage.getAlertTitle());
        prefCatAlerts.addPreference(soundPreference);

        SwitchPreferenceCompat switchPreferenceCompat = new SwitchPreferenceCompat(themeWrapper);
        switchPreferenceCompat.setKey("vibrate_key");
        switchPreferenceCompat.setOnPreferenceChangeListener(this);
        switchPreferenceCompat.setTitle(R.string.settings_activity_vibrate);
        // The checked state comes from LocalStorage when the screen is built.
        switchPreferenceCompat.setChecked(localStorage.isAlertVibrate());
        prefCatAlerts.addPreference(switchPreferenceCompat);

        prefCatActions = new PreferenceCategory(themeWrapper);
        prefCatActions.setTitle(R.string.settings_activity_actions);
        preferenceScreen.addPreference(prefCatActions);

        Preference prefClearAlerts = new Preference(themeWrapper);
        prefClearAlerts.setKey("clearAlerts");
        prefClearAlerts.setTitle(R.string.settings_activity_clear_all_set_alerts);
        prefClearAlerts.setOnPreferenceClickListener(this);
        prefCatActions.addPreference(prefClearAlerts);

        // Only the all-sports build gets the remove-ads entry; otherwise prefAds stays null.
        if (SportsApplicationUtils.isAllSportsApp()) {
            prefAds = new Preference(themeWrapper);
            prefAds.setKey(KEY_REMOVE_ADS);
            prefAds.setTitle(R.string.settings_activity_remove_ads);
            prefAds.setOnPreferenceClickListener(this);
            prefCatActions.addPreference(prefAds);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.actionAppInfo) {
            // The activity decides how the info screen is shown; returning true stops further menu
            // handling.
            activity.showInfoFragment();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The given divider is ignored and a transparent one is set, so rows show no separator.
     */
    @Override
    public void setDivider(Drawable divider) {
        super.setDivider(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setDividerHeight(int height) {
        // The height is always forced to zero, whatever is passed.
        super.setDividerHeight(0);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        String key = preference.getKey();
        String sound = "sound_key";
        // Only the sound preference gets the custom dialog, with this fragment as its target
        // fragment. Every other dialog preference, such as the list, uses the default dialog.
        if (key.equals(sound)) {
            if(getFragmentManager() != null) {
                DialogFragment f = SoundPreferenceFragment.newInstance(sound);
                f.setTargetFragment(this, 0);
                f.show(getFragmentManager(), "SoundPreferenceFragment");
            }
        } else
            super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Keys not listed here, such as "detailedGame", fall through. The return of true below
        // accepts the new value in every case.
        switch (preference.getKey()) {
            case "autoUpdates_key":
                // ListPreference values are strings, so "30" becomes an interval of 30 and its
                // summary text.
                int time = Integer.parseInt((String) newValue);
                localStorage.setUpdateInterval(time);
                String summary = getAutoUpdateText(time);
                preference.setSummary(summary);
                break;
            case "sound_key":
                // SoundPreference delivers a two-element array: index 0 is the sound and index 1
                // is its title, which is also shown as the summary.
                String[] titleAndSound = (String[]) newValue;
                localStorage.setAlertSound(titleAndSound[0]);
                localStorage.setAlertTitle(titleAndSound[1]);
                preference.setSummary(titleAndSound[1]);
                break;
            case "vibrate_key":
                Boolean vibrate = (Boolean) newValue;
                localStorage.setAlertVibrate(vibrate);
                break;
            case "key_dark_theme":
                Boolean darkTheme = (Boolean) newValue;
                localStorage.setDarkTheme(darkTheme);
                // The night mode is set app-wide immediately, and AppCompat applies it to running
                // activities.
                if(darkTheme) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onPreferenceStartScreen(androidx.preference.PreferenceFragmentCompat preferenceFragmentCompat, PreferenceScreen preferenceScreen) {
        // The edit-leagues screen is the only nested screen built here. The activity shows its own
        // leagues view, and returning true stops the library from opening the nested screen.
        if (preferenceScreen.getKey().equals(KEY_EDIT_LEAGUES)) {
            activity.showActiveLeagues(true);
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();

        switch (key) {
            case "clearAlerts":
                // Nothing is deleted until the positive button is pressed; the negative button
                // only closes the dialog.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.settings_activity_clear_alerts)
                        .setMessage(R.string.settings_activity_clear_alerts_message)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(R.string.settings_activity_clear_alerts_confirmation,
                                (dialog, id) -> deleteNotifications())
                        .setNegativeButton(R.string.settings_activity_clear_alerts_denial, null);
                builder.show();
                return true;
            case KEY_REMOVE_ADS:
                // onAttach sets this from the host, so in practice the purchase flow always starts
                // here.
                if(onPurchaseInitiatedListener != null) {
                    onPurchaseInitiatedListener.onPurchaseInitiated();
                }
                return true;
            default:
                return false;
        }
    }

    private String getAutoUpdateText(final int time) {
        String summary = null;
        // 0 gives the "off" text, 1 to 59 puts the number into the seconds format, and 60 gives
        // the minute text. Any other value leaves the summary null.
        if(time == 0) summary = getString(R.string.settings_activity_off);
        else if(time < 60) summary = String.format(getString(R.string.settings_activity_seconds), time);
        else if(time == 60) summary = getString(R.string.settings_activity_minute);
        return summary;
    }

    private void deleteNotifications() {
        // The service is created on first use. On later calls, any earlier request is cancelled
        // first, and its failure callback then stays silent because the call is cancelled.
        if(pushNotificationsService == null) {
            Retrofit retrofit = RestClient.getRetrofit(getContext());
            pushNotificationsService = retrofit.create(PushNotificationsService.class);
        } else if (deleteRequest != null) deleteRequest.cancel();

        String uid = localStorage.getUserUID();
        // The server call is keyed by the "appID" meta value and the user UID. Its outcome arrives
        // in onResponse or onFailure on this fragment.
        String appId = Functions.getMetaStringValue(getContext(), "appID");
        deleteRequest = pushNotificationsService.deleteAllNotifications(appId, uid);
        deleteRequest.enqueue(this);
    }

    private void deleteNotificationFiles() {
        // Runs only after a successful response. A failed call leaves the local maps untouched.
        localStorage.setNotificationsTeams(new HashMap<>());
        localStorage.setNotificationsLeagues(new HashMap<>());
        localStorage.setNotificationsGames(new HashMap<>());
        localStorage.setTennisMatchNotifications(new HashMap<>());
        localStorage.setCustomTeamNotifications(new HashMap<>());
    }

    @Override
    public Fragment getCallbackFragment() {
        return this;
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            deleteNotificationFiles();
        } else {
            SportsUIUtils.showMessage(getActivity(), R.string.settings_activity_clear_alerts_fail);
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        // Cancelled calls come from deleteNotifications or onStop and get no message.
        if (!call.isCanceled()) {
            SportsUIUtils.showMessage(getActivity(), R.string.settings_activity_clear_alerts_fail);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a purchase or a leagues edit made on another screen shows
        // up when the user returns.
        updatePreferenceAds();
        updateLeaguesSummary();
    }

    @Override
    public void onStop() {
        // Cancelling here means no delete response is handled after the fragment stops. onFailure
        // then sees a cancelled call and shows nothing.
        if(deleteRequest != null) deleteRequest.cancel();
        super.onStop();
    }

    private void updateLeaguesSummary() {
        // For example, four selected leagues give the summary "(4 active)".
        if(leaguesPreference != null && localStorage.getSelectedLeagues() != null)
            leaguesPreference.setSummary(String.format(Locale.getDefault(), "(%d active)", localStorage.getSelectedLeagues().size()));

    }

    public void updatePreferenceAds() {
        // Does nothing while the user is not premium or when no ads entry was built.
        if (prefAds != null && LocalStorage.from(getActivity()).isPremium() && prefCatActions != null)
            prefCatActions.removePreference(prefAds);
    }

    @Override
    protected RecyclerView.Adapter onCreateAdapter(final PreferenceScreen preferenceScreen) {

        // The adapter adjusts each row after the default binding has run.
        return new PreferenceGroupAdapter(preferenceScreen) {

            @Override
            public void onBindViewHolder(final PreferenceViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                final Preference preference = getItem(position);
                // Category rows lose their start padding throughout. Other rows hide the icon
                // frame when there is no icon, so titles leave no empty gap.
                if (preference instanceof PreferenceCategory)
                    setZeroPaddingToLayoutChildren(holder.itemView);
                else {
                    View iconFrame = holder.itemView.findViewById(R.id.icon_frame);
                    if (iconFrame != null) {
                        iconFrame.setVisibility(preference.getIcon() == null ? View.GONE : View.VISIBLE);
                    }
                }
            }

            private void setZeroPaddingToLayoutChildren(View view) {
                // A plain view has no children, so the recursion ends here.
                if (!(view instanceof ViewGroup)) {
                    return;
                }
                final ViewGroup viewGroup = (ViewGroup) view;
                final int childCount = viewGroup.getChildCount();
                // Children are processed first, then this group's start padding is set to zero,
                // keeping its top, end and bottom. A group with no children is left unchanged
                // because the loop never runs.
                for (int i = 0; i < childCount; ++i) {
                    setZeroPaddingToLayoutChildren(viewGroup.getChildAt(i));
                    viewGroup.setPaddingRelative(0, viewGroup.getPaddingTop(),
                            viewGroup.getPaddingEnd(), viewGroup.getPaddingBottom());
                }
            }
        };
    }
}
