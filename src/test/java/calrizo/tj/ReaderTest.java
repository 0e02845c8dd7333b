/*
 * Robolectric tests of the two file readers: MainActivity1, opened by tapping a main-screen row,
 * and ListActivity1, started with nm and sub1 extras. They cover in-file highlighting, stepping
 * between matching rows with next and previous, counting and sharing tapped rows, the pdf, speech
 * and about items, and posting a typed question that then shows up in ListFromHosting.
 */
package calrizo.tj;

import static calrizo.tj.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import calrizo.TJ.R;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @Before
    public void server() throws Exception {
        startServer();
    }

    /** The main screen's row of this file, tapped. */
    private static MainActivity1 open(String file) {
        SearchSQLiteActivity main = launch();
        ListView list = main.findViewById(R.id.listView1);
        // Finds the row by file name in the shown list rather than assuming a position.
        shadowOf(list).performItemClick(rows(main).indexOf(file));
        return follow(main, MainActivity1.class);
    }

    private static String line(MainActivity1 reader, int row) {
        return ((ListView) reader.findViewById(R.id.list_view)).getAdapter().getItem(row).toString();
    }

    /**
     * Builds a fresh row view with getView to read the text as rendered, which is a Spanned only
     * once a highlight was applied.
     */
    private static CharSequence shown(MainActivity1 reader, int row) {
        ListView list = reader.findViewById(R.id.list_view);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.product_name)).getText();
    }

    private static void type(Activity activity, int id, String text) throws Exception {
        ((EditText) activity.findViewById(id)).setText(text);
        // Runs pending main-looper work so the reactions to the text change happen before the
        // caller goes on.
        idle();
    }

    @Test
    public void rowOpensTheFileAndTypingHighlights() throws Exception {
        MainActivity1 reader = open("Земельный.txt");
        // The file behind this row has five lines.
        assertEquals(5, ((ListView) reader.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("Кодекси замин", line(reader, 0));
        type(reader, R.id.inputSearch, "ЗАМИН");
        // Matching ignores case: the upper-case query marks the mixed-case word in row 3 with
        // exactly one TextAppearanceSpan, starting where that word starts.
        waitUntil(() -> shown(reader, 3) instanceof Spanned);
        Spanned marked = (Spanned) shown(reader, 3);
        TextAppearanceSpan[] spans = marked.getSpans(0, marked.length(), TextAppearanceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(marked.toString().indexOf("Замин"), marked.getSpanStart(spans[0]));

        // Clearing the query must remove the highlight again.
        type(reader, R.id.inputSearch, "");
        waitUntil(() -> !(shown(reader, 3) instanceof Spanned));
    }

    @Test
    public void nextAndPreviousStepThroughMatchesDownToTheFirstRow() throws Exception {
        MainActivity1 reader = open("Земельный.txt");
        ListView list = reader.findViewById(R.id.list_view);
        type(reader, R.id.inputSearch, "ҳифз");
        select(reader, R.id.next);
        assertEquals(4, list.getSelectedItemPosition());
        select(reader, R.id.previous);
        assertEquals(4, list.getSelectedItemPosition());

        // With a whole-phrase query, previous first lands on row 2, and two more presses end on
        // row 0.
        type(reader, R.id.inputSearch, "кодекси замин");
        select(reader, R.id.previous);
        assertEquals(2, list.getSelectedItemPosition());
        select(reader, R.id.previous);
        select(reader, R.id.previous);
        assertEquals(0, list.getSelectedItemPosition());
    }

    @Test
    public void tappedRowsAreCountedAndShared() {
        MainActivity1 reader = open("НАЛОГ.txt");
        ListView list = reader.findViewById(R.id.list_view);
        // Each tapped row is collected, and the copyitems title shows how many there are.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(3);
        assertEquals("2", menu(reader).findItem(R.id.copyitems).getTitle().toString());
        select(reader, R.id.copyrows);
        Intent share = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text puts a newline before each collected row, in tap order.
        assertEquals("\n" + line(reader, 0) + "\n" + line(reader, 3), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pdfSpeechAndAboutItems() throws Exception {
        MainActivity1 reader = open("НАЛОГ.txt");
        // For this file downloadpdf is visible and opens the browser on an address built from the
        // file name.
        assertTrue(menu(reader).findItem(R.id.downloadpdf).isVisible());
        select(reader, R.id.downloadpdf);
        Intent browser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app-server.example/calrizo/publicdownload/НАЛОГ.txt", browser.getDataString());

        select(reader, R.id.txtSpeak);
        Intent asked = shadowOf(reader).getNextStartedActivityForResult().intent;
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("андоз")));
        shadowOf(reader).receiveResult(asked, Activity.RESULT_OK, heard);
        // The speech result is written into the in-file search box.
        assertEquals("андоз", ((EditText) reader.findViewById(R.id.inputSearch)).getText().toString());
        // Drops the intents started so far, so the next one checked is the About screen.
        shadowOf(reader).clearNextStartedActivities();

        select(reader, R.id.item2);
        follow(reader, About.class);
    }

    @Test
    public void nextPostsTheQuestionStoresItAndTheOnlineListShowsIt() throws Exception {
        MainActivity1 reader = open("НАЛОГ.txt");
        // The typed question has a double inner space and a trailing space; the stored value is
        // trimmed and single-spaced.
        type(reader, R.id.inputSearch, "эъломияи  андоз ");
        select(reader, R.id.next);
        // The question is kept in the mobile column of DbHelper row 2 and appears in getData
        // followed by a masked password line.
        assertEquals("эъломияи андоз", new DbHelper(reader).getMobile(2));
        assertTrue(new DbHelper(reader).getData().contains("эъломияи андоз\n   Рақами махфи / Пароль:  ...\n"));
        // Waits for exactly one onResponse log, the reply to the post, before opening the online
        // list.
        waitUntil(() -> ShadowLog.getLogsForTag("onResponse").size() == 1);

        ListFromHosting online = launch(ListFromHosting.class, new Intent(reader, ListFromHosting.class));
        ListView list = online.findViewById(R.id.listHosting);
        waitUntil(() -> list.getAdapter() != null);
        // At least four rows; the first answer is checked word for word, and the posted question
        // must be among the rows.
        assertTrue(list.getAdapter().getCount() >= 4);
        assertEquals("Yes: the Civil Code asks for a written contract signed by both parties.",
                ((Map<?, ?>) list.getAdapter().getItem(0)).get("answer"));
        boolean posted = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            posted |= "эъломияи андоз".equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("question"));
        }
        assertTrue(posted);
    }

    @Test
    public void listActivityShowsAFileAndSearchesBackToTheFirstRow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity1.class)
                .putExtra("nm", "Конститутция.txt").putExtra("sub1", "0");
        ListActivity1 reader = launch(ListActivity1.class, intent);
        ListView list = reader.findViewById(R.id.list_view);
        assertEquals(5, list.getAdapter().getCount());
        type(reader, R.id.searchtext, "Статья");
        select(reader, R.id.next);
        assertEquals(2, list.getSelectedItemPosition());
        select(reader, R.id.next);
        select(reader, R.id.previous);
        assertEquals(4, list.getSelectedItemPosition());
        type(reader, R.id.searchtext, "Конституция");
        // As in MainActivity1, previous on a whole-phrase query ends on row 0.
        select(reader, R.id.previous);
        select(reader, R.id.previous);
        assertEquals(0, list.getSelectedItemPosition());
    }
}
