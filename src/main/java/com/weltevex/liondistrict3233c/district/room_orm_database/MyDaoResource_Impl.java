/*
 * Inserts, lists and clears rows of the ResourcesDataItem table for MyDaoResource, mapping them to
 * and from AllResources DataItem objects. The constructor builds an insertion adapter and a shared
 * DELETE statement on one RoomDatabase. addData and deleteUser wrap their single write in a
 * transaction. getData reads every row through a cursor into a new list. Despite its name,
 * deleteUser empties the whole resources table. The column list in the INSERT and the names looked
 * up in getData must stay in step with the table.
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

import com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem;

import java.util.ArrayList;
import java.util.List;

public final class MyDaoResource_Impl implements MyDaoResource {
    /**
     * Room database shared by the insertion adapter, the delete statement and every query here.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DataItem> __insertionAdapterOfDataItem;

    public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    public MyDaoResource_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<DataItem>(__db) {
            @Override
            public String createQuery() {
                // resourceId goes through nullif, so 0 is inserted as NULL; OR REPLACE removes a
                // row with a clashing unique key and writes the new one.
                return "INSERT OR REPLACE INTO `ResourcesDataItem` (`isActive`,`resourceId`,`resourceLink`,`resourceTitle`,`isView`) VALUES (?,nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataItem value) {
                // Absent strings are bound as SQL NULL; link and title below do the same.
                if (value.getIsActive() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIsActive());
                }
                // The id is a primitive and is always bound, with nullif in the SQL handling the 0
                // case.
                stmt.bindLong(2, value.getResourceId());
                if (value.getResourceLink() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResourceLink());
                }
                if (value.getResourceTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResourceTitle());
                }
                final int _tmp;
                // isView becomes 1 for true and 0 for false, matching how getData decodes it.
                _tmp = value.isView() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from ResourcesDataItem";
                return _query;
            }
        };
    }

    @Override
    public void addData(DataItem dataItem) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, success is never marked and endTransaction discards the change.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDataItem.insert(dataItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteUser() {
        __db.assertNotSuspendingTransaction();
        // The shared DELETE is reused across calls; it is returned in finally so the next call can
        // acquire it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUser.release(_stmt);
        }
    }

    @Override
    public List<DataItem> getData() {
        final String _sql = "select * from ResourcesDataItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is used directly without copying, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by column name once; a missing column throws before the loop
            // starts.
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceLink");
            final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTitle");
            final int _cursorIndexOfIsView = CursorUtil.getColumnIndexOrThrow(_cursor, "isView");
            // Sized to the row count; with no rows the loop never runs and an empty list is
            // returned.
            final List<DataItem> _result = new ArrayList<DataItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DataItem _item;
                _item = new DataItem();
                final String _tmpIsActive;
                _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
                _item.setIsActive(_tmpIsActive);
                final int _tmpResourceId;
                _tmpResourceId = _cursor.getInt(_cursorIndexOfResourceId);
                _item.setResourceId(_tmpResourceId);
                final String _tmpResourceLink;
                _tmpResourceLink = _cursor.getString(_cursorIndexOfResourceLink);
                _item.setResourceLink(_tmpResourceLink);
                final String _tmpResourceTitle;
                _tmpResourceTitle = _cursor.getString(_cursorIndexOfResourceTitle);
                _item.setResourceTitle(_tmpResourceTitle);
                final boolean _tmpIsView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsView);
                // Nonzero means true, so a stored 1 gives true and 0 gives false.
                _tmpIsView = _tmp != 0;
                _item.setView(_tmpIsView);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block frees the cursor and the pooled query even if building an item
            // fails.
            _cursor.close();
            _statement.release();
        }
    }
}
