/*
 * Robolectric tests that drive Home's WebView callbacks by hand. The WebViewClient,
 * WebChromeClient and DownloadListener that Home registered are fetched from the WebView shadow
 * and called with made-up pages, SSL errors, progress values, new-window requests and downloads.
 * Each test starts from a searched page and checks the address bar, title, progress bar, started
 * intents, dialogs, toasts and download requests that Home produces.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdm.apps.searchit.HomeMenuTest.searched;
import static sdm.apps.searchit.HomeSearchTest.lastUrl;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    @Test
    public void startedPageShowsItsUrlAndStoreLinksGoOut() {
        Home home = searched();
        WebViewClient client = shadowOf(home.web).getWebViewClient();
        client.onPageStarted(home.web, "https://example.com/a", null);
        assertEquals("https://example.com/a", home.bar.getText().toString());
        assertEquals("https://example.com/a", home.title.getText().toString());
        // A short URL appears unchanged in both bar and title; this longer one shows that the
        // title is cut and ends in two dots.
        client.onPageStarted(home.web, "https://example.com/a/long/path/to/page", null);
        assertEquals("https://example.com/a/long/..", home.title.getText().toString());
        // Each of the three non-web links is expected to leave as an ACTION_VIEW intent carrying
        // the same URI.
        for (String link : new String[]{"market://details?id=x", "mailto:a@example.com", "intent://scan/#Intent;end"}) {
            client.onPageStarted(home.web, link, null);
            Intent out = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        // With activity checking on, starting an intent that no activity resolves throws, so this
        // last call passes only if Home copes with a link that nothing can open.
        shadowOf(home.getApplication()).checkActivities(true);
        client.onPageStarted(home.web, "mailto:a@example.com", null);
    }

    @Test
    public void careLinkOnTheAboutPageOpensMail() {
        Home home = searched();
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // A mail activity with a SENDTO filter for the mailto scheme is registered so the mail
        // intent Home builds can resolve.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);

        shadowOf(home.web).getWebViewClient().onPageStarted(home.web, "file:///android_asset/contact_care.html", null);
        // Opening the contact page is expected to reload the about page and start a chooser
        // wrapping a SENDTO intent, with the care address first in EXTRA_EMAIL.
        assertEquals("file:///android_asset/about.html", lastUrl(home));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("care@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void finishedPageShowsItsTitleGreenWithACertificate() {
        Home home = searched();
        shadowOf(home.web).pushEntryToHistory("https://example.com/");
        WebViewClient client = shadowOf(home.web).getWebViewClient();
        client.onPageFinished(home.web, "https://example.com/");
        assertEquals(home.web.getTitle(), home.bar.getText().toString());
        // Without a certificate the title is black and the progress bar is reset to zero.
        assertEquals(Color.rgb(0, 0, 0), home.bar.getCurrentTextColor());
        assertEquals(0, home.pbar.getProgress());

        final Object provider = ReflectionHelpers.getField(home.web, "mProvider");
        final SslCertificate certificate = new SslCertificate("example.com", "Example CA", new Date(), new Date());
        // The WebView's private provider is swapped for a proxy that answers getCertificate with a
        // test certificate and forwards every other call to the original provider.
        ReflectionHelpers.setField(home.web, "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewProvider.class}, (proxy, method, args) ->
                        method.getName().equals("getCertificate") ? certificate : method.invoke(provider, args)));
        client.onPageFinished(home.web, "https://example.com/");
        // With a certificate present, the title turns dark green.
        assertEquals(Color.rgb(0, 102, 0), home.bar.getCurrentTextColor());
    }

    /**
     * Records whether the dialog called proceed or cancel; a later call overwrites the earlier
     * answer.
     */
    static class RecordingHandler extends SslErrorHandler {
        String answer;

        @Override
        public void proceed() {
            answer = "proceed";
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    @Test
    public void sslErrorAsksToContinueOrCancel() {
        Home home = searched();
        WebViewClient client = shadowOf(home.web).getWebViewClient();
        SslCertificate certificate = new SslCertificate("example.com", "Example CA", new Date(), new Date());
        RecordingHandler handler = new RecordingHandler();
        client.onReceivedSslError(home.web, handler, new SslError(SslError.SSL_EXPIRED, certificate, "https://example.com"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The certificate has expired. Do you want to continue anyway?", shadowOf(dialog).getMessage().toString());
        // While the error dialog is open, the bar text is red.
        assertEquals(Color.rgb(244, 0, 0), home.bar.getCurrentTextColor());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are posted to the main looper, so the looper is idled before the
        // handler's answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("proceed", handler.answer);

        // A second error of another type reuses the same handler; its message opens with its own
        // sentence, and cancel is the expected answer.
        client.onReceivedSslError(home.web, handler, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://example.com"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("The certificate is not from a trusted authority."));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", handler.answer);
    }

    @Test
    public void progressMovesTheBar() {
        Home home = searched();
        shadowOf(home.web).getWebChromeClient().onProgressChanged(home.web, 40);
        // The test expects 60 for a progress of 40 and 0 at 100, so the bar shrinks as loading
        // advances and is empty when loading completes.
        assertEquals(60, home.pbar.getProgress());
        shadowOf(home.web).getWebChromeClient().onProgressChanged(home.web, 100);
        assertEquals(0, home.pbar.getProgress());
    }

    /**
     * Builds a new-window message the way WebView delivers one: obj holds a WebViewTransport,
     * which onCreateWindow fills with the child WebView.
     */
    static Message newWindowMessage(WebView web) {
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = web.new WebViewTransport();
        return message;
    }

    @Test
    public void newWindowOpensAsANewTabWhenPopupsAreOn() {
        Home home = searched();
        WebView old = home.web;
        Message message = newWindowMessage(old);
        // This is a non-dialog window opened by a user gesture. With popups on, Home is expected
        // to place a new WebView in the transport.
        shadowOf(old).getWebChromeClient().onCreateWindow(old, false, true, message);
        WebView child = ((WebView.WebViewTransport) message.obj).getWebView();
        assertNotNull(child);
        // The child's first navigation is expected to make it home.web, load the URL there and
        // toast that a tab opened.
        shadowOf(child).getWebViewClient().shouldOverrideUrlLoading(child, "https://example.com/popup");
        assertTrue(home.web != old);
        assertEquals("https://example.com/popup", lastUrl(home));
        assertEquals("New tab opened", ShadowToast.getTextOfLatestToast());

        home.popup = false;
        shadowOf(home.web).getWebChromeClient().onCreateWindow(home.web, false, true, newWindowMessage(home.web));
        assertEquals("Popup blocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAsksForStorageThenEnqueues() {
        Home home = searched();
        // Registers the pdf extension so MimeTypeMap lookups for it succeed.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(home.web).getDownloadListener().onDownloadStart("https://example.com/files/report.pdf", "agent", "", "application/pdf", 10);
        // The first effect expected is a request for write storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(home).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivering a granted result with code 112 is expected to enqueue the download, titled
        // with the URL's last path segment and typed with the given MIME type.
        home.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager manager = (DownloadManager) home.getSystemService(Home.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("report.pdf", request.getTitle().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
    }
}
