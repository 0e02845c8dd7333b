package calrizo.tj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import calrizo.TJ.R;

/**
 * The Russian-labelled grid of codes with three columns, in the same tile order as
 * AdapterRecyclerGridRu.codecs.
 */
public class MainRecylerGridRu extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<PojoGrid> arrayList;
    AdapterRecyclerGridRu adapterRecyclerGridRu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        gridList();

        recyclerView = findViewById(R.id.recyclerview_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapterRecyclerGridRu = new AdapterRecyclerGridRu(this, arrayList);
        recyclerView.setAdapter(adapterRecyclerGridRu);
    }

    private void gridList() {
        arrayList = new ArrayList<>();
        arrayList.add(new PojoGrid("calrizoPro", R.drawable.qonunpro));
        arrayList.add(new PojoGrid("radar.TJ", R.drawable.radar));
        arrayList.add(new PojoGrid("Конституция", R.drawable.constjpg));
        arrayList.add(new PojoGrid("Земельный", R.drawable.earth));
        arrayList.add(new PojoGrid("Таможенный", R.drawable.customs));
        arrayList.add(new PojoGrid("Налоговый", R.drawable.tax));
        arrayList.add(new PojoGrid("Гражданский", R.drawable.grajd1));
        arrayList.add(new PojoGrid("Жилищный", R.drawable.jilish));
        arrayList.add(new PojoGrid("Семейный", R.drawable.famaly));
        arrayList.add(new PojoGrid("Трудовой", R.drawable.work));
        arrayList.add(new PojoGrid("Градостроительный", R.drawable.town));
        arrayList.add(new PojoGrid("Здравоохранения", R.drawable.healthy));
        arrayList.add(new PojoGrid("Воздушный", R.drawable.fazoi));
        arrayList.add(new PojoGrid("Уголовный", R.drawable.jinoyat));
        arrayList.add(new PojoGrid("Лесной", R.drawable.wood));
        arrayList.add(new PojoGrid("Водный", R.drawable.ob1));
        arrayList.add(new PojoGrid("Гражданский процессуальный", R.drawable.murgr));
        arrayList.add(new PojoGrid("Административные правонарушения", R.drawable.murhuq));
        arrayList.add(new PojoGrid("Экономический процессуальный", R.drawable.iktisodi));
        arrayList.add(new PojoGrid("Уголовно-процессуальный", R.drawable.jin));
        arrayList.add(new PojoGrid("Процессуальный об административных правонарушениях", R.drawable.huqmam));
        arrayList.add(new PojoGrid("Исполнения уголовных наказаний", R.drawable.ijroi));
        arrayList.add(new PojoGrid("Об административных процедурах", R.drawable.rasmmam));
        arrayList.add(new PojoGrid("Автомобильного транспорта", R.drawable.naqliet));

        // The consultant tile uses the same network and button_opened condition as the Tajik grid.
        if (isNetworkConnected() && SearchSQLiteActivity.button_opened.equals("0")) {
            arrayList.add(new PojoGrid("Offline Консультант", R.drawable.online1));
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isNetworkConnected() && SearchSQLiteActivity.button_opened.equals("0")) {
            getMenuInflater().inflate(R.menu.forthmenu, menu);
            MenuItem item17 = menu.findItem(R.id.mushovir);
            MenuItem item18 = menu.findItem(R.id.savjav);
            item17.setVisible(true);
            item18.setVisible(true);
        }
        return true;
    }
}
