/*
 * Entry screen for users who are not signed in. It offers sign-up (which starts with team
 * selection), sign-in, the rules page in a browser, an info dialog and a close button. It also
 * listens on the event bus for EventClose, so it can finish itself once a login elsewhere
 * succeeds.
 */
package dalvilin.fanwars.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dalvilin.fanwars.R;
import dalvilin.fanwars.events.EventClose;
import dalvilin.sportslib.utils.ApplicationUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FWIntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fw_intro);

        findViewById(R.id.btn_sign_up).setOnClickListener(v -> startActivity(new Intent(FWIntroActivity.this, FWSelectTeamActivity.class)));
        findViewById(R.id.btn_sign_in).setOnClickListener(v -> startActivity(new Intent(FWIntroActivity.this, FWRegistrationLoginActivity.class)));
        findViewById(R.id.btn_rules).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsapp.example/sportsdata/FanWarsRules.htm"))));
        findViewById(R.id.btn_info).setOnClickListener(v -> showInfoDialog());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so the activity still receives
        // EventClose while it is stopped behind the screens it launched.
        ApplicationUtils.registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationUtils.unregisterEventBus(this);
    }

    /**
     * Delivered on the main thread, so finish is called on the UI thread wherever the event was
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivityFromSuccessfulLogin(EventClose event) {
        finish();
    }

    private void showInfoDialog() {
        // The message template is filled with the app version from ApplicationUtils.
        new AlertDialog.Builder(this)
                .setTitle(R.string.info_dialog_title)
                .setMessage(getString(R.string.info_dialog_message,
                        ApplicationUtils.getAppVersion(this)))
                .setPositiveButton(R.string.intro_fragment_contact_us, (dialog, which) -> {
                    // The contact_email and contact_subject strings fill the placeholders of the
                    // intro_fragment_send_email template, and the resulting URI is opened with
                    // ACTION_VIEW.
                    String uri = String.format(getString(R.string.intro_fragment_send_email),
                            getString(R.string.contact_email),
                            getString(R.string.contact_subject));
                    Intent email = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(email);
                })
                .setNegativeButton(R.string.intro_fragment_send_email_close, null)
                .show();
    }
}
