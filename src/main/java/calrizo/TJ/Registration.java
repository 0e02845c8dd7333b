/*
 * Collects a phone number and password. On the button press, it writes them through
 * DbHelper.updateStudent and finishes, returning to whatever screen started it.
 */
package calrizo.tj;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import calrizo.TJ.R;

/**
 * Stores the phone number and password in row 1 of DbHelper, keeping its other columns.
 */
public class Registration extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        EditText mobile = findViewById(R.id.edit_mobile);
        EditText password = findViewById(R.id.edit_password);
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            DbHelper db = new DbHelper(this);
            // Only the phone number is trimmed; the password is stored exactly as typed, spaces
            // included.
            db.updateStudent(1, mobile.getText().toString().trim(), password.getText().toString(),
                    db.getLang(1), db.getSearch(1), db.getSubj(1));
            finish();
        });
    }
}
