/*
 * Declares the Room database of four tables, one per entity class, and the abstract DAO accessors
 * that MyAppDatabase_Impl implements.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;

/**
 * Three entities share the simple name DataItem, so only the imported one is written unqualified.
 * The version must be raised whenever an entity's columns change.
 */
@Database(entities = {DataItem.class, com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem.class
		, com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem.class, com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem.class},version = 1)
public abstract class MyAppDatabase extends RoomDatabase {

    /**
     * Each dao defines the methods that can access its table of the database.
     */
    public abstract MyDaoLanguage myDaoLanguage();
    public abstract MyDaoPledge myDaoPledge();
    public abstract MyDaoResource myDaoResource();
    public abstract MyDaoSchedules myDaoSchedules();
}
