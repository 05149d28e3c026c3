/*
 * Exercises the older Fan Wars path through Robolectric: FWMainActivity reached from the sports
 * app's navigation drawer, then the intro, team selection, registration and login activities, the
 * dashboard with its drill-down fragments, weekly picks, profile editing and a photo upload, all
 * against TestServer. Before each test the Facebook SDK's init provider is set up and the stored
 * auth user and token are cleared, so openFanWarsSignedIn writes them back, while
 * openFanWarsSignedOut relies on FWMainActivity finishing and starting FWIntroActivity. Every move
 * to another activity goes through next, which waits for a recorded start, checks the target class
 * and builds it. Waits for data use TestServer.idleUntil, bounded at 15 seconds. signUp and
 * openEditProfile compose these helpers into flows shared by several tests.
 */
package dalvilin.fanwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonParser;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import dalvilin.fanwars.activity.FWEditProfileActivity;
import dalvilin.fanwars.activity.FWGamePicksActivity;
import dalvilin.fanwars.activity.FWIntroActivity;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.FWRegistrationLoginActivity;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.fragments.FWLeaderboardFragment;
import dalvilin.fanwars.fragments.FWPicksListFragment;
import dalvilin.fanwars.fragments.FWTeamDetailsFragment;
import dalvilin.fanwars.fragments.FWTeamFansFragment;
import dalvilin.fanwars.fragments.FWUserInfoFragment;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sports.SportsTestRunner;
import dalvilin.sports.TestServer;

