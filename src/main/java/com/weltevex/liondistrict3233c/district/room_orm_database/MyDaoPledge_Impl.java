/*
 * Writes, reads and empties the PledgeDataItem table for MyDaoPledge, mapping rows to and from
 * AllPledge DataItem objects. The constructor builds an insertion adapter and a reusable DELETE
 * statement, and both share one RoomDatabase. addData and deleteData each run inside a transaction
 * on that database. getData walks a SELECT cursor into a list. The bind order (isActive, pledgeId,
 * title, description, isView) must match the column list in the INSERT text, or values land in the
 * wrong columns.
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

import com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem;

import java.util.ArrayList;
import java.util.List;

public final class MyDaoPledge_Impl implements MyDaoPledge {
    /**
     * Shared Room database; every statement in this class runs against it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DataItem> __insertionAdapterOfDataItem;

    public final SharedSQLiteStatement __preparedStmtOfDeleteData;

    public MyDaoPledge_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<DataItem>(__db) {
            @Override
            public String createQuery() {
                // pledgeId is the second placeholder and passes through nullif, so an id of 0 is
                // stored as NULL. A row that clashes on a unique key is replaced instead of
                // causing an error.
                return "INSERT OR REPLACE INTO `PledgeDataItem` (`isActive`,`pledgeId`,`pledgeTitle`,`pledgeDescription`,`isView`) VALUES (?,nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataItem value) {
                // Each nullable string is bound as SQL NULL when absent; title and description
                // below follow the same pattern.
                if (value.getIsActive() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIsActive());
                }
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
                final int _tmp;
                // isView is written as 1 or 0 and turned back into a boolean by getData.
                _tmp = value.isView() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from PledgeDataItem";
                return _query;
            }
        };
    }

    @Override
    public void addData(DataItem data) {
        __db.assertNotSuspendingTransaction();
        // Success is only marked after insert returns, so a thrown insert is rolled back when
        // endTransaction runs in finally.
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
        // The statement is acquired before the transaction and released after it ends, in the
        // finally block, even when the delete fails.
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
        final String _sql = "select * from PledgeDataItem";
        // The SELECT has no placeholders, hence zero bind arguments; the pooled query is released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up by name, so the reads below do not depend on the table's
            // column order; an absent column throws.
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfPledgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeId");
            final int _cursorIndexOfPledgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeTitle");
            final int _cursorIndexOfPledgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "pledgeDescription");
            final int _cursorIndexOfIsView = CursorUtil.getColumnIndexOrThrow(_cursor, "isView");
            // Capacity comes from the row count, and an empty table yields an empty, non-null
            // list.
            final List<DataItem> _result = new ArrayList<DataItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DataItem _item;
                _item = new DataItem();
                final String _tmpIsActive;
                _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
                _item.setIsActive(_tmpIsActive);
                final int _tmpPledgeId;
                _tmpPledgeId = _cursor.getInt(_cursorIndexOfPledgeId);
                _item.setPledgeId(_tmpPledgeId);
                final String _tmpPledgeTitle;
                _tmpPledgeTitle = _cursor.getString(_cursorIndexOfPledgeTitle);
                _item.setPledgeTitle(_tmpPledgeTitle);
                final String _tmpPledgeDescription;
                _tmpPledgeDescription = _cursor.getString(_cursorIndexOfPledgeDescription);
                _item.setPledgeDescription(_tmpPledgeDescription);
                final boolean _tmpIsView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsView);
                // A stored 0 gives false and a stored 1 gives true.
                _tmpIsView = _tmp != 0;
                _item.setView(_tmpIsView);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether the loop finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
