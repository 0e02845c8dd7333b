/*
 * Keeps question rows in table "questions" of "questions.db" at version 1, with insert, update,
 * delete, lookups of a single column by id, and a text digest of every row.
 * DbHelper_Collect_Questions_For_Sending opens the same file and table, so the schema and version
 * here must stay equal to that helper's. getData builds the digest, returns it and also stores it
 * in the static lastData, so later readers can use it without a new query.
 */
package calrizo.tj;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.apache.commons.lang3.StringUtils;

public class DbHelper_Collect_Questions_For_Sending_Test extends SQLiteOpenHelper {
	SQLiteDatabase db;

	private static final String DATABASE_NAME = "questions.db";

	private static final String TABLE_STUDENT = "questions";

	private static final String KEY_ID = "id";	

	private static final String MOBILE = "subject1";
	private static final String PASS = "question1";
	private static final String LANG = "lang1";
	 
	       
	/**
	 * Must match the other helper that opens this file. Raising it makes onUpgrade drop the table,
	 * together with every stored row, before recreating it.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static, so it is shared by all instances. It holds the digest from the latest getData call
	 * and stays empty until the first call.
	 */
	public static String lastData="";

	public DbHelper_Collect_Questions_For_Sending_Test(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
       
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {

		// AUTOINCREMENT keeps later inserts from reusing the ids of deleted rows.
		String CREATE_STUDENT_TABLE = " CREATE TABLE " + TABLE_STUDENT + "("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MOBILE
				+ " TEXT," + PASS + " TEXT,"+ LANG + " TEXT)";
		db.execSQL(CREATE_STUDENT_TABLE);

	}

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
		// The where clause is the numeric id joined into the SQL text. An id with no row updates
		// nothing.
		db.update(TABLE_STUDENT, values, KEY_ID + " = " + studId, null);
		db.close();

	}

	public long insertStudent(String mobile, String pass, String lang ) {

		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(MOBILE, mobile);
		values.put(PASS, pass);
		values.put(LANG, lang);
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		long id = db.insert(TABLE_STUDENT, null, values);

		return id;
	}
	
	
/**
 * Walks every row in query order. For each row it appends the language, the subject, and the first
 * four question characters followed by "...", each on its own line, then a blank line. Example:
 * row (subject "Math", question "What is", lang "EN") adds "EN\nMath\nWhat...\n\n". An empty table
 * gives "".
 */
public String getData() {
		
		db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_STUDENT, new String[] { KEY_ID,
				MOBILE, PASS, LANG}, null,
				null, null, null, null);

		cursor.getColumnIndex(KEY_ID);
		int imobile = cursor.getColumnIndex(MOBILE);
		int ipass = cursor.getColumnIndex(PASS);
		int ilang = cursor.getColumnIndex(LANG);

		// On an empty table the cursor is already after the last row, so the loop body never runs.
		cursor.moveToFirst();

		String result = "";
    	while (cursor.isAfterLast() == false) {
			// A question shorter than four characters is shown whole.
			result=result+cursor.getString(ilang)+"\n"+cursor.getString(imobile)+"\n"+StringUtils.left(cursor.getString(ipass), 4) + "...\n"+"\n";
			cursor.moveToNext();
		}

		cursor.close();
		db.close();
		// The digest is stored before it is returned, so the static field and the return value
		// always match.
		lastData=result;
		return result;
		
	}

	public void deleteStudent(long id) {
		 
		db = this.getWritableDatabase();
		// Deleting an id that has no row changes nothing.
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
			// Column positions follow the projection array: 0 is id, 1 is subject, 2 is question,
			// 3 is language.
			String value = cursor.getString(1);
			cursor.close();
			return value;
		}
		cursor.close();
		return null;

	}
	
	/**
	 * Works like getMobile but reads column 2, the question text. Returns null when no row has the
	 * id.
	 */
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
	
	/**
	 * Reads column 3, the language code. Returns null when no row has the id.
	 */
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
