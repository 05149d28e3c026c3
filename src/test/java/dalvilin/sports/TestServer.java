package dalvilin.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import server.SportsDataServer;

/** The sports-data stand-in for the tests: one per test JVM, loaded with the data file named by -Dsports.data. */
public final class TestServer {
    /**
     * One server for the whole JVM. get creates it on first use, and it is not stopped here.
     */
    private static SportsDataServer server;
    /** This process's Google Play billing service (stubs' stand-in): a test sets a purchase with playStore.buyNext. */
    public static InAppBillingService playStore;

    private TestServer() {
    }

    /**
     * synchronized, so at most one server is started even if several threads call first.
     */
    public static synchronized SportsDataServer get() {
        if (server == null) {
            // the host is Android's VM: Retrofit and OkHttp then answer on the main thread, as on a device
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = SportsDataServer.start(Paths.get(System.getProperty("sports.data", "stubs/server/data")), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Set before the app's clients are built, since RestClient reads the address once.
            System.setProperty("sports.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** The program's start: the manifest's launcher activity, followed to the main screen once its start flow and first calls are done. */
    public static MainActivity startMain() {
        get();
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, so the app starts as it does from the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartupActivity.class, launch).setup();
        // the start flow is done when it has opened the main screen and chosen the league (its own call may end later)
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null && SportsApplication.getLeague() != null, 15000);
        // The peek above left the intent in place, and this call consumes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle(); // the main screen's first calls have answered (a late header ad moved the games a test had found)
        return main;
    }

    /** As in a fresh process: no league chosen yet, storage read from this test's application (not an earlier one's), no activities. */
    public static void newProcess() {
        settle(); // an earlier test's answers still on their way are handed to its screens first, not to this test's
        try {
            // Static fields are looked up by name. If one is renamed, getDeclaredField throws and
            // the test fails with an AssertionError.
            for (Object[] f : new Object[][]{{dalvilin.sportslib.SportsLibraryApplication.class, "league"},
                    {dalvilin.sports.storage.LocalStorage.class, "sInstance"}, {dalvilin.sportsdata.storage.LocalStorage.class, "sInstance"},
                    {dalvilin.fanwars.storage.LocalStorage.class, "sInstance"}}) {
                java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
                field.setAccessible(true);
                // A null receiver is the rule for a static field.
                field.set(null, null);
            }
            java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear(); // a theme change recreates this process's activities only
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Recreated at once from this test's application, before any screen asks for them.
        dalvilin.sports.storage.LocalStorage.from(RuntimeEnvironment.getApplication());
        dalvilin.sportsdata.storage.LocalStorage.from(RuntimeEnvironment.getApplication());
        // the device's Play Store: the billing library finds and binds its billing service
        Application app = RuntimeEnvironment.getApplication();
        // The service component and its bind action must be registered, or the billing library's
        // bindService finds no service.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(store.getPackageName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        // A new service every process, so a purchase set by an earlier test does not carry over.
        playStore = new InAppBillingService(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind.setComponent(store), store, playStore);
    }

    /** Google Play's part of the purchase flow the app launches: the library's activity opens the purchase dialog, whose result it gets. */
    public static void purchaseFlow() {
        Application app = RuntimeEnvironment.getApplication();
        // Two activities follow, the library's proxy and then the purchase dialog it starts, and
        // they are consumed in that order.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);
        Activity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Activity dialog = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The dialog's result is handed to the proxy directly, under the request code the proxy
        // used.
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode,
                shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Runs what handling the result posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The calls started so far have answered on the main looper (SportsTestRunner runs this after every test, so none
     * reaches the next test's set-up): no call, coroutine, AsyncTask or image load running, nothing due on the main looper.
     */
    public static void settle() {
        get(); // RestClient reads the stand-in's address once
        okhttp3.Dispatcher calls = dalvilin.sportsdata.network.RestClient.getDispatcher();
        int[] quiet = {0}; // a worker just handed a task may not show as running yet: quiet three looks in a row
        // quiet counts consecutive quiet polls and drops back to 0 on any busy one. Three in a
        // row, each at least 20 ms apart, end the wait.
        idleUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 && !busy() && shadowOf(Looper.getMainLooper()).isIdle()
                ? quiet[0] + 1 : 0) == 3, 15000);
    }

    /** Whether a thread of the pools the app's calls run on (OkHttp, Dispatchers.IO, AsyncTask, image loaders) is at work. */
    private static boolean busy() {
        // Threads are matched by name prefix, so a pool named otherwise is not seen. WAITING and
        // TIMED_WAITING threads count as idle, so a worker parked between tasks does not hold
        // settle up.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if ((t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)
                    && t.getName().matches("(OkHttp|DefaultDispatcher-worker|AsyncTask|uil-pool|glide-).*")) return true;
        return false;
    }

    /** The texts shown under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks ancestors, so texts on hidden pages and tabs are left out.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** Fails unless the list's first rows are laid out, not 0 px tall, inside its visible part of the window (after a frame's layout pass). */
    public static void assertRowsShown(androidx.recyclerview.widget.RecyclerView list, int rows) {
        // One 20 ms frame first, so a pending layout pass has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        for (int i = 0; i < rows; i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) throw new AssertionError("row " + i + " of " + list.getAdapter().getItemCount() + " is not laid out");
            assertRowShown(list, row.itemView);
        }
    }

    /** Fails unless the row is laid out, not 0 px tall, inside the list's visible part of the window. */
    public static void assertRowShown(androidx.recyclerview.widget.RecyclerView list, View row) {
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // getGlobalVisibleRect is false when no part of the list is visible. The row must lie
        // wholly inside, top and bottom.
        if (!list.getGlobalVisibleRect(shown) || row.getHeight() == 0 || at[1] < shown.top || at[1] + row.getHeight() > shown.bottom)
            throw new AssertionError("a row at " + at[1] + "+" + row.getHeight() + " px is not inside the list's " + shown);
    }

    /** Both views are laid out, not 0 px tall, and the lower one starts at or below the upper one's bottom in the window. */
    public static boolean below(View upper, View lower) {
        int[] u = new int[2], l = new int[2];
        upper.getLocationInWindow(u);
        lower.getLocationInWindow(l);
        // Touching edges count as below, but even 1 px of overlap fails. An upper view at 100 with
        // height 40 ends at 140, so the lower one must start at 140 or more.
        return upper.getHeight() > 0 && lower.getHeight() > 0 && u[1] + upper.getHeight() <= l[1];
    }

    /** POSTs the form to the stand-in as the app's calls do and answers the body (a test's own records, or putting them back). */
    public static String post(String path, String form) throws IOException {
        // setDoOutput makes HttpURLConnection send a POST.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(get().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new AssertionError(path + " answered " + c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (network calls finish on their own threads). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is checked only after the condition. At least one idle always runs, and a
        // condition that holds returns even past the timeout.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Runs the tasks due now without moving the clock. Delayed tasks need frame() or
            // idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // A real-time sleep lets background threads finish and post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
