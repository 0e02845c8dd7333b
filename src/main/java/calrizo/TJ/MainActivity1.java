/*
 * Shows a text asset line by line in a filterable list and offers search, copy and share actions
 * on it. onCreate picks the asset from three inputs: the language stored in DbHelper, the last
 * character of the "sub1" extra and the "nm" extra. Typing in the search box filters the list
 * through the adapter. Tapping rows adds their text to strshare, which the share item sends. The
 * next and previous items scan the rows from the shared index gk and scroll to the first row that
 * contains the search text. Next also posts the query to a server and stores it locally. A speech
 * result fills the search box, which refilters the list.
 */
package calrizo.tj;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import calrizo.TJ.R;

public class MainActivity1 extends AppCompatActivity {

    private ListView lv;
    EditText inputSearch;
    HighlightArrayAdapter adapter;
    ArrayList<HashMap<String, String>> productList;
    /**
     * Holds the text of every tapped row, each with a newline before it, so the shared text starts
     * with a blank line. Nothing here clears it while the activity lives.
     */
    String strshare = "";
    private static final String URL_COLLECT_QUESTION = "http://app-server.example/calrizoTJ/admin_get/add_questions.php";
    String fileName = "";
    /**
     * pp counts row taps and becomes the copy item's title. gk is the row index where the next
     * forward scan starts; previous also reads and moves it.
     */
    int pp = 0, gk = 0;
    MenuItem copyitems, downloadpdf;
    /**
     * The folder digit of the sub1 extra (0 codes, 1 laws), set in onCreate; onCreateOptionsMenu
     * shows the PDF item for 0 and 2.
     */
    int sub1;
    /**
     * The speech request is sent with this code, and onActivityResult acts only on results that
     * carry it.
     */
    private static final int REQUEST_CODE_SPECH_INPUT = 1;


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        DbHelper myDb = new DbHelper(this);
        // The language code comes from the DbHelper row with id 1. It picks the search hint and
        // the asset's top folder; a value other than RU, EN or TJ keeps the layout's own hint.
        String lang = myDb.getLang(1);

        if (lang.equals("RU")) {
            EditText edt = findViewById(R.id.inputSearch);
            edt.setHint("поиск точного слова или предложения");
        }
        if (lang.equals("EN")) {
            EditText edt = findViewById(R.id.inputSearch);
            edt.setHint("input exact word or sentence");
        }
        if (lang.equals("TJ")) {
            EditText edt = findViewById(R.id.inputSearch);
            edt.setHint("калима е чумлаи дакик");
        }


        Intent intent = getIntent();
        fileName = intent.getStringExtra("nm");
        String sub1 = intent.getStringExtra("sub1");
        // Only the last character of sub1 names the folder: "x1" gives "1". Integer.parseInt
        // throws NumberFormatException when that character is not a digit or sub1 is null, because
        // StringUtils.right returns null for null.
        String folder = StringUtils.right(sub1, 1);
        this.sub1 = Integer.parseInt(folder);

