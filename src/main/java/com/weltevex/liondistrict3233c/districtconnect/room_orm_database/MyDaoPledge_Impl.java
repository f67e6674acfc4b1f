/*
 * Implements the two notification DAO calls on the PledgeDataItem table. addData binds one
 * DataItem into an INSERT OR REPLACE inside a transaction. getData reads every row back into
 * DataItem objects. Both depend on the same seven columns the database creates, so adding or
 * renaming a DataItem field means changing the insert text, the bind indexes and the cursor
 * lookups together. Every call goes through the RoomDatabase passed to the constructor.
 */
package com.weltevex.liondistrict3233c.districtconnect.room_orm_database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltevex.liondistrict3233c.districtconnect.model.AllPledge.DataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the notifications' PledgeDataItem table. One instance reuses its insert adapter
 * across calls.
 */
public final class MyDaoPledge_Impl implements MyDaoPledge {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DataItem> __insertionAdapterOfDataItem;

    public MyDaoPledge_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter prepares the statement from createQuery and binds each inserted entity
        // through bind.
        this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<DataItem>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indexes below, with pledgeId at position 2.
                // nullif sends a pledgeId of 0 as NULL, so SQLite assigns a new id.
                return "INSERT OR REPLACE INTO `PledgeDataItem` (`isActive`,`pledgeId`,`pledgeTitle`,`pledgeDescription`,`pledgeDate`,`isView`,`pledgeIsRead`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataItem value) {
                // Nullable text columns bind SQL NULL for a null value, because bindString does
                // not accept null.
                if (value.getIsActive() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIsActive());
                }
                // A positive id that is already stored hits the primary key, so REPLACE deletes
                // the old row and inserts this one in its place.
                stmt.bindLong(2, value.getPledgeId());
                if (value.getPledgeTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPledgeTitle());
                }
                if (value.getPledgeDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPledgeDescription());
                }
                if (value.getPledgeDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPledgeDate());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                _tmp = value.isView() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getPledgeIsRead() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPledgeIsRead());
                }
            }
        };
    }

    @Override
    public void addData(DataItem data) {
        // Room throws if this blocking call runs while a suspending transaction is open on another
        // thread.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic. If the insert throws, setTransactionSuccessful
        // is skipped, and endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDataItem.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DataItem> getData() {
        final String _sql = "select * from PledgeDataItem";
        // Takes a pooled query with no bind arguments. The finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop. A missing column throws here,
            // which surfaces a schema mismatch before any row is read.
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfPledgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeId");
            final int _cursorIndexOfPledgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeTitle");
            final int _cursorIndexOfPledgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeDescription");
            final int _cursorIndexOfPledgeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeDate");
            final int _cursorIndexOfIsView = CursorUtil.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfPledgeIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeIsRead");
            // The list is sized to the row count, so it never grows while it fills.
            final List<DataItem> _result = new ArrayList<DataItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DataItem _item;
                // The entity's only constructor takes these four columns; the rest are set after.
                final String _tmpPledgeTitle;
                _tmpPledgeTitle = _cursor.getString(_cursorIndexOfPledgeTitle);
                final String _tmpPledgeDescription;
                _tmpPledgeDescription = _cursor.getString(_cursorIndexOfPledgeDescription);
                final String _tmpPledgeDate;
                _tmpPledgeDate = _cursor.getString(_cursorIndexOfPledgeDate);
                final String _tmpPledgeIsRead;
                _tmpPledgeIsRead = _cursor.getString(_cursorIndexOfPledgeIsRead);
                _item = new DataItem(_tmpPledgeTitle,_tmpPledgeDescription,_tmpPledgeDate,_tmpPledgeIsRead);
                final String _tmpIsActive;
                _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
                _item.setIsActive(_tmpIsActive);
                final int _tmpPledgeId;
                _tmpPledgeId = _cursor.getInt(_cursorIndexOfPledgeId);
                _item.setPledgeId(_tmpPledgeId);
                final boolean _tmpIsView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsView);
                // Any non-zero value reads as true. For example, a stored 1 gives true and 0 gives
                // false, the reverse of the 1-or-0 encoding in bind.
                _tmpIsView = _tmp != 0;
                _item.setView(_tmpIsView);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
