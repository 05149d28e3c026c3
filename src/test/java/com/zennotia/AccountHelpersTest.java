/*
 * Runs the account helper tasks (register, login, password recovery, device add, user event,
 * social login) against a local HTTPS AccountServer. It checks the text each task hands its
 * delegate and what it leaves in Settings. The server is created on the first test, kept for the
 * whole class, and its base URL is published through the sports.accountsUrl system property. Every
 * task goes through run(), which executes it and drives the main looper until the shared delegate
 * fills answer. The last tests cover the XML reader for device-add answers and Utils.explode,
 * which need no server.
 */
package com.zennotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.facebook.Profile;
import com.zennotia.main.AsyncResponse;
import com.zennotia.main.FacebookLogin;
import com.zennotia.main.PasswordRecovery;
import com.zennotia.main.UserAdd;
import com.zennotia.main.UserEvent;
import com.zennotia.main.UserLogin;
import com.zennotia.main.UserRegister;
import com.zennotia.settings.Settings;
import com.zennotia.settings.Utils;
import com.zennotia.settings.XmlAddUser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.SAXException;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import dalvilin.sports.SportsTestRunner;

import server.AccountServer;

/** The com.zennotia account helpers against the HTTPS stand-in (trusted through javax.net.ssl.trustStore in the pom). */
@RunWith(SportsTestRunner.class)
public class AccountHelpersTest {
    /**
     * App ID given to every task; the user event test expects it back among the fields the server
     * kept.
     */
    private static final String APP = "7";
    /**
     * Static so one server serves every test in the class; each test registers its own e-mail so
     * their accounts don't collide.
     */
    private static AccountServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private String answer;
    /**
     * The single delegate all tasks share. run() resets answer to null first, so an earlier answer
     * cannot end the next wait.
     */
    private final AsyncResponse keep = output -> answer = output;

