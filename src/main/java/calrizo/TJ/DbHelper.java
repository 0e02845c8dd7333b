/*
 * Keeps user profile rows in a SQLite table named student inside database.db; SQLiteOpenHelper
 * runs onCreate on first open and onUpgrade when DATABASE_VERSION rises. Rows are added, changed
 * and removed by numeric id, getData formats every row into display text, and the get methods
 * return one column of one row. Each data method opens its own handle through getReadableDatabase
 * or getWritableDatabase, and all but getProfilesCount keep it in the field db. getData also
 * updates the static lastData and amountdb, which all instances share.
 */
package calrizo.tj;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.apache.commons.lang3.StringUtils;

public class DbHelper extends SQLiteOpenHelper {
    SQLiteDatabase db;


    /**
     * Holds the last text built by getData; it is empty until getData has run.
     */
    public static String lastData = "";
    // Database Version
    private static final int DATABASE_VERSION = 1;
    /**
     * Raised by one per row on every getData call and not reset in this class, so two calls over
     * three rows leave it at 6.
     */
    public static int amountdb = 0;

    // Database Name
    private static final String DATABASE_NAME = "database.db";

    // Student table name
    private static final String TABLE_STUDENT = "student";

    // Student table column names
    private static final String KEY_ID = "id";
    /**
     * The Java names differ from the stored column names: MOBILE is subject1, PASS is question1,
     * LANG is lang1, SEARCH is search1 and SUBJ is subj1.
     */
    private static final String MOBILE = "subject1";
    private static final String PASS = "question1";
    private static final String LANG = "lang1";
    private static final String SEARCH = "search1";
    private static final String SUBJ = "subj1";


    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // subject1 is UNIQUE, so inserting a mobile value that is already stored fails and
        // insertStudent returns -1; SQLite still allows several rows with a null value there.
        String CREATE_STUDENT_TABLE = " CREATE TABLE " + TABLE_STUDENT + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                MOBILE + " TEXT UNIQUE, " +
                PASS + " TEXT, " +
                LANG + " TEXT, " +
                SEARCH + " TEXT, " +
                SUBJ + " TEXT" +

                ")";
        db.execSQL(CREATE_STUDENT_TABLE);
    }

    /**
     * When DATABASE_VERSION is raised, every stored profile is lost, because the table is dropped
     * and rebuilt empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STUDENT);

        // Create tables again
        onCreate(db);
    }

    // Counting the number of rows in 'student  table'
    public long getProfilesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries runs a COUNT over the table, so an empty table gives 0.
        long count = DatabaseUtils.queryNumEntries(db, TABLE_STUDENT);
        db.close();
        return count;
    }

    public void updateStudent(long id, String mobile, String pass, String lang, String search, String subj) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MOBILE, mobile);
        values.put(PASS, pass);
        values.put(LANG, lang);
        values.put(SEARCH, search);
        values.put(SUBJ, subj);
        // updating row
        db.update(TABLE_STUDENT, values,KEY_ID + "=" + id, null);
        db.close();
    }



    public long insertStudent(String mobile, String pass, String lang, String search, String subj) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MOBILE, mobile);
        values.put(PASS, pass);
        values.put(LANG, lang);
        values.put(SEARCH, search);
        values.put(SUBJ, subj);

        // Inserting Row
        long id = db.insert(TABLE_STUDENT, null, values);


        return id;
    }

    /**
     * Builds a display text of every row and also stores it in lastData.
     */
    public String getData() {
        db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_STUDENT, new String[]{KEY_ID , MOBILE, PASS , LANG , SEARCH , SUBJ }, null, null, null, null, null);
        int iId = cursor.getColumnIndex(KEY_ID);
        int iMobile = cursor.getColumnIndex(MOBILE);
        int iPass = cursor.getColumnIndex(PASS);
        int iLang= cursor.getColumnIndex(LANG);
        int iSearch= cursor.getColumnIndex(SEARCH);
        int iSubj= cursor.getColumnIndex(SUBJ);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and getData returns the empty string.
        cursor.moveToFirst();

        String result = "";
        while (!cursor.isAfterLast()) {
            amountdb++;
            // Only the first four characters of the pass are shown, fewer if it is shorter.
            result += "  " + "Забон / Язык" + "   " + cursor.getString(iLang) + "\n" +
                    "   " + "Рақами телефони шумо / Ваш номер телефона:" + "  " + cursor.getString(iMobile) + "\n" +
                    "   " + "Рақами махфи / Пароль:" + "  " + StringUtils.left(cursor.getString(iPass), 4) + "..." + "\n\n" ;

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
        // Removes at most one row, because id is the primary key; a missing id deletes nothing.
        db.delete(DbHelper.TABLE_STUDENT, selection, null);

    }

    /**
     * Returns column 1 (mobile) of the row with this id, or null when no row has this id.
     */
    public String getMobile(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_STUDENT, new String[]{DbHelper.KEY_ID, DbHelper.MOBILE, DbHelper.PASS , DbHelper.LANG, DbHelper.SEARCH}, DbHelper.KEY_ID + "=" + id, null, null, null, null);

        if (cursor.moveToFirst()) {
            // The index counts positions in the projection array above, not table columns;
            // reordering that array changes what is returned.
            String value = cursor.getString(1);
            cursor.close();

            return value;
        }
        cursor.close();
        return null;
    }

    public String getPass(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_STUDENT, new String[]{DbHelper.KEY_ID,DbHelper.MOBILE, DbHelper.PASS , DbHelper.LANG, DbHelper.SEARCH}, DbHelper.KEY_ID + "=" + id, null, null, null, null);

        if (cursor.moveToFirst()) {
            // Index 2 is PASS in this projection; null is returned when no row has the id.
            String value = cursor.getString(2);
            cursor.close();
            return value;
        }
        cursor.close();
        return null;
    }

    /**
     * Same lookup, returning column 3 (lang); with no matching row getString throws, which the
     * main screen and LangSett take as a fresh install.
     */
    public String getLang(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_STUDENT, new String[]{DbHelper.KEY_ID,DbHelper.MOBILE, DbHelper.PASS , DbHelper.LANG , DbHelper.SEARCH}, DbHelper.KEY_ID + "=" + id, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            String value = cursor.getString(3);
            cursor.close();
            return value;
        }

        return null;
    }

    public String getSearch(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_STUDENT, new String[]{DbHelper.KEY_ID,DbHelper.MOBILE, DbHelper.PASS , DbHelper.LANG , DbHelper.SEARCH , DbHelper.SUBJ}, DbHelper.KEY_ID + "=" + id, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            // Index 4 is SEARCH; as in getLang, with no row for the id moveToFirst fails and
            // getString throws instead of returning null.
            String value = cursor.getString(4);
            cursor.close();
            return value;
        }

        return null;
    }

    public String getSubj(long id){
        db = this.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_STUDENT, new String[]{DbHelper.KEY_ID,DbHelper.MOBILE, DbHelper.PASS , DbHelper.LANG , DbHelper.SEARCH , DbHelper.SUBJ}, DbHelper.KEY_ID + "=" + id, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            // Index 5 exists only because this projection lists SUBJ, which the mobile, pass and
            // lang lookups leave out.
            String value = cursor.getString(5);
            cursor.close();
            return value;
        }

        return null;
    }



}
