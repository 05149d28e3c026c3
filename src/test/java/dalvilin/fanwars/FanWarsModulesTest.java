/*
 * Walks the modules-based Fan Wars flow through Robolectric, starting FWDashboardActivity with no
 * extras. When LocalStorage holds an auth user the dashboard shows that user's name and team;
 * otherwise it finishes and starts FWIntroActivity, whose navigation host carries sign-up (team
 * selection, then LoginFragment, then EmailFragment) and sign-in. Each test first makes sure
 * TestServer exists and clears the stored auth user and token. Screens are reached by clicking
 * views, polling TestServer.idleUntil until the expected fragment or text appears, and building
 * the next activity from the intent the application recorded. Results are checked through
 * LocalStorage and the dashboard's texts.
 */
package dalvilin.fanwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import dalvilin.fanwars.modules.auth.EmailFragment;
import dalvilin.fanwars.modules.auth.FWIntroActivity;
import dalvilin.fanwars.modules.auth.LoginFragment;
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity;
import dalvilin.fanwars.modules.selectteam.FWSelectTeamFragment;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sports.SportsTestRunner;
import dalvilin.sports.TestServer;

/**
 * Fan Wars, the newer path: FWDashboardActivity as the newer pre-game screen starts it (no extras), and the
 * modules.auth sign-up and sign-in it falls back to, against the sports-data stand-in.
 */
