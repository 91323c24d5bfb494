/*
 * Holds one SQLite file at schema version 1 and handles every read and write of the app's tables.
 * createTables builds the fixed schema. onCreate runs it when the file is first made and then
 * starts FireBaseStorage, which calls back into insertAlfabeti and insertPhrase to fill the
 * tables. The phrase categories, photo words, saved history and user lists all share the column
 * layout of createPhraseTable, so getPhrasesList can read any of them. A user list is a row in
 * user_lists paired with a phrase table named kategoria_number_online.
 */
package com.melnolin.mesogjuhet.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnolin.mesogjuhet.Alfabeti.Model.Alfabeti;
import com.melnolin.mesogjuhet.Database.Firebase.FireBaseStorage;
import com.melnolin.mesogjuhet.Interfaces.Insert;
import com.melnolin.mesogjuhet.Interfaces.Method;
import com.melnolin.mesogjuhet.Model.PhrasesJSON;
import com.melnolin.mesogjuhet.Translator.TranslatorHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database: the alphabet, one table per phrase category, the user lists
 * (tables named category_n_online, titled in user_lists) and the saved word details. Table names
 * come from the app's code; values always go in as parameters.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "mesogjuhet.db";
    public static final String TABLE_ALFABETI = "alfabeti";
    public static final String TABLE_USER_LISTS = "user_lists";
    public static final String TABLE_TRANSLATOR_HISTORY = "translator_History";
    public static final String TABLE_TRANSLATOR_HISTORY_SAVED = "translator_History_Saved";
    /** The phrase categories that the storage data fills. */
    public static final String[] PHRASE_TABLES = {"biseda_te_perditshme", "biseda_ne_restaurant", "bisedat_ne_pune",
            "biseda_ne_udhetim", "biseda_ne_hotel", "biseda_ne_udhetim2", "biseda_pytjeteshkurta", "biseda_argumentime"};
    /** The words of the photo categories, one table each. */
    public static final String[] FOTO_TABLES = {"foto_sport", "foto_neshtepi", "foto_nepune", "foto_nekomunikacion", "foto_nenatyre",
            "foto_ushqimi", "foto_pemet", "foto_kafshet", "foto_veshjet", "foto_pjeset_etrupit"};

    private final Context context;

    public MyDatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onCreate when the file is first opened, and onUpgrade only when
        // this number rises above the stored one.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /** A new database is empty: its tables are made, then filled from storage. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables must exist before the download starts, because the downloaded rows are
        // inserted into them.
        createTables(db);
        // getBytes works asynchronously, so onCreate returns while the files are still loading;
        // both outcomes are ignored here.
        new FireBaseStorage(context).loadAllTables(new Method() {
            @Override
            public void onMethodComplete() {
            }

            @Override
            public void onMethodFailed() {
            }
        });
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createTables(SQLiteDatabase db) {
        // The AUTOINCREMENT id records insertion order, which getAlfabetiList sorts by to give
        // back the letters in file order.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ALFABETI + " (" + Alfabeti.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Alfabeti.COLUMN_shkronja + " TEXT, " + Alfabeti.COLUMN_audio + " TEXT)");
        // Because name is the primary key, a second list with the same table name fails to insert,
        // and insertUserList reports that as onInsertFailed.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USER_LISTS + " (name TEXT PRIMARY KEY, kategoria TEXT, title TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TRANSLATOR_HISTORY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, languages TEXT, "
                + "nativeW TEXT, foreignW TEXT, textToSpeach TEXT)");
        // Saved translations use the phrase layout, so they can be read like any category.
        createPhraseTable(db, TABLE_TRANSLATOR_HISTORY_SAVED);
        for (String table : PHRASE_TABLES) {
            createPhraseTable(db, table);
        }
        for (String table : FOTO_TABLES) {
            createPhraseTable(db, table);
        }
    }

    private void createPhraseTable(SQLiteDatabase db, String table) {
        // The name is double-quoted as an identifier. saved and isUserList default to 0, so an
        // insert that leaves them out stores an unsaved phrase that is not part of a user list.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT, nativeW TEXT, foreignW TEXT, "
                + "saved INTEGER DEFAULT 0, audio TEXT, isUserList INTEGER DEFAULT 0)");
    }

    /** Empties every table and drops the user lists, before the data is loaded anew. */
    public void deleteAllTables() {
        SQLiteDatabase db = getWritableDatabase();
        // Lists every table the app made, user lists included, and skips SQLite's internal tables
        // and Android's android_metadata locale table.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (cursor.moveToNext()) {
                db.execSQL("DROP TABLE IF EXISTS \"" + cursor.getString(0) + "\"");
            }
        }
        // Only the fixed tables come back; the user list tables stay gone, and so do their rows in
        // user_lists.
        createTables(db);
    }

    /**
     * Makes a table with the phrase layout; an existing table keeps its rows because of IF NOT
     * EXISTS.
     */
    public void createTable(String table) {
        createPhraseTable(getWritableDatabase(), table);
    }

    public boolean tableExists(String table) {
        // The name goes in as a parameter, and moveToFirst is true exactly when a matching row
        // exists.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    public boolean tableHasData(String table) {
        // The check comes first because selecting from a missing table would throw.
        if (!tableExists(table)) {
            return false;
        }
        // LIMIT 1 stops at the first row, since only the presence of data matters.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM \"" + table + "\" LIMIT 1", null)) {
            return cursor.moveToFirst();
        }
    }

    public void insertAlfabeti(Alfabeti alfabeti) {
        ContentValues values = new ContentValues();
        values.put(Alfabeti.COLUMN_shkronja, alfabeti.getShkronja());
        values.put(Alfabeti.COLUMN_audio, alfabeti.getAudio());
        getWritableDatabase().insert(TABLE_ALFABETI, null, values);
    }

    public List<Alfabeti> getAlfabetiList() {
        List<Alfabeti> list = new ArrayList<>();
        // Sorting by id gives the letters in insertion order, which is the order of the downloaded
        // file.
        try (Cursor cursor = getReadableDatabase().query(TABLE_ALFABETI, null, null, null, null, null, Alfabeti.COLUMN_ID)) {
            while (cursor.moveToNext()) {
                Alfabeti alfabeti = new Alfabeti();
                alfabeti.setShkronja(cursor.getString(cursor.getColumnIndexOrThrow(Alfabeti.COLUMN_shkronja)));
                alfabeti.setAudio(cursor.getString(cursor.getColumnIndexOrThrow(Alfabeti.COLUMN_audio)));
                list.add(alfabeti);
            }
        }
        return list;
    }

    public void insertPhrase(PhrasesJSON phrase, String table, Insert insert) {
        ContentValues values = new ContentValues();
        values.put("nativeW", phrase.getNativeW());
        values.put("foreignW", phrase.getForeignW());
        // saved is left to its default of 0, and audio stays null.
        values.put("isUserList", phrase.isUserList() ? 1 : 0);
        // insert returns -1 when the row is not written, for example when the table does not
        // exist.
        if (getWritableDatabase().insert("\"" + table + "\"", null, values) == -1) {
            insert.onInsertFailed();
        } else {
            insert.onInsertComplete();
        }
    }

    public List<PhrasesJSON> getPhrasesList(String table) {
        List<PhrasesJSON> list = new ArrayList<>();
        // A missing table gives an empty list rather than an error.
        if (!tableExists(table)) {
            return list;
        }
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, nativeW, foreignW, saved, audio, isUserList FROM \"" + table + "\" ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                PhrasesJSON phrase = new PhrasesJSON();
                // The indices follow the SELECT order (0 id, 1 nativeW, 2 foreignW, 3 saved, 4
                // audio, 5 isUserList); a null audio becomes an empty string.
                phrase.setAllData(cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1,
                        cursor.isNull(4) ? "" : cursor.getString(4), cursor.getInt(0), cursor.getInt(5) == 1);
                list.add(phrase);
            }
        }
        return list;
    }

    public int countSavedWordsByTable(String table) {
        // COUNT(*) returns a single row, so the 0 fallback only covers a cursor with no rows.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM \"" + table + "\" WHERE saved = 1", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The lowest number (1 to 6) that no user list of the category has yet, or 100 when all six are taken. */
    public int numberOfFreeTableOnline(String kategoria) {
        // Checks rows in user_lists, not tables. For example, with foto_sport_1_online and
        // foto_sport_2_online recorded, the third lookup returns null and the result is 3.
        for (int number = 1; number <= 6; number++) {
            if (userListTitle(kategoria + "_" + number + "_online") == null) {
                return number;
            }
        }
        return 100;
    }

    /** The title a user list was saved under, or null when there is no such list. */
    public String userListTitle(String table) {
        // Yields the first matching title; with the name as primary key there is at most one.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title FROM " + TABLE_USER_LISTS + " WHERE name = ?", new String[]{table})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Drops a user list with its phrases. */
    public void deleteUserList(String table) {
        SQLiteDatabase db = getWritableDatabase();
        // The table is dropped even when user_lists has no row for it, and deleting a name that
        // does not exist changes nothing.
        db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        db.delete(TABLE_USER_LISTS, "name = ?", new String[]{table});
    }

    /** Makes the table kategoria_number_online and records it under its title. */
    public void insertUserList(String kategoria, int number, String title, Insert insert) {
        // For example, kategoria foto_sport with number 2 gives the table foto_sport_2_online.
        String table = kategoria + "_" + number + "_online";
        ContentValues values = new ContentValues();
        values.put("name", table);
        values.put("kategoria", kategoria);
        values.put("title", title);
        // The record is written first, so a duplicate name returns before any table is created.
        if (getWritableDatabase().insert(TABLE_USER_LISTS, null, values) == -1) {
            insert.onInsertFailed();
            return;
        }
        // Because of CREATE IF NOT EXISTS, a leftover table with this name keeps its old rows.
        createTable(table);
        insert.onInsertComplete();
    }

    public boolean detailedWordExists(String word) {
        // The match is on foreignW only, so the same foreign word with a different native side
        // still counts as existing.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM DetailedScreenSaved WHERE foreignW = ?", new String[]{word})) {
            return cursor.moveToFirst();
        }
    }

    public void insertDetailedWordSaved(PhrasesJSON phrase) {
        ContentValues values = new ContentValues();
        values.put("nativeW", phrase.getNativeW());
        values.put("foreignW", phrase.getForeignW());
        getWritableDatabase().insert("DetailedScreenSaved", null, values);
    }

    public void insertTranslatedHistory(TranslatorHistory history) {
        ContentValues values = new ContentValues();
        values.put("languages", history.getLanguages());
        values.put("nativeW", history.getNativeW());
        values.put("foreignW", history.getForeignW());
        values.put("textToSpeach", history.getTextToSpeech());
        getWritableDatabase().insert(TABLE_TRANSLATOR_HISTORY, null, values);
    }

    /** The translator's history, the newest first. */
    public List<TranslatorHistory> getAllTranslatorHistory() {
        List<TranslatorHistory> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, languages, nativeW, foreignW, textToSpeach FROM "
                + TABLE_TRANSLATOR_HISTORY + " ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                TranslatorHistory history = new TranslatorHistory();
                // The integer id is read as a string for TranslatorHistory.
                history.setId(cursor.getString(0));
                history.setAllData(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                list.add(history);
            }
        }
        return list;
    }

    public void deleteRowFromTranslatorHistory(int id) {
        // The int id becomes a string whereArgs value, and SQLite compares it against the INTEGER
        // column.
        getWritableDatabase().delete(TABLE_TRANSLATOR_HISTORY, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Stars a translation: it joins the saved history, a phrase table. */
    public void insertHistorySaved(TranslatorHistory history) {
        ContentValues values = new ContentValues();
        values.put("nativeW", history.getNativeW());
        values.put("foreignW", history.getForeignW());
        // Only the two texts are stored, so saved takes its default of 0 and audio stays null.
        getWritableDatabase().insert(TABLE_TRANSLATOR_HISTORY_SAVED, null, values);
    }

    public void deleteHistorySaved(String nativeW, String foreignW, String table) {
        // Every row with both texts goes, so duplicates of a starred translation are removed
        // together.
        getWritableDatabase().delete("\"" + table + "\"", "nativeW = ? AND foreignW = ?", new String[]{nativeW, foreignW});
    }
}
