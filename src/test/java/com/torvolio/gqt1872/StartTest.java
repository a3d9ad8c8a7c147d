/*
 * Drives the app's launch path under Robolectric, checking it against the data Backend serves.
 * splash() sets the first-run flag and opens SplashActivity. Each test then advances the virtual
 * clock with idleFor and follows the screen that the splash or the prompt starts next. A first run
 * must pass through PromptActivity's pager, register one more device with the StubServer and clear
 * the flag before MainActivity opens. A later run shows an ad whose tap opens AdvActivity and
 * whose timeout leads to MainActivity.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.fasterxml.jackson.databind.JsonNode;
import com.torvolio.gqt1872.stub.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as the launcher runs it. The README's start command runs firstRun, which prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    static Activity splash(boolean firstRun) {
        // Only a later run writes the flag; with it left unset the splash sees a first run.
        // commit() writes at once, so the value is in place before the activity reads it.
        if (!firstRun) {
            RuntimeEnvironment.getApplication().getSharedPreferences("isFirstRunning", 0).edit().putBoolean("item", false).commit();
        }
        Activity splash = open(SplashActivity.class);
        System.out.println("screen: SplashActivity");
        return splash;
    }

    @Test
    public void firstRun() throws Exception {
        StubServer server = Backend.server();
        // The device count is taken before launch, so the await below only passes on a
        // registration made by this run.
        int devices = server.devices().size();
        Activity splash = splash(true);
        // The test relies on the splash moving on within 2000 ms of virtual time.
        idleFor(2000);
        Activity prompt = next(splash);
        assertTrue(prompt instanceof PromptActivity);
        Backend.await(() -> server.devices().size() > devices);

        ViewPager pages = (ViewPager) prompt.findViewById(R.id.view_page);
        // Jumps to page 2 and clicks the pager's last child, which the test expects to open
        // MainActivity.
        pages.setCurrentItem(2);
        idleFor(0);
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        assertTrue(next(prompt) instanceof MainActivity);
        // The default is true, so this only passes if the prompt wrote false.
        assertFalse(prompt.getSharedPreferences("isFirstRunning", 0).getBoolean("item", true));
    }

    @Test
    public void laterRunShowsTheAdThenMain() throws Exception {
        Activity splash = splash(false);
        idleFor(3000);
        ImageView ad = (ImageView) splash.findViewById(R.id.splash_bg);
        // Waits until the ad image has a click listener before letting the rest of the display
        // time run out.
        Backend.await(ad::hasOnClickListeners);
        idleFor(3000);
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void adTapOpensItsPage() throws Exception {
        Activity splash = splash(false);
        idleFor(3000);
        ImageView ad = (ImageView) splash.findViewById(R.id.splash_bg);
        Backend.await(ad::hasOnClickListeners);
        ad.performClick();
        Activity page = next(splash);
        assertTrue(page instanceof AdvActivity);
        // The ad page's title must equal the name of the first picture under key 8 in the backend
        // data.
        String title = Backend.data().get("pics").get("8").get(0).get("name").asText();
        assertEquals(title, ((TextView) page.findViewById(R.id.top_title_view)).getText().toString());
    }

    @Test
    public void homeTabListsThePromotedProducts() throws Exception {
        Activity main = open(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.listview);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int home = 0;
        // Counts the items of kind oneyuan that are flagged home; for example, three such items
        // must give exactly three rows.
        for (JsonNode item : Backend.data().get("items")) {
            if (item.path("kind").asText().equals("oneyuan") && item.path("home").asBoolean()) home++;
        }
        assertEquals(home, list.getAdapter().getCount());
        View row = row(list, 0);
        // A non-empty distance shows the row was filled with a position from the location client.
        assertFalse(((TextView) row.findViewById(R.id.tv_distance)).getText().toString().isEmpty());
    }
}
