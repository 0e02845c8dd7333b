/*
 * English-labelled version of the tile grid, with the same 24 images in the same order and the
 * same AdapterRecyclerGridRu adapter. An "Offline" tile and the forthmenu items are added only
 * when a network is connected and SearchSQLiteActivity.button_opened equals "0". onCreate also
 * loads an interstitial ad if SubscriptionActivity reports the user is not subscribed and
 * AdManager allows an ad. The ad loads asynchronously and is shown from its load callback, so it
 * may appear after the grid is already on screen.
 */
package calrizo.tj;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import calrizo.TJ.R;

public class MainRecylerGridEn extends AppCompatActivity {
    RecyclerView recyclerView;

    private InterstitialAd mInterstitialAd;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<PojoGrid> arrayList;
    AdapterRecyclerGridRu adapterRecyclerGridEn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});


        // Show an interstitial ad to users without a subscription
            if (!SubscriptionActivity.isUserSubscribed(this)) {
                // User is not subscribed, load the ad
                if (AdManager.shouldShowAd(this)) {
                    // This starts an asynchronous load and returns at once; the result arrives
                    // later in one of the two load callbacks.
                    loadInterstitialAd();
                }
        }

        // Fills arrayList before the adapter is created, since the adapter is given that list.
        gridList();

        recyclerView = findViewById(R.id.recyclerview_grid);
        // Three columns: 24 tiles make 8 full rows, and the optional extra tile makes a ninth row
        // with one tile.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapterRecyclerGridEn = new AdapterRecyclerGridRu(this, arrayList);
        recyclerView.setAdapter(adapterRecyclerGridEn);
        // A RecyclerView does not deliver its own clicks to its items, and this listener does
        // nothing, so item clicks must be handled in AdapterRecyclerGridRu.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    private void gridList() {

        arrayList = new ArrayList<>();


        arrayList.add(new PojoGrid("calrizoPro", R.drawable.qonunpro));
        arrayList.add(new PojoGrid("radar.TJ", R.drawable.radar));
        arrayList.add(new PojoGrid("Constitution", R.drawable.constjpg));
        arrayList.add(new PojoGrid("Land", R.drawable.earth));
        arrayList.add(new PojoGrid("Customs", R.drawable.customs));
        arrayList.add(new PojoGrid("Tax", R.drawable.tax));
        arrayList.add(new PojoGrid("Civil", R.drawable.grajd1));
        arrayList.add(new PojoGrid("Housing", R.drawable.jilish));
        arrayList.add(new PojoGrid("Famaly", R.drawable.famaly));
        arrayList.add(new PojoGrid("Labor", R.drawable.work));
        arrayList.add(new PojoGrid("Urban planing", R.drawable.town));

        arrayList.add(new PojoGrid("Health", R.drawable.healthy));
        arrayList.add(new PojoGrid("Air", R.drawable.fazoi));
        arrayList.add(new PojoGrid("Criminal", R.drawable.jinoyat));
        arrayList.add(new PojoGrid("Forest", R.drawable.wood));
        arrayList.add(new PojoGrid("Water", R.drawable.ob1));
        arrayList.add(new PojoGrid("Civil procedural", R.drawable.murgr));
        arrayList.add(new PojoGrid("Administrative violations", R.drawable.murhuq));

        arrayList.add(new PojoGrid("Economic procedure", R.drawable.iktisodi));

        arrayList.add(new PojoGrid("Criminal procedure", R.drawable.jin));
        arrayList.add(new PojoGrid("Administrative offenses", R.drawable.huqmam));
        arrayList.add(new PojoGrid("Criminal penalty enforcement", R.drawable.ijroi));
        arrayList.add(new PojoGrid("Administrative procedure", R.drawable.rasmmam));
        arrayList.add(new PojoGrid("Road Transport", R.drawable.naqliet));


        // Checked once, while the list is built; && tests button_opened only when a network is
        // connected.
        if (isNetworkConnected() && SearchSQLiteActivity.button_opened.equals("0")) {
            arrayList.add(new PojoGrid("Offline Консультант", R.drawable.online1));
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports it is connected;
        // getActiveNetworkInfo returns null when there is none.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    public boolean onCreateOptionsMenu(Menu menu) {

        // The language is read from DbHelper row 1 each time the menu is created.
        DbHelper myDb = new DbHelper(this);
        String lang = myDb.getLang(1);

        if (isNetworkConnected() && SearchSQLiteActivity.button_opened.equals("0")) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.forthmenu, menu);
            MenuItem mushovir = menu.findItem(R.id.mushovir);
            MenuItem savjav = menu.findItem(R.id.savjav);

            mushovir.setVisible(true);
            savjav.setVisible(true);
            // Only the EN setting changes the mushovir title; other languages keep the title from
            // the menu resource.
            if (lang.equals("EN")) {
                mushovir.setTitle("Консультант доступен ->");
            }


        }
        // Returns true even when nothing was inflated, leaving the menu empty.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Uses the same test as isNetworkConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadInterstitialAd() {
        // Load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request uses default settings. Exactly one of the two callbacks below reports the
        // outcome.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Store the interstitial ad for later use
                mInterstitialAd = interstitialAd;
                Log.i(VolleyLog.TAG, "onAdLoaded");
                // Show the interstitial ad
                showInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Load errors are only logged, under Volley's log tag; no retry is made.
                Log.d(VolleyLog.TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }

    private void showInterstitialAd() {
        // The only caller here runs right after the field is set, so the null check matters only
        // for other callers.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d(VolleyLog.TAG, "The interstitial ad wasn't ready yet.");
        }
    }


}
