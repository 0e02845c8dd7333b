/*
 * Lets a user search bundled text documents: each file under the asset folder named by language
 * and category index (for example "TJ/0/") is read line by line and scored against a typed or
 * spoken query, and the ListView shows one row per file name with its score. The value in
 * searchchoose picks fuzzy ratio, per-word match counts or whole-phrase line counts; the chosen
 * method fills StudentList1 on a worker thread, and a main-thread post swaps in a new ListAdapter.
 * Language, mode and category come from row 1 of DbHelper, read in onCreate and again each time
 * the options menu is built. The language menu item writes that row back and relaunches the app.
 * When online, a settings JSON from the server sets static flags and rebuilds the menu.
 */
package calrizo.tj;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calrizo.TJ.R;

public class SearchSQLiteActivity extends AppCompatActivity {
    LangSett langSett=new LangSett(this);
    /**
     * A single-thread executor runs queued searches one after another, so two quick taps on search
     * never score files at the same time.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so results computed on the executor thread are applied to views on
     * the UI thread, the only thread allowed to touch them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each caller of startFilesTask must assign this before calling, because the posted UI block
     * shows and then dismisses it; a call with it still null fails there.
     */
    private ProgressDialog progressDialog;
    Dialog dialog;
    TextView textView1;
    Spinner spinner;
    EditText editText;
    ListView listView;
    /**
     * The category position to go back to when switching to the online category fails, or when
     * onResume sees spinbackacitivity set to 1.
     */
    int prev_spinner =1;
    ImageView imageView;
    ScrollView scrollView1;
    private static final String TAG = "SearchSQLActivity";
    private static final String URL_COLLECT_QUESTION = "http://calrizo-server.example/calrizoTJ/admin_get/add_questions.php";
    private static final String URL_INSERT_DB_BY_POST = "http://calrizo-server.example/calrizoTJ/admin_get/add_questions_by_db.php";
    private static final String URLsettingsread = "http://calrizo-server.example/calrizo/super_admin/read_settings.php";
    ClipboardManager clipboardManager;
    ClipData clipData;
    private static final int REQUEST_CODE_SPECH_INPUT = 1;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    Date noteTS;
    String qonunmean;
    MenuItem app_bar_switch;
    /**
     * searchchoose selects the scoring mode (0 fuzzy, 1 per word, 2 whole phrase) and is static,
     * so every instance shares it. When spinbackacitivity is 1, onResume restores prev_spinner and
     * clears it back to 0.
     */
    static int searchchoose, spinbackacitivity;
    ListAdapter listAdapter;
    Integer count1;
    /**
     * Checked by the pre-draw listener: a value of 1 makes the next draw stop the rotation, write
     * the result count into textView3 and reset it to 0, so the label is refreshed once per load.
     */
    public static int END_LOAD;
    AnimationDrawable animation;
    Animation animRotate;
    /**
     * Overwritten from the server's "button_protected" field; only the value "0" makes the
     * payquestion menu item visible.
     */
    static String button_opened = "1";//Нур кардан/пярдохтан
    String collect_question = "";
    String device_id = "";
    /**
     * Overwritten from the server's "dastgiri" field in loadIntoListView.
     */
    String dastgiri_openclose = "close";
    String lang = "TJ";
    String sett1 = "0";
    /**
     * onetimes guards onetime1 so only the first onResume fills the list with the plain file
     * listing; later resumes keep whatever the list shows.
     */
    int onetimes = 0, startcoord = 0;
    /**
     * StudentList holds the plain listing built by onetime1, with every score 0; StudentList1
     * holds the scored results of the latest search.
     */
    ArrayList<Student> StudentList = new ArrayList<>();
    ArrayList<Student> StudentList1 = new ArrayList<>();
    /**
     * Both hold the category position (0 to 2). sub1 builds the asset paths the search methods
     * read, and plusminus1 travels in the "sub1" extra sent to MainActivity1.
     */
    int sub1 = 0, plusminus1 = 0;
    List<Map<String, String>> data = new ArrayList<>();

