package calrizo.tj;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calrizo.TJ.R;

/** The README's start command: the main screen on a fresh install, printed. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestApp.startServer();
        SearchSQLiteActivity activity = TestApp.launch();
        System.out.println("== " + ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
        for (String row : TestApp.rows(activity)) {
            System.out.println(row);
        }
        TestApp.server.stop();
    }
}
