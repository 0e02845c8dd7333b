/*
 * Returns one line of interface text in the language stored in row 1 of DbHelper. The code TJ, EN
 * or RU selects an asset file, which is read line by line, and the text after the last "===" on
 * line x (counted from 0) is returned. If the language lookup throws, TJ is used. A read failure
 * or a missing line gives an empty string.
 */
package calrizo.tj;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LangSett {
	private final Context context;

	public LangSett(Context context) {
		this.context = context;
	}
 
	public String lineread(int x) {
		String yourstr = "";
		
		DbHelper std = new DbHelper(context);
		String lang = "";
		try {
			lang = std.getLang(1);
		}
		catch (Exception e)
		{   
			e.printStackTrace();
			lang="TJ";
		}
		try {

			InputStream is = null;

			if (lang.equals("TJ")) {
				is = context.getAssets().open("langsett.txt");
			}
			if (lang.equals("EN")) {
				is = context.getAssets().open("langsetteng.txt");
			}
			if (lang.equals("RU")) {
				is = context.getAssets().open("langsettrus.txt");
			}
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line;
			int count = 0;
			 
			// Reading continues to the end of the file even after line x is found. If the file has
			// fewer lines than x + 1, the result stays empty.
			while ((line = reader.readLine()) != null) {
				if (count == x) {
				// Example: "title===Help" yields "Help". A line without "===" gives -1 + 3 = 2, so
				// its first two characters are dropped.
				yourstr = line.substring(line.lastIndexOf("===")+3);
				}
				count++;
			}
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return yourstr;
	}

}
