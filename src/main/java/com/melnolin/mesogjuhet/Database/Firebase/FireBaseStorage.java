/*
 * Downloads one JSON file per local table from Firebase Storage and writes its rows into the
 * database through MyDatabaseHelper. loadAllTables fixes the order of table names and starts
 * download at index 0. The success listener of each request leads to loaded, which parses the
 * bytes, inserts the rows and only then requests the next index, so the files are fetched one at a
 * time. The field downloading is shared between download and the handlers. The Method passed in is
 * carried along the chain and hears the outcome.
 */
package com.melnolin.mesogjuhet.Database.Firebase;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.melnolin.mesogjuhet.Alfabeti.Model.Alfabeti;
import com.melnolin.mesogjuhet.Alfabeti.Model.AlfabetiList;
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper;
import com.melnolin.mesogjuhet.Interfaces.Insert;
import com.melnolin.mesogjuhet.Interfaces.Method;
import com.melnolin.mesogjuhet.Model.PhrasesJSON;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills the local tables from the app's data files in Firebase Storage (Database/<table>.json):
 * the alphabet first, then the phrase categories and the photo categories, one download after the
 * other. The method hears once: complete after the last table, failed at the first download that
 * fails.
 */
public class FireBaseStorage {
    /**
     * This is 1,048,576 bytes; getBytes fails its task rather than read a larger file.
     */
    private static final long MAX_FILE_BYTES = 1024 * 1024;
    private final MyDatabaseHelper database;
    private final Gson gson = new Gson();
    /** The index of the file on its way; the ninth handler takes it and every later one. */
    private int downloading;

    /**
     * Each instance opens its own MyDatabaseHelper on the given context.
     */
    public FireBaseStorage(Context context) {
        database = new MyDatabaseHelper(context);
    }

    /** Drops every table, the user lists with them, and loads the data anew. */
    public void deleteAllTableAndResetDatabase(Method method) {
        // The tables are dropped and recreated synchronously before the first request, so the
        // downloaded rows go into empty tables.
        database.deleteAllTables();
        loadAllTables(method);
    }

    public void loadAllTables(Method method) {
        // The order sets each index: 0 is the alphabet, which loaded parses differently, then the
        // 8 phrase tables at 1 to 8 and the 10 photo tables at 9 to 18, 19 files in all.
        List<String> tables = new ArrayList<>();
        tables.add(MyDatabaseHelper.TABLE_ALFABETI);
        tables.addAll(Arrays.asList(MyDatabaseHelper.PHRASE_TABLES));
        tables.addAll(Arrays.asList(MyDatabaseHelper.FOTO_TABLES));
        // The alphabet is always added first, so the list is never empty and get(0) is in range.
        download(0, tables, method);
    }

    private void download(int index, List<String> tables, Method method) {
        // The index is set before the request, so a handler that reads downloading gets the index
        // of the file last requested.
        downloading = index;
        // For example, index 1 gives the path Database/biseda_te_perditshme.json; both listeners
        // receive the index of this request.
        FirebaseStorage.getInstance().getReference().child("Database/" + tables.get(index) + ".json")
                .getBytes(MAX_FILE_BYTES)
                .addOnSuccessListener(new StorageSuccessListener(this, tables, method, index))
                .addOnFailureListener(new StorageFailureListener(method, index));
    }

    /** Writes the table at index from its file, then loads the next one. */
    private void loaded(int index, List<String> tables, Method method, byte[] bytes) {
        String json = new String(bytes, StandardCharsets.UTF_8);
        // The alphabet file holds one wrapper object with the letter list, while every other file
        // is a bare JSON array of phrases.
        if (index == 0) {
            for (Alfabeti alfabeti : gson.fromJson(json, AlfabetiList.class).getAlfabetiList()) {
                database.insertAlfabeti(alfabeti);
            }
        } else {
            for (PhrasesJSON phrase : gson.fromJson(json, PhrasesJSON[].class)) {
                // With IGNORE_INSERT the outcome of each row is dropped, so a row that fails to
                // insert does not stop the chain.
                database.insertPhrase(phrase, tables.get(index), IGNORE_INSERT);
            }
        }
        // With 19 tables the last index is 18; 18 + 1 < 19 is false, so completion is reported
        // instead of another download.
        if (index + 1 < tables.size()) {
            download(index + 1, tables, method);
        } else {
            method.onMethodComplete();
        }
    }

    private static final Insert IGNORE_INSERT = new Insert() {
        @Override
        public void onInsertComplete() {
        }

        @Override
        public void onInsertFailed() {
        }
    };

    /**
     * Each of these handlers passes a fixed index that matches its place in the table order.
     */
    static void onFirstBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(0, list, method, bytes); }

    static void onSecondBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(1, list, method, bytes); }

    static void onThirdBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(2, list, method, bytes); }

    static void onFourthBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(3, list, method, bytes); }

    static void onFifthBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(4, list, method, bytes); }

    static void onSixthBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(5, list, method, bytes); }

    static void onSeventhBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(6, list, method, bytes); }

    static void onEighthBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(7, list, method, bytes); }

    /**
     * Because download sets downloading before every request, this handler writes whichever table
     * was requested last.
     */
    static void onNinthBytesLoaded(FireBaseStorage storage, List list, Method method, byte[] bytes) { storage.loaded(storage.downloading, list, method, bytes); }

    /**
     * The exception is not used, and no further download starts from a failure handler.
     */
    static void onFirstLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onSecondLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onThirdLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onFourthLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onFifthLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onSixthLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onSeventhLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onEighthLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onNinthLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onTenthLoadFailed(Method method, Exception e) { method.onMethodFailed(); }

    static void onEleventhLoadFailed(Method method, Exception e) { method.onMethodFailed(); }
}
