/*
 * Stores question rows in a table named questions, with an id and three text columns, and offers
 * insert, update, delete, a full listing and single-column lookups by id. Unlike DbHelper, no
 * column is UNIQUE, so repeated values are kept as separate rows. Every lookup checks moveToFirst
 * and returns null when the id is missing. getData formats all rows and leaves the result in the
 * static lastData, which all instances share.
 */
package calrizo.tj;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Same pattern as DbHelper for a three-column questions table, kept in questions.db apart from
 * DbHelper's database.db.
 */
public class DbHelper_Collect_Questions extends SQLiteOpenHelper {
    SQLiteDatabase db;


    /**
     * Holds the text of the most recent getData call here; it is separate from DbHelper.lastData.
     */
    public static String lastData = "";
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "questions.db";

    // Questions table name
    private static final String TABLE_STUDENT = "questions";

    // Questions table column names
    private static final String KEY_ID = "id";
    /**
     * The stored names are subject1, question1 and lang1, as in DbHelper, though here they sit in
     * the questions table.
     */
    private static final String MOBILE = "subject1";
    private static final String PASS = "question1";
    private static final String LANG = "lang1";


    public DbHelper_Collect_Questions(Context context) {
        // The questions helpers share questions.db at version 1; DbHelper's database.db has no
        // questions table.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_STUDENT_TABLE = " CREATE TABLE " + TABLE_STUDENT + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                MOBILE + " TEXT, " +
                PASS + " TEXT, " +
                LANG + " TEXT" +

                ")";
        db.execSQL(CREATE_STUDENT_TABLE);
    }

    /**
     * Raising DATABASE_VERSION drops the table, so every stored question is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STUDENT);

        // Create tables again
        onCreate(db);
    }

    public void updateStudent(long id, String mobile, String pass, String lang) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MOBILE, mobile);
        values.put(PASS, pass);
        values.put(LANG, lang);
        // updating row
        db.update(TABLE_STUDENT, values,KEY_ID + "=" + id, null);
        db.close();
    }



    public long insertStudent(String mobile, String pass, String lang) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MOBILE, mobile);
        values.put(PASS, pass);
        values.put(LANG, lang);

        // Inserting Row
        long id = db.insert(TABLE_STUDENT, null, values);


        return id;
    }

    /**
     * Returns each row as lang, mobile and the first four characters of pass, and stores it in
     * lastData.
     */
    public String getData() {
        db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_STUDENT, new String[]{KEY_ID , MOBILE, PASS , LANG }, null, null, null, null, null);
        int iId = cursor.getColumnIndex(KEY_ID);
        int iMobile = cursor.getColumnIndex(MOBILE);
        int iPass = cursor.getColumnIndex(PASS);
        int iLang= cursor.getColumnIndex(LANG);

        // An empty table skips the loop, so getData returns and stores the empty string.
        cursor.moveToFirst();

        String result = "";
        // For a row with lang "ru", mobile "m1" and pass "abcdef", the loop appends
        // "ru\nm1\nabcd...\n\n"; a null pass appears as "null..." because StringUtils.left returns
        // null.
        while (!cursor.isAfterLast()) {
            // A pass shorter than four characters is shown whole.
            result += cursor.getString(iLang) + "\n" +  cursor.getString(iMobile) + "\n" + StringUtils.left(cursor.getString(iPass), 4) + "..." + "\n\n" ;

            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        lastData = result;
        return result;

    }

    public void deleteStudent(long id) {
        String selection = KEY_ID + "=" + id;
        db = this.getWritableDatabase();
        // Removes at most one row, because id is the primary key.
        db.delete(DbHelper_Collect_Questions.TABLE_STUDENT, selection, null);

    }

    /**
     * Returns column 1 (mobile) for this id, or null with no matching row.
     */
    public String getMobile(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper_Collect_Questions.TABLE_STUDENT, new String[]{DbHelper_Collect_Questions.KEY_ID, DbHelper_Collect_Questions.MOBILE, DbHelper_Collect_Questions.PASS , DbHelper_Collect_Questions.LANG}, DbHelper_Collect_Questions.KEY_ID + "=" + id, null, null, null, null);

        if (cursor.moveToFirst()) {
            // The index is a position in the projection array, so reordering that array changes
            // which column comes back.
            String value = cursor.getString(1);
            cursor.close();

            return value;
        }
        cursor.close();
        return null;
    }

    public String getPass(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper_Collect_Questions.TABLE_STUDENT, new String[]{DbHelper_Collect_Questions.KEY_ID,DbHelper_Collect_Questions.MOBILE, DbHelper_Collect_Questions.PASS , DbHelper_Collect_Questions.LANG}, DbHelper_Collect_Questions.KEY_ID + "=" + id, null, null, null, null);

        if (cursor.moveToFirst()) {
            // Index 2 reads question1 from the projection; null is returned when no row has the
            // id.
            String value = cursor.getString(2);
            cursor.close();
            return value;
        }
        cursor.close();
        return null;
    }

    public String getLang(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper_Collect_Questions.TABLE_STUDENT, new String[]{DbHelper_Collect_Questions.KEY_ID,DbHelper_Collect_Questions.MOBILE, DbHelper_Collect_Questions.PASS , DbHelper_Collect_Questions.LANG}, DbHelper_Collect_Questions.KEY_ID + "=" + id, null, null, null, null);

        // Unlike DbHelper.getLang, this checks moveToFirst, so a missing id gives null instead of
        // an exception.
        if (cursor.moveToFirst()) {
            String value = cursor.getString(3);
            cursor.close();
            return value;
        }
        cursor.close();
        return null;
    }



}
