/*
 * Covers the drawer's trivia, arcade games and podcasts screens against the test server: most
 * tests start the app, open a drawer item through PicksTest's helpers and poll with
 * TestServer.idleUntil until the loaded rows or texts appear. Failure cases make the server fail a
 * named GET call with fail, and their finally blocks call clearFailures so the injected failure
 * cannot reach later tests. Before each test, PicksTest's store reset runs. The podcast test
 * writes a silent WAV file that the episode's audio extra points to and creates
 * PodcastPlayerService by hand from the recorded start intent, since Robolectric records service
 * starts without running them.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dalvilin.sports.activities.ArcadeGamesActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.PodcastsActivity;
import dalvilin.sports.service.PodcastPlayerService;
import dalvilin.sports.trivia.TriviaFragment;
import dalvilin.sports.trivia.TriviaViewModel;

/** The drawer's "Trivia", "Arcade Games" and "Podcasts" items. */
@RunWith(SportsTestRunner.class)
public class TriviaArcadePodcastTest {

    /**
     * Reuses PicksTest's reset through a fresh instance, so both classes start each test from the
     * same stored state.
     */
    @Before
    public void freshStores() throws ReflectiveOperationException {
        new PicksTest().freshStores();
    }

    /**
     * Throws ClassCastException when the id is not a TextView and NullPointerException when no
     * view has it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stand-in's questions (it answers one at random): question -> category, year, answer. */
    private static final Map<String, List<String>> QUESTIONS = Map.of(
            "This team won the first Super Bowl", List.of("Football History", "2004", "the Green Bay Packers"),
            "He holds the NBA record for points in a single game", List.of("Basketball Records", "2005", "Wilt Chamberlain"),
            "This hockey trophy goes to the playoffs' most valuable player", List.of("Hockey", "2006", "the Conn Smythe Trophy"));