    /**
     * Runs exactly one search method, chosen by searchchoose, on the executor thread, then posts a
     * block that puts a new adapter over its results. If searchchoose is outside 0 to 2, no method
     * runs, StudentList1 keeps its previous contents and the list is rebuilt from them.
     */
    public void startFilesTask(URL... urls) {
        executorService.execute(() -> {
            // Do some background work, such as reading files
            if (searchchoose == 2) searchPhrase();
            if (searchchoose == 1) searchWords();
            if (searchchoose == 0) searchFuzzy();
            // StudentList1 is replaced, not cleared, by the search methods. So this posted block
            // builds its adapter over the list from the pass that just finished.
            handler.post(() -> {
                // Update UI, such as displaying files in a ListView
                progressDialog.show();
                listAdapter = new ListAdapter(SearchSQLiteActivity.this, R.layout.custom_layout, StudentList1);
                // The adapter is handed the current query text through its filter before it is
                // attached to the ListView.
                listAdapter.getFilter().filter(editText.getText());
                listView.setAdapter(listAdapter);
                progressDialog.dismiss();
            });
        });
    }


    /**
     * Returns true only when the system reports an active network that is connected.
     * getActiveNetworkInfo returns null when there is no network, and the null check turns that
     * into false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Setup order: layout and helpers, the search icon, ads, category labels, a one-time reset on
     * first run, reading settings from DbHelper, the spinner, the server settings download and the
     * list views. The first file listing is not built here but in onResume, which runs after
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sqlite);
        EdgeToEdgeHelper.enableEdgeToEdge(getWindow());

        // Delegate to OneTimeRead
        OneTimeRead oneTimeRead = new OneTimeRead(this);
        oneTimeRead.showDialogIfNeeded();

        // Delegate to SubscriptionManager
        SubscriptionManager billingManager = new SubscriptionManager(this);
        billingManager.startConnection();


        ImageView searchIcon = findViewById(R.id.searchIcon);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created before the task is queued because the posted UI block of
                // startFilesTask dismisses it once results are applied.
                progressDialog = ProgressDialog.show(SearchSQLiteActivity.this, "Ҷустуҷуй / Поиск", "Интизор шавед / Пожалуйста ждите...", true);
                // Trim the input and collapse repeated spaces
                collect_question = editText.getText().toString()
                        .trim()
                        .replaceAll("\\s{2,}", " ");
                // The search methods read and normalize editText themselves (and also lower-case
                // it), so collect_question does not feed the search.
                startFilesTask();
            }
        });

        // MobileAds.initialize is started on its own thread so onCreate is not held up; the
        // completion callback does nothing.
        Thread adsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(SearchSQLiteActivity.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
            }
        }); // Initialize the Google Mobile Ads SDK on a background thread.

        adsThread.start();
        String categories[] = {langSett.lineread(25), langSett.lineread(26), langSett.lineread(27)};

        if (getSharedPreferences("preferences", MODE_PRIVATE).getBoolean("firstrun", true)) {
            // commit() writes synchronously, so the flag is already stored as false before the
            // database file is deleted; the reset below happens once per installation, on the
            // first launch only.
            getSharedPreferences("preferences", MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();

            deleteDatabase("database.db");
            Toast.makeText(getApplicationContext(), "First time to open the app", Toast.LENGTH_LONG).show();

        }
        DbHelper db = new DbHelper(this);

        // getSearch and getSubj return text that parseInt turns into numbers. A missing row, or
        // text such as "" or "x", throws here, and the catch writes a default row. lang then keeps
        // "TJ" and searchchoose keeps its static value.
        try {
            lang = db.getLang(1);
            searchchoose = Integer.parseInt(db.getSearch(1));
            // sub1 and plusminus1 start equal. They index the spinner, so valid values are 0 to 2,
            // matching the three entries of categories.
            sub1 = plusminus1 = Integer.parseInt(db.getSubj(1));

        } catch (Exception e) {
            // The values follow the order in which updateStudent below is passed mobile, pass,
            // lang, search mode and category: unregistered, blank password, "TJ", mode 2 (whole
            // phrase) and category 0.
            db.insertStudent("NOT REGISTERED", "                   ", "TJ", "2", "0");
            // If the parse above threw, neither field was assigned, so on a new instance both stay
            // 0 and the spinner starts on the first category.
            sub1 = plusminus1;
        }


        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(SearchSQLiteActivity.this, android.R.layout.simple_spinner_dropdown_item, categories);
        categoryAdapter.setDropDownViewResource(com.google.android.material.R.layout.support_simple_spinner_dropdown_item);

        spinner = findViewById(R.id.spinner);
        spinner.setAdapter(categoryAdapter);
        // Disabled so a touch on the spinner does not open it; the plusminus menu item opens it
        // through performClick.
        spinner.setEnabled(false);
        spinner.setPrompt("Title");
        // No OnItemSelectedListener is attached yet, so this initial selection triggers no reload
        // and no online redirect.
        spinner.setSelection(sub1);

        // These assignments change categories after categoryAdapter was built over it. ArrayAdapter
        // built from an array uses a list backed by that array, so the new labels show without
        // another setAdapter.
        if (lang.equals("RU")) {
            categories[0] = "Кодексы";
            categories[1] = "Законы";
            categories[2] = "Запросы и Решения (Интернет)";
        }
        if (isNetworkAvailable()) {
            // Runs asynchronously; its result arrives later in onPostExecute, after the menu may
            // already have been built.
            downloadJSON(URLsettingsread);

        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }

        imageView = findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.drawable.animation_load);
        // The cast requires animation_load to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        animation = (AnimationDrawable) imageView.getBackground();
        listView = findViewById(R.id.listView1);

        editText = findViewById(R.id.edittext1);
        listView.setTextFilterEnabled(true);
        // listAdapter is still null at this point; the first real adapter is set by onetime1,
        // which onResume calls after onCreate.
        listView.setAdapter(listAdapter);
        //>Анимаиция
        listView.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
        dialog = new Dialog(SearchSQLiteActivity.this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        dialog.getWindow().setAttributes(lp);
        //Анимация 2
        animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        dialog.setCancelable(false);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each row of the adapter is a Student, so the cast matches what the search
                // methods and onetime1 put into the lists.
                Student Student = (Student) adapterView.getItemAtPosition(position);
                Intent intent = new Intent(SearchSQLiteActivity.this, MainActivity1.class);
                intent.putExtra("nm", Student.getNumber());
                // Sends language and category together, for example lang "RU" with plusminus1 1
                // gives "RU/1".
                intent.putExtra("sub1", lang + "/" + plusminus1);
                startActivity(intent);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only acts when the action comes with a key event whose key is Enter. Editor
                // actions delivered without an event return false and fall through to the default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchIcon.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Lists the asset folder for the current language and selected category, for example "TJ/0"
     * for position 0, and shows each file name with score 0. getSelectedItemId equals the position
     * here because ArrayAdapter uses positions as item ids. On IOException files stays empty and
     * the list is replaced with an empty one.
     */
    public void onetime1() {

        Student Student = new Student("", 0);
        StudentList = new ArrayList<>();

        //Узнаем из какой папки  брать файлы
        String files[] = {};
        try {
            files = getAssets().list(lang + "/" + spinner.getSelectedItemId());

        } catch (IOException e) {
            e.printStackTrace();
        }
        //создаём Student для всех имён и помещаем в listview
        for (String fileName : files) {

            Student = new Student(fileName, 0);
            StudentList.add(Student);


        }
        listAdapter = new ListAdapter(SearchSQLiteActivity.this, R.layout.custom_layout, StudentList);
        listView.setAdapter(listAdapter);

    }

