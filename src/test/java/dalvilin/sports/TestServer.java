package dalvilin.sports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.SportsDataServer;

/** The sports-data stand-in for the tests: one per test JVM, loaded with the data file named by -Dsports.data. */
public final class TestServer {
    private static SportsDataServer server;

    private TestServer() {
    }

    public static synchronized SportsDataServer get() {
        if (server == null) {
            try {
                server = SportsDataServer.start(Paths.get(System.getProperty("sports.data", "stubs/server/sample-data.json")), 0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            System.setProperty("sports.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network calls finish on their own threads). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
