/*
 * Saves, lists and clears rows of the LanguageDataItem table through Room, converting between each
 * row and a LanguageResponse DataItem. The constructor prepares two reusable pieces on the shared
 * RoomDatabase: an insertion adapter that turns one item into an INSERT OR REPLACE, and a shared
 * DELETE statement that empties the table. addData and deleteData run their write inside a
 * transaction on that database. getData runs a plain SELECT and copies each cursor row into a
 * fresh item. Column names in the INSERT and in getData's lookups must match the table's schema.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;

import java.util.ArrayList;
import java.util.List;

public final class MyDaoLanguage_Impl implements MyDaoLanguage {
    /**
     * Database that owns the statements below; its transactions wrap every write in this class.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DataItem> __insertionAdapterOfDataItem;

    public final SharedSQLiteStatement __preparedStmtOfDeleteData;

    public MyDaoLanguage_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<DataItem>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an item left at id 0 is inserted with a
                // NULL key. OR REPLACE deletes any row that clashes on a unique key before
                // inserting.
                return "INSERT OR REPLACE INTO `LanguageDataItem` (`flagsalutationId`,`flagsalutationLang`,`flagsalutationDesc`,`isView`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataItem value) {
                stmt.bindLong(1, value.getFlagsalutationId());
                // Missing text is bound with bindNull so the column holds SQL NULL; the
                // description below is handled the same way.
                if (value.getFlagsalutationLang() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFlagsalutationLang());
                }
                if (value.getFlagsalutationDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFlagsalutationDesc());
                }
                final int _tmp;
                // The boolean is stored as an integer, 1 for true and 0 for false, and getData
                // reverses this.
                _tmp = value.isView() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from LanguageDataItem";
                return _query;
            }
        };
    }

    @Override
    public void addData(DataItem dataItem) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDataItem.insert(dataItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteData() {
        __db.assertNotSuspendingTransaction();
        // The compiled DELETE is borrowed from the shared statement and handed back in the finally
        // block so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteData.release(_stmt);
        }
    }

    @Override
    public List<DataItem> getData() {
        final String _sql = "select * from LanguageDataItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false takes the cursor as returned rather than a copied one, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name; a missing column throws here, before
            // any row is read.
            final int _cursorIndexOfFlagsalutationId = CursorUtil.getColumnIndexOrThrow(_cursor, "flagsalutationId");
            final int _cursorIndexOfFlagsalutationLang = CursorUtil.getColumnIndexOrThrow(_cursor, "flagsalutationLang");
            final int _cursorIndexOfFlagsalutationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "flagsalutationDesc");
            final int _cursorIndexOfIsView = CursorUtil.getColumnIndexOrThrow(_cursor, "isView");
            final List<DataItem> _result = new ArrayList<DataItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DataItem _item;
                _item = new DataItem();
                final int _tmpFlagsalutationId;
                _tmpFlagsalutationId = _cursor.getInt(_cursorIndexOfFlagsalutationId);
                _item.setFlagsalutationId(_tmpFlagsalutationId);
                final String _tmpFlagsalutationLang;
                _tmpFlagsalutationLang = _cursor.getString(_cursorIndexOfFlagsalutationLang);
                _item.setFlagsalutationLang(_tmpFlagsalutationLang);
                final String _tmpFlagsalutationDesc;
                _tmpFlagsalutationDesc = _cursor.getString(_cursorIndexOfFlagsalutationDesc);
                _item.setFlagsalutationDesc(_tmpFlagsalutationDesc);
                final boolean _tmpIsView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsView);
                // Any nonzero integer reads as true: a stored 1 gives true and a stored 0 gives
                // false.
                _tmpIsView = _tmp != 0;
                _item.setView(_tmpIsView);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is closed and the pooled query
            // returned.
            _cursor.close();
            _statement.release();
        }
    }
}
