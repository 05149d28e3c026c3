/*
 * Checks the Teams tab of MainActivity: the listed teams, the favourite star's effect on local
 * storage and the server, and the intent a team tap starts. The helpers find the shown list by its
 * adapter class in the window's view tree, scroll rows into view one position at a time, and poll
 * with frame() so the main looper advances during each wait. Favourite state is read from
 * LocalStorage and from the server's favoriteTeams resource for the stored user UID.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.modules.team.TeamActivity;
import dalvilin.sports.modules.teams.FavoriteTeamsAdapter;
import dalvilin.sports.modules.teams.TeamsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.TeamFavorite;

/** The Teams tab: the league's teams, the favourite star, and a team tap opening the team page. */
@RunWith(SportsTestRunner.class)
public class TeamsTest {

    /** Starts the app and opens the Teams tab from the bottom navigation; waits for its team rows. */
    static RecyclerView openTeamsTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        // Selecting the item by ID runs the same selection handling as a tap.
        nav.setSelectedItemId(R.id.menu_navigation_view_teams);
        // frame() is called first on every poll, so the looper advances even while the list does
        // not exist yet.
        TestServer.idleUntil(() -> frame() && teamsList(main) != null && teamsList(main).getChildCount() > 0, 15000);
        return teamsList(main);
    }

    /** Lets the main looper's clock run one frame, so that lists lay out their rows. */
    static boolean frame() {
        // Advances the main looper's clock by 20 ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Always true, so the call can lead an && chain and run on every poll.
        return true;
    }

    static RecyclerView teamsList(MainActivity main) {
        // Searches the whole window, so the result does not depend on where the tab places its
        // list.
        return list(main.getWindow().getDecorView(), TeamsAdapter.class);
    }

    /** The shown list under the view whose adapter is of the given class. */
    static RecyclerView list(View view, Class<?> adapterClass) {
        // isShown needs this view and every ancestor to be visible, so a list in a hidden tab or
        // page is skipped. A list with no adapter never matches, because isInstance(null) is
        // false.
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter()) && view.isShown())
            return (RecyclerView) view;
        // Pre-order and depth first: the first match in child order is returned, and null if the
        // subtree has none.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = list(((ViewGroup) view).getChildAt(i), adapterClass);
                if (list != null) return list;
            }
        return null;
    }

    /** The list's row at the position, scrolled into view. */
    static View rowAt(RecyclerView list, int position) {
        // RecyclerView only binds rows near the visible area; findViewHolderForAdapterPosition
        // stays null until the scroll has been laid out.
        list.scrollToPosition(position);
        TestServer.idleUntil(() -> frame() && list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String teamName(View row) {
        TextView name = row.findViewById(R.id.tvTeamName); // none on a header row
        // An empty string for header rows, so they never equal a non-empty team name.
        return name == null ? "" : name.getText().toString();
    }

    /** The row showing the team's name. */
    static View row(RecyclerView list, String teamName) {
        // Scrolls through every adapter position in order and returns the first row with an equal
        // name. A name at no position ends in an AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (teamName(rowAt(list, i)).equals(teamName)) return rowAt(list, i);
        throw new AssertionError(teamName + " not listed");
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL(TestServer.get().baseUrl() + path).openStream()) {
            // Reads the whole body as UTF-8. Connection and HTTP errors propagate, so polling
            // callers wrap the call and treat them as false.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String userUID() {
        return LocalStorage.from(RuntimeEnvironment.getApplication()).getUserUID();
    }

    static boolean isLocalFavorite(int teamId) {
        List<TeamFavorite> favorites = LocalStorage.from(RuntimeEnvironment.getApplication()).getTeamFavorites();
        // No stored favourites counts the same as a list without the team.
        return favorites != null && favorites.stream().anyMatch(f -> f.getTeamID() == teamId);
    }

    @Test
    public void theTeamsTabListsTheTeamsOfTheLeague() {
        RecyclerView list = openTeamsTab(TestServer.startMain());
        List<String> names = new ArrayList<>();
        // Header rows would add empty strings here; since the expected list has none, the list
        // must hold team rows only.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(teamName(rowAt(list, i)));
        assertEquals(List.of("Chicago Bears", "Green Bay Packers", "Dallas Cowboys", "Philadelphia Eagles",
                "Kansas City Chiefs", "Denver Broncos", "Buffalo Bills", "Miami Dolphins"), names);
    }

    @Test
    public void theStarAddsTheTeamToTheFavoritesAndASecondTapRemovesIt() throws Exception {
        RecyclerView list = openTeamsTab(TestServer.startMain());
        View star = row(list, "Denver Broncos").findViewById(R.id.ivFavoriteTeam);

        star.performClick();
        TestServer.idleUntil(() -> {
            // Polls the server until its answer for the app's stored user contains the team;
            // request errors just mean polling again.
            try { return get("favoriteTeams/" + userUID()).contains("\"TeamID\":106"); } catch (Exception e) { return false; }
        }, 15000);
        // The local store is only checked after the server has changed.
        assertTrue(isLocalFavorite(106));

        star.performClick();
        TestServer.idleUntil(() -> {
            try { return !get("favoriteTeams/" + userUID()).contains("\"TeamID\":106"); } catch (Exception e) { return false; }
        }, 15000);
        assertTrue(!isLocalFavorite(106));
    }

    @Test
    public void aQuickSecondTapOnAFavoriteTeamsStarWhileItsRowGoesIsIgnored() throws Exception {
        RecyclerView list = openTeamsTab(TestServer.startMain());
        row(list, "Denver Broncos").findViewById(R.id.ivFavoriteTeam).performClick();
        TestServer.idleUntil(() -> isLocalFavorite(106), 15000);

        // "All Leagues" on the Teams tab: the favourite teams, each with its star
        LocalStorage.from(RuntimeEnvironment.getApplication()).setFavoriteTeamsSelected(true);
        MainActivity main = TestServer.startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_teams);
        // Waits for the favourites list to be shown and to have laid out at least one row before a
        // row is looked up.
        TestServer.idleUntil(() -> frame() && list(main.getWindow().getDecorView(), FavoriteTeamsAdapter.class) != null
                && list(main.getWindow().getDecorView(), FavoriteTeamsAdapter.class).getChildCount() > 0, 15000);
        View star = row(list(main.getWindow().getDecorView(), FavoriteTeamsAdapter.class), "Denver Broncos").findViewById(R.id.ivFavoriteTeam);
        star.performClick();
        // Neither click lets the looper run in between, so both reach the same row before the list
        // has applied the first one.
        star.performClick(); // before the list has laid out the removal
        TestServer.idleUntil(() -> {
            // Both the server and the local store must end without the team, so the second tap did
            // not add it back.
            try { return !get("favoriteTeams/" + userUID()).contains("\"TeamID\":106"); } catch (Exception e) { return false; }
        }, 15000);
        assertTrue(!isLocalFavorite(106));
    }

    @Test
    public void tappingATeamOpensItsTeamPage() {
        MainActivity main = TestServer.startMain();
        row(openTeamsTab(main), "Chicago Bears").performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The team page is started through the application, so its intent is read from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, started.getIntExtra("teamID", 0));
        // The league ID has to be sent along with the team ID and the team's name.
        assertEquals(2, started.getIntExtra("leagueID", 0));
        assertEquals("Chicago Bears", started.getStringExtra("teamName"));
    }
}
