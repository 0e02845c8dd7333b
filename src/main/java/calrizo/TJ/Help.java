/*
 * Shows the help screen by inflating R.layout.help and does nothing more.
 */
package calrizo.tj;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calrizo.TJ.R;

public class Help extends AppCompatActivity {
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
