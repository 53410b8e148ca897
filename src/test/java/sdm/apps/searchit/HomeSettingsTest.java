/*
 * Robolectric tests for Home's stored settings and launch prompts: dark mode, the launch counter
 * that brings up rate and share dialogs, the rate and share buttons, back navigation, and the
 * interstitial ad field. The helpers read and write the shared preferences file Home uses, start
 * fresh Home instances, and click dialog buttons with the main looper idled so the callbacks run.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdm.apps.searchit.HomeSearchTest.start;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref-SEARCHIT", Context.MODE_PRIVATE);
    }

    static int background(View view) {
        // Throws ClassCastException if the view's background is not a plain color drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void darkModeTogglesAndIsKeptForTheNextStart() {
        Home home = start();
        int light = background(home.ll);
        home.dim_light_toggle.performClick();
        int dark = home.getResources().getColor(R.color.colorDark);
        assertEquals(dark, background(home.ll));
        assertTrue(prefs().getBoolean("DARKMODE", false));
        // A fresh start reads DARKMODE and opens dark; toggling on another fresh start brings ll
        // back to the light color.
        assertEquals(dark, background(start().dim_light_l));
        start().dim_light_toggle.performClick();
        assertEquals(light, background(start().ll));
    }

    @Test
    public void rateAndShareButtons() {
        Home home = start();
        home.star.performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=sdm.apps.searchit"), market.getData());
        home.share_btn.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=sdm.apps.searchit"));
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog startAt(int launches) {
        // commit writes the count before start so Home reads it. The latest dialog is null when
        // none was shown.
        prefs().edit().putInt("id", launches).commit();
        start();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void launchCounterCountsUpWithoutAPrompt() {
        // Counts of 9 and 35 go up by one with no dialog. A count of 0 stays 0, and the -1 default
        // proves the key is still stored.
        assertNull(startAt(9));
        assertEquals(10, prefs().getInt("id", 0));
        assertNull(startAt(35));
        assertEquals(36, prefs().getInt("id", 0));
        assertNull(startAt(0));
        assertEquals(0, prefs().getInt("id", -1));
    }

    @Test
    public void rateDialogFromTenLaunches() {
        // The rate prompt appears at 10 and at 29: declining resets the counter to 1, and
        // accepting sets it to 30 and opens a market link.
        AlertDialog dialog = startAt(10);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, prefs().getInt("id", 0));

        click(startAt(29), DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, prefs().getInt("id", 0));
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());
    }

    @Test
    public void shareDialogFromFortyLaunches() {
        // The share prompt appears at 40 and at 41: declining sets the counter to 30, and
        // accepting resets it to 0 and opens a share chooser.
        click(startAt(40), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(30, prefs().getInt("id", 0));
        click(startAt(41), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs().getInt("id", -1));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void backGoesBackThenHomeThenAsksToExit() {
        Home home = HomeMenuTest.searched();
        // Two history entries let the first back press go back inside the WebView while the
        // browsing layout stays.
        shadowOf(home.web).pushEntryToHistory("https://www.google.com/search?q=cats");
        shadowOf(home.web).pushEntryToHistory("https://example.com/second");
        home.onBackPressed();
        assertEquals(1, shadowOf(home.web).getGoBackInvocations());
        assertEquals(View.VISIBLE, home.ll.getVisibility());
        // A second back press returns to the home layout. A third asks to exit: cancel keeps Home
        // running with the ad still null, and confirm clears the WebView cache and finishes.
        home.onBackPressed();
        assertEquals(View.GONE, home.ll.getVisibility());
        assertEquals(View.VISIBLE, home.dim_light_l.getVisibility());

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertNull(home.mInterstitialAd);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(home.web).wasClearCacheCalled());
        assertTrue(home.isFinishing());
    }

    @Test
    public void interstitialIsLoadedShownAndReplaced() {
        Home home = start();
        // An ad is loaded at start, the field is null after a page change, and showAd with the
        // looper idled loads a replacement.
        assertNotNull(home.mInterstitialAd);
        home.forward.performClick();
        assertNull(home.mInterstitialAd);
        Home.showAd(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.mInterstitialAd);
    }
}
