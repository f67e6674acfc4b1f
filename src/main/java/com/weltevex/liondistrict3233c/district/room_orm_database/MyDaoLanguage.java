/*
 * Room DAO for the LanguageDataItem table: read every row, insert one row, or delete all rows.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;

import java.util.List;

@Dao
public interface MyDaoLanguage {

    @Query("select * from LanguageDataItem")
    List<DataItem> getData();

    /**
     * REPLACE overwrites a row whose flagsalutationId already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addData(DataItem countryListsDoas);

    @Query("delete from LanguageDataItem")
    void deleteData();
}
