/*
 * Writes and reads LookHistoryModel rows in the look_history table. Insertion first deletes any
 * row with the same shopcode, so each product appears once and its newest visit gets the highest
 * AUTOINCREMENT _id. Reads sort by _id, and deletes remove one row by id or every row. Each method
 * fetches the database from the DaoManager singleton, which must be initialised first.
 */
package com.example.maidumall.daoManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.maidumall.goods.model.LookHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing history rows (LookHistoryModel) in the local database, oldest first.
 */
public class LookHistoryDaoUtil {

    private static final String TABLE = DaoManager.TABLE_LOOK_HISTORY;

    /**
     * Asked for on each call rather than cached, so each DAO method uses whatever helper
     * DaoManager currently holds.
     */
    private SQLiteDatabase db() {
        return DaoManager.getInstance().getDatabase();
    }

    /** 记录一次浏览：同一商品（shopcode）只留一行，作为最新一条重新插入，并回填 id */
    public void insertLookHistoryData(LookHistoryModel model) {
        SQLiteDatabase db = db();
        // The delete runs before the insert. Without it a revisited product would appear twice,
        // and its old position in the _id order would remain.
        db.delete(TABLE, "shopcode = ?", new String[]{String.valueOf(model.getShopcode())});
        ContentValues values = new ContentValues();
        values.put("productid", model.getProductid());
        values.put("extendid", model.getExtendid());
        values.put("shopcode", model.getShopcode());
        values.put("name", model.getName());
        values.put("real_total", model.getReal_total());
        values.put("image", model.getImage());
        values.put("multiple", model.getMultiple());
        values.put("red_money", model.getRed_money());
        // The new row's id is written back to the model, so deleteLookHistoryData can target it. A
        // failed insert stores -1.
        model.setId(db.insert(TABLE, null, values));
    }

    /** 全部浏览记录，按浏览先后（最早的在前） */
    public List<LookHistoryModel> queryAllLookHistoryData() {
        List<LookHistoryModel> list = new ArrayList<>();
        // Rows come back in insertion order. If A, then B, then A again are viewed, the result is
        // B, A, because A's first row was deleted.
        try (Cursor c = db().query(TABLE, null, null, null, null, null, "_id ASC")) {
            while (c.moveToNext()) {
                list.add(new LookHistoryModel(
                        c.getLong(c.getColumnIndexOrThrow("_id")),
                        c.getInt(c.getColumnIndexOrThrow("productid")),
                        c.getInt(c.getColumnIndexOrThrow("extendid")),
                        c.getString(c.getColumnIndexOrThrow("shopcode")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("real_total")),
                        c.getString(c.getColumnIndexOrThrow("image")),
                        c.getInt(c.getColumnIndexOrThrow("multiple")),
                        c.getString(c.getColumnIndexOrThrow("red_money"))));
            }
        }
        return list;
    }

    /**
     * Deletes by the model's id, so the model must come from a query or an insert that filled its
     * id.
     */
    public void deleteLookHistoryData(LookHistoryModel model) {
        db().delete(TABLE, "_id = ?", new String[]{String.valueOf(model.getId())});
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public void deleteAllLookHistoryData() {
        db().delete(TABLE, null, null);
    }
}
