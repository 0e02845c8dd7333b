package calrizo.tj;

import static calrizo.tj.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calrizo.TJ.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void server() throws Exception {
        startServer();
    }

    /** The text of a screen whose layout is a ScrollView around one TextView. */
    private static String text(Activity activity) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void aboutOpensFromTheMenu() {
        SearchSQLiteActivity main = launch();
        assertEquals("Дар бораи барнома", menu(main).findItem(R.id.about).getTitle().toString());
        select(main, R.id.about);
        assertTrue(text(follow(main, About.class)).startsWith("calrizo TJ searches"));
    }

    @Test
    public void settingsStoreTheModeWhichTheMainMenuShows() {
        SearchSQLiteActivity main = launch();
        assertEquals("Танзимот", menu(main).findItem(R.id.settings).getTitle().toString());
        select(main, R.id.settings);
        Activity_Settings settings = follow(main, Activity_Settings.class);
        assertEquals(R.id.searchbyexact, ((RadioGroup) settings.findViewById(R.id.typeofsearch)).getCheckedRadioButtonId());
        ((RadioButton) settings.findViewById(R.id.searchbywords)).performClick();
        settings.findViewById(R.id.apply).performClick();
        DbHelper db = new DbHelper(main);
        assertEquals(Arrays.asList("NOT REGISTERED", "TJ", "1", "0"), Arrays.asList(db.getMobile(1), db.getLang(1), db.getSearch(1), db.getSubj(1)));
        main = follow(settings, SearchSQLiteActivity.class);
        assertEquals(R.drawable.w, shadowOf(menu(main).findItem(R.id.app_bar_switch).getIcon()).getCreatedFromResId());
        assertEquals(1, SearchSQLiteActivity.searchchoose);
    }

    @Test
    public void chatGptLoadsItsPage() {
        SearchSQLiteActivity main = launch();
        select(main, R.id.chatgpt);
        ChatGpt chat = follow(main, ChatGpt.class);
        assertEquals("https://chatgpt.com/", shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void helpOpensFromAnIntent() {
        Help help = launch(Help.class, new Intent(RuntimeEnvironment.getApplication(), Help.class));
        assertTrue(text(help).startsWith("Type words in the search box"));
    }

    @Test
    public void questionStoreKeepsQuestionsBesideTheSettingsRow() {
        SearchSQLiteActivity main = launch();
        DbHelper_Collect_Questions questions = new DbHelper_Collect_Questions(main);
        long id = questions.insertStudent("Налог на землю?", "Ответ будет позже", "RU");
        assertEquals(1, id);
        questions.updateStudent(id, "Налог на жильё?", "Ответ будет позже", "RU");
        assertEquals("Налог на жильё?", questions.getMobile(id));
        assertEquals("RU\nНалог на жильё?\nОтве...\n\n", questions.getData());
        assertEquals(1, new DbHelper_Collect_Questions_For_Sending(main).getData().size());
        assertEquals("RU", new DbHelper_Collect_Questions_For_Sending_Test(main).getLang(id));
        questions.deleteStudent(id);
        assertEquals("", new DbHelper_Collect_Questions_For_Sending_Test(main).getData());
        assertEquals("TJ", new DbHelper(main).getLang(1));
    }

    @Test
    public void shortOrMissingQuestionsAreListedAndAMissingRowGivesNull() {
        SearchSQLiteActivity main = launch();
        DbHelper_Collect_Questions questions = new DbHelper_Collect_Questions(main);
        questions.insertStudent("Суд?", "Ҳа", "TJ");
        new DbHelper_Collect_Questions_For_Sending(main).insertStudent("Суд?", null, "TJ");
        String listed = "TJ\nСуд?\nҲа...\n\nTJ\nСуд?\nnull...\n\n";
        assertEquals(listed, questions.getData());
        assertEquals(listed, new DbHelper_Collect_Questions_For_Sending_Test(main).getData());
        assertEquals(2, new DbHelper_Collect_Questions_For_Sending(main).getData().size());
        assertEquals(listed, DbHelper_Collect_Questions_For_Sending.lastData);
        assertNull(questions.getMobile(3));
        assertNull(new DbHelper_Collect_Questions_For_Sending(main).getPass(3));
        assertNull(new DbHelper_Collect_Questions_For_Sending_Test(main).getLang(3));
        assertNull(new DbHelper(main).getMobile(2));
    }
}
