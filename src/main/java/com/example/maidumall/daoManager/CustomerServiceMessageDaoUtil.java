/*
 * Stores and reads CustomerServiceModel rows in DaoManager's chat table. Each conversation is
 * written as a whole JSON string under its order id. insert replaces an existing row for the same
 * id, and queryByOrderId reads it back. Both go through DaoManager.getInstance().getDatabase(), so
 * DaoManager.init must have run first.
 */
package com.example.maidumall.daoManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.maidumall.customerService.model.CustomerServiceModel;

/**
 * Customer-service chat history in the local database, one row per order id.
 */
public class CustomerServiceMessageDaoUtil {

    private static final String TABLE = DaoManager.TABLE_CUSTOMER_SERVICE;

    /** 保存整段会话；同一 orderId 已有记录时替换 */
    public void insertCustomerServiceMessageData(CustomerServiceModel model) {
        ContentValues values = new ContentValues();
        values.put("order_id", model.getOrderId());
        values.put("message_json", model.getMeessageJsonData());
        // CONFLICT_REPLACE relies on the UNIQUE order_id column. A second save for an order
        // deletes the old row and inserts a new one, so the returned _id changes on every save. A
        // failed insert returns -1, and that value is stored on the model.
        long id = DaoManager.getInstance().getDatabase()
                .insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        model.setId(id);
    }

    /** 按 orderId 取会话，没有时为 null */
    public CustomerServiceModel queryByOrderId(int orderId) {
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor c = DaoManager.getInstance().getDatabase().query(TABLE, null, "order_id = ?",
                new String[]{String.valueOf(orderId)}, null, null, null)) {
            // No row for the order gives null. Because order_id is UNIQUE, there is never more
            // than one row to choose from.
            if (!c.moveToFirst()) {
                return null;
            }
            CustomerServiceModel model = new CustomerServiceModel();
            model.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
            model.setOrderId(c.getInt(c.getColumnIndexOrThrow("order_id")));
            model.setMeessageJsonData(c.getString(c.getColumnIndexOrThrow("message_json")));
            return model;
        }
    }
}
