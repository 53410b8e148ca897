/*
 * Drives the quote feature end to end against a local QuoteServer and a small image server. Quotes
 * are posted over HTTP, then Home is started and must show or hide the quote popup. The sign-in
 * path runs from Home through Login to SubmitForm and FormSuccess. Requests run on the app's
 * Volley queue, so each step that waits on the network counts finished requests and polls with
 * await, which also runs the main looper. Screens are followed with open, which checks the
 * activity each one starts.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdm.apps.searchit.HomeSearchTest.start;
import static sdm.apps.searchit.HomeSettingsTest.prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.searchit.ui.VolleySingleton;
import quotes.QuoteServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteFlowTest {
    QuoteServer server;
    HttpServer images;
    /**
     * Counts requests finished on the app's Volley queue; startAndAnswer and the offline submit
     * wait for it to grow.
     */
    int finished;

    @Before
    public void startServers() throws Exception {
        // Port 0 lets the system pick a free port, so each server's real port is read back with
        // port() or getAddress().
        server = new QuoteServer(0);
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The path is resolved against the working directory, so the tests must run from the
        // module folder that holds src/main.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/google.png"));
        images.createContext("/ann.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        images.start();
        // commit writes synchronously, so the values are stored before any screen starts;
        // QUOTES_URL names the local server's quote path.
        prefs().edit().putInt("id", 3).putString("QUOTES_URL", "http://127.0.0.1:" + server.port() + "/api/quotes").commit();
        RequestQueue queue = VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        // Volley calls this listener for each request the queue finishes, whether it succeeded or
        // failed, so a test can also wait on an unreachable server.
        queue.addRequestFinishedListener(request -> finished++);
    }

    @After
    public void stopServers() {
        server.stop();
        images.stop(0);
    }

    /**
     * Polls every 10 ms for up to 10 seconds; idling the main looper between polls runs the
     * callbacks that Volley and the ad stub post to it, which the checks depend on.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void post(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/quotes").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request; the quote server answers 201 once it has
        // stored the quote.
        assertEquals(201, connection.getResponseCode());
    }

    String imageUrl() {
        return "http://127.0.0.1:" + images.getAddress().getPort() + "/ann.png";
    }

    /**
     * The count is taken before Home starts, so the wait ends only when some request finishes
     * after that start.
     */
    Home startAndAnswer() throws InterruptedException {
        int before = finished;
        Home home = start();
        await(() -> finished > before);
        return home;
    }

    @Test
    public void popupShowsTheQuoteAndItsButtonsWork() throws Exception {
        // With one quote stored and its photo served locally, Home should open the popup with the
        // name, the text wrapped as quote mark, space, text, space, quote mark, and the photo.
        post("{\"name_text\":\"Ann\",\"quote_text\":\"Be kind\",\"image_url\":\"" + imageUrl() + "\"}");
        Home home = startAndAnswer();
        assertEquals(View.VISIBLE, home.dim_light_l2.getVisibility());
        assertEquals("Ann", home.profile_name.getText().toString());
        assertEquals("\" Be kind \"", home.link.getText().toString());
        // The photo comes through the Glide stub's own Volley queue, which finished does not
        // count, so it is awaited separately.
        await(() -> home.img.getDrawable() != null);

        home.visit_link2.performClick();
        // The share button starts a chooser; the intent it shares is the chooser's EXTRA_INTENT,
        // whose text is the quote followed by a Play Store link.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\" Be kind \"\n\n https://play.google.com/store/apps/details?id="));

        // Tapping the outer overlay dismisses both layers.
        home.dim_light_l1.performClick();
        assertEquals(View.GONE, home.dim_light_l2.getVisibility());
        assertEquals(View.GONE, home.dim_light_l1.getVisibility());

        // On this start the ad stub has loaded an interstitial; visit_link shows it, the stub
        // reports it shown and then dismissed at once, and afterwards the ad is dropped and the
        // popup hidden.
        Home again = startAndAnswer();
        assertNotNull(again.mInterstitialAd);
        again.visit_link.performClick();
        assertNull(again.mInterstitialAd);
        assertEquals(View.GONE, again.dim_light_l2.getVisibility());
    }

    @Test
    public void popupStaysHiddenWithoutAQuote() throws Exception {
        // Three cases leave the popup hidden: no quote stored, a quote with an empty name, and a
        // server that no longer answers, whose failed request still counts as finished.
        assertEquals(View.GONE, startAndAnswer().dim_light_l2.getVisibility());
        post("{\"name_text\":\"\",\"quote_text\":\"Nameless\",\"image_url\":\"\"}");
        assertEquals(View.GONE, startAndAnswer().dim_light_l2.getVisibility());
        server.stop();
        Home home = startAndAnswer();
        assertEquals(View.GONE, home.dim_light_l2.getVisibility());
        assertEquals(View.GONE, home.dim_light_l1.getVisibility());
    }

    /**
     * Fails unless from's next started activity is screen, then builds that screen with the same
     * intent so its extras reach it.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    SubmitForm signIn(String name) {
        Home home = start();
        home.submit.performClick();
        Login login = open(home, Login.class);
        login.findViewById(R.id.buttonSignIn).performClick();
        // The action matches the one the GoogleSignIn stub's client uses; the reply below plays
        // the account picker, carrying the extras that stub reads.
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.getAction());
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("displayName", name).putExtra("photoUrl", imageUrl()));
        // Login finishes itself once signed in and starts SubmitForm, which open checks next.
        assertTrue(login.isFinishing());
        return open(login, SubmitForm.class);
    }

    @Test
    public void signedInQuoteIsSubmittedAndShownOnTheNextStart() throws Exception {
        SubmitForm form = signIn("Ben");
        assertEquals("Ben", ((TextView) form.findViewById(R.id.textViewName)).getText().toString());
        form.quote.setText("Keep going");
        form.findViewById(R.id.buttonSubmit).performClick();
        // As the offline test shows, the form stays open when the post fails, so finishing here
        // means the server accepted the quote.
        await(form::isFinishing);
        FormSuccess success = open(form, FormSuccess.class);

        // The submitted quote is the only one on this test's server, so the next Home start shows
        // it.
        Home home = startAndAnswer();
        assertEquals(View.VISIBLE, home.dim_light_l2.getVisibility());
        assertEquals("Ben", home.profile_name.getText().toString());
        assertEquals("\" Keep going \"", home.link.getText().toString());
        await(() -> home.img.getDrawable() != null);

        // Sign-out clears the account the stub remembers, so getLastSignedInAccount gives null
        // afterwards.
        success.findViewById(R.id.buttonSignOut).performClick();
        assertEquals("Sign Out Successful.", ShadowToast.getTextOfLatestToast());
        assertTrue(success.isFinishing());
        assertNull(GoogleSignIn.getLastSignedInAccount(success));
    }

    @Test
    public void unreachableServerKeepsTheFormAndSignOutForgetsTheAccount() throws Exception {
        SubmitForm form = signIn("Cy");
        // With the server stopped the post fails; the wait is on the finished count because the
        // form never finishes.
        server.stop();
        int before = finished;
        form.findViewById(R.id.buttonSubmit).performClick();
        await(() -> finished > before);
        assertEquals("Quote not submitted, try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.findViewById(R.id.buttonSignOut).performClick();
        assertEquals("Sign Out Successful.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertNull(GoogleSignIn.getLastSignedInAccount(form));
    }

    @Test
    public void cancelledSignInStaysOnLogin() {
        Home home = start();
        home.submit.performClick();
        Login login = open(home, Login.class);
        login.findViewById(R.id.buttonSignIn).performClick();
        // A cancelled picker answers with no data, which the stub turns into an unsuccessful task.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Sign In Failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
