/*
 * Shows a grid of PojoGrid cells, each with a title and an image, and turns a tap into an action
 * chosen by the cell's position. The tapped position indexes both arrayList and the codecs table,
 * so the two must stay in the same order. The chosen entry is kept in the static codecschoosed.
 * The "???" entry reads stored profile data through DbHelper, "calrizoPro" shows a web page in a
 * dialog, "radar" opens a store page in an outside app, and every other entry opens MainActivity1
 * with the entry as a file name.
 */
package calrizo.tj;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import calrizo.TJ.R;

public class AdapterRecyclerGridRu extends RecyclerView.Adapter<AdapterRecyclerGridRu.MyHolder>{

    ArrayList<PojoGrid> arrayList;
    Context context;
    /**
     * Static, so the last tapped entry is one value shared by all adapter instances and stays set
     * after the tap handler returns.
     */
    public static String codecschoosed;

    /**
     * Indexed by adapter position: position 0 is "calrizoPro", 1 is "radar", 2 is
     * "Конститутция.txt", and the last entry is "???".
     */
    String[] codecs = {"calrizoPro", 	"radar",  "Конститутция.txt","Земельный.txt", "Таможня.txt", "НАЛОГ.txt", "Гражданский.txt", "ЖИЛИЩНЫЙ.txt", "СЕМЕЙНЫЙ.txt" ,  "Трудовой.txt",  "ГРАДОСТРОИТЕЛЬНЫЙ.txt",  "ЗДРАВООХРАНЕНИЯ.txt",  "Воздушный.txt",       "Уголовный.txt",   "Лесной.txt", "Водный.txt", "ГРАЖДАНСКИЙ ПРОЦЕССУАЛЬНЫЙ.txt", "Административные Правонарушения.txt",
            "ЭКОНОМИЧЕСКИЙ ПРОЦЕССУАЛЬНЫЙ.txt", "УГОЛОВНО-ПРОЦЕССУАЛЬНЫЙ-I.txt",   "ПРОЦЕССУАЛЬНЫЙ КОДЕКС ОБ АДМИНИСТРАТИВНЫХ ПРАВОНАРУШЕНИЯХ.txt", "ИСПОЛНЕНИЯ УГОЛОВНЫХ НАКАЗАНИЙ.txt",
            "АДМИНИСТРАТИВНЫХ  ПРОЦЕДУРАХ.txt", "АВТОМОБИЛЬНОГО ТРАНСПОРТА.txt", "???"};


    public AdapterRecyclerGridRu(Context context, ArrayList<PojoGrid> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }
    @Override
    public AdapterRecyclerGridRu.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_list,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.title.setText(arrayList.get(i).getTitle());
        myHolder.image.setImageResource(arrayList.get(i).getImages());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        public MyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_design);
            image = itemView.findViewById(R.id.image_design);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition() returns NO_POSITION (-1) during layout changes; such a
                    // tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // For example, a tap at position 2 stores "Конститутция.txt", which matches no
                    // special entry and reaches the last branch below.
                    codecschoosed = codecs[getAdapterPosition()];

                    if (codecschoosed == "???") {
                        // Reads the profile text, then the mobile and pass of row id 1; any
                        // exception from these reads is caught and dropped.
                        DbHelper databases = new DbHelper(context);
                        try {
                            String data = databases.getData();

                            if (data != null) {
                                databases.getMobile(1);
                                databases.getPass(1);
                            }
                        } catch (Exception ex) {
                        }
                        ;


                    }



                    else
                        if(codecschoosed.contains("calrizoPro")){
                        // The WebView is shown in a dialog over the grid.
                        WebView webView = new WebView(context);
                        // WebView starts with JavaScript and DOM storage off, so both are enabled
                        // before the page is loaded.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.loadUrl("https://youtu.be/pIaPFxlF8Zw");
                        new AlertDialog.Builder(context).setView(webView).show();}
                    else if(codecschoosed.contains("radar"))
                    {
                        // ACTION_VIEW with an https URI lets the system pick an installed app that
                        // handles the link, such as a browser or the store app.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=radar.tj&hl=en_US"));
                        context.startActivity(i);
                    }
                    else{
                    // The target screen receives the tapped file name under "nm" and the string
                    // "0" under "sub1".
                    Intent in = new Intent(context, MainActivity1.class);
                    in.putExtra("nm", codecschoosed);
                    in.putExtra("sub1", "0");
                    context.startActivity(in);};
                }
            });
        }
    }
}
