/*
 * Runs DBHelper against a Robolectric database through one round trip: it inserts rows into three
 * tables, reads the distances back, updates one row and deletes the other.
 */
package com.lanvetra.odometer

import com.lanvetra.odometer.service.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBHelperTest {
    @Test
    fun rowsAreAddedUpdatedDeletedAndReadBack() {
        val db = DBHelper(Host.app)
        assertTrue(db.addDistances(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f))
        assertTrue(db.addDistances(10f, 20f, 30f, 40f, 50f, 60f, 70f, 80f, 90f))
        assertTrue(db.addCounters(1, 2, 3, 4, 5, 6, 7, 8, 9))
        assertTrue(db.addServiceDistances(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f))
        val rows = db.getDistancesData()
        // Each row reads back with its generated id, then 0f, then the nine values in the order
        // they were passed.
        assertEquals(
            DBHelper.Distances(rows[0].id, 0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f), rows[0]
        )

        // The value in the first slot is the one that reads back as oil, so 1f becomes 100f;
        // deleting the second row leaves only the first id.
        db.updateMaintenance("distances", rows[0].id, 100f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f)
        db.deleteMaintenance(rows[1].id, "distances")
        val after = db.getDistancesData()
        assertEquals(listOf(rows[0].id), after.map { it.id })
        assertEquals(100f, after[0].oil)
    }
}
