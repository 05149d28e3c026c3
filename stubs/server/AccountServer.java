/*
 * AccountServer: a small working replacement for the account server of the com.zennotia helpers
 * (UserRegister, UserLogin, FacebookLogin, PasswordRecovery, UserAdd, UserEvent), for runs and tests
 * on this machine. It serves HTTPS on 127.0.0.1 (the helpers cast their connection to
 * HttpsURLConnection) with the self-signed key of stubs/server/accounts.p12, made once by
 *
 *   keytool -genkeypair -keystore stubs/server/accounts.p12 -storetype PKCS12 -storepass changeit
 *       -alias accounts -keyalg EC -groupname secp256r1 -dname CN=localhost
 *       -ext SAN=ip:127.0.0.1,dns:localhost -validity 36500
 *
 * The client JVM trusts it through its own trust-store setting (the same file; its key entry's
 * certificate is the trusted one), and the helpers reach it through -Dsports.accountsUrl:
 *
 *   java -cp gson.jar:out server.AccountServer [keystore] [port]      (default port 8443)
 *   -Djavax.net.ssl.trustStore=stubs/server/accounts.p12 -Djavax.net.ssl.trustStorePassword=changeit
 *   -Dsports.accountsUrl=https://127.0.0.1:8443/
 *
 * Under Robolectric, start it from a test (@Before), not @BeforeClass: the sandbox puts Conscrypt first among the
 * security providers for each test, and the server should take its TLS from the providers the test runs with (the
 * JDK's own TLS fails to set up its EC groups when it first runs with Conscrypt installed).
 *
 * Endpoints (form POSTs, answers as the helpers parse them; everything is kept in memory):
 *  - user_account.php action=1  register: keeps the account   -> "OK" | "E-mail already registered" | "Missing e-mail or password"
 *  - user_account.php action=2  password recovery             -> "OK" (kept in "recoveries") | "Unknown e-mail"
 *  - login.php action=1         e-mail + pass                  -> "OK\n<user id>\n<first name>" | "Wrong e-mail or password"
 *  - login.php action=2         Facebook hand-off: keeps or updates the account of that e-mail
 *                                                              -> "OK\n<user id>\n<first name>" | "Missing Facebook id"
 *  - add_user.php               keeps the device; device_id / user_d "0" get new ones
 *                                  -> <meritum><response>OK</response><device_id>..</device_id><user_d>..</user_d></meritum>
 *  - user_event.php             keeps the event (p, app_id, user_id) -> "OK" | "Missing event"
 * A request without "key" answers "Missing key". Every request is logged to stderr: POST /path -> first answer line.
 */

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AccountServer {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final Map<String, Map<String, String>> accounts = new LinkedHashMap<>(); // by lower-case e-mail
    private final Map<String, List<Map<String, String>>> kept = new LinkedHashMap<>(); // devices, events, recoveries
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private int lastId = 1000;

    private AccountServer(Path keystore, int port) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static AccountServer start(Path keystore, int port) throws IOException, GeneralSecurityException {
        AccountServer s = new AccountServer(keystore, port);
        s.server.start();
        return s;
    }

    /** The URL to give as -Dsports.accountsUrl, e.g. "https://127.0.0.1:8443/". */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the server kept of one kind ("devices", "events", "recoveries"), oldest first. */
    public synchronized List<Map<String, String>> kept(String kind) {
        return new ArrayList<>(kept.getOrDefault(kind, List.of()));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        AccountServer s = start(Path.of(args.length > 0 ? args[0] : "stubs/server/accounts.p12"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8443);
        System.out.println("AccountServer listening on " + s.baseUrl());
        System.out.flush();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        int status = 200;
        synchronized (this) {
            answer = !"POST".equalsIgnoreCase(ex.getRequestMethod()) ? null
                    : form.getOrDefault("key", "").isEmpty() ? "Missing key" : answer(path, form);
        }
        if (answer == null) {
            status = 404;
            answer = "no endpoint " + ex.getRequestMethod() + " /" + path;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (answer.startsWith("<") ? "text/xml" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        System.err.println(ex.getRequestMethod() + " /" + path + " -> " + answer.split("\n")[0]);
    }

    private String answer(String path, Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim().toLowerCase();
        Map<String, String> account = accounts.get(email);
        String action = f.getOrDefault("action", "");
        switch (path + " " + action) {
            case "user_account.php 1":
                if (email.isEmpty() || f.getOrDefault("pass", "").isEmpty()) return "Missing e-mail or password";
                if (account != null) return "E-mail already registered";
                account = new LinkedHashMap<>(f);
                account.remove("key");
                account.put("user_id", String.valueOf(++lastId));
                accounts.put(email, account);
                return "OK";
            case "user_account.php 2":
                if (account == null) return "Unknown e-mail";
                keep("recoveries", f);
                return "OK";
            case "login.php 1":
                if (account == null || !f.getOrDefault("pass", "").equals(account.get("pass"))) return "Wrong e-mail or password";
                return "OK\n" + account.get("user_id") + "\n" + account.get("firstname");
            case "login.php 2":
                if (f.getOrDefault("loginu", "").isEmpty()) return "Missing Facebook id";
                if (account == null) {
                    account = new LinkedHashMap<>();
                    account.put("user_id", String.valueOf(++lastId));
                    accounts.put(email.isEmpty() ? "fb:" + f.get("loginu") : email, account);
                }
                for (String k : List.of("loginu", "firstname", "lastname", "avatar_url", "birth_date", "sex", "email",
                        "local_language", "country", "state", "city", "zip")) {
                    account.put(k, f.getOrDefault(k, ""));
                }
                return "OK\n" + account.get("user_id") + "\n" + account.get("firstname");
            default:
                if (path.equals("add_user.php")) return addUser(f);
                if (path.equals("user_event.php")) {
                    if (f.getOrDefault("p", "").isEmpty()) return "Missing event";
                    keep("events", f);
                    return "OK";
                }
                return path.equals("login.php") || path.equals("user_account.php") ? "Unknown action" : null;
        }
    }

    private String addUser(Map<String, String> f) {
        Map<String, String> device = null;
        for (Map<String, String> d : kept.getOrDefault("devices", List.of())) {
            if (d.get("device_id").equals(f.get("device_id"))) device = d;
        }
        if (device == null) {
            device = keep("devices", f);
            device.put("device_id", String.valueOf(++lastId));
        } else {
            String id = device.get("device_id"), user = device.get("user_d");
            device.putAll(f);
            device.remove("key");
            device.put("device_id", id);
            if ("0".equals(f.get("user_d"))) device.put("user_d", user);
        }
        if (device.getOrDefault("user_d", "0").equals("0")) device.put("user_d", String.valueOf(++lastId));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<meritum><response>OK</response><device_id>"
                + device.get("device_id") + "</device_id><user_d>" + device.get("user_d") + "</user_d></meritum>";
    }

    private Map<String, String> keep(String kind, Map<String, String> f) {
        Map<String, String> rec = new LinkedHashMap<>(f);
        rec.remove("key");
        kept.computeIfAbsent(kind, k -> new ArrayList<>()).add(rec);
        return rec;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
