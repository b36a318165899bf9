package com.app.esawari;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.pk.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on the port of the app's service_url setting,
 * and waitFor lets Volley's replies reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test class in the JVM. It is started once and never
     * stopped.
     */
    protected static BackendServer backend;
    private static int users;

    @Before
    public void startBackend() {
        if (backend == null) {
            // The port comes from service_url; a URL without an explicit port gives -1.
            backend = BackendServer.start(Uri.parse(context().getString(R.string.service_url)).getPort());
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done holds, for at most 20 seconds. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Runs the posted main-looper work, which includes Volley's delivered replies, before
            // each check. The 10 ms sleep lets the network threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** A new mobile number, unique in this run. */
    protected static String newMobile() {
        // For example, a remainder of 123456 ms with users at 3 gives 1234563, so "03001234563". A
        // number repeats only if two calls share both the millisecond remainder and users modulo
        // 10.
        return String.format("0300%07d", (System.currentTimeMillis() % 1000000) * 10 + users++ % 10);
    }

    /**
     * Signs a new user up with the backend as the sign-up screen does (OTP round, then the token)
     * and stores it as the app does; returns the stored user {email, mobile, otp, name, id}.
     */
    protected static String[] registeredUser() throws Exception {
        String mobile = newMobile();
        JSONObject body = new JSONObject().put("Name", "Test User").put("Mobile", mobile)
                .put("Email", "u" + mobile + "@example.com").put("Password", "secret").put("City", "Lahore")
                .put("RefferedPromoCode", "").put("IsActive", "true").put("RegisteredFrom", "1").put("Otp", "");
        // The first POST, with an empty Otp, makes the backend issue an OTP for this mobile. The
        // second POST, carrying that OTP, creates the user and returns its Id.
        http("POST", "RegisteredUsers", body.toString());
        String otp = backend.lastOtp(mobile);
        JSONObject created = http("POST", "RegisteredUsers", body.put("Otp", otp).toString());
        JSONObject token = http("GET", "RequestToken?UserName=" + mobile + "&Password=secret&isUser=false", null);
        SharedPreferences preferences = new SharedPreferences(context());
        // The order must match what setUser stores: email, mobile, otp, name, id.
        String[] user = {body.getString("Email"), mobile, otp, "Test User", created.getString("Id")};
        preferences.setUser(user);
        preferences.setToken(token.getString("Token"));
        // Clears the first-time flag so UserGuideActivity skips the guide.
        preferences.setFirstTime(false);
        return user;
    }

    /** One call to the backend from the test itself. */
    protected static JSONObject http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(new SharedPreferences(context()).getServiceUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an error status, so a failed call fails the test.
        // The reply must be a JSON object.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
