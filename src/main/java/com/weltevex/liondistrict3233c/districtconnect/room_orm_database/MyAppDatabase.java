package com.weltevex.liondistrict3233c.districtconnect.room_orm_database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.weltevex.liondistrict3233c.districtconnect.model.AllPledge.DataItem;

/**
 * Local store of the notifications that the push service saves, schema version 1. Its
 * PledgeDataItem table has other columns than the district database's table of the same name, so
 * it lives in its own database file.
 */
@Database(entities = {DataItem.class}, version = 1)
public abstract class MyAppDatabase extends RoomDatabase {

    public abstract MyDaoPledge myDaoPledge();
}