    /** Started once the sandbox has its security providers (Robolectric's Conscrypt then serves TLS on both ends). */
    @Before
    public void startServer() throws Exception {
        // Created only on the first test. The property is set before every test so one that
        // pointed it elsewhere cannot affect the next.
        if (server == null) server = AccountServer.start(Paths.get("stubs/server/accounts.p12"), 0);
        System.setProperty("sports.accountsUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Clears the property so later test classes do not reach a stopped server.
        server.stop();
        server = null;
        System.clearProperty("sports.accountsUrl");
    }

    /** Starts the task and runs the main looper until its answer reaches the delegate. */
    private String run(AsyncTask<Object, String, String> task) throws InterruptedException {
        answer = null;
        task.execute();
        // Each pass idles the main looper so the task's result, delivered on the main thread, can
        // reach the delegate, then sleeps 20 ms. An answer after about 300 ms ends the loop after
        // roughly 15 passes; past 15 s the assertion fails.
        for (long end = System.currentTimeMillis() + 15000; answer == null; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no answer in time", System.currentTimeMillis() < end);
        }
        return answer;
    }

    private String register(String email, String password, String firstName) throws InterruptedException {
        UserRegister register = new UserRegister(context, APP, email, password, "Lind", firstName, "555", "EN");
        register.delegate = keep;
        return run(register);
    }

    private String login(String email, String password) throws InterruptedException {
        UserLogin login = new UserLogin(context, APP, email, password, "EN");
        login.delegate = keep;
        return run(login);
    }

    @Test
    public void registerKeepsTheAccountOnce() throws Exception {
        assertEquals("OK", register("reg@fans.example", "pw1", "Reg"));
        // The same address in upper case must be refused as already registered, even with a
        // different password.
        assertEquals("E-mail already registered", register("REG@fans.example", "other", "Reg"));
    }

    @Test
    public void loginWithTheRightPasswordLogsTheUserIn() throws Exception {
        register("ann@fans.example", "secret", "Ann");
        assertEquals("OK", login("ann@fans.example", "secret"));
        // A successful login must store the logged-in flag, the first name given at registration
        // and the e-mail.
        assertTrue(Settings.isLoggedIn(context));
        assertEquals("Ann", Settings.getName(context));
        assertEquals("ann@fans.example", Settings.getUserEmail(context));
    }

    @Test
    public void loginWithAWrongPasswordLeavesTheUserLoggedOut() throws Exception {
        register("bo@fans.example", "secret", "Bo");
        assertEquals("Wrong e-mail or password", login("bo@fans.example", "guess"));
        assertFalse(Settings.isLoggedIn(context));
    }

    @Test
    public void passwordRecoveryAnswersForAKnownEmailOnly() throws Exception {
        register("cy@fans.example", "secret", "Cy");
        PasswordRecovery known = new PasswordRecovery(context, APP, "cy@fans.example", "EN");
        known.delegate = keep;
        assertEquals("OK", run(known));
        PasswordRecovery unknown = new PasswordRecovery(context, APP, "nobody@fans.example", "EN");
        unknown.delegate = keep;
        assertEquals("Unknown e-mail", run(unknown));
    }

    @Test
    public void addUserStoresTheIdsTheServerGives() throws Exception {
        UserAdd add = new UserAdd(context, APP, "EN");
        add.delegate = keep;
        assertEquals("OK", run(add));
        // The newest device the server kept is the one this add produced, and Settings must hold
        // exactly its device and user IDs.
        Map<String, String> device = server.kept("devices").get(server.kept("devices").size() - 1);
        assertEquals(device.get("device_id"), Settings.getDeviceId(context));
        assertEquals(device.get("user_d"), Settings.getUserD(context));
    }

    @Test
    public void userEventIsKeptForTheUser() throws Exception {
        // Sets the user ID the event must carry; the kept fields p, app_id and user_id are then
        // compared as one list.
        Settings.setUserD(context, "4242");
        UserEvent event = new UserEvent(context, "game_tracker", APP);
        event.delegate = keep;
        assertEquals("OK", run(event));
        Map<String, String> kept = server.kept("events").get(server.kept("events").size() - 1);
        assertEquals(List.of("game_tracker", APP, "4242"), List.of(kept.get("p"), kept.get("app_id"), kept.get("user_id")));
    }

    @Test
    public void facebookLoginHandsTheProfileToTheServer() throws Exception {
        Profile profile = new Profile("fb-77", "Dee", null, "Lind", "Dee Lind", null);
        FacebookLogin login = new FacebookLogin(context, APP, profile.getId(), profile.getFirstName(), profile.getLastName(),
                "", "", "", "dee@fans.example", "en", "US", "", "", "");
        login.delegate = keep;
        assertEquals("OK", run(login));
        assertTrue(Settings.isLoggedIn(context));
        assertEquals("Dee", Settings.getName(context));
        assertEquals("dee@fans.example", Settings.getUserEmail(context));
        assertTrue(Settings.getUserR(context).matches("\\d+")); // the user id the server answered, which user events carry
    }

    @Test
    public void xmlAddUserReadsTheAnswerIntoSettings() throws Exception {
        // A well-formed answer fills four settings from its elements and attribute, while an
        // answer with unclosed tags must throw SAXException instead of returning.
        String xml = "<meritum><response>OK</response><device_id>12</device_id><user_d>34</user_d>"
                + "<ads_sponsor status=\"1\"/><userNotifications>on</userNotifications></meritum>";
        assertEquals("OK", new XmlAddUser(context).parseXmlFile(new StringBuffer(xml)));
        assertEquals(List.of("12", "34", "1", "on"), List.of(Settings.getDeviceId(context), Settings.getUserD(context),
                Settings.getAdsSponsorStatus(context), Settings.getNotifications(context)));
        assertThrows(SAXException.class, () -> new XmlAddUser(context).parseXmlFile(new StringBuffer("<meritum><response>")));
    }

    @Test
    public void explodeSplitsAnswerLinesAndGivesNullForOneLine() {
        // Lines split on both CRLF and LF; a single-line answer with no break yields null rather
        // than a one-element array.
        assertEquals(List.of("OK", "5", "Ann"), List.of(Utils.explode("OK\r\n5\r\nAnn")));
        assertEquals(List.of("OK", "5"), List.of(Utils.explode("OK\n5")));
        assertNull(Utils.explode("Wrong e-mail or password"));
    }

    @Test
    public void unreachableServerAnswersErrorAndChangesNoSettings() throws Exception {
        // Points the tasks at an address where nothing listens: login and device add must both
        // answer Error, and Settings must stay logged out with device ID "0". The finally block
        // restores the real URL for later tests.
        System.setProperty("sports.accountsUrl", "https://127.0.0.1:1/");
        try {
            assertEquals("Error", login("ann@fans.example", "secret"));
            UserAdd add = new UserAdd(context, APP, "EN");
            add.delegate = keep;
            assertEquals("Error", run(add));
            assertFalse(Settings.isLoggedIn(context));
            assertEquals("0", Settings.getDeviceId(context));
        } finally {
            System.setProperty("sports.accountsUrl", server.baseUrl());
        }
    }
}
