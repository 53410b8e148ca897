/*
 * Robolectric tests for the browser screen's popup menu. Each test first reaches a page by
 * searching a word, then opens the menu from home_icon and triggers an item by its title through
 * the popup's registered click listener. The tests then check view visibility, WebView settings,
 * toasts, started intents and dialogs. start and lastUrl come from HomeSearchTest.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdm.apps.searchit.HomeSearchTest.lastUrl;
import static sdm.apps.searchit.HomeSearchTest.start;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * Leaves Home on a results page by typing a word and pressing the first engine button.
     */
    static Home searched() {
        Home home = start();
        home.load_page.setText("cats");
        home.engine_btn1.performClick();
        return home;
    }

    static Menu openMenu(Home home) {
        home.home_icon.performClick();
        // The latest popup menu is the one the click just showed, so this assumes that clicking
        // home_icon opens a menu.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    static void choose(Home home, String title) {
        Menu menu = openMenu(home);
        for (int i = 0; i < menu.size(); i++) {
            // Matches on exact title text; with no match the loop falls through and the test fails
            // with the missing title.
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void homeForwardAndFullScreen() {
        Home home = searched();
        choose(home, "Full screen");
        assertEquals(View.GONE, home.ll.getVisibility());
        assertEquals("Long press the page to leave full screen", ShadowToast.getTextOfLatestToast());
        // Full screen left ll gone, so it is shown again by hand before the next menu choice.
        home.ll.setVisibility(View.VISIBLE);
        // Two history entries and one goBack leave a page to go forward to; the test then expects
        // exactly one goForward call.
        shadowOf(home.web).pushEntryToHistory("https://example.com/first");
        shadowOf(home.web).pushEntryToHistory("https://example.com/next");
        home.web.goBack();
        choose(home, "Forward");
        assertEquals(1, shadowOf(home.web).getGoForwardInvocations());
        home.ll.setVisibility(View.VISIBLE);
        choose(home, "Home");
        assertEquals(View.VISIBLE, home.dim_light_l.getVisibility());
        assertEquals(View.GONE, home.ll.getVisibility());
    }

    @Test
    public void switchViewImagesAndPopupsToggle() {
        Home home = searched();
        choose(home, "Switch view");
        // Each of these items flips its setting on every choice, so a second choice restores it
        // and shows the opposite toast.
        assertEquals("Chrome", home.web.getSettings().getUserAgentString());
        assertEquals("Desktop view on", ShadowToast.getTextOfLatestToast());
        choose(home, "Switch view");
        assertEquals("Desktop view off", ShadowToast.getTextOfLatestToast());

        choose(home, "Show images");
        assertFalse(home.image);
        assertFalse(home.web.getSettings().getLoadsImagesAutomatically());
        assertEquals("Images hidden", ShadowToast.getTextOfLatestToast());
        choose(home, "Show images");
        assertTrue(home.web.getSettings().getLoadsImagesAutomatically());

        choose(home, "Popups");
        assertFalse(home.popup);
        assertFalse(home.web.getSettings().supportMultipleWindows());
        assertEquals("Popups blocked", ShadowToast.getTextOfLatestToast());
        choose(home, "Popups");
        assertTrue(home.popup);
        assertEquals("Popups allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareUrlSendsTheUrl() {
        Home home = searched();
        choose(home, "Share URL");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.google.com/search?q=cats"));
    }

    @Test
    public void aboutPageHidesTheBrowsingItems() {
        Home home = searched();
        choose(home, "About");
        assertEquals("file:///android_asset/about.html", lastUrl(home));
        Menu menu = openMenu(home);
        assertTrue(menu.getItem(0).isVisible());
        // Items 1 through 7 must be hidden on the about page while items 0 and 8 stay visible, so
        // the menu has at least nine items. The item's text serves as the failure message.
        for (int i = 1; i <= 7; i++) {
            assertFalse(menu.getItem(i).toString(), menu.getItem(i).isVisible());
        }
        assertTrue(menu.getItem(8).isVisible());
    }

    @Test
    public void exitAsksToConfirm() {
        Home home = searched();
        choose(home, "Exit");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog gives null when no dialog was shown, so this check proves the exit
        // item opened one.
        assertNotNull(dialog);
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
    }
}
