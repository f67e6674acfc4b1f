/*
 * Declares Room access to the allschedules table: addData inserts one AllSchedules DataItem and
 * replaces a clashing row, getData lists every row, and deleteData clears the table.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;

import java.util.List;

@Dao
public interface MyDaoSchedules {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addData(DataItem data);

    @Query("select * from allschedules")
    List<DataItem> getData();

    @Query("delete from allschedules")
    void deleteData();
}
