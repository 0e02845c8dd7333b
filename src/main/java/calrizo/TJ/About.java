/*
 * Sets the about layout as the screen's content on creation and keeps no state or input handling
 * of its own.
 */
package calrizo.tj;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calrizo.TJ.R;

/**
 * Shows the static about text.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main_about);
    }
}
