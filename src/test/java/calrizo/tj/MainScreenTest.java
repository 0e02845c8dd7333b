/*
 * Robolectric tests of SearchSQLiteActivity covering first-start defaults in DbHelper row 1, the
 * notice dialog and the listed asset files, the three search modes and their triggers, the mode
 * and language cycles, the category spinner, speech input, the back-key dialog, and the way from
 * payquestion to Registration. Asset folders are named by language code and category, such as
 * TJ/0. Each check compares the shown rows with such a folder, both sorted.
 */
package calrizo.tj;

import static calrizo.tj.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calrizo.TJ.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void server() throws Exception {
        startServer();
    }

    /**
     * The null comparator sorts in natural order, so comparisons do not depend on the order
     * AssetManager.list returns.
     */
    private static List<String> assets(Activity activity, String folder) throws Exception {
        List<String> names = new ArrayList<>(Arrays.asList(activity.getAssets().list(folder)));
        names.sort(null);
        return names;
    }

    /**
     * Types the query, runs the given trigger, and waits until the count label reads the expected
     * text, which also names the mode. It returns the first shown row, which the adapter's
     * descending sort makes the top-scored file.
     */
    private static String search(SearchSQLiteActivity activity, String query, Runnable trigger, String expected) throws Exception {
        ((EditText) activity.findViewById(R.id.edittext1)).setText(query);
        trigger.run();
        TextView count = activity.findViewById(R.id.textView3);
        waitUntil(() -> count.getText().toString().equals(expected));
        return rows(activity).get(0);
    }

    @Test
    public void firstStartStoresDefaultsAndListsCodes() throws Exception {
        SearchSQLiteActivity activity = launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("First time to open the app", ShadowToast.getTextOfLatestToast());
        DbHelper db = new DbHelper(activity);
        // Fresh-install values: the default mobile text, language TJ, search mode 2 (exact phrase
        // in Activity_Settings' numbering) and subject 0.
        assertEquals(Arrays.asList("NOT REGISTERED", "TJ", "2", "0"), Arrays.asList(db.getMobile(1), db.getLang(1), db.getSearch(1), db.getSubj(1)));
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals("Кодексҳо", spinner.getSelectedItem());
        assertEquals("Дархостҳо ва ҷавобҳо (Интернет)", spinner.getAdapter().getItem(2));
        List<String> files = assets(activity, "TJ/0");
        assertEquals(22, files.size());
        List<String> shown = rows(activity);
        shown.sort(null);
        assertEquals(files, shown);

        // A second launch must leave the earlier dialog as the latest one and keep the stored
        // language.
        launch();
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertEquals("TJ", db.getLang(1));
    }

    @Test
    public void searchesInEachModeFromIconEnterAndMenu() throws Exception {
        SearchSQLiteActivity activity = launch();
        // The leading and trailing spaces around the query still give a single exact-phrase hit.
        assertEquals("Земельный.txt", search(activity, "  замин ",
                () -> activity.findViewById(R.id.searchIcon).performClick(), "Ёфт шуд: 1 файл (ҷумлаи дақиқ)"));

        // One press moves the mode from 2 to 0, fuzzy, as modeSwitchCyclesWithToastsAndIcons
        // traces.
        select(activity, R.id.app_bar_switch);
        EditText input = activity.findViewById(R.id.edittext1);
        assertEquals("НАЛОГ.txt", search(activity, "кодекси андоз",
                () -> input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)),
                "Ёфт шуд: 22 файл (ҷустуҷӯи тахминӣ)"));
        // In fuzzy mode all 22 files score above 0 and are listed. The ratio check pins
        // FuzzyMatch's output for two phrases that differ only in a word ending.
        assertEquals(93, FuzzyMatch.getRatio("моддаи қонун андоз замин", "моддаи қонун андоз заминҳо", false));

        // A second press selects mode 1, search by words, here triggered from the searchmain menu
        // item.
        select(activity, R.id.app_bar_switch);
        assertEquals("НАЛОГ.txt", search(activity, "андоз суд",
                () -> select(activity, R.id.searchmain), "Ёфт шуд: 22 файл (аз рӯи калимаҳо)"));
    }

    @Test
    public void modeSwitchCyclesWithToastsAndIcons() {
        SearchSQLiteActivity activity = launch();
        MenuItem item = menu(activity).findItem(R.id.app_bar_switch);
        assertEquals(R.drawable.w1, shadowOf(item.getIcon()).getCreatedFromResId());
        // Each row holds three values: the expected searchchoose, the LangSett line index of the
        // toast text, and the icon resource after that press. Starting from mode 2, three presses
        // return to 2.
        int[][] steps = {{0, 35, R.drawable.pribl}, {1, 33, R.drawable.w}, {2, 34, R.drawable.w1}};
        for (int[] step : steps) {
            select(activity, R.id.app_bar_switch);
            assertEquals(step[0], SearchSQLiteActivity.searchchoose);
            assertEquals(new LangSett(activity).lineread(step[1]), ShadowToast.getTextOfLatestToast());
            assertEquals(step[2], shadowOf(item.getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void languageCyclesAndRelaunchesInIt() throws Exception {
        SearchSQLiteActivity activity = launch();
        // From TJ, langicon cycles through RU, EN and TJ. Each step writes DbHelper row 1 and
        // relaunches the main screen, which the test follows.
        String[][] cycle = {{"RU", "Кодексы"}, {"EN", "Codes"}, {"TJ", "Кодексҳо"}};
        for (String[] step : cycle) {
            select(activity, R.id.langicon);
            assertEquals(step[0], new DbHelper(activity).getLang(1));
            activity = follow(activity, SearchSQLiteActivity.class);
            assertEquals(step[1], ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
            List<String> shown = rows(activity);
            shown.sort(null);
            assertEquals(assets(activity, step[0] + "/0"), shown);
        }
        // After the full cycle the language is TJ again and the icon is langru, the language the
        // next press leads to.
        assertEquals(R.drawable.langru, shadowOf(menu(activity).findItem(R.id.langicon).getIcon()).getCreatedFromResId());
    }

    @Test
    public void categoryReloadsListOrOpensOnlineList() throws Exception {
        SearchSQLiteActivity activity = launch();
        select(activity, R.id.plusminus);
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Category 1 reloads the rows from the TJ/1 asset folder.
        spinner.setSelection(1);
        idle();
        List<String> shown = rows(activity);
        shown.sort(null);
        assertEquals(assets(activity, "TJ/1"), shown);

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, choosing the online category shows a toast, resets the spinner
        // to 0 and starts no activity.
        shadowOf(network).setActiveNetworkInfo(null);
        spinner.setSelection(2);
        idle();
        assertEquals("Интернетро пайваст кунед / Соедените интернет", ShadowToast.getTextOfLatestToast());
        assertEquals(0, spinner.getSelectedItemPosition());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(connected);
        spinner.setSelection(2);
        idle();
        follow(activity, ListFromHosting.class);
    }

    @Test
    public void speechResultIsSearched() throws Exception {
        SearchSQLiteActivity activity = launch();
        select(activity, R.id.speaktxt);
        // Speech input is started for a result; the test answers it with a result list holding a
        // single word.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("замин")));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, heard);
        TextView count = activity.findViewById(R.id.textView3);
        // The heard word is searched in the default exact mode and gives the same one-file result
        // as typing it.
        waitUntil(() -> count.getText().toString().equals("Ёфт шуд: 1 файл (ҷумлаи дақиқ)"));
        assertEquals(Arrays.asList("Земельный.txt"), rows(activity));
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        SearchSQLiteActivity activity = launch();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverSettingsShowPayQuestionWhichSendsUnregisteredUsersToRegistration() throws Exception {
        SearchSQLiteActivity activity = launch();
        waitUntil(() -> menu(activity).findItem(R.id.payquestion).isVisible());
        select(activity, R.id.payquestion);
        // With the mobile column still at its default, payquestion opens Registration.
        Registration registration = follow(activity, Registration.class);
        ((EditText) registration.findViewById(R.id.edit_mobile)).setText("+992 900 00 00 00");
        ((EditText) registration.findViewById(R.id.edit_password)).setText("secret1");
        registration.findViewById(R.id.btn_register).performClick();
        assertTrue(registration.isFinishing());
        DbHelper db = new DbHelper(activity);
        // Only mobile and password change; language, search mode and subject keep their
        // first-start values.
        assertEquals(Arrays.asList("+992 900 00 00 00", "secret1", "TJ", "2", "0"),
                Arrays.asList(db.getMobile(1), db.getPass(1), db.getLang(1), db.getSearch(1), db.getSubj(1)));
        select(activity, R.id.payquestion);
        // Once a number is stored, payquestion starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
