/*
 * Robolectric tests for searching from Home, plus helpers the other Home tests share. start builds
 * Home through its whole launch lifecycle from a launch intent or a given intent. lastUrl reads
 * the URL the WebView last loaded, and iconOf reads which drawable resource an ImageView shows.
 * The tests type a query, press engine or page-search buttons, change engine pages, and check the
 * loaded URL or the started intent.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    static Home start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so Home is fully on screen
        // when it is returned.
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    static Home start() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the app's own launcher intent so Home starts as it would from the launcher.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static String lastUrl(Home home) {
        return shadowOf(home.web).getLastLoadedUrl();
    }

    static int iconOf(ImageView view) {
        // Compares by resource ID, so the view's drawable must have been loaded from a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void engineButtonSearchesTheQueryAndLongPressOpensIt() {
        Home home = start();
        home.load_page.setText("cats");
        home.engine_btn2.performClick();
        assertEquals("https://www.bing.com/search?q=cats", lastUrl(home));
        assertEquals(View.GONE, home.dim_light_l.getVisibility());
        assertEquals(View.VISIBLE, home.ll.getVisibility());

        home.load_page.setText("example.com/a");
        home.engine_btn1.performClick();
        assertEquals("http://example.com/a", lastUrl(home));

        // The query is percent-encoded with spaces as %20, so &, #, + and % become %26, %23, %2B
        // and %25.
        home.load_page.setText("rock & roll #1+2 100%");
        home.engine_btn1.performClick();
        assertEquals("https://www.google.com/search?q=rock%20%26%20roll%20%231%2B2%20100%25", lastUrl(home));

        home.load_page.setText("dogs");
        // A long press hands the engine's results URL to another app as an ACTION_VIEW intent.
        home.engine_btn14.performLongClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/results?search_query=dogs"), view.getData());
    }

    @Test
    public void pagesCycleAndChangeTheEngines() {
        Home home = start();
        // hof shows the engine page. Forward from 4 wraps to 1 and backward from 1 wraps to 4, and
        // each page changes the buttons' icons and engines.
        home.forward.performClick();
        assertEquals("2", home.hof.getText().toString());
        assertEquals(R.drawable.amazon, iconOf(home.engine_btn1));
        home.load_page.setText("shoes");
        home.engine_btn10.performClick();
        assertEquals("https://www.ebay.com/sch/i.html?_nkw=shoes", lastUrl(home));

        home.forward.performClick();
        home.forward.performClick();
        assertEquals("4", home.hof.getText().toString());
        assertEquals(R.drawable.wikihow, iconOf(home.engine_btn1));
        home.engine_btn7.performClick();
        assertEquals("https://github.com/search?q=shoes", lastUrl(home));
        home.forward.performClick();
        assertEquals("1", home.hof.getText().toString());
        assertEquals(R.drawable.google, iconOf(home.engine_btn1));
        home.backward.performClick();
        assertEquals("4", home.hof.getText().toString());
        home.backward.performClick();
        assertEquals("3", home.hof.getText().toString());
        assertEquals(R.drawable.alibaba, iconOf(home.engine_btn1));
    }

    @Test
    public void pageSearchBarSearchesTheLastQuery() {
        Home home = start();
        home.load_page.setText("owls");
        home.engine_btn1.performClick();
        // The page search bar reuses the last query; buttons 1 and 50 keep their engines after the
        // page changes.
        home.search.performClick();
        assertEquals(View.VISIBLE, home.search_bar.getVisibility());
        home.page_btn22.performClick();
        assertEquals("https://www.ecosia.org/search?q=owls", lastUrl(home));
        assertEquals(View.GONE, home.search_bar.getVisibility());

        home.forward.performClick();
        home.search.performClick();
        home.page_btn1.performClick();
        assertEquals("https://www.google.com/search?q=owls", lastUrl(home));
        home.search.performClick();
        home.page_btn50.performClick();
        assertEquals("https://www.justfreebooks.info/results.php?q=owls", lastUrl(home));
    }

    @Test
    public void urlBarClearsAndGoesToTheTypedText() {
        Home home = start();
        home.bar.setText("news");
        // Typing swaps home_icon to a clear icon; clicking it empties the bar and restores the
        // menu icon.
        assertEquals(R.drawable.ic_clear_black_48dp, iconOf(home.home_icon));
        home.ll.setVisibility(View.VISIBLE);
        home.home_icon.performClick();
        assertEquals("", home.bar.getText().toString());
        assertEquals(R.drawable.ic_more_vert_black_48dp, iconOf(home.home_icon));

        home.bar.setText("news");
        // IME_ACTION_GO on the bar is expected to search the typed text with a fixed default
        // engine.
        home.bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://search.yahoo.com/search?q=news", lastUrl(home));
    }

    @Test
    public void linkFromAnotherAppLoadsIt() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page"));
        view.setClass(RuntimeEnvironment.getApplication(), Home.class);
        Home home = start(view);
        assertEquals("https://example.org/page", lastUrl(home));
        assertEquals(View.VISIBLE, home.ll.getVisibility());
    }

    @Test
    public void buildSearchUrlKeepsSchemesAndAddsHttp() {
        Home home = start();
        assertEquals("http://example.com", home.buildSearchUrl("http://example.com"));
        assertEquals("https://example.com", home.buildSearchUrl("https://example.com"));
        assertEquals("http://a.io", home.buildSearchUrl("a.io"));
        assertEquals("http://www.example.com", home.buildSearchUrl("www.example.com"));
        // With index 50 the term becomes the q parameter of that engine's URL, while index 61
        // returns the term unchanged.
        home.index = 50;
        assertEquals("https://www.justfreebooks.info/results.php?q=tea", home.buildSearchUrl("tea"));
        home.index = 61;
        assertEquals("tea", home.buildSearchUrl("tea"));
    }

    @Test
    public void adjustEngineIndexMapsEachPage() {
        Home home = start();
        // Each page adds 15 per step to the button number, so page 3 maps button 7 to 30 + 7 = 37;
        // mode_index 5 gives 1.
        int[] offsets = {0, 15, 30, 45};
        for (int page = 1; page <= 4; page++) {
            home.mode_index = page;
            assertEquals(offsets[page - 1] + 7, Home.adjustEngineIndex(home, 7));
        }
        home.mode_index = 5;
        assertEquals(1, Home.adjustEngineIndex(home, 7));
    }
}
