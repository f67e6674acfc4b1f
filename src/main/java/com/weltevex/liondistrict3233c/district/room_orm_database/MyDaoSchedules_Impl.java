/*
 * Saves, reads and clears rows of the allschedules table for MyDaoSchedules, converting them to
 * and from AllSchedules DataItem objects. The constructor builds an insertion adapter and a shared
 * DELETE statement on one RoomDatabase. addData and deleteData each run their write inside a
 * transaction. getData copies every cursor row into a new item. Each row holds an id and three
 * text fields, and it has no boolean column to encode.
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

import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;

import java.util.ArrayList;
import java.util.List;

public final class MyDaoSchedules_Impl implements MyDaoSchedules {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DataItem> __insertionAdapterOfDataItem;

    public final SharedSQLiteStatement __preparedStmtOfDeleteData;

    public MyDaoSchedules_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<DataItem>(__db) {
            @Override
            public String createQuery() {
                // schId goes through nullif, so an id of 0 is stored as NULL; a row clashing on a
                // unique key is replaced.
                return "INSERT OR REPLACE INTO `allschedules` (`schId`,`schFrom`,`schTo`,`schDesc`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataItem value) {
                // The id is bound first, matching its place in the column list.
                stmt.bindLong(1, value.getSchId());
                // Missing from, to and description values are each bound as SQL NULL.
                if (value.getSchFrom() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSchFrom());
                }
                if (value.getSchTo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSchTo());
                }
                if (value.getSchDesc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSchDesc());
                }
            }
        };
        this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from allschedules";
                return _query;
            }
        };
    }

    @Override
    public void addData(DataItem data) {
        __db.assertNotSuspendingTransaction();
        // A failed insert leaves success unmarked, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDataItem.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteData() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even when the delete throws.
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
        final String _sql = "select * from allschedules";
        // The query has no placeholders, so it is acquired with zero arguments and released at the
        // end.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are found by name before reading; a missing column throws here.
            final int _cursorIndexOfSchId = CursorUtil.getColumnIndexOrThrow(_cursor, "schId");
            final int _cursorIndexOfSchFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "schFrom");
            final int _cursorIndexOfSchTo = CursorUtil.getColumnIndexOrThrow(_cursor, "schTo");
            final int _cursorIndexOfSchDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "schDesc");
            // Sized to the row count; an empty table gives an empty list.
            final List<DataItem> _result = new ArrayList<DataItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DataItem _item;
                _item = new DataItem();
                final int _tmpSchId;
                _tmpSchId = _cursor.getInt(_cursorIndexOfSchId);
                _item.setSchId(_tmpSchId);
                final String _tmpSchFrom;
                _tmpSchFrom = _cursor.getString(_cursorIndexOfSchFrom);
                _item.setSchFrom(_tmpSchFrom);
                final String _tmpSchTo;
                _tmpSchTo = _cursor.getString(_cursorIndexOfSchTo);
                _item.setSchTo(_tmpSchTo);
                final String _tmpSchDesc;
                _tmpSchDesc = _cursor.getString(_cursorIndexOfSchDesc);
                _item.setSchDesc(_tmpSchDesc);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are freed whether the loop finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
