/*
 * Builds the pledge Room database in memory, allowing main-thread queries so DAO calls can run on
 * the test thread. It then checks that adds, reads and clears work together, including that adding
 * a row with an existing pledge id replaces it.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import static org.junit.Assert.assertEquals;


import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAppDatabaseTest {

    /**
     * The description is the title plus " text", so the replaced row's description can be checked
     * as well.
     */
    private static DataItem pledge(int id, String title) {
        DataItem item = new DataItem();
        item.setPledgeId(id);
        item.setPledgeTitle(title);
        item.setPledgeDescription(title + " text");
        item.setIsActive("1");
        return item;
    }

    @Test
    public void pledgeRowsAreSavedReadBackAndReplacedOnTheSameId() {
        MyAppDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyAppDatabase.class)
                .allowMainThreadQueries().build();
        MyDaoPledge dao = database.myDaoPledge();
        dao.addData(pledge(1, "English"));
        dao.addData(pledge(2, "Hindi"));
        // Reuses id 1, so this replaces the first row rather than adding a third.
        dao.addData(pledge(1, "English, revised"));

        List<DataItem> rows = dao.getData();
        assertEquals(2, rows.size());
        // The rows come back in id order, with the revised pledge 1 before pledge 2.
        assertEquals(1, rows.get(0).getPledgeId());
        assertEquals("English, revised", rows.get(0).getPledgeTitle());
        assertEquals("English, revised text", rows.get(0).getPledgeDescription());
        assertEquals("Hindi", rows.get(1).getPledgeTitle());

        dao.deleteData();
        assertEquals(0, dao.getData().size());
        database.close();
    }
}
