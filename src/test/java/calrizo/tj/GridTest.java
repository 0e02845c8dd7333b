/*
 * Robolectric tests for the codes grid opened from the main screen's codecs menu item. They cover
 * per-language tile titles and where the tile at position 2 leads, the behaviour of the first two
 * tiles, the extra tile and menu that depend on the payquestion item, and whether the English grid
 * asks for an ad. Each test starts with launch() and moves between screens with the TestApp
 * helpers select and follow.
 */
package calrizo.tj;

import static calrizo.tj.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import calrizo.TJ.R;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
    @Before
    public void server() throws Exception {
        startServer();
    }

    /**
     * Scrolls before asking for the holder because RecyclerView only has holders for laid-out
     * positions. Without the scroll, far tiles such as position 24 could come back null.
     */
    private static RecyclerView.ViewHolder tile(Activity grid, int position) {
        RecyclerView recycler = grid.findViewById(R.id.recyclerview_grid);
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private static String title(Activity grid, int position) {
        return ((TextView) tile(grid, position).itemView.findViewById(R.id.text_design)).getText().toString();
    }

    @Test
    public void codesGridInEachLanguageOpensTheCode() {
        SearchSQLiteActivity main = launch();
        String[][] languages = {{"Коститутсия", "Конститутсияи Ҷумҳурии Тоҷикистон"}, {"Конституция", "Конституция Республики Таджикистан"},
                {"Constitution", "Constitution of the Republic of Tajikistan"}};
        Class<?>[] grids = {MainRecylerGrid.class, MainRecylerGridRu.class, MainRecylerGridEn.class};
        // Each round switches language through langicon and picks up the relaunched main screen.
        // Starting from TJ, the grids are visited in the array's order.
        for (int i = 0; i < 3; i++) {
            select(main, R.id.codecs);
            Activity grid = follow(main, grids[i].asSubclass(Activity.class));
            assertEquals(languages[i][0], title(grid, 2));
            tile(grid, 2).itemView.performClick();
            MainActivity1 code = follow(grid, MainActivity1.class);
            assertEquals(languages[i][1], ((ListView) code.findViewById(R.id.list_view)).getAdapter().getItem(0));
            select(main, R.id.langicon);
            main = follow(main, SearchSQLiteActivity.class);
        }
    }

    @Test
    public void proTileShowsTheVideoAndRadarOpensTheStore() {
        SearchSQLiteActivity main = launch();
        select(main, R.id.codecs);
        MainRecylerGrid grid = follow(main, MainRecylerGrid.class);
        tile(grid, 0).itemView.performClick();
        // The first tile starts no activity; instead it shows a dialog whose view is a WebView
        // with the video loaded.
        assertNull(shadowOf(grid).getNextStartedActivity());
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(video.isShowing());
        assertEquals("https://youtu.be/pIaPFxlF8Zw", shadowOf((WebView) shadowOf(video).getView()).getLastLoadedUrl());
        tile(grid, 1).itemView.performClick();
        Intent store = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=radar.tj&hl=en_US", store.getDataString());
    }

    @Test
    public void serverSwitchShowsConsultantTileAndMenuOnce() throws Exception {
        SearchSQLiteActivity main = launch();
        // Waits until the main screen shows payquestion before opening the grid, because the
        // consultant tile and the two-item menu are checked against that state.
        waitUntil(() -> menu(main).findItem(R.id.payquestion).isVisible());
        select(main, R.id.codecs);
        MainRecylerGrid grid = follow(main, MainRecylerGrid.class);
        // 25 tiles: 24 fixed ones plus the consultant tile at index 24.
        assertEquals(25, ((RecyclerView) grid.findViewById(R.id.recyclerview_grid)).getAdapter().getItemCount());
        assertEquals("Offline Мушовир", title(grid, 24));
        Menu menu = menu(grid);
        assertEquals(2, menu.size());
        assertTrue(menu.findItem(R.id.mushovir).isVisible() && menu.findItem(R.id.savjav).isVisible());
    }

    @Test
    public void billingLeavesTheUserUnpaidAndTheEnglishGridAsksForAnAd() throws Exception {
        SearchSQLiteActivity main = launch();
        // Billing setup finishes asynchronously, so the test first waits for any value to be
        // written, then checks that it is false.
        waitUntil(() -> main.getSharedPreferences("subscription", Context.MODE_PRIVATE).contains("subscribed"));
        assertFalse(SubscriptionActivity.isUserSubscribed(main));
        launch(MainRecylerGridEn.class, new Intent(main, MainRecylerGridEn.class));
        // Without a subscription, the ad attempt leaves a log under the Volley tag. After the flag
        // is set to true with commit, a fresh launch leaves none.
        assertTrue(ShadowLog.getLogsForTag("Volley").get(0).msg.startsWith("LoadAdError"));

        main.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("subscribed", true).commit();
        ShadowLog.clear();
        launch(MainRecylerGridEn.class, new Intent(main, MainRecylerGridEn.class));
        assertTrue(ShadowLog.getLogsForTag("Volley").isEmpty());
    }
}