    /**
     * Checks the first question's category and year, that Next stays hidden until the answer is
     * shown, and that Next then loads a different question with an empty answer.
     */
    @Test
    public void triviaShowsAQuestionItsAnswerOnDemandAndTheNextQuestion() {
        MainActivity main = TestServer.startMain();
        PicksTest.drawer(main, R.id.menu_navigation_view_trivia);
        TriviaFragment trivia = (TriviaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(TriviaFragment.class.getCanonicalName());
        Map<String, List<String>> questions = QUESTIONS;
        // Waits until the shown question is one of the three known ones, so an empty or not yet
        // loaded text never passes.
        TestServer.idleUntil(() -> trivia.getView() != null && questions.containsKey(text(trivia.getView(), R.id.tvQuestion)), 15000);
        View quiz = trivia.getView();
        String first = text(quiz, R.id.tvQuestion);
        assertEquals(questions.get(first).get(0), text(quiz, R.id.tvCategory));
        assertEquals(questions.get(first).get(1), text(quiz, R.id.tvYear));
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(quiz.findViewById(R.id.btnNextQuestion).isShown());

        quiz.findViewById(R.id.btnShowAnswer).performClick();
        assertEquals(questions.get(first).get(2), text(quiz, R.id.tvAnswer));
        assertTrue(quiz.findViewById(R.id.btnNextQuestion).isShown());

        quiz.findViewById(R.id.btnNextQuestion).performClick();
        // another question, not the same again
        TestServer.idleUntil(() -> quiz.findViewById(R.id.btnShowAnswer).isShown() && !first.equals(text(quiz, R.id.tvQuestion)), 15000);
        // The new question starts with a cleared answer, not the previous one.
        assertEquals("", text(quiz, R.id.tvAnswer));
        assertTrue(questions.containsKey(text(quiz, R.id.tvQuestion)));
    }

    /**
     * Exercises the view model alone, with no screen; TestServer.get still starts the server and
     * sets the sports.baseUrl property before the model is built.
     */
    @Test
    public void triviaOffersAnInterstitialAtTheFifthQuestionThenEveryTwentieth() {
        TestServer.get();
        TriviaViewModel quiz = new TriviaViewModel();
        List<Integer> adTurns = new ArrayList<>();
        // Each pass stands for one shown question: the count is updated before canShowAd is asked,
        // giving turns 5, 25 and 45, the fifth and then every twentieth after it.
        for (int question = 1; question <= 45; question++) {
            quiz.updateQuestionsCount();
            if (quiz.canShowAd()) adTurns.add(question);
        }
        assertEquals(List.of(5, 25, 45), adTurns);
    }

    @Test
    public void aTriviaQuestionThatFailsToLoadIsOfferedAgain() {
        MainActivity main = TestServer.startMain();
        // Set after startMain, so the start flow's calls still succeed and only the trivia call
        // fails.
        TestServer.get().fail("GET", "randomJeopardyTriviaQuestion");
        try {
            PicksTest.drawer(main, R.id.menu_navigation_view_trivia);
            View content = main.findViewById(android.R.id.content);
            TestServer.idleUntil(() -> TestServer.texts(content).contains("Unable to fetch question"), 15000);
            // Cleared before the tap so the retried call succeeds; the finally block clears again
            // in case an assertion fails first.
            TestServer.get().clearFailures();
            // Matching ignores case, so a label shown in a different case still matches; a missing
            // label gives null and a NullPointerException here.
            withText(content, main.getString(R.string.reload)).performClick();
            TestServer.idleUntil(() -> TestServer.texts(content).stream().anyMatch(QUESTIONS::containsKey), 15000);
        } finally {
            TestServer.get().clearFailures();
        }
    }

    /**
     * Depth-first search that checks the view before its children and returns the first TextView,
     * in child order, whose text matches ignoring case, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void arcadeGamesAreListedByCategoryAndATapOpensTheGame() {
        ArcadeGamesActivity arcade = PicksTest.fromDrawer(TestServer.startMain(),
                R.id.menu_navigation_view_arcade_games, ArcadeGamesActivity.class);
        RecyclerView list = arcade.findViewById(R.id.recyclerView);
        // The five children mix category rows and game rows, and the two row layouts differ, so
        // the loop reads tvName where a row has it and textView otherwise.
        TestServer.idleUntil(() -> list.getChildCount() == 5, 15000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, row.findViewById(R.id.tvName) != null ? R.id.tvName : R.id.textView));
        }
        assertEquals(List.of("Sports", "Penalty Shooter", "Hoop Shot", "Puzzle", "Block Drop"), rows);
        // The last row must lie inside the list's visible part, so all five rows fit on screen.
        TestServer.assertRowShown(list, list.getChildAt(4));

        // Child 2 is the Hoop Shot row; tapping it must fire an ACTION_VIEW intent for the game's
        // address instead of opening a screen in the app.
        list.getChildAt(2).performClick();
        Intent game = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("https://games.example/hoops", game.getDataString());
    }

    @Test
    public void aPodcastEpisodePlaysInThePlayerServiceAndPauses() throws IOException {
        // The file must exist before the tap, because the player reads it to learn the episode's
        // length.
        writeSilentWav("/tmp/week14.wav", 2);
        PodcastsActivity podcasts = PicksTest.fromDrawer(TestServer.startMain(),
                R.id.menu_navigation_view_podcasts, PodcastsActivity.class);
        RecyclerView list = podcasts.findViewById(R.id.recyclerView);
        // the episodes and, on its own call, the latest episode in the player bar
        TestServer.idleUntil(() -> list.getChildCount() == 2
                && "Week 14 preview".equals(text(podcasts.findViewById(R.id.podcastPlayerView), R.id.tv_podcast_title)), 15000);

        shadowOf((Application) RuntimeEnvironment.getApplication()).clearStartedServices(); // e.g. the start's binding of Play's billing
        list.getChildAt(0).performClick();
        // The start is only recorded, so the service is created and sent onStartCommand by hand
        // with flags 0 and start id 1.
        Intent start = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("file:///tmp/week14.wav", start.getStringExtra("audio"));
        assertEquals("Week 14 preview", start.getStringExtra("title"));
        ServiceController<PodcastPlayerService> service = Robolectric.buildService(PodcastPlayerService.class, start).create();
        service.startCommand(0, 1);

        // the player read the file: the progress bar spans its two seconds
        SeekBar progress = podcasts.findViewById(R.id.sb_podcast_progress);
        ImageView playPause = podcasts.findViewById(R.id.iv_play_pause);
        // (the player's own thread runs on the device clock, which here moves only with the main looper's)
        TestServer.idleUntil(() -> tick() && progress.getMax() == 2000 && icon(playPause) == R.drawable.ic_pause_white_24dp, 15000);

        playPause.performClick();
        TestServer.idleUntil(() -> tick() && icon(playPause) == R.drawable.ic_play_arrow_white_24dp, 15000);
        // Destroying the service runs its onDestroy, so its player is not left running into later
        // tests.
        service.destroy();
    }

    /**
     * Always true, so it can lead an && chain just to advance the main looper's clock 20 ms on
     * each poll.
     */
    private static boolean tick() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    /**
     * Robolectric's shadow gives the resource id the drawable was created from, and 0 stands for
     * no drawable, which no real resource id equals.
     */
    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void podcastEpisodesThatFailToLoadSayIt() {
        MainActivity main = TestServer.startMain();
        TestServer.get().fail("GET", "podcastEpisodes");
        try {
            PodcastsActivity podcasts = PicksTest.fromDrawer(main, R.id.menu_navigation_view_podcasts, PodcastsActivity.class);
            TestServer.idleUntil(() -> PicksTest.shown(podcasts).contains(podcasts.getString(R.string.podcasts_activity_loading_error)), 15000);
        } finally {
            TestServer.get().clearFailures();
        }
    }

    /** A WAV file of silence (8 kHz, 16-bit mono). */
    private static void writeSilentWav(String path, int seconds) throws IOException {
        // 16-bit mono at 8000 samples a second is 16000 bytes a second, so two seconds give 32000
        // bytes.
        int dataSize = 8000 * 2 * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            // DataOutputStream writes big-endian, so every numeric field is byte-reversed into the
            // little-endian order WAV uses.
            out.writeBytes("RIFF");
            // The RIFF size counts everything after it: 4 bytes of WAVE, the 24-byte fmt chunk and
            // the 8-byte data header make 36, plus the samples, e.g. 32036 for two seconds.
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVEfmt ");
            // The fmt body is 16 bytes: format 1 for PCM, one channel, sample rate, byte rate,
            // block align and bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            // Byte rate is the sample rate times 2 bytes per sample: 8000 × 2 = 16000.
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            // Zero samples are silence in signed 16-bit PCM.
            out.write(new byte[dataSize]);
        }
    }
}
