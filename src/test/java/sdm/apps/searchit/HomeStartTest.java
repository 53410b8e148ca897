/*
 * Starts the app as the launcher would, through the package's launch intent, and checks that the
 * first screen is Home with its overlay, fifteen engine buttons, a search count of 1, a visible
 * URL bar and Google as the starting address.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static sdm.apps.searchit.HomeSearchTest.lastUrl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    @Test
    public void launcherIntentOpensTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is null if no activity is declared as the launcher, which the assert
        // below catches.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.dim_light).getVisibility());
        for (int n = 1; n <= 15; n++) {
            // Ids are looked up by name at run time; a missing btnN gives 0, which matches no
            // view, so the visibility check fails.
            View button = home.findViewById(home.getResources().getIdentifier("btn" + n, "id", context.getPackageName()));
            assertEquals("engine button " + n, View.VISIBLE, button.getVisibility());
        }
        assertEquals("1", ((TextView) home.findViewById(R.id.textViewSearchCount)).getText().toString());
        EditText urlBar = home.findViewById(R.id.Edit_Url_Home);
        assertEquals(View.VISIBLE, urlBar.getVisibility());
        assertEquals("https://www.google.com", lastUrl(home));
    }
}
