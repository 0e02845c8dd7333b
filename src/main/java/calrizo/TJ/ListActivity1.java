/*
 * Shows the lines of an asset text file in a list and lets menu actions step through the lines
 * that contain the text in the search box. The asset path comes from the launching Intent as
 * "<sub1>/<nm>". gk is shared by the next and previous actions, so each press continues from where
 * the last search stopped. highlight is a static helper that gives every accent-insensitive match
 * of a search string a red background.
 */
package calrizo.tj;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import calrizo.TJ.R;

public class ListActivity1 extends AppCompatActivity {
	ArrayAdapter<String> adapter;
	ListView listView;
	TextView label;
	EditText searchtext1;
    private WebView webview;
	private SearchView sv;
	/**
	 * The position where the next forward search starts, 0 before any search.
	 */
	int gk=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity1);
		searchtext1 = findViewById(R.id.searchtext);
		webview = findViewById(R.id.webview);
		sv = findViewById(R.id.searcheview);
		listView = findViewById(R.id.list_view);
		label = findViewById(R.id.label);
		   
		List<String> listString = new ArrayList<String>();

		Intent intent = getIntent();
		String nm = intent.getStringExtra("nm");
		String sub = intent.getStringExtra("sub1");
		// parseInt throws NumberFormatException when sub1 is absent or not a number, so the
		// launching Intent must supply a numeric value.
		int subint = Integer.parseInt(sub);

		try {
			InputStream is = getAssets().open(subint + "/" + nm);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is));
			String line;

			while ((line = reader.readLine()) != null) {
				listString.add(line);

			}
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		adapter = new ArrayAdapter<String>(this,
				R.layout.listview_content1, listString);
		// Set The Adapter
		listView.setAdapter(adapter);

	}
 
	/**
	 * Removes accents by NFD decomposition followed by deleting combining marks, lowercases the
	 * result, then marks each non-overlapping match of search. search must already be lowercase
	 * and free of accents. Positions found in the normalized text are applied to the original
	 * text, clamped to its length. Example: "cafe" in "Café au lait" normalizes to "cafe au lait"
	 * and gets a span from 0 to 4.
	 */
	public static CharSequence highlight(String search, String originalText) {
        String normalizedText = Normalizer
               .normalize(originalText, Normalizer.Form.NFD)
               .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();

        int start = normalizedText.indexOf(search);
        if (start < 0) {
            return originalText;
        } else {
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(), originalText.length());

                highlighted.setSpan(new BackgroundColorSpan(Color.RED), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                start = normalizedText.indexOf(search, spanEnd);
            }

            return highlighted;
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.secondmenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// item4 is passed straight to the default handling.
		if (id == R.id.item4) {
			return super.onOptionsItemSelected(item);
		}
		if (id == R.id.item2) {
			startActivity(new Intent(this, About.class));
			return true;
		}
		if (id == R.id.next) {
			int c = listView.getAdapter().getCount();
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Scans forward from gk. On a match it selects that line and sets gk just past it, so
			// the next press finds the following match. If no line from gk to the end matches, gk
			// is left unchanged.
			for (int k = gk; k < c; k++) {
				if (listView.getAdapter().getItem(k).toString().toLowerCase().contains(searchtext1.getText().toString().toLowerCase())) {
					listView.setSelection(k);
						listView.getAdapter().getView(k, null, listView).setBackgroundColor(Color.RED);
						label = (TextView)listView.getAdapter().getView(k, null, listView);
				        label.setText("eeeeeee");
						gk = k + 1;
						break;
					} else {
						listView.getAdapter().getView(gk, null, null).setBackgroundColor(Color.RED);
					}
				}	
			return true;
		}
		if (id == R.id.previous) {
			// Searches backward from gk, at most the last item, down to the first item.
			for (int l = Math.min(gk, listView.getAdapter().getCount() - 1); l >= 0; l--) {
				if (listView.getAdapter().getItem(l).toString().toLowerCase().contains(searchtext1.getText().toString().toLowerCase())) {
					listView.setSelection(l);
					// gk is set to one below the match, but not below 0, so the next previous
					// press starts under the line just found.
					gk = Math.max(l - 1, 0);
					break;
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
