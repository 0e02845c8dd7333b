/*
 * Fetches a JSON array of question/answer objects with a single Volley GET and shows each object's
 * two strings as one row of a SimpleAdapter. onCreate builds the request and queue. The success
 * listener fills the data field and sets the adapter. Both listeners stop the queue after the
 * single reply, so no other request runs on it.
 */
package calrizo.tj;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calrizo.TJ.R;

/**
 * Lists the questions and answers kept on the server.
 */
public class ListFromHosting extends AppCompatActivity {
    private static final String URL_READ_QUESTIONS = "http://calrizo-server.example/calrizoTJ/admin_get/read_questions.php";
    ListView listView;
    List<Map<String, String>> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_hosting);
        listView = findViewById(R.id.listHosting);
        // One queue for this request, stopped once it is answered, as in MainActivity1.
        RequestQueue queue = Volley.newRequestQueue(this);
        // Volley delivers this listener on the main thread, which is why it may touch listView
        // directly.
        StringRequest request = new StringRequest(Request.Method.GET, URL_READ_QUESTIONS, s -> {
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Map<String, String> row = new HashMap<>();
                    row.put("question", obj.getString("question"));
                    row.put("answer", obj.getString("answer"));
                    data.add(row);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs after the catch as well. A malformed element ends the loop but keeps the
            // rows parsed before it, so a bad reply still yields an adapter, possibly an empty
            // one.
            listView.setAdapter(new SimpleAdapter(this, data, R.layout.list_layout_hosting,
                    new String[]{"question", "answer"}, new int[]{R.id.question, R.id.javobho}));
            queue.stop();
        }, volleyError -> {
            Log.d("onError", volleyError.toString());
            queue.stop();
        });
        queue.add(request);
    }
}
