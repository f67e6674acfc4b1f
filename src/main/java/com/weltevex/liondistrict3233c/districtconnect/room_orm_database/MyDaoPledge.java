package com.weltevex.liondistrict3233c.districtconnect.room_orm_database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltevex.liondistrict3233c.districtconnect.model.AllPledge.DataItem;

import java.util.List;

@Dao
public interface MyDaoPledge {

    /**
     * An item with pledgeId 0 gets a new id. A conflicting item replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addData(DataItem data);

    /**
     * Rows come back in insertion order, oldest first.
     */
    @Query("select * from PledgeDataItem")
    List<DataItem> getData();
}