/** Fan Wars (the older path, started from the main screen's drawer) against the sports-data stand-in. */
@RunWith(SportsTestRunner.class)
public class FanWarsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedOut() {
        // Result unused; the call is made before any screen asks for data.
        TestServer.get();
        // the Facebook SDK starts from its init provider, as on a device
        Robolectric.setupContentProvider(FacebookInitProvider.class, "dalvilin.sports.FacebookInitProvider");
        // Both user and token are cleared so every test starts signed out, whatever an earlier
        // test stored.
        LocalStorage.from(app).setAuthUserId(null);
        LocalStorage.from(app).setAuthToken(null);
    }

    @Test
    public void theDashboardShowsMyTeamMyTotalsAndTheLeaders() {
        FWMainActivity main = openFanWarsSignedIn();
        // The other fields are read only once the user name has loaded, which shows the
        // dashboard's data has arrived.
        TestServer.idleUntil(() -> text(main, R.id.tvUserName).equals("Pat Fan"), 15000);
        assertEquals("Chicago Bears", text(main, R.id.tvTeamName));
        // Rank text is shown exactly as the server gives it, including the trailing letter.
        assertEquals("2t", text(main, R.id.tvRank));
        assertEquals("+84", text(main, R.id.tvTotalPoints));
        assertEquals("3 fans", text(main, R.id.btnTotalFans));
        assertEquals("+42", text(main, R.id.tvUserPoints));
        assertEquals("62.5", text(main, R.id.tvUserPickPercent));
        // Caption joins the picks made out of the week's games with the count not yet started, on
        // two lines.
        assertEquals("0 of 3 picks made\n3 games not started", text(main, R.id.tvPicksCaption)); // the week's games
        TestServer.idleUntil(() -> text(main, R.id.tvLeadersHeader).equals("Top Teams This Season"), 15000);
        RecyclerView leaders = main.findViewById(R.id.recyclerView);
        assertEquals(7, leaders.getAdapter().getItemCount()); // the header and the six teams

        // The week selector switches the leaders list from the season to last week.
        main.findViewById(R.id.btnWeekSelector).performClick();
        TestServer.idleUntil(() -> text(main, R.id.tvLeadersHeader).equals("Top Teams Last Week"), 15000);
        // Polled rather than asserted because the list reloads after the header changes; 3 rows
        // are the header plus two teams.
        TestServer.idleUntil(() -> leaders.getAdapter().getItemCount() == 3, 15000); // last week's two teams
    }

    @Test
    public void theDashboardOffersAReloadWhenItsDataFails() {
        // Makes the GET request for the user's team fail until clearFailures is called.
        TestServer.get().fail("GET", "fwTeamForUser");
        try {
            FWMainActivity main = openFanWarsSignedIn();
            // The dashboard is expected to show its error layout instead of the data.
            TestServer.idleUntil(() -> main.findViewById(R.id.errorLayout).isShown(), 15000);
            // Cleared before the reload so the retry succeeds.
            TestServer.get().clearFailures();
            main.findViewById(R.id.btnReload).performClick();
            TestServer.idleUntil(() -> text(main, R.id.tvTeamName).equals("Chicago Bears"), 15000);
            // A successful reload must hide the error layout again.
            assertFalse(main.findViewById(R.id.errorLayout).isShown());
        } finally {
            // Cleared again in finally so a failing assertion cannot leave the failure in place
            // for later tests.
            TestServer.get().clearFailures();
        }
    }

    @Test
    public void signingUpPicksATeamThenRegistersWithEmail() {
        FWMainActivity main = signUp("new@example.com"); // the new user's dashboard: the name signed up with, the team picked
        // The token stored is the one from the sign-up answer, not the signed-in default used
        // elsewhere.
        assertEquals("token-200", LocalStorage.from(app).getAuthToken());
        TestServer.idleUntil(() -> text(main, R.id.tvUserName).equals("New Fan"), 15000);
        assertEquals("Kansas City Chiefs", text(main, R.id.tvTeamName));
    }

    @Test
    public void signingInWithEmailKeepsTheAuthUserAndToken() {
        FWIntroActivity intro = openFanWarsSignedOut();
        // Sign-in from the intro opens the registration/login activity in its sign-in mode.
        intro.findViewById(R.id.btn_sign_in).performClick();
        FWRegistrationLoginActivity login = next(FWRegistrationLoginActivity.class);
        assertEquals("Sign In", String.valueOf(login.getSupportActionBar().getTitle()));

        // A wrong password first: the error must appear in a dialog and no user must be stored.
        submitEmailDialog(login, null, null, "fan@example.com", "wrong");
        TestServer.idleUntil(() -> TestServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Unable to sign in. Please check your e-mail and password."), 15000);
        assertNull(LocalStorage.from(app).getAuthUserId());

        // The same activity is reused, so a failed attempt must leave it able to try again.
        submitEmailDialog(login, null, null, "fan@example.com", "secret");
        // On success the login activity finishes and starts FWMainActivity.
        TestServer.idleUntil(() -> login.isFinishing(), 15000);
        assertEquals(FWMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("u-100", LocalStorage.from(app).getAuthUserId());
        assertEquals("token-100", LocalStorage.from(app).getAuthToken());
    }

    @Test
    public void signingInWithTwitterUsesTheAccountTheSignInGave() {
        FWIntroActivity intro = openFanWarsSignedOut();
        intro.findViewById(R.id.btn_sign_in).performClick();
        FWRegistrationLoginActivity login = next(FWRegistrationLoginActivity.class);

        // The next Twitter sign-in yields this session and user, so the button's flow needs no
        // real network login.
        TwitterCore.getInstance().setSignInAccount(new TwitterSession(7100, "patfan"), new User(7100, "Pat Fan", null));
        login.findViewById(R.id.btnConnectTwitter).performClick();
        TestServer.idleUntil(() -> login.isFinishing(), 15000);
        // The Twitter account is expected to resolve to the same existing user the e-mail sign-in
        // gives.
        assertEquals("u-100", LocalStorage.from(app).getAuthUserId());
    }

    @Test
    public void weeklyPicksStartWithTheIntroThenSaveTheChangedPick() {
        FWMainActivity main = signUp("picks@example.com"); // a fan of the test's own, with no picks yet
        // Caption polled so the picks button is used only after the dashboard has loaded.
        TestServer.idleUntil(() -> text(main, R.id.tvPicksCaption).equals("0 of 3 picks made\n3 games not started"), 15000);
        main.findViewById(R.id.btnUpdatePicks).performClick();
        FWGamePicksActivity picks = next(FWGamePicksActivity.class);
        // A user who has not started picks sees the intro layout first.
        assertTrue(picks.findViewById(R.id.layoutIntro).isShown());

        picks.findViewById(R.id.btnIntroStart).performClick();
        // Pressing start is recorded in LocalStorage, so the intro is not shown again.
        assertTrue(LocalStorage.from(app).hasStartedPicks());
        RecyclerView games = picks.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> games.getChildCount() == 3, 15000); // league 2's games of week 14
        // Header text checked once the games have loaded.
        assertEquals("week 14 picks", text(picks, R.id.tvPicksHeader));
        assertTrue(TestServer.texts(games).containsAll(java.util.List.of("Packers", "Eagles", "Broncos")));

        picks.findViewById(R.id.btnSubmit).performClick();
        // Submitting with nothing changed shows a dialog instead of saving or finishing.
        assertTrue(TestServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("no picks changed"));
        games.getChildAt(0).findViewById(R.id.layoutHomeTeam).performClick(); // the Packers, at home to the Bears (2003)
        picks.findViewById(R.id.btnSubmit).performClick();
        // After a real change the submit saves and the activity finishes with RESULT_OK.
        TestServer.idleUntil(() -> picks.isFinishing(), 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(picks).getResultCode());
        // Robolectric does not pass the result back by itself, so it is delivered to main by hand;
        // the caption then reloads to count the new pick.
        shadowOf(main).receiveResult(picks.getIntent(), Activity.RESULT_OK, shadowOf(picks).getResultIntent()); // it asks again
        TestServer.idleUntil(() -> text(main, R.id.tvPicksCaption).equals("1 of 3 picks made\n3 games not started"), 15000);

        // the game's screen shows the saved pick
        for (dalvilin.sportsdata.model.League l : dalvilin.sports.storage.LocalStorage.from(app).getLeagues())
            if (l.LeagueID == 2) dalvilin.sports.SportsApplication.setLeague(l);
        // GameActivity needs a current league, so league 2 is taken from the sports app's own
        // LocalStorage (not the Fan Wars one) and set on SportsApplication first.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("gameID", 2003)).setup();
        // The check view is looked up again on each poll and may be missing until the game has
        // loaded, hence the null test.
        TestServer.idleUntil(() -> game.get().findViewById(R.id.ivUserPickHomeTeamCheck) != null
                && game.get().findViewById(R.id.ivUserPickHomeTeamCheck).getVisibility() == View.VISIBLE, 15000);
        // The controller is torn down so the game activity does not outlive the test.
        game.pause().stop().destroy();
    }

    @Test
    public void rankingsTeamDetailsFansAndPickHistoryOpenFromTheDashboard() {
        FWMainActivity main = openFanWarsSignedIn();
        TestServer.idleUntil(() -> text(main, R.id.tvUserName).equals("Pat Fan"), 15000);

        main.findViewById(R.id.btnTeamRankings).performClick();
        // The leaderboard fragment's title confirms it replaced the dashboard before its list is
        // read.
        TestServer.idleUntil(() -> text(main, R.id.tvTitle).equals("Season Leaders"), 15000);
        RecyclerView ranking = fragmentView(main, FWLeaderboardFragment.class).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> TestServer.texts(ranking).contains("Chicago Bears"), 15000);
        // The first ranking row opens that team's details, whose title is the team's short name.
        ranking.getChildAt(0).performClick();
        TestServer.idleUntil(() -> text(main, R.id.tvTitle).equals("Bills"), 15000);
        View details = fragmentView(main, FWTeamDetailsFragment.class);
        TestServer.idleUntil(() -> TestServer.texts(details).contains("Sam Bills"), 15000);
        // Two back presses: the first leaves team details, the second the leaderboard, returning
        // to the dashboard.
        main.onBackPressed();
        main.onBackPressed();

        main.findViewById(R.id.btnTotalFans).performClick();
        // The fans button opens the user's team's fan list.
        TestServer.idleUntil(() -> text(main, R.id.tvTitle).equals("top Bears fans"), 15000);
        View fans = fragmentView(main, FWTeamFansFragment.class);
        TestServer.idleUntil(() -> TestServer.texts(fans).contains("Pat Fan"), 15000);
        main.onBackPressed();

        main.findViewById(R.id.btnPicksHistory).performClick();
        // Pick history opens the user info fragment, listing one week for this user.
        TestServer.idleUntil(() -> text(main, R.id.tvTitle).equals("User Info"), 15000);
        RecyclerView weeks = fragmentView(main, FWUserInfoFragment.class).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> weeks.getChildCount() == 1, 15000);
        // Tapping the week opens that week's picks list, expected to hold one pick.
        weeks.getChildAt(0).performClick();
        TestServer.idleUntil(() -> text(main, R.id.tvTitle).equals("Picks"), 15000);
        RecyclerView picks = fragmentView(main, FWPicksListFragment.class).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> picks.getChildCount() == 1, 15000);
    }

    @Test
    public void editingTheProfileSavesTheNewPasswordAndName() {
        FWEditProfileActivity edit = openEditProfile();
        EditText name = edit.findViewById(R.id.etUserName);
        // The name field is prefilled from the loaded profile.
        assertEquals("Pat Fan", name.getText().toString());

        edit.findViewById(R.id.btnChangePassword).performClick();
        // Idled so the password fields the button reveals are in place before they are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.etNewPassword)).setText("secret2");
        ((EditText) edit.findViewById(R.id.etConfirmPassword)).setText("secret2");
        edit.findViewById(R.id.btnSubmit).performClick();
        // The password fields disappearing is the sign that the change was saved and the form
        // closed.
        TestServer.idleUntil(() -> edit.findViewById(R.id.etNewPassword) == null, 15000);

        ((EditText) edit.findViewById(R.id.etUserName)).setText("Pat Q. Fan");
        // Saving the new name is confirmed by the edit activity finishing.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        TestServer.idleUntil(edit::isFinishing, 15000);
    }

    @Test
    public void changingTheTeamFromTheProfileAsksThenSavesTheNewTeamOnce() {
        FWEditProfileActivity edit = openEditProfile("u-102", "Dee Switch"); // a fan of the test's own: the change is kept
        // Editing the team asks first; the positive button confirms and starts the team picker.
        edit.findViewById(R.id.btnEditTeam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);
        // Built through a controller, not next, so the picker can be recreated below.
        ActivityController<FWSelectTeamActivity> controller = Robolectric.buildActivity(FWSelectTeamActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView teams = controller.get().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> teams.getChildCount() > 0, 15000);
        teams.getChildAt(0).findViewById(R.id.layoutTeam1).performClick();
        shadowOf(controller.get()).clickMenuItem(R.id.action_next);
        // Idled so the confirmation for the picked team is shown before recreating.
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation stands for a configuration change; the confirmation showing the picked team
        // must survive it.
        FWSelectTeamActivity select = controller.recreate().get(); // turned: the question stays

        assertEquals("Kansas City Chiefs", text(select, R.id.tvTeam2Name));
        select.findViewById(R.id.btnYes).performClick();
        TestServer.idleUntil(select::isFinishing, 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picked team comes back as a parcelable FWTeam under EXTRA_TEAM, with id 105
        // expected.
        FWTeam team = shadowOf(select).getResultIntent().getParcelableExtra("EXTRA_TEAM");
        assertEquals(105, team.getTeamId());
        assertEquals("Kansas City Chiefs", team.getTeamName()); // what the profile shows as the new team

        // the dashboard opened next shows the new team, and the profile it opens offers no second change
        FWMainActivity main = Robolectric.buildActivity(FWMainActivity.class, new Intent(app, FWMainActivity.class)).setup().get();
        // A dashboard started afresh must show the saved team for this user.
        TestServer.idleUntil(() -> text(main, R.id.tvUserName).equals("Dee Switch"), 15000);
        assertEquals("Kansas City Chiefs", text(main, R.id.tvTeamName));
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.action_edit_profile, 0);
        // The profile opened from the new dashboard hides the team button, so the team can be
        // changed only once.
        assertEquals(View.GONE, next(FWEditProfileActivity.class).findViewById(R.id.btnEditTeam).getVisibility());
    }

    /**
     * Native graphics make the bitmap really encode and decode, so the uploaded image's width can
     * be measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenPhotoIsKeptAsTheUsersImage() throws Exception {
        // A 400x200 PNG in a temp file serves as the picked photo.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FWEditProfileActivity edit = openEditProfile();
        edit.findViewById(R.id.ivUserImage).performClick();
        // Tapping the image starts an activity for a result; the test answers it directly with the
        // file's URI.
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the user's image is now the photo the app sent, scaled to the profile's 200 px wide
        String[] image = new String[1];
        // Polls the user record on the server until its ImageURL points under /files/, keeping the
        // URL in a one-element array because a lambda cannot assign a local.
        TestServer.idleUntil(() -> {
            com.google.gson.JsonElement url = JsonParser.parseString(read(TestServer.get().baseUrl() + "fwUser/u-100/2")).getAsJsonObject().get("ImageURL");
            return url != null && (image[0] = url.getAsString()).contains("/files/"); // none until the upload has answered
        }, 15000);
        try (InputStream in = new URL(image[0]).openStream()) {
            Bitmap kept = BitmapFactory.decodeStream(in);
            // 400 wide scaled to 200 wide, so the uploaded image must be 200 pixels wide.
            assertEquals(200, kept.getWidth());
        }
    }

    /**
     * IOException is wrapped as unchecked so the helper can be called inside the idleUntil lambda.
     */
    private static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void theFanWarsDrawerOpensTheRulesAndContactThenSignsOut() {
        FWMainActivity main = openFanWarsSignedIn();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.action_view_rules, 0);
        // The rules item opens a view intent carrying the rules page.
        assertEquals("https://www.sportsapp.example/sportsdata/FanWarsRules.htm", shadowOf(app).getNextStartedActivity().getDataString());
        drawer.getMenu().performIdentifierAction(R.id.action_contact_us, 0);
        // Contact opens a mailto intent with a feedback subject.
        assertEquals("mailto:support@sportsdata.example?subject=Fan Wars Feedback", shadowOf(app).getNextStartedActivity().getDataString());

        // Signing out clears the stored user, finishes the dashboard and starts the intro.
        drawer.getMenu().performIdentifierAction(R.id.action_sign_out, 0);
        assertNull(LocalStorage.from(app).getAuthUserId());
        assertTrue(main.isFinishing());
        assertEquals(FWIntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- navigation ----

    private Activity openFanWars() {
        // Fan Wars is entered from the sports app's main screen drawer, as a user would.
        dalvilin.sports.activities.MainActivity start = TestServer.startMain();
        NavigationView drawer = start.findViewById(dalvilin.sports.R.id.navigationView);
        drawer.getMenu().performIdentifierAction(dalvilin.sports.R.id.menu_navigation_view_fan_wars, 0);
        // Typed as Activity because a signed-out start finishes and hands over to the intro;
        // signed-in callers cast it.
        return next(FWMainActivity.class);
    }

    private FWMainActivity openFanWarsSignedIn() {
        return openFanWarsSignedIn("u-100");
    }

    private FWMainActivity openFanWarsSignedIn(String user) {
        TestServer.newProcess(); // this test's storage
        // Any user is paired with the same stored token.
        LocalStorage.from(app).setAuthUserId(user);
        LocalStorage.from(app).setAuthToken("token-100");
        FWMainActivity main = (FWMainActivity) openFanWars();
        return main;
    }

    private FWIntroActivity openFanWarsSignedOut() {
        Activity main = openFanWars();
        // Signed out, FWMainActivity must finish itself before the intro starts.
        assertTrue(main.isFinishing());
        return next(FWIntroActivity.class);
    }

    /** A new fan signs up from the intro: the first team listed (the Chiefs), then an e-mail; answers the fan's dashboard. */
    private FWMainActivity signUp(String email) {
        FWIntroActivity intro = openFanWarsSignedOut();
        intro.findViewById(R.id.btn_sign_up).performClick();
        FWSelectTeamActivity select = next(FWSelectTeamActivity.class);
        RecyclerView teams = select.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> teams.getChildCount() > 0, 15000);
        // The first conference header is checked once the list has loaded.
        assertEquals("American Football Conference", text(select, R.id.tvConference1));
        teams.getChildAt(0).findViewById(R.id.layoutTeam1).performClick();
        shadowOf(select).clickMenuItem(R.id.action_next);

        FWRegistrationLoginActivity register = next(FWRegistrationLoginActivity.class);
        // The picked team reaches the registration activity as the teamID extra; -1 would mean it
        // is missing.
        assertEquals(105, register.getIntent().getIntExtra("teamID", -1));
        // First and last names are given, putting the e-mail dialog in sign-up mode.
        submitEmailDialog(register, "New", "Fan", email, "pw");
        return next(FWMainActivity.class);
    }

    private FWEditProfileActivity openEditProfile() {
        return openEditProfile("u-100", "Pat Fan");
    }

    private FWEditProfileActivity openEditProfile(String user, String name) {
        FWMainActivity main = openFanWarsSignedIn(user);
        // Waits for the given user's name so the profile opens with that user's data loaded.
        TestServer.idleUntil(() -> text(main, R.id.tvUserName).equals(name), 15000);
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.action_edit_profile, 0);
        return next(FWEditProfileActivity.class);
    }

    private <T extends Activity> T next(Class<T> type) {
        // peek leaves the intent queued so polling does not consume it; get then removes it so the
        // next call sees the following start.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checked before building, so a wrong screen fails with both class names instead of a cast
        // error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void submitEmailDialog(Activity activity, String first, String last, String email, String password) {
        activity.findViewById(R.id.btnConnectEmail).performClick();
        // The dialog opened by the e-mail button is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (first != null) {
            ((EditText) dialog.findViewById(R.id.first_name)).setText(first);
            ((EditText) dialog.findViewById(R.id.last_name)).setText(last);
        } else {
            // A null first name means sign-in, where the name fields must be hidden.
            assertFalse(dialog.findViewById(R.id.first_name).isShown());
        }
        ((EditText) dialog.findViewById(R.id.edit_email)).setText(email);
        ((EditText) dialog.findViewById(R.id.edit_password)).setText(password);
        dialog.findViewById(R.id.email_btn_ok).performClick();
    }

    private static View fragmentView(FWMainActivity main, Class<?> type) {
        // Fragments are found by a tag equal to their canonical class name, so this relies on
        // FWMainActivity adding them under that tag.
        return main.getSupportFragmentManager().findFragmentByTag(type.getCanonicalName()).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
