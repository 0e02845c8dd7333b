package calrizo.tj;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores pending questions in table "questions" of "questions.db"; the same file and table are
 * opened by the test helper, so both must agree on schema and version.
 */
public class DbHelper_Collect_Questions_For_Sending extends SQLiteOpenHelper {
	SQLiteDatabase db;

	private static final String DATABASE_NAME = "questions.db";

	private static final String TABLE_STUDENT = "questions";

	private static final String KEY_ID = "id";	

	private static final String MOBILE = "subject1";
	private static final String PASS = "question1";
	private static final String LANG = "lang1";
	 
	       
	private static final int DATABASE_VERSION = 1;
	/**
	 * Holds the text built by the last getData call, so callers can read it after the call
	 * returns.
	 */
	public static String lastData="";

	public DbHelper_Collect_Questions_For_Sending(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
       
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_STUDENT_TABLE = " CREATE TABLE " + TABLE_STUDENT + "("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MOBILE
				+ " TEXT," + PASS + " TEXT,"+ LANG + " TEXT)";
		db.execSQL(CREATE_STUDENT_TABLE);

	}

	/**
	 * Any version change drops the table, so every pending question is lost on upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     	// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STUDENT);

		// Creating tables again
		onCreate(db);
	}

	public void updateStudent(long studId, String mobile, String pass,
			String lang) {

		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(MOBILE, mobile);
		values.put(PASS, pass);
		values.put(LANG, lang);
		// The id is concatenated into the where clause; only rows with exactly this id change, and
		// a missing id updates nothing.
		db.update(TABLE_STUDENT, values, KEY_ID + " = " + studId, null);
		db.close();

	}

	/**
	 * Returns the new row id, or -1 if the insert failed; the database is left open here.
	 */
	public long insertStudent(String mobile, String pass, String lang ) {

		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(MOBILE, mobile);
		values.put(PASS, pass);
		values.put(LANG, lang);
		long id = db.insert(TABLE_STUDENT, null, values);

		return id;
	}
	
	
/**
 * Returns one placeholder entry per row, so only the list size carries meaning; the row text goes
 * to lastData as language, subject and first four question characters per entry.
 */
public List<String> getData() {
		
		List<String> list = new ArrayList<String>();
  
		db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_STUDENT, new String[] { KEY_ID,
				MOBILE, PASS, LANG}, null,
				null, null, null, null);

		cursor.getColumnIndex(KEY_ID);
		int imobile = cursor.getColumnIndex(MOBILE);
		int ipass = cursor.getColumnIndex(PASS);
		int ilang = cursor.getColumnIndex(LANG);

		cursor.moveToFirst();

		String result = "";
    	while (cursor.isAfterLast() == false) {
			list.add("n*");
			// A question shorter than four characters is shown whole, a null one as "null".
			result=result+cursor.getString(ilang)+"\n"+cursor.getString(imobile)+"\n"+StringUtils.left(cursor.getString(ipass), 4) + "...\n"+"\n";

			cursor.moveToNext();
		}

		cursor.close();
		db.close();
		lastData=result;
		return list;
		
	}

	public void deleteStudent(long id) {
		 
		db = this.getWritableDatabase();
		db.delete(TABLE_STUDENT, KEY_ID + " = " + id, null);

	}

	/**
	 * Returns null when no row has this id.
	 */
	public String getMobile(long id) {

		db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_STUDENT,
				new String[] { KEY_ID, MOBILE, PASS, LANG }, KEY_ID + "=" + id, null,
				null, null, null);

		if (cursor.moveToFirst()) {
			// Index 1 is subject1 in the projection order id, subject1, question1, lang1.
			String value = cursor.getString(1);
			cursor.close();
			return value;
		}
		cursor.close();
		return null;

	}
	
	public String getPass(long id) {

		db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_STUDENT,
				new String[] { KEY_ID, MOBILE, PASS, LANG}, KEY_ID + "=" + id, null,
				null, null, null);

		if (cursor.moveToFirst()) {
			String value = cursor.getString(2);
			cursor.close();
			return value;
		}
		cursor.close();
		return null;

	}
	
	public String getLang(long id) {

		db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_STUDENT,
				new String[] { KEY_ID, MOBILE, PASS, LANG}, KEY_ID + "=" + id, null,
				null, null, null);

		if (cursor.moveToFirst()) {
			String value = cursor.getString(3);
			cursor.close();
			return value;
		}
		cursor.close();
		return null;

	}
}
