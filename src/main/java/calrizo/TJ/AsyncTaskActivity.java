/*
 * Declares a button field, a task reference and a private AsyncTask whose background step returns
 * the fixed string "Executed" and whose completion step does nothing.
 */
package calrizo.tj;

import android.os.AsyncTask;
import android.widget.Button;

public class AsyncTaskActivity {

    Button btn;
    AsyncTask<?, ?, ?> runningTask;



    private final class LongOperation extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }
}