        final List<String> lines = new ArrayList<String>();
        try {
            final AssetManager assetManager = getAssets();

            // If the asset is missing or fails to read, a toast says so, and the list shows
            // whatever lines were read before the failure, possibly none.
            final InputStream inputStream = assetManager.open(lang + "/" + folder + "/" + fileName);
            // No charset is passed, so the asset is decoded with the platform default charset.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            while ((line = reader.readLine()) != null) {
                lines.add(line);

            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(MainActivity1.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }


        // searching data
        lv = findViewById(R.id.list_view);
        inputSearch = findViewById(R.id.inputSearch);

        // Adding items to listview
        adapter = new HighlightArrayAdapter(this, R.layout.list_item1, R.id.product_name, lines);
        // The lines read above back the adapter; the search box's TextWatcher drives its filter.
        lv.setAdapter(adapter);



        // Multiple choice mode lets tapped rows stay checked; the next action switches the list to
        // single choice.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Taps add up: tapping "A" and then "B" gives "\nA\nB". The same row tapped twice
                // is added twice.
                strshare = strshare + "\n" + (lv.getItemAtPosition(position));
                // The language is read again on every tap so the toast uses the current setting.
                DbHelper myDb = new DbHelper(MainActivity1.this);
                String lang = myDb.getLang(1);

                if (lang.equals("RU")) {
                    Toast.makeText(MainActivity1.this, "скопированно ", Toast.LENGTH_SHORT).show();
                };
                if (lang.equals("EN")) {
                    Toast.makeText(MainActivity1.this, "copied ", Toast.LENGTH_SHORT).show();
                };
                if (lang.equals("TJ")) {
                    Toast.makeText(MainActivity1.this, "нусха гирифта шуд  ", Toast.LENGTH_SHORT).show();
                };

                pp = pp + 1;
                // copyitems is set only in onCreateOptionsMenu, so a tap before the menu has been
                // created would hit a null item.
                copyitems.setTitle(Integer.toString(pp));
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                String text = cs.toString().toLowerCase().trim().replaceAll("\\s{2,}", " ");
                // Filter.filter runs the filtering off the UI thread and publishes the result
                // later, so the list may update after a short delay.
                adapter.getFilter().filter(text);
            }


            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }


            @Override
            public void afterTextChanged(Editable arg0) {


            }
        });

    }

    /**
     * Keeps the copy and PDF items in fields so the row-tap listener can retitle the copy item.
     * The PDF item is made visible for folder digits 0 and 2; any other digit keeps the visibility
     * set in the menu resource.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.secondmenu, menu);

        copyitems = menu.findItem(R.id.copyitems);
        downloadpdf = menu.findItem(R.id.downloadpdf);

        if (sub1 == 2 || sub1 == 0) {
            downloadpdf.setVisible(true);
        }
        return true;
    }

    /**
     * Matches the item id against each action in turn. Ids not handled here, and the PDF action,
     * which returns nothing of its own, end at super's return value.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int n = item.getItemId();

        if (n == R.id.item2) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);


            return true;

        }
        if (n == R.id.downloadpdf) {
             // fileName, the asset opened above, is appended to the download path. It can
             // be null if the "nm" extra was absent.
             String stUrl = "http://app-server.example/calrizo/publicdownload/" + fileName;
             Uri uri = Uri.parse(stUrl);
             // ACTION_VIEW on an http URI opens an app that handles web links; if no app can,
             // startActivity throws ActivityNotFoundException.
             Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uri);
             startActivity(launchBrowser); }
            else {
            if (n == R.id.txtSpeak) {
                speaktxt();
                return true;
            } else {
                if (n == R.id.copyrows) {  //  copypaste strshare
                    // Sends the collected rows as plain text; with no taps it sends an empty
                    // string.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, strshare);
                    startActivity(intent);

                    return true;
                } else {
                    if (n == R.id.next) {
                        // save to db mashhur
                        on_Click_Collect_Questions_On_Hoster();
                        // The query is posted and saved on every next press, with its case kept,
                        // before the scan. Repeated presses with the same text store it again each
                        // time.
                        save_all_question_to_db(inputSearch.getText().toString().trim().replaceAll("\\s{2,}", " "));

                        // Both the query and each row are lowercased with the default locale, so
                        // the match ignores case.
                        String wordToFind = inputSearch.getText().toString().toLowerCase().trim().replaceAll("\\s{2,}", " ");

                        // The count comes from the adapter as it is now, so after filtering it
                        // covers only the rows still shown.
                        int adapterCount = lv.getAdapter().getCount();
                        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                        // Example: matches at rows 3 and 7 with gk 0. The first press selects 3
                        // and sets gk to 4, the second selects 7 and sets gk to 8, and later
                        // presses find nothing and leave gk alone. An empty query matches every
                        // row, so each press moves down one row.
                        for (int i = gk; i < adapterCount; i++) {
                            String row = lv.getAdapter().getItem(i).toString().toLowerCase();
                            if (row.contains(wordToFind)) {
                                // setSelection scrolls row i into view; it does not check the row.
                                lv.setSelection(i);
                                gk = i + 1;
                                break;
                            }
                        }
                        return true;
                    } else {
                        if (n == R.id.previous) {
                            // Normalized the same way as the forward scan and the filter.
                            String wordToFind = inputSearch.getText().toString().toLowerCase().trim().replaceAll("\\s{2,}", " ");
                            // The loop starts at the last row at most and goes down to row 0.
                            // Setting gk to i - 1, but not below 0, makes the next "previous" press
                            // start above the match. Next and previous share gk, so switching
                            // direction starts from the shifted position.
                            for (int i = Math.min(gk, lv.getAdapter().getCount() - 1); i >= 0; i--) {
                                // With an empty adapter the loop starts at -1 and does not run, so
                                // gk is left as it was.
                                String row = lv.getAdapter().getItem(i).toString().toLowerCase();
                                if (row.contains(wordToFind)) {
                                    lv.setSelection(i);
                                    gk = Math.max(i - 1, 0);
                                    break;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            }
        return super.onOptionsItemSelected(item);
    }


    // POST the search question to the server
    private void on_Click_Collect_Questions_On_Hoster() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A new request queue is created on every call and stopped once the request is answered.
        // The response and any error are only logged.
        StringRequest request = new StringRequest(Request.Method.POST, URL_COLLECT_QUESTION, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d("onResponse", s);
                requestQueue.stop();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("onError", volleyError.toString());
                requestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String question = inputSearch.getText().toString().trim().replaceAll("\\s{2,}", " ");
                params.put("question", question);
                // The "android" field always carries the same fixed value.
                params.put("android", "0000");


                return params;
            }
        };

        requestQueue.add(request);
    }

    /**
     * Stores the query with two empty fields, the text of SearchSQLiteActivity.searchchoose and
     * the subject from DbHelper row 1, in that argument order.
     */
    private void save_all_question_to_db(String question) {

        DbHelper myDb = new DbHelper(this);

        String searchinput = String.valueOf(SearchSQLiteActivity.searchchoose);
        String subj = myDb.getSubj(1);

        myDb.insertStudent(question,
                "",
                "",
                searchinput,
                subj);
    }


    // speech input
    private void speaktxt() {
        // Asks the speech recognizer for text with the language tag "en-EN". The result comes back
        // through onActivityResult with REQUEST_CODE_SPECH_INPUT.
        Intent intent_upload = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent_upload.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-EN");
        intent_upload.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak");
        try {
            // If no app handles speech recognition, startActivityForResult throws
            // ActivityNotFoundException, and the catch shows its message.
            startActivityForResult(intent_upload, REQUEST_CODE_SPECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(MainActivity1.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);
        // Only the speech request code is handled. A cancelled result or one without data leaves
        // the search box unchanged.
        switch (requestcode) {
            case REQUEST_CODE_SPECH_INPUT: {
                if (resultcode == RESULT_OK && null != intent) {
                    ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry is the recognizer's top candidate. setText fires the
                    // TextWatcher, so the list is refiltered at once.
                    inputSearch.setText(result.get(0));
                    break;
                }
            }
        }
    }

}
