/*
 * Declares Room access to the ResourcesDataItem table: addData inserts or replaces one
 * AllResources DataItem, getData returns every row, and deleteUser deletes every row of that
 * table.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem;

import java.util.List;

@Dao
public interface MyDaoResource {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addData(DataItem dataItem);

    @Query("select * from ResourcesDataItem")
    List<DataItem> getData();

    @Query("delete from ResourcesDataItem")
    void deleteUser();
}
