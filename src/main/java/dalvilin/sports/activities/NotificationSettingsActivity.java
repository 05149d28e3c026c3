package dalvilin.sports.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import dalvilin.sports.modules.notifications.settings.NotificationSettingsFragment;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

/**
 * Settings of one alert (news sources of a team's news alert, line types of an odds alert), started for a result by
 * SetNotificationsFragment with the extras "notificationID" (the alert as JSON), "gameID", "teamID" and "leagueID".
 * Shows the settings bottom sheet (modules.notifications.settings) and, once it is closed, returns RESULT_OK with the
 * alert and its settings: "EXTRA_NEWS_SOURCES", or "EXTRA_LINE_TYPES" and "EXTRA_LINE_SUBTYPES" (JSON lists of ids).
 */
public class NotificationSettingsActivity extends AppCompatActivity implements NotificationSettingsFragment.NotificationSettingsCompleted {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closed without a result (an alert without settings): nothing to return
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof NotificationSettingsFragment && !isChangingConfigurations() && !isFinishing()) {
                    finish();
                }
            }
        }, false);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Notification notification = Notification.fromJson(intent.getStringExtra("notificationID"));
            NotificationSettingsFragment.Companion.show(getSupportFragmentManager(), notification,
                    intent.getIntExtra("leagueID", 0), intent.getIntExtra("gameID", 0), intent.getIntExtra("teamID", 0), this);
        } else {
            // The recreated sheet has lost its listener
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(NotificationSettingsFragment.class.getCanonicalName());
            if (fragment instanceof NotificationSettingsFragment) {
                ((NotificationSettingsFragment) fragment).setNotificationSettingsCompleted(this);
            }
        }
    }

    @Override
    public void onSaveNewsSources(@NonNull Notification notification, @NonNull List<Integer> newsSources) {
        Intent data = resultFor(notification);
        data.putExtra("EXTRA_NEWS_SOURCES", JSONObjectCreator.createJson(newsSources));
        finishWith(data);
    }

    @Override
    public void onSaveLineTypes(@NonNull Notification notification, @NonNull List<Integer> lineTypes, @NonNull List<Integer> lineSubTypes) {
        Intent data = resultFor(notification);
        data.putExtra("EXTRA_LINE_TYPES", JSONObjectCreator.createJson(lineTypes));
        data.putExtra("EXTRA_LINE_SUBTYPES", JSONObjectCreator.createJson(lineSubTypes));
        finishWith(data);
    }

    @Override
    public void onSaveReminderTimes(@NonNull Notification notification, @NonNull List<Integer> reminderTimes) {
        // SetNotificationsFragment has no reminder alert: nothing to return
        if (!isChangingConfigurations()) {
            finish();
        }
    }

    private Intent resultFor(Notification notification) {
        Intent data = new Intent();
        data.putExtra("notificationID", notification.toJson());
        return data;
    }

    private void finishWith(Intent data) {
        if (isChangingConfigurations()) {
            return;
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