@RunWith(SportsTestRunner.class)
public class FanWarsModulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedOut() {
        // Result unused; the call is made before any screen asks for data.
        TestServer.get();
        // Both user and token are cleared so every test starts signed out, whatever an earlier
        // test stored.
        LocalStorage.from(app).setAuthUserId(null);
        LocalStorage.from(app).setAuthToken(null);
    }

    @Test
    public void theNewerDashboardShowsTheSignedInUsersTeam() {
        // Only the user id is needed for the dashboard to stay and load that user.
        LocalStorage.from(app).setAuthUserId("u-100");
        FWDashboardActivity dashboard = start(new Intent(app, FWDashboardActivity.class), FWDashboardActivity.class);
        // The team name is read only once the user name has loaded, which shows the dashboard's
        // data has arrived.
        TestServer.idleUntil(() -> text(dashboard, R.id.tvUserName).equals("Pat Fan"), 15000);
        assertEquals("Chicago Bears", text(dashboard, R.id.tvTeamName));
    }

    @Test
    public void signingUpPicksATeamThenRegistersWithEmail() {
        FWIntroActivity intro = introFromSignedOutDashboard();
        intro.findViewById(R.id.btnSignUp).performClick();
        // view waits until FWSelectTeamFragment is the current destination before looking up its
        // list.
        RecyclerView teams = view(intro, FWSelectTeamFragment.class).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> teams.getChildCount() > 0, 15000);
        // The first team cell of the first row; its id is expected to arrive at LoginFragment as
        // 105.
        teams.getChildAt(0).findViewById(R.id.layoutTeam1).performClick();
        shadowOf(intro).clickMenuItem(R.id.action_next);

        TestServer.idleUntil(() -> current(intro) instanceof LoginFragment, 15000);
        // The picked team travels to LoginFragment as the kExtraTeamId argument.
        assertEquals(105, current(intro).requireArguments().getInt(LoginFragment.kExtraTeamId));
        current(intro).requireView().findViewById(R.id.btnLoginWithEmail).performClick();
        // First and last names are given, so the sign-up fields of the e-mail form are filled as
        // well.
        fillEmail(intro, "New", "Fan", "new@example.com", "pw");

        // Taking the started intent removes it from the queue, so it is used once to check and
        // once to build the dashboard.
        Intent next = nextStarted();
        assertEquals(FWDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The token from the sign-up answer must already be stored when the dashboard is started.
        assertEquals("token-200", LocalStorage.from(app).getAuthToken());
        FWDashboardActivity dashboard = start(next, FWDashboardActivity.class); // the name signed up with, the team picked
        // The user name is polled because it arrives only after the server answers.
        TestServer.idleUntil(() -> text(dashboard, R.id.tvUserName).equals("New Fan"), 15000);
        assertEquals("Kansas City Chiefs", text(dashboard, R.id.tvTeamName));
    }

    @Test
    public void signingInWithEmailKeepsTheAuthUserAndToken() {
        FWIntroActivity intro = introFromSignedOutDashboard();
        intro.findViewById(R.id.btnSignIn).performClick();
        TestServer.idleUntil(() -> current(intro) instanceof LoginFragment, 15000);
        // The action bar title is what distinguishes sign-in mode of LoginFragment from sign-up.
        assertEquals("Sign In", String.valueOf(intro.getSupportActionBar().getTitle()));
        current(intro).requireView().findViewById(R.id.btnLoginWithEmail).performClick();
        // Null names leave the name fields untouched, as sign-in has no names to give.
        fillEmail(intro, null, null, "fan@example.com", "secret");

        assertEquals(FWDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Signing in stores both the user id and token from the answer.
        assertEquals("u-100", LocalStorage.from(app).getAuthUserId());
        assertEquals("token-100", LocalStorage.from(app).getAuthToken());
    }

    @Test
    public void signingInWithAppleUsesTheAccountTheSignInGave() {
        FWIntroActivity intro = introFromSignedOutDashboard();
        intro.findViewById(R.id.btnSignIn).performClick();
        TestServer.idleUntil(() -> current(intro) instanceof LoginFragment, 15000);

        // The canned result has a null user and carries only a profile map with a sub entry, so
        // the sign-in is expected to find the account from that map alone.
        FirebaseAuth.getInstance().setNextSignInResult(new AuthResult() {
            public com.google.firebase.auth.FirebaseUser getUser() {
                return null;
            }

            public com.google.firebase.auth.AdditionalUserInfo getAdditionalUserInfo() {
                return () -> Map.of("sub", "ap-100");
            }
        });
        current(intro).requireView().findViewById(R.id.btnLoginWithApple).performClick();
        assertEquals(FWDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The Apple account is expected to resolve to the same existing user the e-mail sign-in
        // gives.
        assertEquals("u-100", LocalStorage.from(app).getAuthUserId());
    }

    // ---- navigation ----

    private FWIntroActivity introFromSignedOutDashboard() {
        // With no auth user stored the dashboard must finish itself and start the intro.
        FWDashboardActivity dashboard = start(new Intent(app, FWDashboardActivity.class), FWDashboardActivity.class);
        assertTrue(dashboard.isFinishing());
        return start(nextStarted(), FWIntroActivity.class);
    }

    /**
     * Waits for EmailFragment first; a null first name means the name fields are skipped.
     */
    private void fillEmail(FWIntroActivity intro, String first, String last, String email, String password) {
        TestServer.idleUntil(() -> current(intro) instanceof EmailFragment, 15000);
        View form = current(intro).requireView();
        if (first != null) {
            ((EditText) form.findViewById(R.id.etFirstName)).setText(first);
            ((EditText) form.findViewById(R.id.etLastName)).setText(last);
        }
        ((EditText) form.findViewById(R.id.etEmail)).setText(email);
        ((EditText) form.findViewById(R.id.etPassword)).setText(password);
        form.findViewById(R.id.btnSubmit).performClick();
    }

    private Intent nextStarted() {
        // peek leaves the intent queued so polling does not consume it; get then removes it so the
        // next call sees the following start.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Checked before building, so a wrong screen fails with both class names instead of a cast
        // error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment current(FWIntroActivity intro) {
        NavHostFragment host = (NavHostFragment) intro.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment of the host's child manager is the current destination;
        // it can be null during a transition, which the instanceof polls tolerate.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Waits until the current destination is of the given type, then answers its root view.
     */
    private static View view(FWIntroActivity intro, Class<?> type) {
        TestServer.idleUntil(() -> type.isInstance(current(intro)), 15000);
        return current(intro).requireView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