    @Override
    protected void onResume() {
        // setSelection fires the plusminus listener if one is attached and the position differs
        // from the current one, so this can reload the listing or reopen the online category.
        if (spinbackacitivity == 1) {
            spinbackacitivity = 0;
            spinner.setSelection(prev_spinner);
        }

        // With no load in progress, the rotate animation is cut to zero length and reset so it
        // does not keep spinning.
        if (END_LOAD == 0) {
            animRotate.setDuration(0);
            animRotate.reset();
        }

        if (onetimes == 0) {
            onetime1();// ---- загрузка файлов из вставки
            onetimes = 1;
        }  //*******одноразовое чтение из директори


        // super.onResume runs last, after the list and spinner are restored.
        super.onResume();
    }



    /**
     * Rebuilt after invalidateOptionsMenu as well as on first creation. Each build rereads mode,
     * category and language from DbHelper, which replaces any unsaved in-memory values; if reading
     * fails, all three numeric fields fall back to 0.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LangSett langSett=new LangSett(this);
        getMenuInflater().inflate(R.menu.basemenu, menu);
        MenuItem about = menu.findItem(R.id.about);
        MenuItem settings = menu.findItem(R.id.settings);
        about.setTitle(langSett.lineread(15));
        settings.setTitle(langSett.lineread(16));

        app_bar_switch = menu.findItem(R.id.app_bar_switch);
        DbHelper db = new DbHelper(this);

        try {
            searchchoose = Integer.parseInt(db.getSearch(1));
            sub1 = plusminus1 = Integer.parseInt(db.getSubj(1));
            lang = db.getLang(1);

        } catch (Exception e) {
            searchchoose = 0;
            plusminus1 = 0;
            sub1 = 0;

        }

        // The icon shows the language a tap will switch to, following the cycle TJ to RU to EN and
        // back to TJ.
        MenuItem item = menu.findItem(R.id.langicon);
        if (lang.equals("TJ")) {
            item.setIcon(R.drawable.langru);
        }
        if (lang.equals("RU")) {
            item.setIcon(R.drawable.langen);
        }
        if (lang.equals("EN")) {
            item.setIcon(R.drawable.langtj);
        }

        if (searchchoose == 0) {
            app_bar_switch.setIcon(R.drawable.pribl);
        }
        if (searchchoose == 1) {
            app_bar_switch.setIcon(R.drawable.w);
        }
        if (searchchoose == 2) {
            app_bar_switch.setIcon(R.drawable.w1);
        }
        // payquestion is made visible only when the server sent "0"; otherwise it keeps the
        // visibility set in the menu resource.
        if (button_opened.equals("0")) {
            menu.findItem(R.id.payquestion).setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // When online, an unregistered user (row 1 mobile equal to "NOT REGISTERED") is sent to
        // Registration; offline, only a toast is shown.
        if (id == R.id.payquestion) {

            if (isNetworkAvailable()) {
                DbHelper mLangDB = new DbHelper(this);
                try {
                    if (!mLangDB.getMobile(1).equals("NOT REGISTERED")) {
                        String mobile_number = mLangDB.getMobile(1);
                        String pass = mLangDB.getPass(1);
                    }
                } catch (Exception e) {
                }

                if (mLangDB.getMobile(1).equals("NOT REGISTERED")) {
                    Intent intent = new Intent(SearchSQLiteActivity.this, Registration.class);
                    startActivity(intent);
                }

            } else {
                Toast.makeText(this, "Please, connect to internet", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (id == R.id.about) {
            Intent intent = new Intent(SearchSQLiteActivity.this, About.class);
            startActivity(intent);
            return true;
        }

        // item4 is passed to the superclass instead of being consumed here.
        if (id == R.id.item4) {

            return super.onOptionsItemSelected(item);
        }
        if (id == R.id.settings) {

            Intent intent = new Intent(SearchSQLiteActivity.this, Activity_Settings.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.dastgiri) {

            return true;
        }
        if (id == R.id.searchmain) {

            // Same sequence as the search icon: the dialog first, then the queued search that
            // later dismisses it.
            progressDialog = ProgressDialog.show(SearchSQLiteActivity.this, "Ҷустуҷуй / Поиск", "Интизор шавед / Пожалуйста ждите...", true);
            //удаление лишних пробелов в вопросе
            collect_question = editText.getText().toString()
                    .trim()
                    .replaceAll("\\s{2,}", " ");
            startFilesTask();

            return true;
        }
        if (id == R.id.codecs) {
            // Each language opens its own grid screen; a lang value other than these three opens
            // nothing but the item is still reported as handled.
            if (lang.equals("TJ")) {
                Intent intent = new Intent(this, MainRecylerGrid.class);
                startActivity(intent);
            }
            if (lang.equals("RU")) {
                Intent intent = new Intent(this, MainRecylerGridRu.class);
                startActivity(intent);
            }
            if (lang.equals("EN")) {
                Intent intent = new Intent(this, MainRecylerGridEn.class);
                startActivity(intent);
            }
            return true;
        }
        if (id == R.id.chatgpt) {
            Intent intent = new Intent(SearchSQLiteActivity.this, ChatGpt.class);
            startActivity(intent);
            return true;
        }
        // The local lang and sub1 shadow the fields inside this block. The persisted language
        // moves one step: TJ becomes RU, RU becomes EN, EN becomes TJ.
        if (id == R.id.langicon) {
            DbHelper db = new DbHelper(this);
            String mobile = db.getMobile(1);
            String pass = db.getPass(1);
            String lang = db.getLang(1);
            final String sub1 = db.getSubj(1);
            // Each test reads the stored value again rather than the local, so only one step
            // applies. With "TJ" stored, the first line sets "RU" and the next test still sees
            // "TJ", so the value does not run on to "EN".
            if (db.getLang(1).equals("TJ")) lang = "RU";
            if (db.getLang(1).equals("RU")) lang = "EN";
            if (db.getLang(1).equals("EN")) lang = "TJ";
            // Saving the in-memory searchchoose here is what persists a mode chosen with
            // app_bar_switch.
            db.updateStudent(1, mobile, pass, lang, String.valueOf(searchchoose), sub1);
            Intent mStartActivity = getBaseContext().getPackageManager().
                            getLaunchIntentForPackage(getBaseContext().getPackageName());
            // The app is relaunched from its launcher intent with CLEAR_TOP so the screens rebuild
            // with the new language from DbHelper.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);

            return true;

        }
        if (id == R.id.speaktxt) {

            speaktxt();
            return true;
        }
        if (id == R.id.plusminus) {
            // Keeps the current category so a failed switch to the online category can go back to
            // it.
            prev_spinner = sub1;


            // A new listener replaces any earlier one each time this item is used. It is attached
            // only now, so selections made before the first use trigger no reload.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    sub1 = position;
                    plusminus1 = sub1;

                    // Positions 0 and 1 are offline asset categories, so the plain listing is
                    // rebuilt for the new folder.
                    if (sub1 == 0 ||  sub1 == 1) {
                        onetime1();
                    }

                    if (sub1 == 2) {
                        if (isNetworkAvailable()) {
                            Intent mIntent = new Intent(SearchSQLiteActivity.this, ListFromHosting.class);
                            startActivity(mIntent);
                            spinner.setSelection(sub1);
                        } else {
                            // Going back to the previous position fires this listener again, which
                            // reloads that category's listing. If the position does not change, no
                            // second callback comes.
                            spinner.setSelection(prev_spinner);
                            Toast.makeText(SearchSQLiteActivity.this, "Интернетро пайваст кунед / Соедените интернет", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });

            // Opens the spinner popup directly, since the spinner itself was disabled in onCreate.
            spinner.performClick();
            return true;
        }
        // Cycles the mode 0 to 1 to 2 and back to 0. Each branch returns, so one tap moves exactly
        // one step. The new value lives only in memory until the language item saves it, and a
        // menu rebuild rereads the stored mode over it.
        if (id == R.id.app_bar_switch) {
            if (searchchoose == 0) {
                searchchoose = 1;
                Toast.makeText(this, langSett.lineread(33), Toast.LENGTH_SHORT).show();
                item.setIcon(R.drawable.w);

                return true;

            }
            if (searchchoose == 1) {
                searchchoose = 2;
                Toast.makeText(this, langSett.lineread(34), Toast.LENGTH_SHORT).show();
                item.setIcon(R.drawable.w1);
                return true;

            }
            if (searchchoose == 2) {
                searchchoose = 0;
                Toast.makeText(this, langSett.lineread(35), Toast.LENGTH_SHORT).show();
                item.setIcon(R.drawable.pribl);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inserts a new row with the question in the first column, the current in-memory mode and the
     * category stored in row 1.
     */
    private void save_all_question_to_db(String question) {
        DbHelper db = new DbHelper(this);
        db.insertStudent(question, "", "", String.valueOf(searchchoose), db.getSubj(1));
    }

