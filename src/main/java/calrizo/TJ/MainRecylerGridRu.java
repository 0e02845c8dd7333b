package calrizo.tj;

import android.os.Bundle;

/**
 * The Russian-labelled version of the topic grid: the Tajik grid's tiles, icons, consultant tile
 * and menu, in the same order as AdapterRecyclerGridRu.codecs, with Russian titles.
 */
public class MainRecylerGridRu extends MainRecylerGrid {
    private static final String[] TITLES = {"calrizoPro", "radar.TJ", "Конституция", "Земельный", "Таможенный",
            "Налоговый", "Гражданский", "Жилищный", "Семейный", "Трудовой", "Градостроительный", "Здравоохранения",
            "Воздушный", "Уголовный", "Лесной", "Водный", "Гражданский процессуальный", "Административные правонарушения",
            "Экономический процессуальный", "Уголовно-процессуальный", "Процессуальный об административных правонарушениях",
            "Исполнения уголовных наказаний", "Об административных процедурах", "Автомобильного транспорта",
            "Offline Консультант"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.set(i, new PojoGrid(TITLES[i], arrayList.get(i).getImages()));
        }
        adapterRecyclerGrid.notifyDataSetChanged();
    }
}
