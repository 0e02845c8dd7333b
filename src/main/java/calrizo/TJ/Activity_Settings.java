package calrizo.tj;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import calrizo.TJ.R;

/**
 * Chooses the default search mode: fuzzy (0), words (1) or exact phrase (2). Apply stores it in row
 * 1 of DbHelper and relaunches the main screen, which reads it from there.
 */
public class Activity_Settings extends AppCompatActivity {
    private static final int[] MODES = {R.id.approxymean, R.id.searchbywords, R.id.searchbyexact};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        RadioGroup typeofsearch = findViewById(R.id.typeofsearch);
        DbHelper db = new DbHelper(this);
        typeofsearch.check(MODES[Integer.parseInt(db.getSearch(1))]);
        findViewById(R.id.apply).setOnClickListener(v -> {
            int mode = 0;
            while (MODES[mode] != typeofsearch.getCheckedRadioButtonId()) mode++;
            db.updateStudent(1, db.getMobile(1), db.getPass(1), db.getLang(1), String.valueOf(mode), db.getSubj(1));
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }
}
