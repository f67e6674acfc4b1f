/*
 * Declares Room access to the PledgeDataItem table: addData inserts one AllPledge DataItem and
 * replaces any row it clashes with, getData lists every row, and deleteData removes them all.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem;

import java.util.List;

@Dao
public interface MyDaoPledge {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addData(DataItem data);

    @Query("select * from PledgeDataItem")
    List<DataItem> getData();

    @Query("delete from PledgeDataItem")
    void deleteData();
}