    /**
     * Fetches the URL on an AsyncTask background thread and passes the body to loadIntoListView on
     * the main thread. Lines are joined with "\n" and the result trimmed. Any exception returns
     * "", and JSONArray rejects "", so the JSONException is caught in onPostExecute and the
     * current flags and menu stay as they are.
     */
    private void downloadJSON(final String urlWebService) {
        class DownloadJSON extends AsyncTask<Void, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    loadIntoListView(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    URL url = new URL(urlWebService);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }
                    bufferedReader.close();
                    con.disconnect();
                    return sb.toString().trim();
                } catch (Exception e) {
                    return "";
                }
            }
        }
        DownloadJSON getJSON = new DownloadJSON();
        getJSON.execute();
    }

    /**
     * Expects an array of objects with "button_protected" and "dastgiri" keys. If there are
     * several entries, the last one wins.
     */
    private void loadIntoListView(String json) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            // getString throws if a key is missing, which ends the loop early and skips the menu
            // rebuild, while values from earlier entries stay assigned.
            button_opened = obj.getString("button_protected");
            dastgiri_openclose = obj.getString("dastgiri");

        }
        // The menu was built before the settings arrived: build it again with them.
        invalidateOptionsMenu();
    }

    /**
     * For each file in the category folder, the score is the highest FuzzyMatch.getRatio between
     * the lower-cased query and any line at least as long as the query. A file whose lines are all
     * shorter keeps score 0 but is still added. An empty query has length 0, so every line is
     * compared.
     */
    private void searchFuzzy() {
        StudentList1 = new ArrayList<>();
        // Normalizes like the search icon and also lower-cases, for example "  Tax   Law " becomes
        // "tax law".
        String question_entered = editText.getText().toString().toLowerCase().trim().replaceAll("\\s{2,}", " ").trim();
        String files[] = {};
        try {
            files = getAssets().list(lang+"/" + sub1 + "/");

        } catch (IOException e) {
            e.printStackTrace();
        }

        for (final String fileName : files) {

            InputStream inputStream;
            BufferedReader bufferedReader;
            try {

                inputStream = getAssets().open(lang+"/" + sub1 + "/" + fileName);

                String line;
                // Создаем BufferedReader
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                int tasdig = 0;
//Длинна строки
                int offset = question_entered.length();

                while ((line = bufferedReader.readLine()) != null) {
                    {

                        // Lines shorter than the query are skipped, for example with query "abc"
                        // the line "ab" is never scored.
                        if (line.length() >= offset) {

                            // здесь вызываем нечеткий поиск
                            int ocenka =FuzzyMatch.getRatio(line.toLowerCase(),question_entered,false);


                            // tasdig keeps the best ratio over all lines of this one file and is
                            // reset for each file.
                            if (tasdig < ocenka) tasdig = ocenka;

                        }

                            }

                }
                bufferedReader.close();

                Student Student = new Student(fileName, tasdig);
                StudentList1.add(Student);

            } catch (IOException e) {

                e.printStackTrace();
            }

        }

        }

    /**
     * For each file, the score is the largest count of one query word within one line. Counts are
     * not summed across words or lines. For query "tax law" and the line "tax and tax law", "tax"
     * counts 2 and "law" 1, so that line gives 2. StringUtils.countMatches returns 0 for an empty
     * word, so an empty query scores 0 in every file.
     */
    private void searchWords() {
        StudentList1 = new ArrayList<Student>();
        String question_entered = editText.getText().toString().toLowerCase().trim().replaceAll("\\s{2,}", " ").trim();
        String files[] = {};
        try {
            files = getAssets().list(lang+"/" + sub1 + "/");

        } catch (IOException e) {
            e.printStackTrace();
        }
        for (final String fileName : files) {
            InputStream inputStream;
            BufferedReader bufferedReader;
            try {
                inputStream = getAssets().open(lang+"/" + sub1 + "/" + fileName);

                String line;
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                int ocenka_sravnenie = 0;

                // The query was already lower-cased, so the words match the lower-cased line.
                String[] searched_words = question_entered.split(" ");
                int lenghsplit = question_entered.split(" ").length;
                while ((line = bufferedReader.readLine()) != null) {
                    int ocenka = 0;
                    for (int i = 0; i < lenghsplit; i++) {
                        ocenka = StringUtils.countMatches(line.toLowerCase(), searched_words[i].toLowerCase());
                            if (ocenka_sravnenie < ocenka) ocenka_sravnenie = ocenka;
                    }
                }
                bufferedReader.close();
                Student Student = new Student(fileName, ocenka_sravnenie);
                StudentList1.add(Student);

            } catch (IOException e) {
                e.printStackTrace();}
        }

    }

    /**
     * For each file, the score is the number of lines containing the whole normalized query as a
     * substring. An empty query is contained in every line, so each file then scores its line
     * count.
     */
    private void searchPhrase() {
        StudentList1 = new ArrayList<Student>();
        String question_entered = editText.getText().toString().toLowerCase().trim().replaceAll("\\s{2,}", " ").trim();


        String files[] = {};
        try {
            files = getAssets().list(lang+"/" + sub1 + "/");

        } catch (IOException e) {
            e.printStackTrace();
        }
        for (final String fileName : files) {

            InputStream inputStream;
            BufferedReader bufferedReader;
            try {

                inputStream = getAssets().open(lang+"/" + sub1 + "/" + fileName);

                String line;
                // Создаем BufferedReader
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                int tasdig = 0;
                while ((line = bufferedReader.readLine()) != null) {

                        // Matching ignores case on both sides, so "Tax Law" in the file matches
                        // the query "tax law".
                        if (line.toLowerCase().contains(question_entered))

                            tasdig++;

                }
                bufferedReader.close();
                Student Student = new Student(fileName, tasdig);
                StudentList1.add(Student);


            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the system speech recognizer for one utterance; the result comes back to
     * onActivityResult under REQUEST_CODE_SPECH_INPUT. If starting the recognizer throws, for
     * example because no activity can handle the intent, the exception message is shown in a
     * toast.
     */
    private void speaktxt() {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-EN");
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak");
        try {
            startActivityForResult(speechIntent, REQUEST_CODE_SPECH_INPUT);

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only for this request code and only when the recognizer returned
        // RESULT_OK with data.
        if (requestCode == REQUEST_CODE_SPECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {

                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The first entry of the result list becomes the query; the search methods then
                // read it from editText as usual.
                editText.setText(result.get(0));
                // The dialog is created before startFilesTask, as that method's UI step dismisses
                // it.
                progressDialog = ProgressDialog.show(this, "Searching", "Please wait...", true);
                startFilesTask();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    //****Диалоговое окно кнопки назад
        // Back opens a confirmation dialog instead of leaving at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            new AlertDialog.Builder(this)
                     .setMessage("Пурра баромадан мехоҳед   Полностью выйти из приложения ?")
                    .setPositiveButton("ҲА/ДА", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishAndRemoveTask();
                            // Killing the process after finishAndRemoveTask also drops all static
                            // fields, so searchchoose, END_LOAD and button_opened start from their
                            // initial values on the next launch.
                            android.os.Process.killProcess(android.os.Process.myPid());

                        }
                    })
                    .setNegativeButton("НЕ/НЕТ", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pre-draw hook for the list. It needs listAdapter set whenever END_LOAD is 1, because it
     * reads the size of listAdapter.StudentListTemp for the count label, with a suffix line from
     * LangSett chosen by the search mode (37, 38 or 39).
     */
    private final ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (END_LOAD == 1) {
                animRotate.setDuration(0);
                animRotate.reset();
                END_LOAD = 0;
                TextView textView3 = findViewById(R.id.textView3);
                if  (searchchoose==0) textView3.setText(langSett.lineread(36) + listAdapter.StudentListTemp.size() + langSett.lineread(37));
                if (searchchoose == 1) textView3.setText(langSett.lineread(36) + listAdapter.StudentListTemp.size() + langSett.lineread(38));
                if (searchchoose == 2) textView3.setText(langSett.lineread(36) + listAdapter.StudentListTemp.size() + langSett.lineread(39));
            }
            // Returning true lets the frame draw normally.
            return true;
        }
    };


}
