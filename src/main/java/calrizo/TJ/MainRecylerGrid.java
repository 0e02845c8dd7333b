/*
 * Shows a fixed set of Tajik-labelled tiles, each a label with an image, in a three-column grid
 * through AdapterRecyclerGridRu. A further "Offline" tile and the forthmenu items are added only
 * when a network is connected and SearchSQLiteActivity.button_opened equals "0". Both conditions
 * are checked when the list and the menu are built, so a later change in connectivity does not
 * alter them until the activity is built again.
 */
package calrizo.tj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import calrizo.TJ.R;

public class MainRecylerGrid extends AppCompatActivity {
    private static final String TAG = "MainRecyclerGrid";
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<PojoGrid> arrayList;
    AdapterRecyclerGridRu adapterRecyclerGrid;
    Context context;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list must be filled before the adapter is made, because the adapter is given
        // arrayList.
        gridList();

        recyclerView = findViewById(R.id.recyclerview_grid);
        // Three columns: the 24 fixed tiles fill 8 rows, and the extra tile starts a ninth row on
        // its own.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapterRecyclerGrid = new AdapterRecyclerGridRu(this, arrayList);
        recyclerView.setAdapter(adapterRecyclerGrid);


    }

    private void gridList() {

        arrayList = new ArrayList<>();


        // Tile positions in the grid follow the order of these adds.
        arrayList.add(new PojoGrid("calrizoPro", R.drawable.qonunpro));
        arrayList.add(new PojoGrid("radar.TJ", R.drawable.radar));
        arrayList.add(new PojoGrid("Коститутсия", R.drawable.constjpg));
        arrayList.add(new PojoGrid("Замин", R.drawable.earth));
        arrayList.add(new PojoGrid("Гумрук", R.drawable.customs));
        arrayList.add(new PojoGrid("Андоз", R.drawable.tax));
        arrayList.add(new PojoGrid("Граждани", R.drawable.grajd1));
        arrayList.add(new PojoGrid("Манзил", R.drawable.jilish));
        arrayList.add(new PojoGrid("Оила", R.drawable.famaly));
        arrayList.add(new PojoGrid("Меҳнат", R.drawable.work));
        arrayList.add(new PojoGrid("Шаҳрсози", R.drawable.town));
        arrayList.add(new PojoGrid("Тандурусти", R.drawable.healthy));
        arrayList.add(new PojoGrid("Фазои", R.drawable.fazoi));
        arrayList.add(new PojoGrid("Ҷиноят", R.drawable.jinoyat));
        arrayList.add(new PojoGrid("Ҷангал", R.drawable.wood));
        arrayList.add(new PojoGrid("Об", R.drawable.ob1));
        arrayList.add(new PojoGrid("Мурофиави Граждани", R.drawable.murgr));
        arrayList.add(new PojoGrid("Мурофиави Ҳуқуқвайронкуни", R.drawable.murhuq));

        arrayList.add(new PojoGrid("Мурофиави Иқтисоди", R.drawable.iktisodi));

        arrayList.add(new PojoGrid("Мурофиави Ҷинояти", R.drawable.jin));
        arrayList.add(new PojoGrid("Ҳуқуқвайронкунии Маъмури", R.drawable.huqmam));
        arrayList.add(new PojoGrid("Иҷрои Ҷазои Ҷинояти", R.drawable.ijroi));
        arrayList.add(new PojoGrid("Расмиёти Маъмури", R.drawable.rasmmam));
        arrayList.add(new PojoGrid("Нақлиёти Автомобили", R.drawable.naqliet));

        // && stops at the first false test, so button_opened is checked only when a network is
        // connected.
        if (isNetworkConnected() && SearchSQLiteActivity.button_opened.equals("0")) {
            arrayList.add(new PojoGrid("Offline Мушовир", R.drawable.online1));
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, so this is true only
        // when the active network reports it is connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    public boolean onCreateOptionsMenu(Menu menu) {


        // When the test fails nothing is inflated, and the method still returns true with an empty
        // menu.
        if (isNetworkConnected() && SearchSQLiteActivity.button_opened.equals("0")) {

            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.forthmenu, menu);
            MenuItem mushovir = menu.findItem(R.id.mushovir);
            MenuItem savjav = menu.findItem(R.id.savjav);

            mushovir.setVisible(true);
            savjav.setVisible(true);

        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Uses the same test as isNetworkConnected: an active network that reports it is
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
