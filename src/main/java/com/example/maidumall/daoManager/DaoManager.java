/*
 * Process-wide singleton around one SQLiteOpenHelper. init builds the helper from the application
 * context, and getDatabase opens or reuses a writable connection through it. onCreate defines both
 * tables: browsing history, and chat history keyed by a UNIQUE order_id. The two DAO helpers in
 * this package use the package-private table names.
 */
package com.example.maidumall.daoManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local SQLite database (browsing history and customer-service chat history).
 */
public class DaoManager {

    private static final String DB_NAME = "maidu_mall.db";
    /**
     * Version 1 with an empty onUpgrade: raising the version without adding upgrade code would
     * leave existing tables unchanged.
     */
    private static final int DB_VERSION = 1;

    static final String TABLE_LOOK_HISTORY = "look_history";
    /**
     * The UNIQUE constraint on this table's order_id is what lets the chat DAO replace a
     * conversation in place.
     */
    static final String TABLE_CUSTOMER_SERVICE = "customer_service_message";

    private static final DaoManager INSTANCE = new DaoManager();
    private SQLiteOpenHelper helper;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** 在 Application 中调用一次 */
    public void init(Context context) {
        // A second init closes the previous helper first, so its open database connection is not
        // left behind.
        if (helper != null) {
            helper.close();
        }
        // Uses the application context so that the singleton does not hold on to an Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_LOOK_HISTORY + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, productid INTEGER, extendid INTEGER, "
                        + "shopcode TEXT, name TEXT, real_total TEXT, image TEXT, multiple INTEGER, red_money TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_CUSTOMER_SERVICE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, order_id INTEGER UNIQUE, message_json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // init must have run first, since helper is null until then. getWritableDatabase opens the
        // file on first use and runs onCreate for a new database.
        return helper.getWritableDatabase();
    }
}
