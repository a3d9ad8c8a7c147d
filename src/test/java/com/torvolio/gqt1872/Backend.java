/*
 * Starts one shared StubServer on the port taken from the API base URL in the configs resource
 * bundle, and sets its payment provider to PaymentGateway.pay. It also gives tests the seeded data
 * file, form posts sent around the app, and a wait that drives the Robolectric main looper.
 * server() creates the instance lazily under the class lock, so every test and thread gets the
 * same server.
 */
package com.torvolio.gqt1872;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.stub.StubServer;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ResourceBundle;
import java.util.function.BooleanSupplier;

/** The stub backend, started once for all tests on the port that configs.properties names. */
public final class Backend {
    private static StubServer server;

    /**
     * The bundle is read on every call, so the server's port and the URL that post targets always
     * come from the same setting.
     */
    private static String url() {
        return ResourceBundle.getBundle("com.torvolio.gqt1872.api.configs").getString("APIService.restBaseUrl");
    }

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            // getPort gives the explicit port in the URL, or -1 if the URL names none.
            server = StubServer.start(URI.create(url()).getPort());
            // the payment provider that the server asks on a confirmation is the billing stand-in
            server.setPaymentProvider(tn -> PaymentGateway.pay("yinlian", tn));
        }
        return server;
    }

    /** The server's data file, as it was seeded. */
    public static JsonNode data() throws Exception {
        // A new parse of the resource on each call, so tests see the seeded content, not the
        // server's current state.
        return new ObjectMapper().readTree(Backend.class.getResourceAsStream("/stub-data.json"));
    }

    /** Posts a form to the server from outside the app. */
    public static void post(String path, String form) throws Exception {
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.discarding());
    }

    /** Runs the main looper (where Retrofit delivers replies) until done, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. Each pass idles the main looper so queued replies run,
        // then sleeps 10 ms to let the server thread answer.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
